/*
 * Wraps the activity_paso7 layout's root LinearLayout and forty of its child views in one object
 * whose public final fields give typed, non-null access to each view. Callers get an instance from
 * inflate, which builds the view tree from the layout resource and hands it to bind, or from bind
 * directly on a tree they already have. bind looks up every id in a fixed order. If any id is
 * absent it throws instead of returning a partly filled object, so the fields never hold null.
 */
package sas.sipremcol.co.solscr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sas.sipremcol.co.solscr.R;

/**
 * The class is final and its constructor is private, so bind is the only way to create an
 * instance, and that is what guarantees every field below passed its null check.
 */
public final class ActivityPaso7Binding implements ViewBinding {
  /**
   * The tree's top view, kept private and exposed through getRoot; bind casts the passed view to
   * LinearLayout, so a layout whose root is another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds a reference to a view inside rootView, found by bind under the
   * matching layout id; the binding only stores the references, so changes made through a field
   * act on the displayed view itself.
   */
  @NonNull
  public final Button btnAddImgActaResguardo;

  @NonNull
  public final Button btnCancelar7;

  @NonNull
  public final Button btnFirmarTecnico;

  @NonNull
  public final Button btnFirmarTecnicoParticular;

  @NonNull
  public final Button btnFirmarTestigo;

  @NonNull
  public final Button btnFirmarUsuario;

  @NonNull
  public final Button btnGuardar7;

  @NonNull
  public final Button buttonAddImagesAnomaly;

  @NonNull
  public final CardView cardSelectCaractPredio;

  @NonNull
  public final CardView cardViewAnomalias;

  @NonNull
  public final EditText edtNumcuotasAnom;

  @NonNull
  public final EditText edtObservacion;

  @NonNull
  public final ImageView imgFirmaTecnico;

  @NonNull
  public final ImageView imgFirmaTecnicoParticular;

  @NonNull
  public final ImageView imgFirmaTestigo;

  @NonNull
  public final ImageView imgFirmaUsuario;

  @NonNull
  public final LinearLayout linearFinanciacion;

  @NonNull
  public final LinearLayout linearImagesAnomaly;

  @NonNull
  public final LinearLayout linearLayoutSpnSub;

  @NonNull
  public final RecyclerView recyclerCaractPredio;

  @NonNull
  public final RecyclerView recyclerImgsActasReguardo;

  @NonNull
  public final RecyclerView recyclerviewImagesAnomaly;

  @NonNull
  public final RelativeLayout relativeFirmaTecnicoPart;

  @NonNull
  public final RelativeLayout relativeFirmaTestigo;

  @NonNull
  public final RelativeLayout relativeFirmaUsuario;

  /**
   * The three Spinner fields are bound with no adapter or selection; their contents come from
   * whatever code holds the binding.
   */
  @NonNull
  public final Spinner spnAnomalia;

  @NonNull
  public final Spinner spnSubanomalia;

  @NonNull
  public final Spinner spnTipoFinAnom;

  @NonNull
  public final Switch switchAnomalia;

  @NonNull
  public final Switch switchDescripcion1Anom;

  @NonNull
  public final Switch switchDescripcion2Anom;

  @NonNull
  public final Switch switchDescripcion3Anom;

  @NonNull
  public final Switch switchDescripcion4Anom;

  @NonNull
  public final TextView textEmptyCaractPredio;

  @NonNull
  public final TextView textImagesAnomalyEmpty;

  @NonNull
  public final TextView txtNoHayImgsFinales;

  @NonNull
  public final TextView txtvActaAnom;

  @NonNull
  public final TextView txtvMedidorAnom;

  @NonNull
  public final TextView txtvNicAnom;

  @NonNull
  public final TextView txtvOrdenAnom;

