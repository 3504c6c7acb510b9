/*
 * Holds typed references to the finish button and the two password text fields of the
 * fragment_request_password_c_p layout, so callers need not look them up themselves. A caller gets
 * an instance through inflate, which builds the view tree and passes it to bind, or calls bind on
 * a tree inflated elsewhere. bind resolves each required view by id before the private constructor
 * stores them. All fields are final, so one instance stays tied to one view tree.
 */
package sas.sipremcol.co.solscr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import sas.sipremcol.co.solscr.R;

public final class FragmentRequestPasswordCPBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton materialButtonFinish;

  @NonNull
  public final TextInputEditText textInputEditTextPassword;

  @NonNull
  public final TextInputEditText textInputEditTextPasswordRepeat;

  private FragmentRequestPasswordCPBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton materialButtonFinish,
      @NonNull TextInputEditText textInputEditTextPassword,
      @NonNull TextInputEditText textInputEditTextPasswordRepeat) {
    this.rootView = rootView;
    this.materialButtonFinish = materialButtonFinish;
    this.textInputEditTextPassword = textInputEditTextPassword;
    this.textInputEditTextPasswordRepeat = textInputEditTextPasswordRepeat;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequestPasswordCPBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestPasswordCPBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root can take layout parameters from it. Attachment stays
    // false here and is done by the explicit addView below, so bind always receives the inflated
    // root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_request_password_c_p, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestPasswordCPBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Views are looked up in a fixed order. The first absent view breaks out of this block with id
    // still holding its resource id, and no later view is checked. For example, a tree lacking
    // textInputEditText_password ends in the exception naming that id, and
    // textInputEditText_passwordRepeat is never searched.
    missingId: {
      id = R.id.materialButton_finish;
      MaterialButton materialButtonFinish = ViewBindings.findChildViewById(rootView, id);
      if (materialButtonFinish == null) {
        break missingId;
      }

      id = R.id.textInputEditText_password;
      TextInputEditText textInputEditTextPassword = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextPassword == null) {
        break missingId;
      }

      id = R.id.textInputEditText_passwordRepeat;
      TextInputEditText textInputEditTextPasswordRepeat = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextPasswordRepeat == null) {
        break missingId;
      }

      // The cast requires the root to be a NestedScrollView. Any other root type throws
      // ClassCastException here, even when all three children were found.
      return new FragmentRequestPasswordCPBinding((NestedScrollView) rootView, materialButtonFinish,
          textInputEditTextPassword, textInputEditTextPasswordRepeat);
    }
    // getResourceName turns the numeric id that caused the break into its package:type/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
