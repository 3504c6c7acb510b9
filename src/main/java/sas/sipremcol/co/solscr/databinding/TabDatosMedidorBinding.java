/*
 * Gives typed access to the views of the tab_datos_medidor layout: two buttons, two cards, a
 * nested container, fourteen text fields, an image, a radio group with two radio buttons and six
 * spinners, all under a LinearLayout root. Callers obtain an instance from inflate, or from bind
 * on an existing tree, then read the public fields. bind resolves twenty-nine child ids one at a
 * time and constructs the holder only after every one resolves, so no field is ever null;
 * linearTab2 is the root itself and shares its object with getRoot.
 */
package sas.sipremcol.co.solscr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sas.sipremcol.co.solscr.R;

public final class TabDatosMedidorBinding implements ViewBinding {
  /**
   * The tab's top LinearLayout, also exposed as linearTab2; bind casts its argument to
   * LinearLayout, so another root type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnGuardarMedidor;

  @NonNull
  public final Button btnTomarImgVueltaMedidor;

  /**
   * Both cards are required lookups; hiding one through its visibility keeps bind working, but
   * deleting it from the layout does not.
   */
  @NonNull
  public final CardView cardRevision;

  @NonNull
  public final CardView cardSuministro;

  /**
   * A nested LinearLayout distinct from the root; unlike linearTab2 it is found by id, so a layout
   * without it fails to bind.
   */
  @NonNull
  public final LinearLayout contExisteAparatoVm;

  /**
   * The fourteen EditText fields from here on are each a separate required lookup; removing any
   * one from the layout makes bind throw rather than leaving the field null.
   */
  @NonNull
  public final EditText edtCorrienteMaxima;

  @NonNull
  public final EditText edtCorrienteMinima;

  @NonNull
  public final EditText edtDecimales;

  @NonNull
  public final EditText edtDigitosPp;

  @NonNull
  public final EditText edtLaboratorios;

  @NonNull
  public final EditText edtLecturaPp;

  @NonNull
  public final EditText edtMarcaPp;

  @NonNull
  public final EditText edtNFasesPp;

  @NonNull
  public final EditText edtNumCertCalibracion;

  @NonNull
  public final EditText edtNumMedidorPp;

  @NonNull
  public final EditText edtProtocolo;

  @NonNull
  public final EditText edtResolucionAcreditacion;

  @NonNull
  public final EditText edtTipoMedidorPp;

  @NonNull
  public final EditText edtValorKdKh;

  @NonNull
  public final ImageView imgVueltaMedidor;

  /**
   * Not a child lookup: bind fills it with the root, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout linearTab2;

  /**
   * radioEpp and radioUsuario are looked up from the root, not through radioSuministro; bind
   * checks only that each id exists somewhere in the tree, not that they sit inside that group.
   */
  @NonNull
  public final RadioButton radioEpp;

  /**
   * A RadioGroup looked up by its own id; following field order, its lookup falls between those of
   * its two buttons.
   */
  @NonNull
  public final RadioGroup radioSuministro;

  @NonNull
  public final RadioButton radioUsuario;

  @NonNull
  public final Spinner spnKdKh;

  @NonNull
  public final Spinner spnNumeroFases;

  @NonNull
  public final Spinner spnPropiedades;

  @NonNull
  public final Spinner spnTecnologias;

  @NonNull
  public final Spinner spnTiposRevision;

  @NonNull
  public final Spinner spnVoltajesNominales;