  /**
   * Only assigns; it does no lookup or check, relying on bind to pass forty non-null views in
   * exactly this parameter order.
   */
  private ActivityPaso7Binding(@NonNull LinearLayout rootView,
      @NonNull Button btnAddImgActaResguardo, @NonNull Button btnCancelar7,
      @NonNull Button btnFirmarTecnico, @NonNull Button btnFirmarTecnicoParticular,
      @NonNull Button btnFirmarTestigo, @NonNull Button btnFirmarUsuario,
      @NonNull Button btnGuardar7, @NonNull Button buttonAddImagesAnomaly,
      @NonNull CardView cardSelectCaractPredio, @NonNull CardView cardViewAnomalias,
      @NonNull EditText edtNumcuotasAnom, @NonNull EditText edtObservacion,
      @NonNull ImageView imgFirmaTecnico, @NonNull ImageView imgFirmaTecnicoParticular,
      @NonNull ImageView imgFirmaTestigo, @NonNull ImageView imgFirmaUsuario,
      @NonNull LinearLayout linearFinanciacion, @NonNull LinearLayout linearImagesAnomaly,
      @NonNull LinearLayout linearLayoutSpnSub, @NonNull RecyclerView recyclerCaractPredio,
      @NonNull RecyclerView recyclerImgsActasReguardo,
      @NonNull RecyclerView recyclerviewImagesAnomaly,
      @NonNull RelativeLayout relativeFirmaTecnicoPart, @NonNull RelativeLayout relativeFirmaTestigo,
      @NonNull RelativeLayout relativeFirmaUsuario, @NonNull Spinner spnAnomalia,
      @NonNull Spinner spnSubanomalia, @NonNull Spinner spnTipoFinAnom,
      @NonNull Switch switchAnomalia, @NonNull Switch switchDescripcion1Anom,
      @NonNull Switch switchDescripcion2Anom, @NonNull Switch switchDescripcion3Anom,
      @NonNull Switch switchDescripcion4Anom, @NonNull TextView textEmptyCaractPredio,
      @NonNull TextView textImagesAnomalyEmpty, @NonNull TextView txtNoHayImgsFinales,
      @NonNull TextView txtvActaAnom, @NonNull TextView txtvMedidorAnom,
      @NonNull TextView txtvNicAnom, @NonNull TextView txtvOrdenAnom) {
    // The order of these assignments has no effect, since each final field is written exactly
    // once.
    this.rootView = rootView;
    this.btnAddImgActaResguardo = btnAddImgActaResguardo;
    this.btnCancelar7 = btnCancelar7;
    this.btnFirmarTecnico = btnFirmarTecnico;
    this.btnFirmarTecnicoParticular = btnFirmarTecnicoParticular;
    this.btnFirmarTestigo = btnFirmarTestigo;
    this.btnFirmarUsuario = btnFirmarUsuario;
    this.btnGuardar7 = btnGuardar7;
    this.buttonAddImagesAnomaly = buttonAddImagesAnomaly;
    this.cardSelectCaractPredio = cardSelectCaractPredio;
    this.cardViewAnomalias = cardViewAnomalias;
    this.edtNumcuotasAnom = edtNumcuotasAnom;
    this.edtObservacion = edtObservacion;
    this.imgFirmaTecnico = imgFirmaTecnico;
    this.imgFirmaTecnicoParticular = imgFirmaTecnicoParticular;
    this.imgFirmaTestigo = imgFirmaTestigo;
    this.imgFirmaUsuario = imgFirmaUsuario;
    this.linearFinanciacion = linearFinanciacion;
    this.linearImagesAnomaly = linearImagesAnomaly;
    this.linearLayoutSpnSub = linearLayoutSpnSub;
    this.recyclerCaractPredio = recyclerCaractPredio;
    this.recyclerImgsActasReguardo = recyclerImgsActasReguardo;
    this.recyclerviewImagesAnomaly = recyclerviewImagesAnomaly;
    this.relativeFirmaTecnicoPart = relativeFirmaTecnicoPart;
    this.relativeFirmaTestigo = relativeFirmaTestigo;
    this.relativeFirmaUsuario = relativeFirmaUsuario;
    this.spnAnomalia = spnAnomalia;
    this.spnSubanomalia = spnSubanomalia;
    this.spnTipoFinAnom = spnTipoFinAnom;
    this.switchAnomalia = switchAnomalia;
    this.switchDescripcion1Anom = switchDescripcion1Anom;
    this.switchDescripcion2Anom = switchDescripcion2Anom;
    this.switchDescripcion3Anom = switchDescripcion3Anom;
    this.switchDescripcion4Anom = switchDescripcion4Anom;
    this.textEmptyCaractPredio = textEmptyCaractPredio;
    this.textImagesAnomalyEmpty = textImagesAnomalyEmpty;
    this.txtNoHayImgsFinales = txtNoHayImgsFinales;
    this.txtvActaAnom = txtvActaAnom;
    this.txtvMedidorAnom = txtvMedidorAnom;
    this.txtvNicAnom = txtvNicAnom;
    this.txtvOrdenAnom = txtvOrdenAnom;
  }

