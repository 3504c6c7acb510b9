/*
 * Gives typed access to the seven widgets of the fragment_request_info_c_p layout, whose root is a
 * NestedScrollView. The inflate overloads build the view tree and pass its root to bind. bind
 * finds each id in turn and either constructs the binding or throws, naming the first id that is
 * missing.
 */
package sas.sipremcol.co.solscr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import sas.sipremcol.co.solscr.R;

/**
 * Constructed only through bind, so every widget field is non-null once an instance exists.
 */
public final class FragmentRequestInfoCPBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CardView cardViewCode;

  @NonNull
  public final CardView cardViewPhone;

  @NonNull
  public final MaterialButton materialButtonContinue;

  @NonNull
  public final MaterialButton materialButtonResend;

  @NonNull
  public final TextInputEditText textInputEditTextCodigo;

  @NonNull
  public final TextInputEditText textInputEditTextTelefono;

  @NonNull
  public final TextInputEditText textInputEditTextUsuario;

  /**
   * Stores the views bind found. The two CardView, two MaterialButton and three TextInputEditText
   * parameters share types, so their order must match the call in bind.
   */
  private FragmentRequestInfoCPBinding(@NonNull NestedScrollView rootView,
      @NonNull CardView cardViewCode, @NonNull CardView cardViewPhone,
      @NonNull MaterialButton materialButtonContinue, @NonNull MaterialButton materialButtonResend,
      @NonNull TextInputEditText textInputEditTextCodigo,
      @NonNull TextInputEditText textInputEditTextTelefono,
      @NonNull TextInputEditText textInputEditTextUsuario) {
    this.rootView = rootView;
    this.cardViewCode = cardViewCode;
    this.cardViewPhone = cardViewPhone;
    this.materialButtonContinue = materialButtonContinue;
    this.materialButtonResend = materialButtonResend;
    this.textInputEditTextCodigo = textInputEditTextCodigo;
    this.textInputEditTextTelefono = textInputEditTextTelefono;
    this.textInputEditTextUsuario = textInputEditTextUsuario;
  }

  /**
   * Returns the NestedScrollView root, narrowing the View type that ViewBinding declares.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * No parent means no layout params from a container, and the caller must attach the root itself.
   */
  @NonNull
  public static FragmentRequestInfoCPBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the returned view is the layout's own root. parent
   * supplies layout params and, when attachToParent is true, must be non-null for the addView
   * call.
   */
  @NonNull
  public static FragmentRequestInfoCPBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_request_info_c_p, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All-or-nothing, as in FragmentPruebasMedidorBinding.bind: the first null lookup breaks out
   * with id still set to that view. rootView must be a NestedScrollView for the cast in the return
   * to succeed.
   */
  @NonNull
  public static FragmentRequestInfoCPBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.cardView_code;
      CardView cardViewCode = ViewBindings.findChildViewById(rootView, id);
      if (cardViewCode == null) {
        break missingId;
      }

      id = R.id.cardView_phone;
      CardView cardViewPhone = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPhone == null) {
        break missingId;
      }

      id = R.id.materialButton_continue;
      MaterialButton materialButtonContinue = ViewBindings.findChildViewById(rootView, id);
      if (materialButtonContinue == null) {
        break missingId;
      }

      id = R.id.materialButton_resend;
      MaterialButton materialButtonResend = ViewBindings.findChildViewById(rootView, id);
      if (materialButtonResend == null) {
        break missingId;
      }

      id = R.id.textInputEditText_codigo;
      TextInputEditText textInputEditTextCodigo = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextCodigo == null) {
        break missingId;
      }

      id = R.id.textInputEditText_telefono;
      TextInputEditText textInputEditTextTelefono = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextTelefono == null) {
        break missingId;
      }

      id = R.id.textInputEditText_usuario;
      TextInputEditText textInputEditTextUsuario = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextUsuario == null) {
        break missingId;
      }

      // Reached only after all seven lookups return non-null.
      return new FragmentRequestInfoCPBinding((NestedScrollView) rootView, cardViewCode,
          cardViewPhone, materialButtonContinue, materialButtonResend, textInputEditTextCodigo,
          textInputEditTextTelefono, textInputEditTextUsuario);
    }
    // Example: with no textInputEditText_telefono in the layout, the first five lookups pass, id
    // becomes R.id.textInputEditText_telefono, and the message names that id's resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
