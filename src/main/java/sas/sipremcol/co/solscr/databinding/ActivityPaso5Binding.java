/*
 * Holds typed references to the views of the activity_paso5 layout, so callers can reach its
 * buttons, text fields, spinners, image views and labels without looking each one up. Callers get
 * an instance in one of two ways: from inflate, which builds the layout and hands its root to
 * bind, or from bind directly on a root that is already inflated. bind resolves every required
 * view by id in a fixed order and passes them all to the private constructor, so a returned
 * binding holds no null field. If any id is absent, bind throws a NullPointerException naming that
 * id instead of returning a partial binding.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sas.sipremcol.co.solscr.R;

/**
 * An instance only stores references to the views. The constructor just assigns them, and the
 * binding stays tied to the single view tree that was passed to bind.
 */
public final class ActivityPaso5Binding implements ViewBinding {
  /**
   * Root of the bound tree. It is kept private and returned by getRoot, which narrows the
   * ViewBinding return type to LinearLayout because bind casts the root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is final and assigned once by the constructor. It is non-null because
   * bind builds the binding only after every lookup has succeeded.
   */
  @NonNull
  public final Button btnDiligenciarSello1;

  @NonNull
  public final Button btnDiligenciarSello2;

  @NonNull
  public final Button btnGuardar5;

  /**
   * The twelve EditText fields below are looked up by ids equal to their field names, with one
   * exception: edtLectura5 uses a differently spelled id.
   */
  @NonNull
  public final EditText edtAOL5;

  @NonNull
  public final EditText edtCoeficiente5;

  @NonNull
  public final EditText edtConstante5;

  @NonNull
  public final EditText edtDiametro5;

  @NonNull
  public final EditText edtLaboratorio5;

  @NonNull
  public final EditText edtLectura5;

  @NonNull
  public final EditText edtLongitud5;

  @NonNull
  public final EditText edtNumMedidor5;

  @NonNull
  public final EditText edtNumRuedas5;

  @NonNull
  public final EditText edtProtocolo5;

  @NonNull
  public final EditText edtSello15;

  @NonNull
  public final EditText edtSello25;

  /**
   * imgSello1 and imgSello2 are bound from ids written with underscores, img_sello_1 and
   * img_sello_2.
   */
  @NonNull
  public final ImageView imgSello1;

  @NonNull
  public final ImageView imgSello2;

  /**
   * spinnerUbicacionMed is bound to spinner_ubicacionMed. Every other spinner here uses an id
   * identical to its field name.
   */
  @NonNull
  public final Spinner spinnerUbicacionMed;

  @NonNull
  public final Spinner spnMarca5;

  @NonNull
  public final Spinner spnPropiedadMed5;

  @NonNull
  public final Spinner spnTipoCSMO5;

  @NonNull
  public final Spinner spnTipoFase5;

  @NonNull
  public final Spinner spnTipoIntensidad5;

  @NonNull
  public final Spinner spnTipoMaterial5;

  @NonNull
  public final Spinner spnTipoMedidor5;

  @NonNull
  public final Spinner spnTipoNaturaleza5;

  @NonNull
  public final Spinner spnTipoRegulador5;

  @NonNull
  public final Spinner spnTipoTension5;

  /**
   * txtDiligenciaSello1 and txtDiligenciaSello2 map to txt_diligencia_sello1 and
   * txt_diligencia_sello2. The three txtv labels use ids equal to their names.
   */
  @NonNull
  public final TextView txtDiligenciaSello1;

  @NonNull
  public final TextView txtDiligenciaSello2;

  @NonNull
  public final TextView txtvActa5;

  @NonNull
  public final TextView txtvNic5;

  @NonNull
  public final TextView txtvOrden5;

