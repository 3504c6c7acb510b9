/*
 * Binds the activity_paso4 layout, whose LinearLayout root holds buttons, a quantity field, two
 * spinners, two recycler lists, a card and several text views. A caller can inflate the layout
 * with one of the two inflate methods or pass an existing tree to bind. Either way, bind searches
 * for thirteen child views in a fixed order and hands them to the private constructor only if none
 * is missing. The public final fields are set once, so each binding stays tied to the tree it was
 * built from.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sas.sipremcol.co.solscr.R;

public final class ActivityPaso4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddAporteUsaurio;

  @NonNull
  public final Button btnAgregar4;

  @NonNull
  public final Button btnGuardar4;

  @NonNull
  public final CardView cardAportes;

  @NonNull
  public final EditText edtCantidad4;

  @NonNull
  public final LinearLayout layoutMatInst;

  @NonNull
  public final RecyclerView recyclerAportes;

  @NonNull
  public final RecyclerView recyclerMateriales;

  @NonNull
  public final Spinner spnCobrable4;

  @NonNull
  public final Spinner spnMaterial4;

  @NonNull
  public final TextView txtNoHayAportes;

  @NonNull
  public final TextView txtvActaPaso4;

  @NonNull
  public final TextView txtvOrdenPaso4;

  private ActivityPaso4Binding(@NonNull LinearLayout rootView,
      @NonNull Button btnAddAporteUsaurio, @NonNull Button btnAgregar4,
      @NonNull Button btnGuardar4, @NonNull CardView cardAportes, @NonNull EditText edtCantidad4,
      @NonNull LinearLayout layoutMatInst, @NonNull RecyclerView recyclerAportes,
      @NonNull RecyclerView recyclerMateriales, @NonNull Spinner spnCobrable4,
      @NonNull Spinner spnMaterial4, @NonNull TextView txtNoHayAportes,
      @NonNull TextView txtvActaPaso4, @NonNull TextView txtvOrdenPaso4) {
    // Fields are assigned in the same order as the parameters, and this private constructor is
    // reached only through bind.
    this.rootView = rootView;
    this.btnAddAporteUsaurio = btnAddAporteUsaurio;
    this.btnAgregar4 = btnAgregar4;
    this.btnGuardar4 = btnGuardar4;
    this.cardAportes = cardAportes;
    this.edtCantidad4 = edtCantidad4;
    this.layoutMatInst = layoutMatInst;
    this.recyclerAportes = recyclerAportes;
    this.recyclerMateriales = recyclerMateriales;
    this.spnCobrable4 = spnCobrable4;
    this.spnMaterial4 = spnMaterial4;
    this.txtNoHayAportes = txtNoHayAportes;
    this.txtvActaPaso4 = txtvActaPaso4;
    this.txtvOrdenPaso4 = txtvOrdenPaso4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaso4Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout parameters from the XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaso4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so the parent only provides layout
    // parameters. The attach happens manually below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_paso4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaso4Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup sets id before searching, and a null result breaks out of this block to the
    // throw. That way id names the view that was missing.
    missingId: {
      id = R.id.btn_add_aporte_usaurio;
      Button btnAddAporteUsaurio = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAporteUsaurio == null) {
        break missingId;
      }

      id = R.id.btn_agregar_4;
      Button btnAgregar4 = ViewBindings.findChildViewById(rootView, id);
      if (btnAgregar4 == null) {
        break missingId;
      }

      id = R.id.btn_guardar_4;
      Button btnGuardar4 = ViewBindings.findChildViewById(rootView, id);
      if (btnGuardar4 == null) {
        break missingId;
      }

      id = R.id.card_aportes;
      CardView cardAportes = ViewBindings.findChildViewById(rootView, id);
      if (cardAportes == null) {
        break missingId;
      }

      // Checked fifth, so if both edt_cantidad_4 and spn_material_4 are missing, the message names
      // edt_cantidad_4 and never reaches the later lookups.
      id = R.id.edt_cantidad_4;
      EditText edtCantidad4 = ViewBindings.findChildViewById(rootView, id);
      if (edtCantidad4 == null) {
        break missingId;
      }

      id = R.id.layout_mat_inst;
      LinearLayout layoutMatInst = ViewBindings.findChildViewById(rootView, id);
      if (layoutMatInst == null) {
        break missingId;
      }

      id = R.id.recycler_aportes;
      RecyclerView recyclerAportes = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAportes == null) {
        break missingId;
      }

      // This resource id is spelled recyclerMateriales, unlike the underscored ids around it, so
      // the layout must use that exact spelling for the lookup to succeed.
      id = R.id.recyclerMateriales;
      RecyclerView recyclerMateriales = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMateriales == null) {
        break missingId;
      }

      id = R.id.spn_cobrable_4;
      Spinner spnCobrable4 = ViewBindings.findChildViewById(rootView, id);
      if (spnCobrable4 == null) {
        break missingId;
      }

      id = R.id.spn_material_4;
      Spinner spnMaterial4 = ViewBindings.findChildViewById(rootView, id);
      if (spnMaterial4 == null) {
        break missingId;
      }

      id = R.id.txt_no_hay_aportes;
      TextView txtNoHayAportes = ViewBindings.findChildViewById(rootView, id);
      if (txtNoHayAportes == null) {
        break missingId;
      }

      id = R.id.txtv_acta_paso4;
      TextView txtvActaPaso4 = ViewBindings.findChildViewById(rootView, id);
      if (txtvActaPaso4 == null) {
        break missingId;
      }

      id = R.id.txtv_orden_paso4;
      TextView txtvOrdenPaso4 = ViewBindings.findChildViewById(rootView, id);
      if (txtvOrdenPaso4 == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even though every
      // child was found.
      return new ActivityPaso4Binding((LinearLayout) rootView, btnAddAporteUsaurio, btnAgregar4,
          btnGuardar4, cardAportes, edtCantidad4, layoutMatInst, recyclerAportes,
          recyclerMateriales, spnCobrable4, spnMaterial4, txtNoHayAportes, txtvActaPaso4,
          txtvOrdenPaso4);
    }
    // Converts the id to its full resource name, in the form <package>:id/entry, to build the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
