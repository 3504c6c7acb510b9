/*
 * Gives typed access to the login screen's views: a login button, the company, user and password
 * fields, a report button and two text views. inflate builds the layout and hands it to bind,
 * which looks up each required child in order. A missing view ends the lookup with a
 * NullPointerException naming that ID. The coordinatorLayout field is not looked up; it is the
 * root itself, so it can never be the missing view.
 */
package sas.sipremcol.co.solscr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sas.sipremcol.co.solscr.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button buttonLogin;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final EditText editTextCompany;

  @NonNull
  public final EditText editTextPassword;

  @NonNull
  public final EditText editTextUser;

  @NonNull
  public final ImageButton imageButtonReport;

  @NonNull
  public final TextView textViewDevelopSign;

  @NonNull
  public final TextView textViewForgotPassword;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ActivityLoginBinding(@NonNull CoordinatorLayout rootView, @NonNull Button buttonLogin,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull EditText editTextCompany,
      @NonNull EditText editTextPassword, @NonNull EditText editTextUser,
      @NonNull ImageButton imageButtonReport, @NonNull TextView textViewDevelopSign,
      @NonNull TextView textViewForgotPassword) {
    this.rootView = rootView;
    this.buttonLogin = buttonLogin;
    this.coordinatorLayout = coordinatorLayout;
    this.editTextCompany = editTextCompany;
    this.editTextPassword = editTextPassword;
    this.editTextUser = editTextUser;
    this.imageButtonReport = imageButtonReport;
    this.textViewDevelopSign = textViewDevelopSign;
    this.textViewForgotPassword = textViewForgotPassword;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately so the inflater can use parent for layout parameters only;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a single throw site serve every lookup: whichever ID was assigned
    // last before a break is the one reported. For example, if edit_text_user is absent, the
    // message names edit_text_user even though edit_text_password succeeded.
    missingId: {
      id = R.id.button_login;
      Button buttonLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogin == null) {
        break missingId;
      }

      // Reuses the root rather than searching for it, so coordinatorLayout and getRoot return the
      // same object. The cast also fixes the rule that the layout's root must be a
      // CoordinatorLayout.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.edit_text_company;
      EditText editTextCompany = ViewBindings.findChildViewById(rootView, id);
      if (editTextCompany == null) {
        break missingId;
      }

      id = R.id.edit_text_password;
      EditText editTextPassword = ViewBindings.findChildViewById(rootView, id);
      if (editTextPassword == null) {
        break missingId;
      }

      id = R.id.edit_text_user;
      EditText editTextUser = ViewBindings.findChildViewById(rootView, id);
      if (editTextUser == null) {
        break missingId;
      }

      id = R.id.image_button_report;
      ImageButton imageButtonReport = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonReport == null) {
        break missingId;
      }

      id = R.id.text_view_develop_sign;
      TextView textViewDevelopSign = ViewBindings.findChildViewById(rootView, id);
      if (textViewDevelopSign == null) {
        break missingId;
      }

      id = R.id.text_view_forgot_password;
      TextView textViewForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (textViewForgotPassword == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field; both casts throw ClassCastException
      // together if the root is some other type.
      return new ActivityLoginBinding((CoordinatorLayout) rootView, buttonLogin, coordinatorLayout,
          editTextCompany, editTextPassword, editTextUser, imageButtonReport, textViewDevelopSign,
          textViewForgotPassword);
    }
    // Reached only by a break, with id still holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
