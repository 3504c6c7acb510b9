/*
 * Binds the activity_agregar_serie_movil layout to typed fields. inflate creates the view tree and
 * hands it to bind, which looks up three buttons and a LinearLayout by id. If a view is absent,
 * bind throws a NullPointerException naming the first id it cannot find. The lookups run in a
 * fixed order, so that order decides which id the error reports, and the layout root must be a
 * LinearLayout.
 */
package sas.sipremcol.co.solscr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sas.sipremcol.co.solscr.R;

public final class ActivityAgregarSerieMovilBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancelarSerie;

  @NonNull
  public final Button btnGuardarSerie;

  @NonNull
  public final Button btnVerSeries;

  @NonNull
  public final LinearLayout contentSeries;

  private ActivityAgregarSerieMovilBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancelarSerie, @NonNull Button btnGuardarSerie,
      @NonNull Button btnVerSeries, @NonNull LinearLayout contentSeries) {
    this.rootView = rootView;
    this.btnCancelarSerie = btnCancelarSerie;
    this.btnGuardarSerie = btnGuardarSerie;
    this.btnVerSeries = btnVerSeries;
    this.contentSeries = contentSeries;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgregarSerieMovilBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root has no parent until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgregarSerieMovilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view by hand only when asked. If attachToParent is
    // true and parent is null, the addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_agregar_serie_movil, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgregarSerieMovilBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnCancelarSerie;
      Button btnCancelarSerie = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelarSerie == null) {
        break missingId;
      }

      id = R.id.btnGuardarSerie;
      Button btnGuardarSerie = ViewBindings.findChildViewById(rootView, id);
      if (btnGuardarSerie == null) {
        break missingId;
      }

      // This id is looked up as btn_ver_series, unlike the camel-case ids around it, so renaming
      // it in the layout means changing this reference too.
      id = R.id.btn_ver_series;
      Button btnVerSeries = ViewBindings.findChildViewById(rootView, id);
      if (btnVerSeries == null) {
        break missingId;
      }

      id = R.id.contentSeries;
      LinearLayout contentSeries = ViewBindings.findChildViewById(rootView, id);
      if (contentSeries == null) {
        break missingId;
      }

      // Reached only when all four views were found. The cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ActivityAgregarSerieMovilBinding((LinearLayout) rootView, btnCancelarSerie,
          btnGuardarSerie, btnVerSeries, contentSeries);
    }
    // id still holds the last id tried. For example, when the cancel button exists but the save
    // button does not, id is R.id.btnGuardarSerie, and getResourceName expands it to its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