  /**
   * The constructor is private so that instances come only through bind, which ensures every
   * argument was found in the same tree. The parameter order must match the argument order in
   * bind's return statement, because many parameters share a type and a swap would still compile
   * but bind the wrong view.
   */
  private ActivityPaso5Binding(@NonNull LinearLayout rootView, @NonNull Button btnDiligenciarSello1,
      @NonNull Button btnDiligenciarSello2, @NonNull Button btnGuardar5, @NonNull EditText edtAOL5,
      @NonNull EditText edtCoeficiente5, @NonNull EditText edtConstante5,
      @NonNull EditText edtDiametro5, @NonNull EditText edtLaboratorio5,
      @NonNull EditText edtLectura5, @NonNull EditText edtLongitud5,
      @NonNull EditText edtNumMedidor5, @NonNull EditText edtNumRuedas5,
      @NonNull EditText edtProtocolo5, @NonNull EditText edtSello15, @NonNull EditText edtSello25,
      @NonNull ImageView imgSello1, @NonNull ImageView imgSello2,
      @NonNull Spinner spinnerUbicacionMed, @NonNull Spinner spnMarca5,
      @NonNull Spinner spnPropiedadMed5, @NonNull Spinner spnTipoCSMO5,
      @NonNull Spinner spnTipoFase5, @NonNull Spinner spnTipoIntensidad5,
      @NonNull Spinner spnTipoMaterial5, @NonNull Spinner spnTipoMedidor5,
      @NonNull Spinner spnTipoNaturaleza5, @NonNull Spinner spnTipoRegulador5,
      @NonNull Spinner spnTipoTension5, @NonNull TextView txtDiligenciaSello1,
      @NonNull TextView txtDiligenciaSello2, @NonNull TextView txtvActa5,
      @NonNull TextView txtvNic5, @NonNull TextView txtvOrden5) {
    this.rootView = rootView;
    this.btnDiligenciarSello1 = btnDiligenciarSello1;
    this.btnDiligenciarSello2 = btnDiligenciarSello2;
    this.btnGuardar5 = btnGuardar5;
    this.edtAOL5 = edtAOL5;
    this.edtCoeficiente5 = edtCoeficiente5;
    this.edtConstante5 = edtConstante5;
    this.edtDiametro5 = edtDiametro5;
    this.edtLaboratorio5 = edtLaboratorio5;
    this.edtLectura5 = edtLectura5;
    this.edtLongitud5 = edtLongitud5;
    this.edtNumMedidor5 = edtNumMedidor5;
    this.edtNumRuedas5 = edtNumRuedas5;
    this.edtProtocolo5 = edtProtocolo5;
    this.edtSello15 = edtSello15;
    this.edtSello25 = edtSello25;
    this.imgSello1 = imgSello1;
    this.imgSello2 = imgSello2;
    this.spinnerUbicacionMed = spinnerUbicacionMed;
    this.spnMarca5 = spnMarca5;
    this.spnPropiedadMed5 = spnPropiedadMed5;
    this.spnTipoCSMO5 = spnTipoCSMO5;
    this.spnTipoFase5 = spnTipoFase5;
    this.spnTipoIntensidad5 = spnTipoIntensidad5;
    this.spnTipoMaterial5 = spnTipoMaterial5;
    this.spnTipoMedidor5 = spnTipoMedidor5;
    this.spnTipoNaturaleza5 = spnTipoNaturaleza5;
    this.spnTipoRegulador5 = spnTipoRegulador5;
    this.spnTipoTension5 = spnTipoTension5;
    this.txtDiligenciaSello1 = txtDiligenciaSello1;
    this.txtDiligenciaSello2 = txtDiligenciaSello2;
    this.txtvActa5 = txtvActa5;
    this.txtvNic5 = txtvNic5;
    this.txtvOrden5 = txtvOrden5;
  }

