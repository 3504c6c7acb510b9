/*
 * Holds direct references to the views of the meter-data layout so a screen can read and set them
 * without repeated lookups. A caller gets an instance from inflate, which builds the layout and
 * hands its root to bind, or calls bind on a root it already has. bind looks up each required
 * child in a fixed order. If any one is absent it throws, naming that view's resource. Otherwise
 * it passes the found views to the private constructor, which stores them in final fields. getRoot
 * returns the top LinearLayout, which is also exposed as linearTab2.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sas.sipremcol.co.solscr.R;

/**
 * Instances come only from bind, because the constructor is private, so every public field is
 * non-null in any instance a caller holds.
 */
public final class FragmentDatosDelMedidorBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it holds the same object as linearTab2.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnGuardarMedidor;

  @NonNull
  public final Button btnTomarImgVueltaMedidor;

  @NonNull
  public final CardView cardRevision;

  @NonNull
  public final LinearLayout contExisteAparatoVm;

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
   * Not found by a child lookup: bind assigns the root view itself here, so this field and getRoot
   * return one and the same LinearLayout.
   */
  @NonNull
  public final LinearLayout linearTab2;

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
   * Called only from bind after every lookup has succeeded; it stores the references as given and
   * checks nothing itself.
   */
  private FragmentDatosDelMedidorBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnGuardarMedidor, @NonNull Button btnTomarImgVueltaMedidor,
      @NonNull CardView cardRevision, @NonNull LinearLayout contExisteAparatoVm,
      @NonNull EditText edtCorrienteMaxima, @NonNull EditText edtCorrienteMinima,
      @NonNull EditText edtDecimales, @NonNull EditText edtDigitosPp,
      @NonNull EditText edtLaboratorios, @NonNull EditText edtLecturaPp,
      @NonNull EditText edtMarcaPp, @NonNull EditText edtNFasesPp,
      @NonNull EditText edtNumCertCalibracion, @NonNull EditText edtNumMedidorPp,
      @NonNull EditText edtProtocolo, @NonNull EditText edtResolucionAcreditacion,
      @NonNull EditText edtTipoMedidorPp, @NonNull EditText edtValorKdKh,
      @NonNull ImageView imgVueltaMedidor, @NonNull LinearLayout linearTab2,
      @NonNull Spinner spnKdKh, @NonNull Spinner spnNumeroFases, @NonNull Spinner spnPropiedades,
      @NonNull Spinner spnTecnologias, @NonNull Spinner spnTiposRevision,
      @NonNull Spinner spnVoltajesNominales) {
    this.rootView = rootView;
    this.btnGuardarMedidor = btnGuardarMedidor;
    this.btnTomarImgVueltaMedidor = btnTomarImgVueltaMedidor;
    this.cardRevision = cardRevision;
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
    this.spnKdKh = spnKdKh;
    this.spnNumeroFases = spnNumeroFases;
    this.spnPropiedades = spnPropiedades;
    this.spnTecnologias = spnTecnologias;
    this.spnTiposRevision = spnTiposRevision;
    this.spnVoltajesNominales = spnVoltajesNominales;
  }

  /**
   * Returns the top of the inflated or bound hierarchy, the object that bind received as rootView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and false, so the root is not
   * attached and gets no layout parameters from any parent.
   */
  @NonNull
  public static FragmentDatosDelMedidorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it.
   */
  @NonNull
  public static FragmentDatosDelMedidorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters suited to parent while
    // leaving attachment to the step below, so the root is added at most once.
    View root = inflater.inflate(R.layout.fragment_datos_del_medidor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on both paths, so a layout lacking a required view fails here as well.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout with every id looked up below among its descendants; otherwise
   * a ClassCastException or the NullPointerException at the end results.
   */
  @NonNull
  public static FragmentDatosDelMedidorBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a failed lookup it still holds that view's id for the error
    // path outside the block.
    int id;
    // A labelled block lets every failed check jump to one shared error path with a single break
    // instead of repeating the throw.
    missingId: {
      id = R.id.btn_guardar_medidor;
      // findChildViewById searches only the views below rootView and returns null when none has
      // this id.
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

      // The ids mix snake_case and camelCase; each must match the spelling in the layout exactly,
      // or this lookup returns null.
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

      // findChildViewById looks only below the root, so the root's own id could not be found that
      // way; the cast takes the root directly and throws ClassCastException if it is not a
      // LinearLayout. No break follows, so id needs no update here.
      LinearLayout linearTab2 = (LinearLayout) rootView;

      // Lookups run in field order, so if both edt_protocolo and spn_kd_kh were absent, the
      // message would name edt_protocolo because it is checked first.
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

      // Reached only when every lookup succeeded; rootView and linearTab2 receive the same object.
      return new FragmentDatosDelMedidorBinding((LinearLayout) rootView, btnGuardarMedidor,
          btnTomarImgVueltaMedidor, cardRevision, contExisteAparatoVm, edtCorrienteMaxima,
          edtCorrienteMinima, edtDecimales, edtDigitosPp, edtLaboratorios, edtLecturaPp,
          edtMarcaPp, edtNFasesPp, edtNumCertCalibracion, edtNumMedidorPp, edtProtocolo,
          edtResolucionAcreditacion, edtTipoMedidorPp, edtValorKdKh, imgVueltaMedidor, linearTab2,
          spnKdKh, spnNumeroFases, spnPropiedades, spnTecnologias, spnTiposRevision,
          spnVoltajesNominales);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full name in
    // package:type/entry form, so a missing tecnologias spinner yields a message ending in
    // id/spn_tecnologias.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull promise of bind: a layout error surfaces at bind time
    // instead of as a null field on first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
