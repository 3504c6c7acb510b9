/*
 * Binds the views of the activity_flujo_nuevo layout to typed fields, so screen code can reach
 * each widget directly instead of searching by id every time. A caller can use inflate, which
 * creates the view tree and passes its root to bind, or it can pass an already inflated root
 * straight to bind. bind looks up every listed id under that root in a fixed order. It builds the
 * object only when every view is found; otherwise it throws, naming the first id that is missing.
 * Every field is final, so the object keeps the references found at bind time and never changes
 * the tree.
 */
package sas.sipremcol.co.solscr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * The constructor is private, so the only way to get an instance is through bind or inflate, and
 * every public field is non-null once one exists.
 */
public final class ActivityFlujoNuevoBinding implements ViewBinding {
  /**
   * The layout root, typed as LinearLayout because bind casts the root it receives to that type;
   * getRoot returns this same reference.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Neither the buttons nor any other widget here get listeners, text or state from this class;
   * they are exposed exactly as the layout created them.
   */
  @NonNull
  public final Button btnAddImgMedEnBolsa;

  @NonNull
  public final Button btnAddImgSoporte;

  @NonNull
  public final Button btnAddIrregularidades;

  @NonNull
  public final Button btnGuardarFlujoNuevo;

  @NonNull
  public final Button btnOrdenAnomalaNuevo;

  @NonNull
  public final Button btnTomarFotoFlujoNuevo;

  @NonNull
  public final CardView cardFormIrregularidades;

  @NonNull
  public final CardView cardImgPaso;

  @NonNull
  public final LinearLayout contDatosMedidorRetirado;

  @NonNull
  public final LinearLayout contVoltApm1;

  @NonNull
  public final LinearLayout contVoltApm2;

  @NonNull
  public final LinearLayout contVoltApm3;

  @NonNull
  public final EditText edtI1Irregularidad;

  @NonNull
  public final EditText edtI2Irregularidad;

  @NonNull
  public final EditText edtI3Irregularidad;

  @NonNull
  public final EditText edtObservacionNuevo;

  @NonNull
  public final EditText edtV1Irregularidad;

  @NonNull
  public final EditText edtV2Irregularidad;

  @NonNull
  public final EditText edtV3Irregularidad;

  @NonNull
  public final ImageView imgFotoFlujoNuevo;

  @NonNull
  public final LinearLayout linearAccionNuevoFlujo;

  @NonNull
  public final LinearLayout linearLm;

  @NonNull
  public final LinearLayout linearMdvRiNuevo;

  @NonNull
  public final LinearLayout linearRiNuevo;

  /**
   * These RecyclerViews come without an adapter or layout manager, and a RecyclerView shows no
   * items until both are set.
   */
  @NonNull
  public final RecyclerView recyclerImgsMedEnBolsa;

  @NonNull
  public final RecyclerView recyclerImgsSoporte;

  @NonNull
  public final RecyclerView recyclerIrregularidades;

  /**
   * The spinners likewise come without adapters, so they have no entries to select until one is
   * assigned.
   */
  @NonNull
  public final Spinner spnAccionNuevo;

  @NonNull
  public final Spinner spnDestinoMedidor;

  @NonNull
  public final Spinner spnRetiraMedidor;

  @NonNull
  public final Spinner spnTipoAcometida;

  /**
   * This is the platform android.widget.Switch, not an AppCompat or Material switch, so code that
   * holds it must use that class's API.
   */
  @NonNull
  public final Switch switchCobrableNuevo;

  @NonNull
  public final TextView txtAccionPasoFlujonuevo;

  @NonNull
  public final TextView txtNoHayImgsMedEnBolsa;

  @NonNull
  public final TextView txtNoHayImgsSoporte;

  @NonNull
  public final TextView txtNoHayIrregularidades;

  @NonNull
  public final TextView txtvActaNuevo;

  @NonNull
  public final TextView txtvOrdenNuevo;

  @NonNull
  public final TextView txtvTituloFlujoNuevo;