  /**
   * Returns the same LinearLayout instance bind received, narrowing ViewBinding's View return type
   * so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument inflate with no parent and attachToParent false, so the
   * returned root is detached and gets no layout params from a parent.
   */
  @NonNull
  public static ActivityPaso7Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates R.layout.activity_paso7 and binds it; parent may be null only when attachToParent is
   * false.
   */
  @NonNull
  public static ActivityPaso7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always passed as false so that inflate returns the layout's own root rather
    // than the parent; a given parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_paso7, parent, false);
    // Attaching is done here by hand, after inflation; with attachToParent true a null parent
    // throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing view throws only once the root is already
    // inside the parent.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one made by inflate, as long as its root is a LinearLayout
   * holding all forty ids; otherwise it throws NullPointerException naming the first missing id.
   */
  @NonNull
  public static ActivityPaso7Binding bind(@NonNull View rootView) {
    // On the first view not found, leaves the block with its id in "id".
    int id;
    missingId: {
      // id is updated before each lookup so that, when the break fires, it names the view just
      // searched.
      id = R.id.btn_add_img_acta_resguardo;
      // findChildViewById is generic in its return type, so a view that has the id but a different
      // class passes the null check and fails instead with ClassCastException on this assignment.
      Button btnAddImgActaResguardo = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view under rootView has this id; breaking out skips all remaining
      // lookups.
      if (btnAddImgActaResguardo == null) {
        break missingId;
      }

      // Checks run strictly in this order and stop at the first absence, so when several views are
      // missing only the earliest one here is reported.
      id = R.id.btn_cancelar7;
      Button btnCancelar7 = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelar7 == null) {
        break missingId;
      }

      id = R.id.btnFirmarTecnico;
      Button btnFirmarTecnico = ViewBindings.findChildViewById(rootView, id);
      if (btnFirmarTecnico == null) {
        break missingId;
      }

      id = R.id.btnFirmarTecnicoParticular;
      Button btnFirmarTecnicoParticular = ViewBindings.findChildViewById(rootView, id);
      if (btnFirmarTecnicoParticular == null) {
        break missingId;
      }

      id = R.id.btnFirmarTestigo;
      Button btnFirmarTestigo = ViewBindings.findChildViewById(rootView, id);
      if (btnFirmarTestigo == null) {
        break missingId;
      }

      id = R.id.btnFirmarUsuario;
      Button btnFirmarUsuario = ViewBindings.findChildViewById(rootView, id);
      if (btnFirmarUsuario == null) {
        break missingId;
      }

      id = R.id.btn_guardar7;
      Button btnGuardar7 = ViewBindings.findChildViewById(rootView, id);
      if (btnGuardar7 == null) {
        break missingId;
      }

      id = R.id.button_add_imagesAnomaly;
      Button buttonAddImagesAnomaly = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddImagesAnomaly == null) {
        break missingId;
      }

      // CardView here is the androidx class, so the layout must use
      // androidx.cardview.widget.CardView for this assignment's cast to succeed.
      id = R.id.card_select_caractPredio;
      CardView cardSelectCaractPredio = ViewBindings.findChildViewById(rootView, id);
      if (cardSelectCaractPredio == null) {
        break missingId;
      }

      id = R.id.cardView_anomalias;
      CardView cardViewAnomalias = ViewBindings.findChildViewById(rootView, id);
      if (cardViewAnomalias == null) {
        break missingId;
      }

