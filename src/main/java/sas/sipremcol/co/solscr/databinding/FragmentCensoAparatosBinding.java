/*
 * Binds the fragment_censo_aparatos layout to typed fields under a LinearLayout root: a save
 * button, an EditText, a Spinner, a RecyclerView and two TextViews. The inflate overloads build
 * the tree and pass it to bind. bind resolves six children by id and reuses the root itself for
 * linearTab4, so the holder exposes the root twice, once through getRoot and once as that field.
 * Any absent child ends bind with a NullPointerException naming its id.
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

public final class FragmentCensoAparatosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnGuardarCenso;

  @NonNull
  public final EditText edtPotenciaOtrosAparatos;

  /**
   * Refers to the same object as rootView, not to a child, so changes made through either
   * reference act on one view.
   */
  @NonNull
  public final LinearLayout linearTab4;

  @NonNull
  public final RecyclerView recyclerAparatos;

  @NonNull
  public final Spinner spnTipoCenso;

  @NonNull
  public final TextView txtNombreAparato;

  @NonNull
  public final TextView txtvKwPp;

  private FragmentCensoAparatosBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnGuardarCenso, @NonNull EditText edtPotenciaOtrosAparatos,
      @NonNull LinearLayout linearTab4, @NonNull RecyclerView recyclerAparatos,
      @NonNull Spinner spnTipoCenso, @NonNull TextView txtNombreAparato, @NonNull TextView txtvKwPp) {
    this.rootView = rootView;
    this.btnGuardarCenso = btnGuardarCenso;
    this.edtPotenciaOtrosAparatos = edtPotenciaOtrosAparatos;
    this.linearTab4 = linearTab4;
    this.recyclerAparatos = recyclerAparatos;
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
  public static FragmentCensoAparatosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCensoAparatosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent when one is given. It is attached only by the
    // addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_censo_aparatos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCensoAparatosBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, reported below.
    int id;
    // linearTab4 needs no lookup, so its id never appears in the message.
    missingId: {
      id = R.id.btn_guardar_censo;
      Button btnGuardarCenso = ViewBindings.findChildViewById(rootView, id);
      if (btnGuardarCenso == null) {
        break missingId;
      }

      id = R.id.edt_potencia_otros_aparatos;
      EditText edtPotenciaOtrosAparatos = ViewBindings.findChildViewById(rootView, id);
      if (edtPotenciaOtrosAparatos == null) {
        break missingId;
      }

      // The root layout itself is linear_tab4.
      LinearLayout linearTab4 = (LinearLayout) rootView;

      id = R.id.recycler_aparatos;
      RecyclerView recyclerAparatos = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAparatos == null) {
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

      // txtvKwPp is checked last, so it is named in the message only when the five earlier lookups
      // succeeded.
      id = R.id.txtvKwPp;
      TextView txtvKwPp = ViewBindings.findChildViewById(rootView, id);
      if (txtvKwPp == null) {
        break missingId;
      }

      // The same cast root is passed as both rootView and linearTab4. A root that is not a
      // LinearLayout would already have failed at the earlier cast, before the RecyclerView
      // lookup.
      return new FragmentCensoAparatosBinding((LinearLayout) rootView, btnGuardarCenso,
          edtPotenciaOtrosAparatos, linearTab4, recyclerAparatos, spnTipoCenso, txtNombreAparato,
          txtvKwPp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