  /**
   * Takes thirty-one views in the order bind passes them. Since many share a type, fourteen
   * EditTexts and six Spinners, two swapped arguments still compile, so the parameter list, the
   * assignments and the call in bind must change in step.
   */
  private TabDatosMedidorBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnGuardarMedidor, @NonNull Button btnTomarImgVueltaMedidor,
      @NonNull CardView cardRevision, @NonNull CardView cardSuministro,
      @NonNull LinearLayout contExisteAparatoVm, @NonNull EditText edtCorrienteMaxima,
      @NonNull EditText edtCorrienteMinima, @NonNull EditText edtDecimales,
      @NonNull EditText edtDigitosPp, @NonNull EditText edtLaboratorios,
      @NonNull EditText edtLecturaPp, @NonNull EditText edtMarcaPp, @NonNull EditText edtNFasesPp,
      @NonNull EditText edtNumCertCalibracion, @NonNull EditText edtNumMedidorPp,
      @NonNull EditText edtProtocolo, @NonNull EditText edtResolucionAcreditacion,
      @NonNull EditText edtTipoMedidorPp, @NonNull EditText edtValorKdKh,
      @NonNull ImageView imgVueltaMedidor, @NonNull LinearLayout linearTab2,
      @NonNull RadioButton radioEpp, @NonNull RadioGroup radioSuministro,
      @NonNull RadioButton radioUsuario, @NonNull Spinner spnKdKh,
      @NonNull Spinner spnNumeroFases, @NonNull Spinner spnPropiedades,
      @NonNull Spinner spnTecnologias, @NonNull Spinner spnTiposRevision,
      @NonNull Spinner spnVoltajesNominales) {
    this.rootView = rootView;
    this.btnGuardarMedidor = btnGuardarMedidor;
    this.btnTomarImgVueltaMedidor = btnTomarImgVueltaMedidor;
    this.cardRevision = cardRevision;
    this.cardSuministro = cardSuministro;
    this.contExisteAparatoVm = contExisteAparatoVm;
    this.edtCorrienteMaxima = edtCorrienteMaxima;
    this.edtCorrienteMinima = edtCorrienteMinima;
    this.edtDecimales = edtDecimales;
    this.edtDigitosPp = edtDigitosPp;
    this.edtLaboratorios = edtLaboratorios;
    this.edtLecturaPp = edtLecturaPp;
    this.edtMarcaPp = edtMarcaPp;
    this.edtNFasesPp = edtNFasesPp;
    this.edtNumCertCalibracion = edtNumCertCalibracion;
    this.edtNumMedidorPp = edtNumMedidorPp;
    this.edtProtocolo = edtProtocolo;
    this.edtResolucionAcreditacion = edtResolucionAcreditacion;
    this.edtTipoMedidorPp = edtTipoMedidorPp;
    this.edtValorKdKh = edtValorKdKh;
    this.imgVueltaMedidor = imgVueltaMedidor;
    this.linearTab2 = linearTab2;
    this.radioEpp = radioEpp;
    this.radioSuministro = radioSuministro;
    this.radioUsuario = radioUsuario;
    this.spnKdKh = spnKdKh;
    this.spnNumeroFases = spnNumeroFases;
    this.spnPropiedades = spnPropiedades;
    this.spnTecnologias = spnTecnologias;
    this.spnTiposRevision = spnTiposRevision;
    this.spnVoltajesNominales = spnVoltajesNominales;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabDatosMedidorBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root is returned detached, without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabDatosMedidorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and done by addView below, so the binding's root is the tab's
    // LinearLayout even when a parent is given; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.tab_datos_medidor, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabDatosMedidorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order and only the first missing id is reported: with card_revision
      // and spn_kd_kh both absent, the exception names card_revision, and spn_kd_kh surfaces only
      // after that one is restored.
      id = R.id.btnGuardarMedidor;
      Button btnGuardarMedidor = ViewBindings.findChildViewById(rootView, id);
      if (btnGuardarMedidor == null) {
        break missingId;
      }

      id = R.id.btn_tomar_img_vuelta_medidor;
      Button btnTomarImgVueltaMedidor = ViewBindings.findChildViewById(rootView, id);
      if (btnTomarImgVueltaMedidor == null) {
        break missingId;
      }

      id = R.id.card_revision;
      CardView cardRevision = ViewBindings.findChildViewById(rootView, id);
      if (cardRevision == null) {
        break missingId;
      }

      id = R.id.card_suministro;
      CardView cardSuministro = ViewBindings.findChildViewById(rootView, id);
      if (cardSuministro == null) {
        break missingId;
      }

      id = R.id.cont_existe_aparato_vm;
      LinearLayout contExisteAparatoVm = ViewBindings.findChildViewById(rootView, id);
      if (contExisteAparatoVm == null) {
        break missingId;
      }

      id = R.id.edt_corriente_maxima;
      EditText edtCorrienteMaxima = ViewBindings.findChildViewById(rootView, id);
      if (edtCorrienteMaxima == null) {
        break missingId;
      }

      id = R.id.edt_corriente_minima;
      EditText edtCorrienteMinima = ViewBindings.findChildViewById(rootView, id);
      if (edtCorrienteMinima == null) {
        break missingId;
      }

      id = R.id.edt_decimales;
      EditText edtDecimales = ViewBindings.findChildViewById(rootView, id);
      if (edtDecimales == null) {
        break missingId;
      }

      id = R.id.edtDigitosPp;
      EditText edtDigitosPp = ViewBindings.findChildViewById(rootView, id);
      if (edtDigitosPp == null) {
        break missingId;
      }

      id = R.id.edt_laboratorios;
      EditText edtLaboratorios = ViewBindings.findChildViewById(rootView, id);
      if (edtLaboratorios == null) {
        break missingId;
      }

      id = R.id.edtLecturaPp;
      EditText edtLecturaPp = ViewBindings.findChildViewById(rootView, id);
      if (edtLecturaPp == null) {
        break missingId;
      }

      id = R.id.edtMarcaPp;
      EditText edtMarcaPp = ViewBindings.findChildViewById(rootView, id);
      if (edtMarcaPp == null) {
        break missingId;
      }

      id = R.id.edtNFasesPp;
      EditText edtNFasesPp = ViewBindings.findChildViewById(rootView, id);
      if (edtNFasesPp == null) {
        break missingId;
      }

      id = R.id.edt_num_cert_calibracion;
      EditText edtNumCertCalibracion = ViewBindings.findChildViewById(rootView, id);
      if (edtNumCertCalibracion == null) {
        break missingId;
      }

      id = R.id.edtNumMedidorPp;
      EditText edtNumMedidorPp = ViewBindings.findChildViewById(rootView, id);
      if (edtNumMedidorPp == null) {
        break missingId;
      }

      id = R.id.edt_protocolo;
      EditText edtProtocolo = ViewBindings.findChildViewById(rootView, id);
      if (edtProtocolo == null) {
        break missingId;
      }

      id = R.id.edt_resolucion_acreditacion;
      EditText edtResolucionAcreditacion = ViewBindings.findChildViewById(rootView, id);
      if (edtResolucionAcreditacion == null) {
        break missingId;
      }

      id = R.id.edtTipoMedidorPp;
      EditText edtTipoMedidorPp = ViewBindings.findChildViewById(rootView, id);
      if (edtTipoMedidorPp == null) {
        break missingId;
      }

      id = R.id.edt_valor_kd_kh;
      EditText edtValorKdKh = ViewBindings.findChildViewById(rootView, id);
      if (edtValorKdKh == null) {
        break missingId;
      }

      id = R.id.img_vuelta_medidor;
      ImageView imgVueltaMedidor = ViewBindings.findChildViewById(rootView, id);
      if (imgVueltaMedidor == null) {
        break missingId;
      }

      // The root fills this slot since findChildViewById searches only beneath the root. The cast
      // runs mid-sequence: a non-LinearLayout root throws ClassCastException here, after twenty
      // lookups and before the last nine, so ids missing among those nine are never reached.
      LinearLayout linearTab2 = (LinearLayout) rootView;

      id = R.id.radio_epp;
      RadioButton radioEpp = ViewBindings.findChildViewById(rootView, id);
      if (radioEpp == null) {
        break missingId;
      }

      id = R.id.radio_suministro;
      RadioGroup radioSuministro = ViewBindings.findChildViewById(rootView, id);
      if (radioSuministro == null) {
        break missingId;
      }

      id = R.id.radio_usuario;
      RadioButton radioUsuario = ViewBindings.findChildViewById(rootView, id);
      if (radioUsuario == null) {
        break missingId;
      }

      id = R.id.spn_kd_kh;
      Spinner spnKdKh = ViewBindings.findChildViewById(rootView, id);
      if (spnKdKh == null) {
        break missingId;
      }

      id = R.id.spn_numero_fases;
      Spinner spnNumeroFases = ViewBindings.findChildViewById(rootView, id);
      if (spnNumeroFases == null) {
        break missingId;
      }

      id = R.id.spn_propiedades;
      Spinner spnPropiedades = ViewBindings.findChildViewById(rootView, id);
      if (spnPropiedades == null) {
        break missingId;
      }

      id = R.id.spn_tecnologias;
      Spinner spnTecnologias = ViewBindings.findChildViewById(rootView, id);
      if (spnTecnologias == null) {
        break missingId;
      }

      id = R.id.spn_tipos_revision;
      Spinner spnTiposRevision = ViewBindings.findChildViewById(rootView, id);
      if (spnTiposRevision == null) {
        break missingId;
      }

      id = R.id.spn_voltajes_nominales;
      Spinner spnVoltajesNominales = ViewBindings.findChildViewById(rootView, id);
      if (spnVoltajesNominales == null) {
        break missingId;
      }

      // Reached only after all twenty-nine lookups; rootView and linearTab2 both receive the same
      // root object.
      return new TabDatosMedidorBinding((LinearLayout) rootView, btnGuardarMedidor,
          btnTomarImgVueltaMedidor, cardRevision, cardSuministro, contExisteAparatoVm,
          edtCorrienteMaxima, edtCorrienteMinima, edtDecimales, edtDigitosPp, edtLaboratorios,
          edtLecturaPp, edtMarcaPp, edtNFasesPp, edtNumCertCalibracion, edtNumMedidorPp,
          edtProtocolo, edtResolucionAcreditacion, edtTipoMedidorPp, edtValorKdKh,
          imgVueltaMedidor, linearTab2, radioEpp, radioSuministro, radioUsuario, spnKdKh,
          spnNumeroFases, spnPropiedades, spnTecnologias, spnTiposRevision, spnVoltajesNominales);
    }
    // id holds the failing lookup, and getResourceName gives the XML id, not the field name: a
    // missing edt_decimales yields a message ending id/edt_decimales, while a missing edtDigitosPp
    // yields id/edtDigitosPp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