      id = R.id.edt_numcuotas_anom;
      EditText edtNumcuotasAnom = ViewBindings.findChildViewById(rootView, id);
      if (edtNumcuotasAnom == null) {
        break missingId;
      }

      id = R.id.edt_observacion;
      EditText edtObservacion = ViewBindings.findChildViewById(rootView, id);
      if (edtObservacion == null) {
        break missingId;
      }

      id = R.id.imgFirmaTecnico;
      ImageView imgFirmaTecnico = ViewBindings.findChildViewById(rootView, id);
      if (imgFirmaTecnico == null) {
        break missingId;
      }

      id = R.id.imgFirmaTecnicoParticular;
      ImageView imgFirmaTecnicoParticular = ViewBindings.findChildViewById(rootView, id);
      if (imgFirmaTecnicoParticular == null) {
        break missingId;
      }

      id = R.id.imgFirmaTestigo;
      ImageView imgFirmaTestigo = ViewBindings.findChildViewById(rootView, id);
      if (imgFirmaTestigo == null) {
        break missingId;
      }

      id = R.id.imgFirmaUsuario;
      ImageView imgFirmaUsuario = ViewBindings.findChildViewById(rootView, id);
      if (imgFirmaUsuario == null) {
        break missingId;
      }

      id = R.id.linear_financiacion;
      LinearLayout linearFinanciacion = ViewBindings.findChildViewById(rootView, id);
      if (linearFinanciacion == null) {
        break missingId;
      }

      id = R.id.linear_imagesAnomaly;
      LinearLayout linearImagesAnomaly = ViewBindings.findChildViewById(rootView, id);
      if (linearImagesAnomaly == null) {
        break missingId;
      }

