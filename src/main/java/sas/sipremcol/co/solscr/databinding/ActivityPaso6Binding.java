/*
 * Holds typed references to the fourteen required views of the activity_paso6 layout: four
 * buttons, two text fields, a nested LinearLayout, two RecyclerViews, a spinner and four labels.
 * Instances come either from inflate, which builds the layout and passes its root to bind, or from
 * bind on an existing root. bind resolves each id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. Otherwise it passes all the views to
 * the private constructor, so no field of a returned binding is null.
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

/**
 * Each public field is final and set once. The binding only references views from the tree passed
 * to bind.
 */
public final class ActivityPaso6Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAgregar6;

  @NonNull
  public final Button btnAgregarSerie;

  @NonNull
  public final Button btnGuardar6;

  @NonNull
  public final Button btnVerrSerie;

  @NonNull
  public final EditText edtCantidad6;

  @NonNull
  public final EditText edtSerie;

  /**
   * linearBolsas is a LinearLayout found inside the tree, distinct from the LinearLayout root held
   * in rootView.
   */
  @NonNull
  public final LinearLayout linearBolsas;

  /**
   * Both RecyclerView fields are handed over as found. An adapter and a layout manager must be set
   * by the caller before they show items.
   */
  @NonNull
  public final RecyclerView recyclerMateriales;

  @NonNull
  public final RecyclerView recyclerSeries;

  @NonNull
  public final Spinner spnMaterial6;

  @NonNull
  public final TextView txtAccionPasoFlujonuevo;

  @NonNull
  public final TextView txtvActaPaso6;

  @NonNull
  public final TextView txtvOrdenPaso6;

  @NonNull
  public final TextView txtvTituloFlujoNuevo;

  /**
   * The argument order must match the call in bind. Several parameters share a type, so a swap
   * compiles but binds the wrong view.
   */
  private ActivityPaso6Binding(@NonNull LinearLayout rootView, @NonNull Button btnAgregar6,
      @NonNull Button btnAgregarSerie, @NonNull Button btnGuardar6, @NonNull Button btnVerrSerie,
      @NonNull EditText edtCantidad6, @NonNull EditText edtSerie, @NonNull LinearLayout linearBolsas,
      @NonNull RecyclerView recyclerMateriales, @NonNull RecyclerView recyclerSeries,
      @NonNull Spinner spnMaterial6, @NonNull TextView txtAccionPasoFlujonuevo,
      @NonNull TextView txtvActaPaso6, @NonNull TextView txtvOrdenPaso6,
      @NonNull TextView txtvTituloFlujoNuevo) {
    this.rootView = rootView;
    this.btnAgregar6 = btnAgregar6;
    this.btnAgregarSerie = btnAgregarSerie;
    this.btnGuardar6 = btnGuardar6;
    this.btnVerrSerie = btnVerrSerie;
    this.edtCantidad6 = edtCantidad6;
    this.edtSerie = edtSerie;
    this.linearBolsas = linearBolsas;
    this.recyclerMateriales = recyclerMateriales;
    this.recyclerSeries = recyclerSeries;
    this.spnMaterial6 = spnMaterial6;
    this.txtAccionPasoFlujonuevo = txtAccionPasoFlujonuevo;
    this.txtvActaPaso6 = txtvActaPaso6;
    this.txtvOrdenPaso6 = txtvOrdenPaso6;
    this.txtvTituloFlujoNuevo = txtvTituloFlujoNuevo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's XML layout parameters have no container to resolve
   * against, and the caller attaches the result.
   */
  @NonNull
  public static ActivityPaso6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static ActivityPaso6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value. Attaching afterwards keeps bind
    // searching the layout's own tree rather than the parent's.
    View root = inflater.inflate(R.layout.activity_paso6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaso6Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Several ids use underscores where the field names use camel case, such as btn_agregar_6
      // for btnAgregar6 and recycler_series for recyclerSeries, so search by id when editing the
      // layout.
      id = R.id.btn_agregar_6;
      Button btnAgregar6 = ViewBindings.findChildViewById(rootView, id);
      if (btnAgregar6 == null) {
        break missingId;
      }

      id = R.id.btnAgregarSerie;
      Button btnAgregarSerie = ViewBindings.findChildViewById(rootView, id);
      if (btnAgregarSerie == null) {
        break missingId;
      }

      id = R.id.btn_guardar_6;
      Button btnGuardar6 = ViewBindings.findChildViewById(rootView, id);
      if (btnGuardar6 == null) {
        break missingId;
      }

      id = R.id.btnVerrSerie;
      Button btnVerrSerie = ViewBindings.findChildViewById(rootView, id);
      if (btnVerrSerie == null) {
        break missingId;
      }

      id = R.id.edt_cantidad_6;
      EditText edtCantidad6 = ViewBindings.findChildViewById(rootView, id);
      if (edtCantidad6 == null) {
        break missingId;
      }

      id = R.id.edtSerie;
      EditText edtSerie = ViewBindings.findChildViewById(rootView, id);
      if (edtSerie == null) {
        break missingId;
      }

      id = R.id.linearBolsas;
      LinearLayout linearBolsas = ViewBindings.findChildViewById(rootView, id);
      if (linearBolsas == null) {
        break missingId;
      }

      id = R.id.recyclerMateriales;
      RecyclerView recyclerMateriales = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMateriales == null) {
        break missingId;
      }

      id = R.id.recycler_series;
      RecyclerView recyclerSeries = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSeries == null) {
        break missingId;
      }

      id = R.id.spn_material_6;
      Spinner spnMaterial6 = ViewBindings.findChildViewById(rootView, id);
      if (spnMaterial6 == null) {
        break missingId;
      }

      id = R.id.txt_accion_paso_flujonuevo;
      TextView txtAccionPasoFlujonuevo = ViewBindings.findChildViewById(rootView, id);
      if (txtAccionPasoFlujonuevo == null) {
        break missingId;
      }

      id = R.id.txtv_acta_paso_6;
      TextView txtvActaPaso6 = ViewBindings.findChildViewById(rootView, id);
      if (txtvActaPaso6 == null) {
        break missingId;
      }

      id = R.id.txtv_orden_paso_6;
      TextView txtvOrdenPaso6 = ViewBindings.findChildViewById(rootView, id);
      if (txtvOrdenPaso6 == null) {
        break missingId;
      }

      id = R.id.txtvTituloFlujoNuevo;
      TextView txtvTituloFlujoNuevo = ViewBindings.findChildViewById(rootView, id);
      if (txtvTituloFlujoNuevo == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. A root that is not a LinearLayout makes
      // this cast throw ClassCastException.
      return new ActivityPaso6Binding((LinearLayout) rootView, btnAgregar6, btnAgregarSerie,
          btnGuardar6, btnVerrSerie, edtCantidad6, edtSerie, linearBolsas, recyclerMateriales,
          recyclerSeries, spnMaterial6, txtAccionPasoFlujonuevo, txtvActaPaso6, txtvOrdenPaso6,
          txtvTituloFlujoNuevo);
    }
    // id still holds the first missing view's resource. For example, a layout lacking
    // recycler_series but containing every view looked up before it yields a message ending in
    // id/recycler_series.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
