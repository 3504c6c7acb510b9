/*
 * Gives typed access to the views of the dialog_add_aporte_usuario layout: two buttons, two
 * EditText fields and a RecyclerView. Either inflate overload or a direct call to bind ends in one
 * instance holding all five views, built only after each lookup by ID succeeds. No listeners,
 * adapters or input rules are set here; the binding only hands out references.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sas.sipremcol.co.solscr.R;

public final class DialogAddAporteUsuarioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancelarAporte;

  @NonNull
  public final Button btnGuardarAporte;

  @NonNull
  public final EditText edtBuscarMatAporte;

  @NonNull
  public final EditText edtSerieMatAporte;

  @NonNull
  public final RecyclerView recyclerMatAporte;

  private DialogAddAporteUsuarioBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancelarAporte, @NonNull Button btnGuardarAporte,
      @NonNull EditText edtBuscarMatAporte, @NonNull EditText edtSerieMatAporte,
      @NonNull RecyclerView recyclerMatAporte) {
    this.rootView = rootView;
    this.btnCancelarAporte = btnCancelarAporte;
    this.btnGuardarAporte = btnGuardarAporte;
    this.edtBuscarMatAporte = edtBuscarMatAporte;
    this.edtSerieMatAporte = edtSerieMatAporte;
    this.recyclerMatAporte = recyclerMatAporte;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddAporteUsuarioBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent, the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddAporteUsuarioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build fitting layout params. Attaching happens below by hand,
    // so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_add_aporte_usuario, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddAporteUsuarioBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its ID in id.
    int id;
    missingId: {
      id = R.id.btn_cancelar_aporte;
      Button btnCancelarAporte = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelarAporte == null) {
        break missingId;
      }

      id = R.id.btn_guardar_aporte;
      Button btnGuardarAporte = ViewBindings.findChildViewById(rootView, id);
      if (btnGuardarAporte == null) {
        break missingId;
      }

      // Both EditText lookups have the same type. If the two IDs were swapped in the layout, each
      // field would bind to the other view and nothing here would raise an error.
      id = R.id.edt_buscar_mat_aporte;
      EditText edtBuscarMatAporte = ViewBindings.findChildViewById(rootView, id);
      if (edtBuscarMatAporte == null) {
        break missingId;
      }

      id = R.id.edt_serie_mat_aporte;
      EditText edtSerieMatAporte = ViewBindings.findChildViewById(rootView, id);
      if (edtSerieMatAporte == null) {
        break missingId;
      }

      id = R.id.recycler_mat_aporte;
      RecyclerView recyclerMatAporte = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMatAporte == null) {
        break missingId;
      }

      // All five views were found. The cast requires a LinearLayout root and throws
      // ClassCastException otherwise.
      return new DialogAddAporteUsuarioBinding((LinearLayout) rootView, btnCancelarAporte,
          btnGuardarAporte, edtBuscarMatAporte, edtSerieMatAporte, recyclerMatAporte);
    }
    // Example: with both buttons and edt_buscar_mat_aporte present but edt_serie_mat_aporte
    // absent, id holds R.id.edt_serie_mat_aporte and the message ends with
    // package:id/edt_serie_mat_aporte.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