      id = R.id.linearLayout_spnSub;
      LinearLayout linearLayoutSpnSub = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSpnSub == null) {
        break missingId;
      }

      // The three RecyclerViews are only located; no adapter or layout manager is set here, so
      // that is left to the code holding the binding.
      id = R.id.recyclerCaractPredio;
      RecyclerView recyclerCaractPredio = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCaractPredio == null) {
        break missingId;
      }

      id = R.id.recycler_imgs_actas_reguardo;
      RecyclerView recyclerImgsActasReguardo = ViewBindings.findChildViewById(rootView, id);
      if (recyclerImgsActasReguardo == null) {
        break missingId;
      }

      id = R.id.recyclerview_imagesAnomaly;
      RecyclerView recyclerviewImagesAnomaly = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewImagesAnomaly == null) {
        break missingId;
      }

      id = R.id.relative_firmaTecnicoPart;
      RelativeLayout relativeFirmaTecnicoPart = ViewBindings.findChildViewById(rootView, id);
      if (relativeFirmaTecnicoPart == null) {
        break missingId;
      }

      id = R.id.relative_firmaTestigo;
      RelativeLayout relativeFirmaTestigo = ViewBindings.findChildViewById(rootView, id);
      if (relativeFirmaTestigo == null) {
        break missingId;
      }

      id = R.id.relative_firmaUsuario;
      RelativeLayout relativeFirmaUsuario = ViewBindings.findChildViewById(rootView, id);
      if (relativeFirmaUsuario == null) {
        break missingId;
      }

      id = R.id.spn_anomalia;
      Spinner spnAnomalia = ViewBindings.findChildViewById(rootView, id);
      if (spnAnomalia == null) {
        break missingId;
      }

      id = R.id.spn_subanomalia;
      Spinner spnSubanomalia = ViewBindings.findChildViewById(rootView, id);
      if (spnSubanomalia == null) {
        break missingId;
      }

      id = R.id.spn_tipo_fin_anom;
      Spinner spnTipoFinAnom = ViewBindings.findChildViewById(rootView, id);
      if (spnTipoFinAnom == null) {
        break missingId;
      }

      // Switches are found by id only; their checked state is whatever the layout or later code
      // sets.
      id = R.id.switch_anomalia;
      Switch switchAnomalia = ViewBindings.findChildViewById(rootView, id);
      if (switchAnomalia == null) {
        break missingId;
      }

      id = R.id.switch_descripcion1_anom;
      Switch switchDescripcion1Anom = ViewBindings.findChildViewById(rootView, id);
      if (switchDescripcion1Anom == null) {
        break missingId;
      }

      id = R.id.switch_descripcion2_anom;
      Switch switchDescripcion2Anom = ViewBindings.findChildViewById(rootView, id);
      if (switchDescripcion2Anom == null) {
        break missingId;
      }

      id = R.id.switch_descripcion3_anom;
      Switch switchDescripcion3Anom = ViewBindings.findChildViewById(rootView, id);
      if (switchDescripcion3Anom == null) {
        break missingId;
      }

      id = R.id.switch_descripcion4_anom;
      Switch switchDescripcion4Anom = ViewBindings.findChildViewById(rootView, id);
      if (switchDescripcion4Anom == null) {
        break missingId;
      }

      // TextView lookups also match subclasses, since the cast only requires the found view to be
      // a TextView or a descendant of it, such as an EditText or Button.
      id = R.id.text_empty_caractPredio;
      TextView textEmptyCaractPredio = ViewBindings.findChildViewById(rootView, id);
      if (textEmptyCaractPredio == null) {
        break missingId;
      }

      id = R.id.text_imagesAnomaly_empty;
      TextView textImagesAnomalyEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textImagesAnomalyEmpty == null) {
        break missingId;
      }

      id = R.id.txt_no_hay_imgs_finales;
      TextView txtNoHayImgsFinales = ViewBindings.findChildViewById(rootView, id);
      if (txtNoHayImgsFinales == null) {
        break missingId;
      }

      id = R.id.txtv_acta_anom;
      TextView txtvActaAnom = ViewBindings.findChildViewById(rootView, id);
      if (txtvActaAnom == null) {
        break missingId;
      }

      id = R.id.txtv_medidor_anom;
      TextView txtvMedidorAnom = ViewBindings.findChildViewById(rootView, id);
      if (txtvMedidorAnom == null) {
        break missingId;
      }

      id = R.id.txtv_nic_anom;
      TextView txtvNicAnom = ViewBindings.findChildViewById(rootView, id);
      if (txtvNicAnom == null) {
        break missingId;
      }

      // Last of the forty lookups; getting past this check means every view was found and the
      // return below runs.
      id = R.id.txtv_orden_anom;
      TextView txtvOrdenAnom = ViewBindings.findChildViewById(rootView, id);
      if (txtvOrdenAnom == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order, and since several share a type, a
      // swapped pair would still compile and bind a field to the wrong view.
      return new ActivityPaso7Binding((LinearLayout) rootView, btnAddImgActaResguardo,
          btnCancelar7, btnFirmarTecnico, btnFirmarTecnicoParticular, btnFirmarTestigo,
          btnFirmarUsuario, btnGuardar7, buttonAddImagesAnomaly, cardSelectCaractPredio,
          cardViewAnomalias, edtNumcuotasAnom, edtObservacion, imgFirmaTecnico,
          imgFirmaTecnicoParticular, imgFirmaTestigo, imgFirmaUsuario, linearFinanciacion,
          linearImagesAnomaly, linearLayoutSpnSub, recyclerCaractPredio, recyclerImgsActasReguardo,
          recyclerviewImagesAnomaly, relativeFirmaTecnicoPart, relativeFirmaTestigo,
          relativeFirmaUsuario, spnAnomalia, spnSubanomalia, spnTipoFinAnom, switchAnomalia,
          switchDescripcion1Anom, switchDescripcion2Anom, switchDescripcion3Anom,
          switchDescripcion4Anom, textEmptyCaractPredio, textImagesAnomalyEmpty,
          txtNoHayImgsFinales, txtvActaAnom, txtvMedidorAnom, txtvNicAnom, txtvOrdenAnom);
    }
    // Reached only through a break; id then holds the first missing id, which getResourceName
    // turns into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown here even though the root exists, so callers see the missing
    // id at once rather than a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
