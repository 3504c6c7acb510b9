/*
 * Collects sixteen views of the page_activity_diligenciar_transfo_info layout into public final
 * fields, including the root itself. They are buttons, two cards, an image, a spinner, three text
 * inputs and four text views. Either inflate overload produces the layout and hands its root to
 * bind. bind performs fifteen id lookups in a fixed order and stops at the first absent view with
 * an exception. Only when all are found does the private constructor run, so holders of an
 * instance can use every field without null checks.
 */
package sas.sipremcol.co.solscr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import sas.sipremcol.co.solscr.R;

public final class PageActivityDiligenciarTransfoInfoBinding implements ViewBinding {
  /**
   * Same object as linearLayoutInfo, since bind fills both from the root view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonTrafo;

  @NonNull
  public final CardView cardViewInfo;

  @NonNull
  public final CardView cardViewNull;

  @NonNull
  public final ImageView imageViewTrafo;

  /**
   * Not looked up by id: bind casts rootView to fill it, so it always equals getRoot().
   */
  @NonNull
  public final LinearLayout linearLayoutInfo;

  @NonNull
  public final MaterialButton materialButtonAnother;

  @NonNull
  public final MaterialButton materialButtonCapture;

  @NonNull
  public final MaterialButton materialButtonSave;

  @NonNull
  public final Spinner spinnerNivelTension;

  @NonNull
  public final TextInputEditText textInputEditTextCt;

  @NonNull
  public final TextInputEditText textInputEditTextDireccion;

  @NonNull
  public final TextInputEditText textInputEditTextMt;

  @NonNull
  public final TextView textViewCt;

  @NonNull
  public final TextView textViewDireccion;

  @NonNull
  public final TextView textViewLocation;

  @NonNull
  public final TextView textViewMt;

  /**
   * Only stores references. bind, its sole caller, has already checked every argument.
   */
  private PageActivityDiligenciarTransfoInfoBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonTrafo, @NonNull CardView cardViewInfo, @NonNull CardView cardViewNull,
      @NonNull ImageView imageViewTrafo, @NonNull LinearLayout linearLayoutInfo,
      @NonNull MaterialButton materialButtonAnother, @NonNull MaterialButton materialButtonCapture,
      @NonNull MaterialButton materialButtonSave, @NonNull Spinner spinnerNivelTension,
      @NonNull TextInputEditText textInputEditTextCt,
      @NonNull TextInputEditText textInputEditTextDireccion,
      @NonNull TextInputEditText textInputEditTextMt, @NonNull TextView textViewCt,
      @NonNull TextView textViewDireccion, @NonNull TextView textViewLocation,
      @NonNull TextView textViewMt) {
    this.rootView = rootView;
    this.buttonTrafo = buttonTrafo;
    this.cardViewInfo = cardViewInfo;
    this.cardViewNull = cardViewNull;
    this.imageViewTrafo = imageViewTrafo;
    this.linearLayoutInfo = linearLayoutInfo;
    this.materialButtonAnother = materialButtonAnother;
    this.materialButtonCapture = materialButtonCapture;
    this.materialButtonSave = materialButtonSave;
    this.spinnerNivelTension = spinnerNivelTension;
    this.textInputEditTextCt = textInputEditTextCt;
    this.textInputEditTextDireccion = textInputEditTextDireccion;
    this.textInputEditTextMt = textInputEditTextMt;
    this.textViewCt = textViewCt;
    this.textViewDireccion = textViewDireccion;
    this.textViewLocation = textViewLocation;
    this.textViewMt = textViewMt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageActivityDiligenciarTransfoInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageActivityDiligenciarTransfoInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout's own root, which bind requires to
    // find its children.
    View root = inflater.inflate(R.layout.page_activity_diligenciar_transfo_info, parent, false);
    // Attaching requires a non-null parent; a null one throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageActivityDiligenciarTransfoInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every lookup first stores its id, so at a break id names the first view in this order that
    // returned null. For example, if textView_ct and textView_mt are both missing, the eleven
    // earlier lookups succeed and the message names textView_ct.
    missingId: {
      id = R.id.button_trafo;
      // The assignment casts the result to Button. A view with this id but an unrelated class
      // therefore fails with ClassCastException rather than the missing-view error.
      Button buttonTrafo = ViewBindings.findChildViewById(rootView, id);
      if (buttonTrafo == null) {
        break missingId;
      }

      id = R.id.cardView_info;
      CardView cardViewInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardViewInfo == null) {
        break missingId;
      }

      id = R.id.cardView_null;
      CardView cardViewNull = ViewBindings.findChildViewById(rootView, id);
      if (cardViewNull == null) {
        break missingId;
      }

      id = R.id.imageView_trafo;
      ImageView imageViewTrafo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTrafo == null) {
        break missingId;
      }

      // This cast runs between lookups. A root that is not a LinearLayout throws
      // ClassCastException once the first four children are found, before the remaining lookups.
      LinearLayout linearLayoutInfo = (LinearLayout) rootView;

      id = R.id.materialButton_another;
      MaterialButton materialButtonAnother = ViewBindings.findChildViewById(rootView, id);
      if (materialButtonAnother == null) {
        break missingId;
      }

      id = R.id.materialButton_capture;
      MaterialButton materialButtonCapture = ViewBindings.findChildViewById(rootView, id);
      if (materialButtonCapture == null) {
        break missingId;
      }

      id = R.id.materialButton_save;
      MaterialButton materialButtonSave = ViewBindings.findChildViewById(rootView, id);
      if (materialButtonSave == null) {
        break missingId;
      }

      id = R.id.spinner_nivelTension;
      Spinner spinnerNivelTension = ViewBindings.findChildViewById(rootView, id);
      if (spinnerNivelTension == null) {
        break missingId;
      }

      id = R.id.textInputEditText_ct;
      TextInputEditText textInputEditTextCt = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextCt == null) {
        break missingId;
      }

      id = R.id.textInputEditText_direccion;
      TextInputEditText textInputEditTextDireccion = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextDireccion == null) {
        break missingId;
      }

      id = R.id.textInputEditText_mt;
      TextInputEditText textInputEditTextMt = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextMt == null) {
        break missingId;
      }

      id = R.id.textView_ct;
      TextView textViewCt = ViewBindings.findChildViewById(rootView, id);
      if (textViewCt == null) {
        break missingId;
      }

      id = R.id.textView_direccion;
      TextView textViewDireccion = ViewBindings.findChildViewById(rootView, id);
      if (textViewDireccion == null) {
        break missingId;
      }

      id = R.id.textView_location;
      TextView textViewLocation = ViewBindings.findChildViewById(rootView, id);
      if (textViewLocation == null) {
        break missingId;
      }

      id = R.id.textView_mt;
      TextView textViewMt = ViewBindings.findChildViewById(rootView, id);
      if (textViewMt == null) {
        break missingId;
      }

      // Passes the same root twice, once as rootView and once as linearLayoutInfo.
      return new PageActivityDiligenciarTransfoInfoBinding((LinearLayout) rootView, buttonTrafo,
          cardViewInfo, cardViewNull, imageViewTrafo, linearLayoutInfo, materialButtonAnother,
          materialButtonCapture, materialButtonSave, spinnerNivelTension, textInputEditTextCt,
          textInputEditTextDireccion, textInputEditTextMt, textViewCt, textViewDireccion,
          textViewLocation, textViewMt);
    }
    // Reached only through a break. getResourceName gives the id's full resource name for the
    // message, and the exception is an unchecked NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
