/*
 * Binds the password-update step layout to typed fields. Both inflate methods build the view tree
 * from R.layout.fragment_change_pass_step3 and pass its root to bind. bind looks up six child
 * views by id and gives them, with the NestedScrollView root, to the private constructor. Callers
 * read the final fields instead of calling findViewById, and a layout missing any id fails as soon
 * as the binding is created.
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

import sas.sipremcol.co.utils.R;

/**
 * An instance exists only after bind has found every view, so each public field is non-null for
 * the object's life.
 */
public final class FragmentChangePassStep3Binding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton buttonBack;

  @NonNull
  public final MaterialButton buttonUpdate;

  @NonNull
  public final TextInputEditText inputPass;

  @NonNull
  public final TextInputEditText inputPassRepeat;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textDesc;

  /**
   * Private, so the only way to get an instance is through bind, after all lookups have passed.
   */
  private FragmentChangePassStep3Binding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton buttonBack, @NonNull MaterialButton buttonUpdate,
      @NonNull TextInputEditText inputPass, @NonNull TextInputEditText inputPassRepeat,
      @NonNull ProgressBar progressBar, @NonNull TextView textDesc) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonUpdate = buttonUpdate;
    this.inputPass = inputPass;
    this.inputPassRepeat = inputPassRepeat;
    this.progressBar = progressBar;
    this.textDesc = textDesc;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePassStep3Binding inflate(@NonNull LayoutInflater inflater) {
    // The null parent and false flag leave the root without parent layout params and detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePassStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets it supply layout params, while false keeps the return value the
    // layout's own root; with true, LayoutInflater would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_change_pass_step3, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePassStep3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id at the first missing view, in
    // the order the fields are declared.
    missingId: {
      id = R.id.button_back;
      MaterialButton buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.button_update;
      MaterialButton buttonUpdate = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpdate == null) {
        break missingId;
      }

      id = R.id.input_pass;
      TextInputEditText inputPass = ViewBindings.findChildViewById(rootView, id);
      if (inputPass == null) {
        break missingId;
      }

      id = R.id.input_pass_repeat;
      TextInputEditText inputPassRepeat = ViewBindings.findChildViewById(rootView, id);
      if (inputPassRepeat == null) {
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

      // Throws ClassCastException if the layout root is not a NestedScrollView.
      return new FragmentChangePassStep3Binding((NestedScrollView) rootView, buttonBack,
          buttonUpdate, inputPass, inputPassRepeat, progressBar, textDesc);
    }
    // The numeric id is turned into a readable package:type/name. For example, a missing update
    // button yields "Missing required view with ID: <package>:id/button_update".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
