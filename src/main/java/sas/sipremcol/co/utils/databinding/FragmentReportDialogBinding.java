/*
 * Binds a report dialog layout rooted in a LinearLayout, exposing cancel and send buttons, a text
 * input with its TextInputLayout, a Spinner, a ProgressBar, a FrameLayout, a LinearLayoutCompat
 * group and a TextView named textFailed. The object is built only by bind, which the inflate
 * overloads call after inflating; bind needs all nine children, so the public fields are never
 * null once an instance exists. Which of these views are visible at a time is left to the code
 * that owns the binding.
 */
package sas.sipremcol.co.utils.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import sas.sipremcol.co.utils.R;

public final class FragmentReportDialogBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so getRoot returns the concrete layout type without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonCancel;

  @NonNull
  public final MaterialButton buttonSend;

  @NonNull
  public final TextInputEditText inputObs;

  @NonNull
  public final TextInputLayout layoutObs;

  @NonNull
  public final FrameLayout linearImageOk;

  @NonNull
  public final LinearLayoutCompat linearTextFailed;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Spinner spinnerTipo;

  @NonNull
  public final TextView textFailed;

  private FragmentReportDialogBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonCancel, @NonNull MaterialButton buttonSend,
      @NonNull TextInputEditText inputObs, @NonNull TextInputLayout layoutObs,
      @NonNull FrameLayout linearImageOk, @NonNull LinearLayoutCompat linearTextFailed,
      @NonNull ProgressBar progressBar, @NonNull Spinner spinnerTipo,
      @NonNull TextView textFailed) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonSend = buttonSend;
    this.inputObs = inputObs;
    this.layoutObs = layoutObs;
    this.linearImageOk = linearImageOk;
    this.linearTextFailed = linearTextFailed;
    this.progressBar = progressBar;
    this.spinnerTipo = spinnerTipo;
    this.textFailed = textFailed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false, so the returned root has no parent and no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true would return parent, not the layout root, so attachment is
    // done separately and bind always gets the root.
    View root = inflater.inflate(R.layout.fragment_report_dialog, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Nine lookups in field order share one labelled block: each null result breaks out straight
    // to the error path, leaving id at the view that failed. If spinner_tipo is missing, the seven
    // before it succeed, id becomes R.id.spinner_tipo, text_failed is never searched, and the
    // message names spinner_tipo.
    missingId: {
      id = R.id.button_cancel;
      MaterialButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_send;
      MaterialButton buttonSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonSend == null) {
        break missingId;
      }

      id = R.id.input_obs;
      TextInputEditText inputObs = ViewBindings.findChildViewById(rootView, id);
      if (inputObs == null) {
        break missingId;
      }

      id = R.id.layout_obs;
      TextInputLayout layoutObs = ViewBindings.findChildViewById(rootView, id);
      if (layoutObs == null) {
        break missingId;
      }

      id = R.id.linear_image_ok;
      FrameLayout linearImageOk = ViewBindings.findChildViewById(rootView, id);
      if (linearImageOk == null) {
        break missingId;
      }

      id = R.id.linear_text_failed;
      LinearLayoutCompat linearTextFailed = ViewBindings.findChildViewById(rootView, id);
      if (linearTextFailed == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.spinner_tipo;
      Spinner spinnerTipo = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTipo == null) {
        break missingId;
      }

      id = R.id.text_failed;
      TextView textFailed = ViewBindings.findChildViewById(rootView, id);
      if (textFailed == null) {
        break missingId;
      }

      // Only reached with all nine children found; the cast then requires the top view to be a
      // LinearLayout, otherwise it throws ClassCastException.
      return new FragmentReportDialogBinding((LinearLayout) rootView, buttonCancel, buttonSend,
          inputObs, layoutObs, linearImageOk, linearTextFailed, progressBar, spinnerTipo,
          textFailed);
    }
    // The readable resource name replaces the raw integer id in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
