/*
 * Binds the five required child views of the fragment_change_pass_step1 layout and its
 * NestedScrollView root into final fields. The inflate overloads inflate that layout and pass it
 * to bind, which checks each id in order and throws on the first one it cannot find. An instance
 * therefore exists only when all five views are present.
 */
package sas.sipremcol.co.utils.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import sas.sipremcol.co.utils.R;

public final class FragmentChangePassStep1Binding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to NestedScrollView, so the layout's root must
   * be that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton buttonContinue;

  @NonNull
  public final TextInputEditText inputCode;

  @NonNull
  public final TextInputEditText inputPhone;

  @NonNull
  public final TextInputEditText inputUser;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentChangePassStep1Binding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton buttonContinue, @NonNull TextInputEditText inputCode,
      @NonNull TextInputEditText inputPhone, @NonNull TextInputEditText inputUser,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.inputCode = inputCode;
    this.inputPhone = inputPhone;
    this.inputUser = inputUser;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePassStep1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params; the caller attaches getRoot where
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePassStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the layout params here, since attach is false; the addView below does
    // the attaching, and throws NullPointerException if parent is null while attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_change_pass_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePassStep1Binding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id and the block is left.
    int id;
    missingId: {
      // Example: if button_continue and input_code are found but input_phone is not, the error
      // names input_phone and input_user is never checked.
      id = R.id.button_continue;
      MaterialButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.input_code;
      TextInputEditText inputCode = ViewBindings.findChildViewById(rootView, id);
      if (inputCode == null) {
        break missingId;
      }

      id = R.id.input_phone;
      TextInputEditText inputPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputPhone == null) {
        break missingId;
      }

      id = R.id.input_user;
      TextInputEditText inputUser = ViewBindings.findChildViewById(rootView, id);
      if (inputUser == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Every lookup succeeded by this point; a root that is not a NestedScrollView throws
      // ClassCastException from the cast here.
      return new FragmentChangePassStep1Binding((NestedScrollView) rootView, buttonContinue,
          inputCode, inputPhone, inputUser, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
