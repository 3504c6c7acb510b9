/*
 * Binds the tab_censo layout, a LinearLayout root with two buttons, a text field, two
 * RecyclerViews, a Spinner and two TextViews, to typed fields. inflate creates the tree and passes
 * it to bind, which checks eight child ids in a fixed order and builds the holder only when each
 * one resolves. linearTab4 is not looked up; it is the root itself, so it and getRoot return the
 * same object.
 */
package sas.sipremcol.co.solscr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sas.sipremcol.co.solscr.R;

public final class TabCensoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnGuardarCenso;

  @NonNull
  public final Button buttonOtherSupply;

  @NonNull
  public final EditText edtPotenciaOtrosAparatos;

  /**
   * Same object as rootView, filled by casting the root rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout linearTab4;

  @NonNull
  public final RecyclerView recyclerAparatos;

  @NonNull
  public final RecyclerView recyclerviewOtherSupplies;

  @NonNull
  public final Spinner spnTipoCenso;

  @NonNull
  public final TextView txtNombreAparato;

  @NonNull
  public final TextView txtvKwPp;

  /**
   * Reached only through bind with every view already found, so no field holds null.
   */
  private TabCensoBinding(@NonNull LinearLayout rootView, @NonNull Button btnGuardarCenso,
      @NonNull Button buttonOtherSupply, @NonNull EditText edtPotenciaOtrosAparatos,
      @NonNull LinearLayout linearTab4, @NonNull RecyclerView recyclerAparatos,
      @NonNull RecyclerView recyclerviewOtherSupplies, @NonNull Spinner spnTipoCenso,
      @NonNull TextView txtNombreAparato, @NonNull TextView txtvKwPp) {
    this.rootView = rootView;
    this.btnGuardarCenso = btnGuardarCenso;
    this.buttonOtherSupply = buttonOtherSupply;
    this.edtPotenciaOtrosAparatos = edtPotenciaOtrosAparatos;
    this.linearTab4 = linearTab4;
    this.recyclerAparatos = recyclerAparatos;
    this.recyclerviewOtherSupplies = recyclerviewOtherSupplies;
    this.spnTipoCenso = spnTipoCenso;
    this.txtNombreAparato = txtNombreAparato;
    this.txtvKwPp = txtvKwPp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabCensoBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root is returned detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabCensoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here and handled by addView below, so the binding's root is always
    // the tab's own LinearLayout rather than the parent.
    View root = inflater.inflate(R.layout.tab_censo, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabCensoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnGuardarCenso;
      Button btnGuardarCenso = ViewBindings.findChildViewById(rootView, id);
      if (btnGuardarCenso == null) {
        break missingId;
      }

      id = R.id.button_other_supply;
      Button buttonOtherSupply = ViewBindings.findChildViewById(rootView, id);
      if (buttonOtherSupply == null) {
        break missingId;
      }

      id = R.id.edt_potencia_otros_aparatos;
      EditText edtPotenciaOtrosAparatos = ViewBindings.findChildViewById(rootView, id);
      if (edtPotenciaOtrosAparatos == null) {
        break missingId;
      }

      // The root fills this slot because findChildViewById searches only below the root. The cast
      // runs mid-sequence: a root that is not a LinearLayout throws ClassCastException here, after
      // the first three ids are checked and before the last five are.
      LinearLayout linearTab4 = (LinearLayout) rootView;

      id = R.id.recycler_aparatos;
      RecyclerView recyclerAparatos = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAparatos == null) {
        break missingId;
      }

      id = R.id.recyclerview_other_supplies;
      RecyclerView recyclerviewOtherSupplies = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewOtherSupplies == null) {
        break missingId;
      }

      id = R.id.spn_tipo_censo;
      Spinner spnTipoCenso = ViewBindings.findChildViewById(rootView, id);
      if (spnTipoCenso == null) {
        break missingId;
      }

      id = R.id.txt_nombre_aparato;
      TextView txtNombreAparato = ViewBindings.findChildViewById(rootView, id);
      if (txtNombreAparato == null) {
        break missingId;
      }

      id = R.id.txtvKwPp;
      TextView txtvKwPp = ViewBindings.findChildViewById(rootView, id);
      if (txtvKwPp == null) {
        break missingId;
      }

      // All eight lookups succeeded; the same root object is passed twice, as rootView and as
      // linearTab4.
      return new TabCensoBinding((LinearLayout) rootView, btnGuardarCenso, buttonOtherSupply,
          edtPotenciaOtrosAparatos, linearTab4, recyclerAparatos, recyclerviewOtherSupplies,
          spnTipoCenso, txtNombreAparato, txtvKwPp);
    }
    // For example, if recycler_aparatos is absent, id holds R.id.recycler_aparatos and the message
    // names that entry as package:id/recycler_aparatos, the XML id rather than the field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
