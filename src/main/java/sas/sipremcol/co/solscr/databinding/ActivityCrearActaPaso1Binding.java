/*
 * Binds the fourteen required views of the activity_crear_acta_paso1 layout to typed final fields,
 * so callers reach them without looking each one up. Either inflate overload builds the layout and
 * hands its root to bind. bind looks up each required id under that root in a fixed order. It
 * calls the private constructor only when every lookup succeeds, so each field of a returned
 * instance is non-null; otherwise it throws before any instance exists. Apart from these
 * references the instance holds no state, and getRoot gives back the root that bind received.
 */
package sas.sipremcol.co.solscr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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

public final class ActivityCrearActaPaso1Binding implements ViewBinding {
  /**
   * The root is private and reachable only through getRoot; bind casts it to LinearLayout, so a
   * layout whose root is another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is final and set once by the constructor, which bind calls only after
   * every lookup has returned non-null, so users of a binding need not null-check these fields.
   */
  @NonNull
  public final ProgressBar barraProgreso;

  @NonNull
  public final Button btnCancelar;

  @NonNull
  public final Button btnGuardar;

  @NonNull
  public final Button btnTomarFotoCuest;

  @NonNull
  public final CardView cardEdtActa;

  @NonNull
  public final CheckBox checkEsActa;

  @NonNull
  public final EditText edtActa;

  @NonNull
  public final EditText edtObservacion;

  @NonNull
  public final ImageView imgFoto;

  @NonNull
  public final LinearLayout layoutProgresoCuest;

  @NonNull
  public final ProgressBar progressbarCuestionario;

  @NonNull
  public final TableLayout tablaCuestionario;

  @NonNull
  public final TextView txtvFecha;

  @NonNull
  public final TextView txtvNordenCrear;

  /**
   * Private, so that instances come only from bind, which has already checked every argument; it
   * stores the references as given and does no lookup of its own.
   */
  private ActivityCrearActaPaso1Binding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar barraProgreso, @NonNull Button btnCancelar, @NonNull Button btnGuardar,
      @NonNull Button btnTomarFotoCuest, @NonNull CardView cardEdtActa,
      @NonNull CheckBox checkEsActa, @NonNull EditText edtActa, @NonNull EditText edtObservacion,
      @NonNull ImageView imgFoto, @NonNull LinearLayout layoutProgresoCuest,
      @NonNull ProgressBar progressbarCuestionario, @NonNull TableLayout tablaCuestionario,
      @NonNull TextView txtvFecha, @NonNull TextView txtvNordenCrear) {
    this.rootView = rootView;
    this.barraProgreso = barraProgreso;
    this.btnCancelar = btnCancelar;
    this.btnGuardar = btnGuardar;
    this.btnTomarFotoCuest = btnTomarFotoCuest;
    this.cardEdtActa = cardEdtActa;
    this.checkEsActa = checkEsActa;
    this.edtActa = edtActa;
    this.edtObservacion = edtObservacion;
    this.imgFoto = imgFoto;
    this.layoutProgresoCuest = layoutProgresoCuest;
    this.progressbarCuestionario = progressbarCuestionario;
    this.tablaCuestionario = tablaCuestionario;
    this.txtvFecha = txtvFecha;
    this.txtvNordenCrear = txtvNordenCrear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrearActaPaso1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the root's layout_ attributes
    // against, and the root stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrearActaPaso1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here and attaching is done below, so it returns the layout's
    // own root rather than parent; a non-null parent still supplies the layout parameters for that
    // root.
    View root = inflater.inflate(R.layout.activity_crear_acta_paso1, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view throws with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCrearActaPaso1Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    // Lookups run in field order and stop at the first missing id, so later ids are never checked
    // and only one missing view is reported per call.
    missingId: {
      id = R.id.barra_progreso;
      // findChildViewById returns the type of the local it is assigned to, so a view under this id
      // that is not a ProgressBar fails with ClassCastException rather than being reported as
      // missing.
      ProgressBar barraProgreso = ViewBindings.findChildViewById(rootView, id);
      if (barraProgreso == null) {
        break missingId;
      }

      id = R.id.btn_cancelar;
      Button btnCancelar = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelar == null) {
        break missingId;
      }

      id = R.id.btn_guardar;
      Button btnGuardar = ViewBindings.findChildViewById(rootView, id);
      if (btnGuardar == null) {
        break missingId;
      }

      id = R.id.btn_tomar_foto_cuest;
      Button btnTomarFotoCuest = ViewBindings.findChildViewById(rootView, id);
      if (btnTomarFotoCuest == null) {
        break missingId;
      }

      id = R.id.card_edt_acta;
      CardView cardEdtActa = ViewBindings.findChildViewById(rootView, id);
      if (cardEdtActa == null) {
        break missingId;
      }

      id = R.id.check_es_acta;
      CheckBox checkEsActa = ViewBindings.findChildViewById(rootView, id);
      if (checkEsActa == null) {
        break missingId;
      }

      id = R.id.edt_acta;
      EditText edtActa = ViewBindings.findChildViewById(rootView, id);
      if (edtActa == null) {
        break missingId;
      }

      id = R.id.edt_observacion;
      EditText edtObservacion = ViewBindings.findChildViewById(rootView, id);
      if (edtObservacion == null) {
        break missingId;
      }

      id = R.id.img_foto;
      ImageView imgFoto = ViewBindings.findChildViewById(rootView, id);
      if (imgFoto == null) {
        break missingId;
      }

      id = R.id.layout_progreso_cuest;
      LinearLayout layoutProgresoCuest = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgresoCuest == null) {
        break missingId;
      }

      id = R.id.progressbar_cuestionario;
      ProgressBar progressbarCuestionario = ViewBindings.findChildViewById(rootView, id);
      if (progressbarCuestionario == null) {
        break missingId;
      }

      id = R.id.tabla_cuestionario;
      TableLayout tablaCuestionario = ViewBindings.findChildViewById(rootView, id);
      if (tablaCuestionario == null) {
        break missingId;
      }

      id = R.id.txtv_fecha;
      TextView txtvFecha = ViewBindings.findChildViewById(rootView, id);
      if (txtvFecha == null) {
        break missingId;
      }

      id = R.id.txtv_norden_crear;
      TextView txtvNordenCrear = ViewBindings.findChildViewById(rootView, id);
      if (txtvNordenCrear == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded.
      return new ActivityCrearActaPaso1Binding((LinearLayout) rootView, barraProgreso, btnCancelar,
          btnGuardar, btnTomarFotoCuest, cardEdtActa, checkEsActa, edtActa, edtObservacion,
          imgFoto, layoutProgresoCuest, progressbarCuestionario, tablaCuestionario, txtvFecha,
          txtvNordenCrear);
    }
    // getResourceName turns the numeric id into its full name. For example, if barra_progreso and
    // btn_cancelar are found but btn_guardar is not, id still holds R.id.btn_guardar and the
    // message ends with a name of the form package:id/btn_guardar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
