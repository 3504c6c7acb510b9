/*
 * Binds activity_cod_restaurar_pass to a LinearLayout root holding a Button and an EditText.
 * inflate builds the tree and passes it to bind, which finds both views by id. If one is missing,
 * bind throws a NullPointerException naming it; the button is checked first.
 */
package sas.sipremcol.co.solscr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sas.sipremcol.co.solscr.R;

public final class ActivityCodRestaurarPassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnValidarCodRestauracion;

  @NonNull
  public final EditText edtCodRestPass;

  private ActivityCodRestaurarPassBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnValidarCodRestauracion, @NonNull EditText edtCodRestPass) {
    this.rootView = rootView;
    this.btnValidarCodRestauracion = btnValidarCodRestauracion;
    this.edtCodRestPass = edtCodRestPass;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCodRestaurarPassBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCodRestaurarPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately through addView, so bind always receives the inflated root
    // rather than the parent. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_cod_restaurar_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCodRestaurarPassBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_validar_cod_restauracion;
      Button btnValidarCodRestauracion = ViewBindings.findChildViewById(rootView, id);
      if (btnValidarCodRestauracion == null) {
        break missingId;
      }

      id = R.id.edt_cod_rest_pass;
      // Typed as EditText, so a view with this id but of another class raises ClassCastException
      // instead of the missing-view message.
      EditText edtCodRestPass = ViewBindings.findChildViewById(rootView, id);
      if (edtCodRestPass == null) {
        break missingId;
      }

      return new ActivityCodRestaurarPassBinding((LinearLayout) rootView,
          btnValidarCodRestauracion, edtCodRestPass);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
