/*
 * Binds the fourteen required views of the activity_cuestionario_inicial layout to typed final
 * fields. Both inflate overloads create the layout and pass its root to bind, which resolves every
 * id beneath that root in a fixed sequence. Only a complete set of views reaches the private
 * constructor, so every field of a returned instance is non-null. A missing view makes bind throw,
 * naming that view's resource. getRoot returns the same root that bind received, and the binding
 * keeps no other state.
 */
package sas.sipremcol.co.solscr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sas.sipremcol.co.solscr.R;

public final class ActivityCuestionarioInicialBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot; bind casts it to LinearLayout, so the layout's
   * root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Final fields assigned once in the constructor; because bind rejects any absent view, none of
   * them is ever null on a constructed binding.
   */
  @NonNull
  public final Button btnCancelarEncu;

  @NonNull
  public final Button btnFirmarTecnicoQuest;

  @NonNull
  public final Button btnGuardarEncu;

  @NonNull
  public final Button btnTomarFotoEncu;

  @NonNull
  public final CardView cardViewFirma;

  @NonNull
  public final CardView cardViewFoto;

  @NonNull
  public final EditText edtObservacionEncu;

  @NonNull
  public final ImageView imgFirmaTecnico;

  @NonNull
  public final ImageView imgFotoEncu;

  @NonNull
  public final LinearLayout layoutProgresoMacta;

  @NonNull
  public final ProgressBar progressbarPreguntasSeguridad;

  @NonNull
  public final TableLayout tblEncuesta;

  @NonNull
  public final TextView tvAnexoPhoto;

  @NonNull
  public final TextView tvFirmaTecnico;

  /**
   * Only bind calls this, after checking each argument, so the constructor just copies references
   * and validates nothing.
   */
  private ActivityCuestionarioInicialBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancelarEncu, @NonNull Button btnFirmarTecnicoQuest,
      @NonNull Button btnGuardarEncu, @NonNull Button btnTomarFotoEncu,
      @NonNull CardView cardViewFirma, @NonNull CardView cardViewFoto,
      @NonNull EditText edtObservacionEncu, @NonNull ImageView imgFirmaTecnico,
      @NonNull ImageView imgFotoEncu, @NonNull LinearLayout layoutProgresoMacta,
      @NonNull ProgressBar progressbarPreguntasSeguridad, @NonNull TableLayout tblEncuesta,
      @NonNull TextView tvAnexoPhoto, @NonNull TextView tvFirmaTecnico) {
    this.rootView = rootView;
    this.btnCancelarEncu = btnCancelarEncu;
    this.btnFirmarTecnicoQuest = btnFirmarTecnicoQuest;
    this.btnGuardarEncu = btnGuardarEncu;
    this.btnTomarFotoEncu = btnTomarFotoEncu;
    this.cardViewFirma = cardViewFirma;
    this.cardViewFoto = cardViewFoto;
    this.edtObservacionEncu = edtObservacionEncu;
    this.imgFirmaTecnico = imgFirmaTecnico;
    this.imgFotoEncu = imgFotoEncu;
    this.layoutProgresoMacta = layoutProgresoMacta;
    this.progressbarPreguntasSeguridad = progressbarPreguntasSeguridad;
    this.tblEncuesta = tblEncuesta;
    this.tvAnexoPhoto = tvAnexoPhoto;
    this.tvFirmaTecnico = tvFirmaTecnico;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCuestionarioInicialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and its layout_ attributes unresolved
    // until a container is given later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCuestionarioInicialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout root itself; a supplied
    // parent is still used for layout parameters, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_cuestionario_inicial, parent, false);
    // parent must not be null when attachToParent is true, since addView is invoked on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing view is reported with the root possibly
    // already attached.
    return bind(root);
  }

  @NonNull
  public static ActivityCuestionarioInicialBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    // The ids are checked in field order, and the search ends at the first one not found; nothing
    // after it is looked up.
    missingId: {
      id = R.id.btn_cancelar_encu;
      Button btnCancelarEncu = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelarEncu == null) {
        break missingId;
      }

      // This id keeps its mixed-case layout spelling while the field uses the camel-case form, so
      // the two names differ only in case and underscores.
      id = R.id.btnFirmarTecnicoQuest;
      Button btnFirmarTecnicoQuest = ViewBindings.findChildViewById(rootView, id);
      if (btnFirmarTecnicoQuest == null) {
        break missingId;
      }

      id = R.id.btn_guardar_encu;
      Button btnGuardarEncu = ViewBindings.findChildViewById(rootView, id);
      if (btnGuardarEncu == null) {
        break missingId;
      }

      // The layout id btn_tomarFoto_encu maps to the field btnTomarFotoEncu; renaming either side
      // in the layout means updating this constant too.
      id = R.id.btn_tomarFoto_encu;
      Button btnTomarFotoEncu = ViewBindings.findChildViewById(rootView, id);
      if (btnTomarFotoEncu == null) {
        break missingId;
      }

      // cardView_Firma and cardView_foto differ in capitalisation, and each must match the layout
      // exactly for its lookup to succeed.
      id = R.id.cardView_Firma;
      CardView cardViewFirma = ViewBindings.findChildViewById(rootView, id);
      if (cardViewFirma == null) {
        break missingId;
      }

      id = R.id.cardView_foto;
      CardView cardViewFoto = ViewBindings.findChildViewById(rootView, id);
      if (cardViewFoto == null) {
        break missingId;
      }

      id = R.id.edt_observacion_encu;
      EditText edtObservacionEncu = ViewBindings.findChildViewById(rootView, id);
      if (edtObservacionEncu == null) {
        break missingId;
      }

      id = R.id.imgFirmaTecnico;
      ImageView imgFirmaTecnico = ViewBindings.findChildViewById(rootView, id);
      if (imgFirmaTecnico == null) {
        break missingId;
      }

      id = R.id.imgFoto_encu;
      ImageView imgFotoEncu = ViewBindings.findChildViewById(rootView, id);
      if (imgFotoEncu == null) {
        break missingId;
      }

      id = R.id.layout_progreso_macta;
      LinearLayout layoutProgresoMacta = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgresoMacta == null) {
        break missingId;
      }

      id = R.id.progressbar_preguntas_seguridad;
      ProgressBar progressbarPreguntasSeguridad = ViewBindings.findChildViewById(rootView, id);
      if (progressbarPreguntasSeguridad == null) {
        break missingId;
      }

      id = R.id.tbl_encuesta;
      TableLayout tblEncuesta = ViewBindings.findChildViewById(rootView, id);
      if (tblEncuesta == null) {
        break missingId;
      }

      id = R.id.tv_anexoPhoto;
      TextView tvAnexoPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvAnexoPhoto == null) {
        break missingId;
      }

      id = R.id.tv_firmaTecnico;
      TextView tvFirmaTecnico = ViewBindings.findChildViewById(rootView, id);
      if (tvFirmaTecnico == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned a view.
      return new ActivityCuestionarioInicialBinding((LinearLayout) rootView, btnCancelarEncu,
          btnFirmarTecnicoQuest, btnGuardarEncu, btnTomarFotoEncu, cardViewFirma, cardViewFoto,
          edtObservacionEncu, imgFirmaTecnico, imgFotoEncu, layoutProgresoMacta,
          progressbarPreguntasSeguridad, tblEncuesta, tvAnexoPhoto, tvFirmaTecnico);
    }
    // The numeric id is turned into its full resource name. For example, if every view up to
    // btn_guardar_encu is found but btn_tomarFoto_encu is missing, id holds
    // R.id.btn_tomarFoto_encu and the message names that resource in the form
    // package:id/btn_tomarFoto_encu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
