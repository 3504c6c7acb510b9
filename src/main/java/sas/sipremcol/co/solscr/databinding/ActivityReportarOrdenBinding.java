/*
 * Binds the activity_reportar_orden layout: a CoordinatorLayout root containing fourteen required
 * views, among them two spinners, an image view, a RecyclerView, a check box and a Material
 * TextInputEditText. Both inflate overloads create the layout and feed its root into bind. bind
 * resolves each view by id in a fixed order and passes them to the private constructor. The first
 * view that cannot be found ends the lookup with a NullPointerException naming its resource, so an
 * instance only ever exists with all fields set.
 */
package sas.sipremcol.co.solscr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import sas.sipremcol.co.solscr.R;

public final class ActivityReportarOrdenBinding implements ViewBinding {
  /**
   * Top view of the layout, exposed only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button buttonReport;

  @NonNull
  public final CardView cardViewActa;

  @NonNull
  public final CheckBox checkBoxPreforma;

  @NonNull
  public final EditText editTextActa;

  @NonNull
  public final ImageView imageViewSignature;

  @NonNull
  public final LinearLayout linearLayoutSubAnomalia;

  @NonNull
  public final RecyclerView recyclerViewImagenes;

  @NonNull
  public final Spinner spinnerAnomalias;

  @NonNull
  public final Spinner spinnerSubAnomalia;

  /**
   * Declared as the Material TextInputEditText subtype, so the view with this id must be of that
   * class for the assignment in bind to succeed.
   */
  @NonNull
  public final TextInputEditText textInputEditTextObservaciones;

  @NonNull
  public final TextView textViewFecha;

  @NonNull
  public final TextView textViewNotImages;

  @NonNull
  public final TextView textViewOrden;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private: instances come only from bind, after all fourteen lookups succeed.
   */
  private ActivityReportarOrdenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button buttonReport, @NonNull CardView cardViewActa,
      @NonNull CheckBox checkBoxPreforma, @NonNull EditText editTextActa,
      @NonNull ImageView imageViewSignature, @NonNull LinearLayout linearLayoutSubAnomalia,
      @NonNull RecyclerView recyclerViewImagenes, @NonNull Spinner spinnerAnomalias,
      @NonNull Spinner spinnerSubAnomalia,
      @NonNull TextInputEditText textInputEditTextObservaciones, @NonNull TextView textViewFecha,
      @NonNull TextView textViewNotImages, @NonNull TextView textViewOrden,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonReport = buttonReport;
    this.cardViewActa = cardViewActa;
    this.checkBoxPreforma = checkBoxPreforma;
    this.editTextActa = editTextActa;
    this.imageViewSignature = imageViewSignature;
    this.linearLayoutSubAnomalia = linearLayoutSubAnomalia;
    this.recyclerViewImagenes = recyclerViewImagenes;
    this.spinnerAnomalias = spinnerAnomalias;
    this.spinnerSubAnomalia = spinnerSubAnomalia;
    this.textInputEditTextObservaciones = textInputEditTextObservaciones;
    this.textViewFecha = textViewFecha;
    this.textViewNotImages = textViewNotImages;
    this.textViewOrden = textViewOrden;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportarOrdenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the returned root has no container layout parameters until it is
    // placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportarOrdenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; with a non-null parent it still builds layout parameters
    // for that container. The explicit addView below attaches when asked, and it fails if parent
    // is null.
    View root = inflater.inflate(R.layout.activity_reportar_orden, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportarOrdenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Setting id before every lookup keeps it pointing at the view being searched, so the break
    // reports exactly the first absent one. For example, if button_report, cardView_acta and
    // checkBox_preforma are found but editText_acta is not, the block exits with id =
    // R.id.editText_acta and the three found views are discarded.
    missingId: {
      id = R.id.button_report;
      Button buttonReport = ViewBindings.findChildViewById(rootView, id);
      if (buttonReport == null) {
        break missingId;
      }

      id = R.id.cardView_acta;
      CardView cardViewActa = ViewBindings.findChildViewById(rootView, id);
      if (cardViewActa == null) {
        break missingId;
      }

      id = R.id.checkBox_preforma;
      CheckBox checkBoxPreforma = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxPreforma == null) {
        break missingId;
      }

      id = R.id.editText_acta;
      EditText editTextActa = ViewBindings.findChildViewById(rootView, id);
      if (editTextActa == null) {
        break missingId;
      }

      id = R.id.imageView_signature;
      ImageView imageViewSignature = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSignature == null) {
        break missingId;
      }

      id = R.id.linearLayout_subAnomalia;
      LinearLayout linearLayoutSubAnomalia = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSubAnomalia == null) {
        break missingId;
      }

      id = R.id.recyclerView_imagenes;
      RecyclerView recyclerViewImagenes = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewImagenes == null) {
        break missingId;
      }

      id = R.id.spinner_anomalias;
      Spinner spinnerAnomalias = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAnomalias == null) {
        break missingId;
      }

      id = R.id.spinner_subAnomalia;
      Spinner spinnerSubAnomalia = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSubAnomalia == null) {
        break missingId;
      }

      id = R.id.textInputEditText_observaciones;
      // The generic lookup is cast to TextInputEditText on assignment, so a plain EditText under
      // this id would fail with ClassCastException rather than with the missing-view exception.
      TextInputEditText textInputEditTextObservaciones = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextObservaciones == null) {
        break missingId;
      }

      id = R.id.textView_fecha;
      TextView textViewFecha = ViewBindings.findChildViewById(rootView, id);
      if (textViewFecha == null) {
        break missingId;
      }

      id = R.id.textView_not_images;
      TextView textViewNotImages = ViewBindings.findChildViewById(rootView, id);
      if (textViewNotImages == null) {
        break missingId;
      }

      id = R.id.textView_orden;
      TextView textViewOrden = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrden == null) {
        break missingId;
      }

      // Checked last, so the toolbar is reported missing only when all the other thirteen views
      // were found.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout for this cast to succeed.
      return new ActivityReportarOrdenBinding((CoordinatorLayout) rootView, buttonReport,
          cardViewActa, checkBoxPreforma, editTextActa, imageViewSignature, linearLayoutSubAnomalia,
          recyclerViewImagenes, spinnerAnomalias, spinnerSubAnomalia, textInputEditTextObservaciones,
          textViewFecha, textViewNotImages, textViewOrden, toolbar);
    }
    // Resolves the failing id to its package:id/name form, which is then thrown inside a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