  /**
   * Returns the very view object that bind received, already cast to LinearLayout. No view is
   * created or copied here.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload that inflates with no parent and without attaching. The root's XML layout
   * parameters then have no container to resolve against, and the caller decides where to add the
   * view.
   */
  @NonNull
  public static ActivityPaso5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the method calls parent.addView
   * on it.
   */
  @NonNull
  public static ActivityPaso5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is passed as false so that inflate returns the layout root rather than parent,
    // while parent is still used to build the root's layout parameters. Passing true would make
    // inflate return parent, and bind would then search the parent's tree instead.
    View root = inflater.inflate(R.layout.activity_paso5, parent, false);
    // Adding the view by hand after inflation places it as attaching during inflation would, while
    // keeping root as the value handed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a view is missing, bind throws here, after root may already have been added to parent.
    return bind(root);
  }

  /**
   * Requires rootView's tree to contain all 33 ids listed below. ViewBindings.findChildViewById
   * returns null for an absent id, and that null sends control to the exit path after the block.
   */
  @NonNull
  public static ActivityPaso5Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so the reported id is the
      // earliest missing one. For example, if both edtDiametro5 and imgSello2 were absent, the
      // exception would name only edtDiametro5.
      id = R.id.btn_diligenciar_sello1;
      Button btnDiligenciarSello1 = ViewBindings.findChildViewById(rootView, id);
      if (btnDiligenciarSello1 == null) {
        break missingId;
      }

      id = R.id.btn_diligenciar_sello2;
      Button btnDiligenciarSello2 = ViewBindings.findChildViewById(rootView, id);
      if (btnDiligenciarSello2 == null) {
        break missingId;
      }

      id = R.id.btnGuardar5;
      Button btnGuardar5 = ViewBindings.findChildViewById(rootView, id);
      if (btnGuardar5 == null) {
        break missingId;
      }

      id = R.id.edtAOL5;
      EditText edtAOL5 = ViewBindings.findChildViewById(rootView, id);
      if (edtAOL5 == null) {
        break missingId;
      }

      id = R.id.edtCoeficiente5;
      EditText edtCoeficiente5 = ViewBindings.findChildViewById(rootView, id);
      if (edtCoeficiente5 == null) {
        break missingId;
      }

      id = R.id.edtConstante5;
      EditText edtConstante5 = ViewBindings.findChildViewById(rootView, id);
      if (edtConstante5 == null) {
        break missingId;
      }

      id = R.id.edtDiametro5;
      EditText edtDiametro5 = ViewBindings.findChildViewById(rootView, id);
      if (edtDiametro5 == null) {
        break missingId;
      }

      id = R.id.edtLaboratorio5;
      EditText edtLaboratorio5 = ViewBindings.findChildViewById(rootView, id);
      if (edtLaboratorio5 == null) {
        break missingId;
      }

      // The id is edt_Lectura5, with an underscore and a capital L, unlike the field name.
      // Renaming it in the layout needs the matching change here.
      id = R.id.edt_Lectura5;
      EditText edtLectura5 = ViewBindings.findChildViewById(rootView, id);
      if (edtLectura5 == null) {
        break missingId;
      }

      id = R.id.edtLongitud5;
      EditText edtLongitud5 = ViewBindings.findChildViewById(rootView, id);
      if (edtLongitud5 == null) {
        break missingId;
      }

      id = R.id.edtNumMedidor5;
      EditText edtNumMedidor5 = ViewBindings.findChildViewById(rootView, id);
      if (edtNumMedidor5 == null) {
        break missingId;
      }

      id = R.id.edtNumRuedas5;
      EditText edtNumRuedas5 = ViewBindings.findChildViewById(rootView, id);
      if (edtNumRuedas5 == null) {
        break missingId;
      }

      id = R.id.edtProtocolo5;
      EditText edtProtocolo5 = ViewBindings.findChildViewById(rootView, id);
      if (edtProtocolo5 == null) {
        break missingId;
      }

      id = R.id.edtSello15;
      EditText edtSello15 = ViewBindings.findChildViewById(rootView, id);
      if (edtSello15 == null) {
        break missingId;
      }

      id = R.id.edtSello25;
      EditText edtSello25 = ViewBindings.findChildViewById(rootView, id);
      if (edtSello25 == null) {
        break missingId;
      }

      id = R.id.img_sello_1;
      ImageView imgSello1 = ViewBindings.findChildViewById(rootView, id);
      if (imgSello1 == null) {
        break missingId;
      }

      id = R.id.img_sello_2;
      ImageView imgSello2 = ViewBindings.findChildViewById(rootView, id);
      if (imgSello2 == null) {
        break missingId;
      }

      // This spinner's id mixes an underscore with camel case, spinner_ubicacionMed, so it will
      // not be found under its field name.
      id = R.id.spinner_ubicacionMed;
      Spinner spinnerUbicacionMed = ViewBindings.findChildViewById(rootView, id);
      if (spinnerUbicacionMed == null) {
        break missingId;
      }

      id = R.id.spnMarca5;
      Spinner spnMarca5 = ViewBindings.findChildViewById(rootView, id);
      if (spnMarca5 == null) {
        break missingId;
      }

      id = R.id.spnPropiedadMed5;
      Spinner spnPropiedadMed5 = ViewBindings.findChildViewById(rootView, id);
      if (spnPropiedadMed5 == null) {
        break missingId;
      }

      id = R.id.spnTipoCSMO5;
      Spinner spnTipoCSMO5 = ViewBindings.findChildViewById(rootView, id);
      if (spnTipoCSMO5 == null) {
        break missingId;
      }

      id = R.id.spnTipoFase5;
      Spinner spnTipoFase5 = ViewBindings.findChildViewById(rootView, id);
      if (spnTipoFase5 == null) {
        break missingId;
      }

      id = R.id.spnTipoIntensidad5;
      Spinner spnTipoIntensidad5 = ViewBindings.findChildViewById(rootView, id);
      if (spnTipoIntensidad5 == null) {
        break missingId;
      }

      id = R.id.spnTipoMaterial5;
      Spinner spnTipoMaterial5 = ViewBindings.findChildViewById(rootView, id);
      if (spnTipoMaterial5 == null) {
        break missingId;
      }

      id = R.id.spnTipoMedidor5;
      Spinner spnTipoMedidor5 = ViewBindings.findChildViewById(rootView, id);
      if (spnTipoMedidor5 == null) {
        break missingId;
      }

      id = R.id.spnTipoNaturaleza5;
      Spinner spnTipoNaturaleza5 = ViewBindings.findChildViewById(rootView, id);
      if (spnTipoNaturaleza5 == null) {
        break missingId;
      }

      id = R.id.spnTipoRegulador5;
      Spinner spnTipoRegulador5 = ViewBindings.findChildViewById(rootView, id);
      if (spnTipoRegulador5 == null) {
        break missingId;
      }

      id = R.id.spnTipoTension5;
      Spinner spnTipoTension5 = ViewBindings.findChildViewById(rootView, id);
      if (spnTipoTension5 == null) {
        break missingId;
      }

      id = R.id.txt_diligencia_sello1;
      TextView txtDiligenciaSello1 = ViewBindings.findChildViewById(rootView, id);
      if (txtDiligenciaSello1 == null) {
        break missingId;
      }

      id = R.id.txt_diligencia_sello2;
      TextView txtDiligenciaSello2 = ViewBindings.findChildViewById(rootView, id);
      if (txtDiligenciaSello2 == null) {
        break missingId;
      }

      id = R.id.txtvActa5;
      TextView txtvActa5 = ViewBindings.findChildViewById(rootView, id);
      if (txtvActa5 == null) {
        break missingId;
      }

      id = R.id.txtvNic5;
      TextView txtvNic5 = ViewBindings.findChildViewById(rootView, id);
      if (txtvNic5 == null) {
        break missingId;
      }

      id = R.id.txtvOrden5;
      TextView txtvOrden5 = ViewBindings.findChildViewById(rootView, id);
      if (txtvOrden5 == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast throws ClassCastException if
      // the root is a view class other than LinearLayout.
      return new ActivityPaso5Binding((LinearLayout) rootView, btnDiligenciarSello1,
          btnDiligenciarSello2, btnGuardar5, edtAOL5, edtCoeficiente5, edtConstante5, edtDiametro5,
          edtLaboratorio5, edtLectura5, edtLongitud5, edtNumMedidor5, edtNumRuedas5, edtProtocolo5,
          edtSello15, edtSello25, imgSello1, imgSello2, spinnerUbicacionMed, spnMarca5,
          spnPropiedadMed5, spnTipoCSMO5, spnTipoFase5, spnTipoIntensidad5, spnTipoMaterial5,
          spnTipoMedidor5, spnTipoNaturaleza5, spnTipoRegulador5, spnTipoTension5,
          txtDiligenciaSello1, txtDiligenciaSello2, txtvActa5, txtvNic5, txtvOrden5);
    }
    // Reached only through a break, so id holds the resource of the first missing view.
    // getResourceName turns it into a readable name of the form package:type/entry, such as
    // sas.sipremcol.co.solscr:id/edtDiametro5.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled by a NullPointerException rather than a null return. The message
    // carries only that one resource name, not any later views that may also be absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