  /**
   * Parameters follow the same order as the fields. Many of them share a type, so swapping two in
   * this signature or in bind's call would still compile, but it would silently store the wrong
   * view in a field.
   */
  private ActivityFlujoNuevoBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAddImgMedEnBolsa, @NonNull Button btnAddImgSoporte,
      @NonNull Button btnAddIrregularidades, @NonNull Button btnGuardarFlujoNuevo,
      @NonNull Button btnOrdenAnomalaNuevo, @NonNull Button btnTomarFotoFlujoNuevo,
      @NonNull CardView cardFormIrregularidades, @NonNull CardView cardImgPaso,
      @NonNull LinearLayout contDatosMedidorRetirado, @NonNull LinearLayout contVoltApm1,
      @NonNull LinearLayout contVoltApm2, @NonNull LinearLayout contVoltApm3,
      @NonNull EditText edtI1Irregularidad, @NonNull EditText edtI2Irregularidad,
      @NonNull EditText edtI3Irregularidad, @NonNull EditText edtObservacionNuevo,
      @NonNull EditText edtV1Irregularidad, @NonNull EditText edtV2Irregularidad,
      @NonNull EditText edtV3Irregularidad, @NonNull ImageView imgFotoFlujoNuevo,
      @NonNull LinearLayout linearAccionNuevoFlujo, @NonNull LinearLayout linearLm,
      @NonNull LinearLayout linearMdvRiNuevo, @NonNull LinearLayout linearRiNuevo,
      @NonNull RecyclerView recyclerImgsMedEnBolsa, @NonNull RecyclerView recyclerImgsSoporte,
      @NonNull RecyclerView recyclerIrregularidades, @NonNull Spinner spnAccionNuevo,
      @NonNull Spinner spnDestinoMedidor, @NonNull Spinner spnRetiraMedidor,
      @NonNull Spinner spnTipoAcometida, @NonNull Switch switchCobrableNuevo,
      @NonNull TextView txtAccionPasoFlujonuevo, @NonNull TextView txtNoHayImgsMedEnBolsa,
      @NonNull TextView txtNoHayImgsSoporte, @NonNull TextView txtNoHayIrregularidades,
      @NonNull TextView txtvActaNuevo, @NonNull TextView txtvOrdenNuevo,
      @NonNull TextView txtvTituloFlujoNuevo) {
    this.rootView = rootView;
    this.btnAddImgMedEnBolsa = btnAddImgMedEnBolsa;
    this.btnAddImgSoporte = btnAddImgSoporte;
    this.btnAddIrregularidades = btnAddIrregularidades;
    this.btnGuardarFlujoNuevo = btnGuardarFlujoNuevo;
    this.btnOrdenAnomalaNuevo = btnOrdenAnomalaNuevo;
    this.btnTomarFotoFlujoNuevo = btnTomarFotoFlujoNuevo;
    this.cardFormIrregularidades = cardFormIrregularidades;
    this.cardImgPaso = cardImgPaso;
    this.contDatosMedidorRetirado = contDatosMedidorRetirado;
    this.contVoltApm1 = contVoltApm1;
    this.contVoltApm2 = contVoltApm2;
    this.contVoltApm3 = contVoltApm3;
    this.edtI1Irregularidad = edtI1Irregularidad;
    this.edtI2Irregularidad = edtI2Irregularidad;
    this.edtI3Irregularidad = edtI3Irregularidad;
    this.edtObservacionNuevo = edtObservacionNuevo;
    this.edtV1Irregularidad = edtV1Irregularidad;
    this.edtV2Irregularidad = edtV2Irregularidad;
    this.edtV3Irregularidad = edtV3Irregularidad;
    this.imgFotoFlujoNuevo = imgFotoFlujoNuevo;
    this.linearAccionNuevoFlujo = linearAccionNuevoFlujo;
    this.linearLm = linearLm;
    this.linearMdvRiNuevo = linearMdvRiNuevo;
    this.linearRiNuevo = linearRiNuevo;
    this.recyclerImgsMedEnBolsa = recyclerImgsMedEnBolsa;
    this.recyclerImgsSoporte = recyclerImgsSoporte;
    this.recyclerIrregularidades = recyclerIrregularidades;
    this.spnAccionNuevo = spnAccionNuevo;
    this.spnDestinoMedidor = spnDestinoMedidor;
    this.spnRetiraMedidor = spnRetiraMedidor;
    this.spnTipoAcometida = spnTipoAcometida;
    this.switchCobrableNuevo = switchCobrableNuevo;
    this.txtAccionPasoFlujonuevo = txtAccionPasoFlujonuevo;
    this.txtNoHayImgsMedEnBolsa = txtNoHayImgsMedEnBolsa;
    this.txtNoHayImgsSoporte = txtNoHayImgsSoporte;
    this.txtNoHayIrregularidades = txtNoHayIrregularidades;
    this.txtvActaNuevo = txtvActaNuevo;
    this.txtvOrdenNuevo = txtvOrdenNuevo;
    this.txtvTituloFlujoNuevo = txtvTituloFlujoNuevo;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers get layout-specific methods
   * without a cast; this is the view to hand to setContentView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A shorthand with no parent, so the root's layout attributes are not resolved against any
   * container; this suits an activity that passes getRoot to setContentView.
   */
  @NonNull
  public static ActivityFlujoNuevoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is called on it. When
   * attachToParent is false, parent only supplies layout params during inflation and the root is
   * not added to it.
   */
  @NonNull
  public static ActivityFlujoNuevoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false here so that the return value is the layout's own root; with
    // true, LayoutInflater would return parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_flujo_nuevo, parent, false);
    if (attachToParent) {
      // The root is attached before bind runs, so if bind then throws for a missing view, the
      // partly usable tree stays attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup uses ViewBindings.findChildViewById, which searches the descendants of rootView
   * for the id. Only the first missing view in this order is reported, even if later ones are also
   * absent. For example, if only txtvOrdenNuevo is missing, the 37 lookups before it succeed, id
   * still holds R.id.txtvOrdenNuevo when the block is left, and the message ends with that id's
   * resource name, such as "sas.sipremcol.co.solscr:id/txtvOrdenNuevo".
   */
  @NonNull
  public static ActivityFlujoNuevoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id still held in "id" for the error message.
    int id;
    missingId: {
      // findChildViewById is generic, so the type check happens on assignment. If an id exists but
      // belongs to a different widget class, this line throws ClassCastException instead of
      // reaching the missing-id path.
      id = R.id.btn_add_img_med_en_bolsa;
      Button btnAddImgMedEnBolsa = ViewBindings.findChildViewById(rootView, id);
      if (btnAddImgMedEnBolsa == null) {
        break missingId;
      }

      id = R.id.btn_add_img_soporte;
      Button btnAddImgSoporte = ViewBindings.findChildViewById(rootView, id);
      if (btnAddImgSoporte == null) {
        break missingId;
      }

      id = R.id.btn_add_irregularidades;
      Button btnAddIrregularidades = ViewBindings.findChildViewById(rootView, id);
      if (btnAddIrregularidades == null) {
        break missingId;
      }

      // Each id constant must match the name written in the layout, and the names mix snake_case
      // and camelCase. Renaming an id in the layout without changing the matching line here leaves
      // that lookup pointing at a constant that no longer exists.
      id = R.id.btnGuardarFlujoNuevo;
      Button btnGuardarFlujoNuevo = ViewBindings.findChildViewById(rootView, id);
      if (btnGuardarFlujoNuevo == null) {
        break missingId;
      }

      id = R.id.btnOrdenAnomalaNuevo;
      Button btnOrdenAnomalaNuevo = ViewBindings.findChildViewById(rootView, id);
      if (btnOrdenAnomalaNuevo == null) {
        break missingId;
      }

      id = R.id.btnTomarFotoFlujoNuevo;
      Button btnTomarFotoFlujoNuevo = ViewBindings.findChildViewById(rootView, id);
      if (btnTomarFotoFlujoNuevo == null) {
        break missingId;
      }

      id = R.id.card_form_irregularidades;
      CardView cardFormIrregularidades = ViewBindings.findChildViewById(rootView, id);
      if (cardFormIrregularidades == null) {
        break missingId;
      }

      id = R.id.card_img_paso;
      CardView cardImgPaso = ViewBindings.findChildViewById(rootView, id);
      if (cardImgPaso == null) {
        break missingId;
      }

      id = R.id.cont_datos_medidor_retirado;
      LinearLayout contDatosMedidorRetirado = ViewBindings.findChildViewById(rootView, id);
      if (contDatosMedidorRetirado == null) {
        break missingId;
      }

      // The three cont_volt_apm containers are separate required ids; if any one is missing, bind
      // fails, even if the other two are present.
      id = R.id.cont_volt_apm_1;
      LinearLayout contVoltApm1 = ViewBindings.findChildViewById(rootView, id);
      if (contVoltApm1 == null) {
        break missingId;
      }

      id = R.id.cont_volt_apm_2;
      LinearLayout contVoltApm2 = ViewBindings.findChildViewById(rootView, id);
      if (contVoltApm2 == null) {
        break missingId;
      }

      id = R.id.cont_volt_apm_3;
      LinearLayout contVoltApm3 = ViewBindings.findChildViewById(rootView, id);
      if (contVoltApm3 == null) {
        break missingId;
      }

      // The current fields edt_i1 to edt_i3 and the voltage fields edt_v1 to edt_v3 are looked up
      // one by one; none of them is reached through a shared parent.
      id = R.id.edt_i1_irregularidad;
      EditText edtI1Irregularidad = ViewBindings.findChildViewById(rootView, id);
      if (edtI1Irregularidad == null) {
        break missingId;
      }

      id = R.id.edt_i2_irregularidad;
      EditText edtI2Irregularidad = ViewBindings.findChildViewById(rootView, id);
      if (edtI2Irregularidad == null) {
        break missingId;
      }

      id = R.id.edt_i3_irregularidad;
      EditText edtI3Irregularidad = ViewBindings.findChildViewById(rootView, id);
      if (edtI3Irregularidad == null) {
        break missingId;
      }

      id = R.id.edtObservacionNuevo;
      EditText edtObservacionNuevo = ViewBindings.findChildViewById(rootView, id);
      if (edtObservacionNuevo == null) {
        break missingId;
      }

      id = R.id.edt_v1_irregularidad;
      EditText edtV1Irregularidad = ViewBindings.findChildViewById(rootView, id);
      if (edtV1Irregularidad == null) {
        break missingId;
      }

      id = R.id.edt_v2_irregularidad;
      EditText edtV2Irregularidad = ViewBindings.findChildViewById(rootView, id);
      if (edtV2Irregularidad == null) {
        break missingId;
      }

      id = R.id.edt_v3_irregularidad;
      EditText edtV3Irregularidad = ViewBindings.findChildViewById(rootView, id);
      if (edtV3Irregularidad == null) {
        break missingId;
      }

      id = R.id.imgFotoFlujoNuevo;
      ImageView imgFotoFlujoNuevo = ViewBindings.findChildViewById(rootView, id);
      if (imgFotoFlujoNuevo == null) {
        break missingId;
      }

      id = R.id.linearAccionNuevoFlujo;
      LinearLayout linearAccionNuevoFlujo = ViewBindings.findChildViewById(rootView, id);
      if (linearAccionNuevoFlujo == null) {
        break missingId;
      }

      id = R.id.linear_lm;
      LinearLayout linearLm = ViewBindings.findChildViewById(rootView, id);
      if (linearLm == null) {
        break missingId;
      }

      id = R.id.linearMdvRiNuevo;
      LinearLayout linearMdvRiNuevo = ViewBindings.findChildViewById(rootView, id);
      if (linearMdvRiNuevo == null) {
        break missingId;
      }

      id = R.id.linearRiNuevo;
      LinearLayout linearRiNuevo = ViewBindings.findChildViewById(rootView, id);
      if (linearRiNuevo == null) {
        break missingId;
      }

      // Three required RecyclerViews; the ids only have to exist, and their contents are not
      // checked.
      id = R.id.recycler_imgs_med_en_bolsa;
      RecyclerView recyclerImgsMedEnBolsa = ViewBindings.findChildViewById(rootView, id);
      if (recyclerImgsMedEnBolsa == null) {
        break missingId;
      }

      id = R.id.recycler_imgs_soporte;
      RecyclerView recyclerImgsSoporte = ViewBindings.findChildViewById(rootView, id);
      if (recyclerImgsSoporte == null) {
        break missingId;
      }

      id = R.id.recycler_irregularidades;
      RecyclerView recyclerIrregularidades = ViewBindings.findChildViewById(rootView, id);
      if (recyclerIrregularidades == null) {
        break missingId;
      }

      id = R.id.spnAccionNuevo;
      Spinner spnAccionNuevo = ViewBindings.findChildViewById(rootView, id);
      if (spnAccionNuevo == null) {
        break missingId;
      }

      id = R.id.spn_destino_medidor;
      Spinner spnDestinoMedidor = ViewBindings.findChildViewById(rootView, id);
      if (spnDestinoMedidor == null) {
        break missingId;
      }

      id = R.id.spn_retira_medidor;
      Spinner spnRetiraMedidor = ViewBindings.findChildViewById(rootView, id);
      if (spnRetiraMedidor == null) {
        break missingId;
      }

      id = R.id.spn_tipo_acometida;
      Spinner spnTipoAcometida = ViewBindings.findChildViewById(rootView, id);
      if (spnTipoAcometida == null) {
        break missingId;
      }

      // A missing switch stops binding just like any other view does; no widget in this list is
      // optional.
      id = R.id.switchCobrableNuevo;
      Switch switchCobrableNuevo = ViewBindings.findChildViewById(rootView, id);
      if (switchCobrableNuevo == null) {
        break missingId;
      }

      id = R.id.txt_accion_paso_flujonuevo;
      TextView txtAccionPasoFlujonuevo = ViewBindings.findChildViewById(rootView, id);
      if (txtAccionPasoFlujonuevo == null) {
        break missingId;
      }

      id = R.id.txt_no_hay_imgs_med_en_bolsa;
      TextView txtNoHayImgsMedEnBolsa = ViewBindings.findChildViewById(rootView, id);
      if (txtNoHayImgsMedEnBolsa == null) {
        break missingId;
      }

      id = R.id.txt_no_hay_imgs_soporte;
      TextView txtNoHayImgsSoporte = ViewBindings.findChildViewById(rootView, id);
      if (txtNoHayImgsSoporte == null) {
        break missingId;
      }

      id = R.id.txt_no_hay_irregularidades;
      TextView txtNoHayIrregularidades = ViewBindings.findChildViewById(rootView, id);
      if (txtNoHayIrregularidades == null) {
        break missingId;
      }

      id = R.id.txtvActaNuevo;
      TextView txtvActaNuevo = ViewBindings.findChildViewById(rootView, id);
      if (txtvActaNuevo == null) {
        break missingId;
      }

      id = R.id.txtvOrdenNuevo;
      TextView txtvOrdenNuevo = ViewBindings.findChildViewById(rootView, id);
      if (txtvOrdenNuevo == null) {
        break missingId;
      }

      // The last lookup: if this succeeds, all 39 views are present, and only the root cast below
      // can still fail.
      id = R.id.txtvTituloFlujoNuevo;
      TextView txtvTituloFlujoNuevo = ViewBindings.findChildViewById(rootView, id);
      if (txtvTituloFlujoNuevo == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed. If the layout's root is not a
      // LinearLayout, bind throws ClassCastException here even though every child view was found.
      return new ActivityFlujoNuevoBinding((LinearLayout) rootView, btnAddImgMedEnBolsa,
          btnAddImgSoporte, btnAddIrregularidades, btnGuardarFlujoNuevo, btnOrdenAnomalaNuevo,
          btnTomarFotoFlujoNuevo, cardFormIrregularidades, cardImgPaso, contDatosMedidorRetirado,
          contVoltApm1, contVoltApm2, contVoltApm3, edtI1Irregularidad, edtI2Irregularidad,
          edtI3Irregularidad, edtObservacionNuevo, edtV1Irregularidad, edtV2Irregularidad,
          edtV3Irregularidad, imgFotoFlujoNuevo, linearAccionNuevoFlujo, linearLm,
          linearMdvRiNuevo, linearRiNuevo, recyclerImgsMedEnBolsa, recyclerImgsSoporte,
          recyclerIrregularidades, spnAccionNuevo, spnDestinoMedidor, spnRetiraMedidor,
          spnTipoAcometida, switchCobrableNuevo, txtAccionPasoFlujonuevo, txtNoHayImgsMedEnBolsa,
          txtNoHayImgsSoporte, txtNoHayIrregularidades, txtvActaNuevo, txtvOrdenNuevo,
          txtvTituloFlujoNuevo);
    }
    // Reached only through break missingId, with id holding the first failing lookup.
    // getResourceName produces the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as NullPointerException, so code that wants to handle a missing view
    // must catch that type rather than a resource exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
