/*
 * Collects the thirteen required child views of the fragment_change_pass_step2 layout, among them
 * four codeDigit edit texts and four codeInput layouts, with its NestedScrollView root. The
 * inflate overloads inflate that layout and always return through bind, which can also be used on
 * a view inflated elsewhere. bind checks each id in a fixed order, leaves on the first absent one
 * and throws a NullPointerException naming it. Because construction happens only after the final
 * check, every public field of an instance is non-null.
 */
package sas.sipremcol.co.utils.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import sas.sipremcol.co.utils.R;

public final class FragmentChangePassStep2Binding implements ViewBinding {
  /**
   * Private and handed out by getRoot; its type follows from the cast in bind, so the layout must
   * use a NestedScrollView root.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton buttonBack;

  @NonNull
  public final MaterialButton buttonContinue;

  @NonNull
  public final MaterialButton buttonReSend;

  @NonNull
  public final TextInputEditText codeDigit1;

  @NonNull
  public final TextInputEditText codeDigit2;

  @NonNull
  public final TextInputEditText codeDigit3;

  @NonNull
  public final TextInputEditText codeDigit4;

  @NonNull
  public final TextInputLayout codeInput1;

  @NonNull
  public final TextInputLayout codeInput2;

  @NonNull
  public final TextInputLayout codeInput3;

  @NonNull
  public final TextInputLayout codeInput4;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textDesc;

  /**
   * Private, called only by bind once all thirteen views have been found; it stores the references
   * without checking them itself.
   */
  private FragmentChangePassStep2Binding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton buttonBack, @NonNull MaterialButton buttonContinue,
      @NonNull MaterialButton buttonReSend, @NonNull TextInputEditText codeDigit1,
      @NonNull TextInputEditText codeDigit2, @NonNull TextInputEditText codeDigit3,
      @NonNull TextInputEditText codeDigit4, @NonNull TextInputLayout codeInput1,
      @NonNull TextInputLayout codeInput2, @NonNull TextInputLayout codeInput3,
      @NonNull TextInputLayout codeInput4, @NonNull ProgressBar progressBar,
      @NonNull TextView textDesc) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonContinue = buttonContinue;
    this.buttonReSend = buttonReSend;
    this.codeDigit1 = codeDigit1;
    this.codeDigit2 = codeDigit2;
    this.codeDigit3 = codeDigit3;
    this.codeDigit4 = codeDigit4;
    this.codeInput1 = codeInput1;
    this.codeInput2 = codeInput2;
    this.codeInput3 = codeInput3;
    this.codeInput4 = codeInput4;
    this.progressBar = progressBar;
    this.textDesc = textDesc;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePassStep2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the root has no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePassStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater uses parent only to build layout params; the explicit addView
    // below attaches it, and a null parent with attachToParent true throws NullPointerException
    // there.
    View root = inflater.inflate(R.layout.fragment_change_pass_step2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order below sets which id an error names: buttons first, then all four codeDigit
   * ids, then all four codeInput ids, then progress_bar and text_desc.
   */
  @NonNull
  public static FragmentChangePassStep2Binding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id and the block is left.
    int id;
    missingId: {
      id = R.id.button_back;
      MaterialButton buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.button_continue;
      MaterialButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.button_re_send;
      MaterialButton buttonReSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonReSend == null) {
        break missingId;
      }

      // Example: a layout missing both code_digit_3 and code_input_1 reports code_digit_3, because
      // all codeDigit ids are checked before any codeInput id.
      id = R.id.code_digit_1;
      TextInputEditText codeDigit1 = ViewBindings.findChildViewById(rootView, id);
      if (codeDigit1 == null) {
        break missingId;
      }

      id = R.id.code_digit_2;
      TextInputEditText codeDigit2 = ViewBindings.findChildViewById(rootView, id);
      if (codeDigit2 == null) {
        break missingId;
      }

      id = R.id.code_digit_3;
      TextInputEditText codeDigit3 = ViewBindings.findChildViewById(rootView, id);
      if (codeDigit3 == null) {
        break missingId;
      }

      id = R.id.code_digit_4;
      TextInputEditText codeDigit4 = ViewBindings.findChildViewById(rootView, id);
      if (codeDigit4 == null) {
        break missingId;
      }

      id = R.id.code_input_1;
      TextInputLayout codeInput1 = ViewBindings.findChildViewById(rootView, id);
      if (codeInput1 == null) {
        break missingId;
      }

      id = R.id.code_input_2;
      TextInputLayout codeInput2 = ViewBindings.findChildViewById(rootView, id);
      if (codeInput2 == null) {
        break missingId;
      }

      id = R.id.code_input_3;
      TextInputLayout codeInput3 = ViewBindings.findChildViewById(rootView, id);
      if (codeInput3 == null) {
        break missingId;
      }

      id = R.id.code_input_4;
      TextInputLayout codeInput4 = ViewBindings.findChildViewById(rootView, id);
      if (codeInput4 == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_desc;
      TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      // Only reached after all thirteen lookups returned views; the cast to NestedScrollView
      // happens last, so a wrong root throws ClassCastException here rather than the missing-view
      // error.
      return new FragmentChangePassStep2Binding((NestedScrollView) rootView, buttonBack,
          buttonContinue, buttonReSend, codeDigit1, codeDigit2, codeDigit3, codeDigit4, codeInput1,
          codeInput2, codeInput3, codeInput4, progressBar, textDesc);
    }
    // getResourceName maps the int left in id to its package:type/entry name for the message
    // below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
