/*
 * Binds the activity_reportar_error layout: a RelativeLayout root holding a send button, three
 * text fields, two LinearLayout sections, a Spinner and a Toolbar. Callers either inflate the
 * layout, which then runs bind on the new root, or call bind directly on an existing root. bind
 * looks up the eight views in declaration order and throws on the first one it cannot find, so a
 * returned binding has no null field.
 */
package sas.sipremcol.co.solscr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sas.sipremcol.co.solscr.R;

public final class ActivityReportarErrorBinding implements ViewBinding {
  /**
   * Root of the layout as returned by getRoot; kept private so callers reach it only through that
   * method.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnEnviarInforme;

  @NonNull
  public final EditText edtDescripcionIncidencia;

  @NonNull
  public final EditText edtIncidencia;

  @NonNull
  public final EditText edtNumeroTelIncidencia;

  @NonNull
  public final LinearLayout layoutOtroCual;

  @NonNull
  public final LinearLayout layoutProgresoIncidencia;

  @NonNull
  public final Spinner spnIncidencia;

  @NonNull
  public final Toolbar toolbarReporte;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private ActivityReportarErrorBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnEnviarInforme, @NonNull EditText edtDescripcionIncidencia,
      @NonNull EditText edtIncidencia, @NonNull EditText edtNumeroTelIncidencia,
      @NonNull LinearLayout layoutOtroCual, @NonNull LinearLayout layoutProgresoIncidencia,
      @NonNull Spinner spnIncidencia, @NonNull Toolbar toolbarReporte) {
    this.rootView = rootView;
    this.btnEnviarInforme = btnEnviarInforme;
    this.edtDescripcionIncidencia = edtDescripcionIncidencia;
    this.edtIncidencia = edtIncidencia;
    this.edtNumeroTelIncidencia = edtNumeroTelIncidencia;
    this.layoutOtroCual = layoutOtroCual;
    this.layoutProgresoIncidencia = layoutProgresoIncidencia;
    this.spnIncidencia = spnIncidencia;
    this.toolbarReporte = toolbarReporte;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportarErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching, which leaves the caller to
    // place getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportarErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true: the inflater uses parent only for
    // layout parameters, and the addView below does the attaching, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.activity_reportar_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportarErrorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is assigned before each of the eight lookups, so a break leaves it holding the id of the
    // first view not found. For example, if spn_incidencia is missing, the six earlier finds are
    // dropped and id equals R.id.spn_incidencia.
    missingId: {
      id = R.id.btn_enviar_informe;
      Button btnEnviarInforme = ViewBindings.findChildViewById(rootView, id);
      if (btnEnviarInforme == null) {
        break missingId;
      }

      id = R.id.edt_descripcion_incidencia;
      EditText edtDescripcionIncidencia = ViewBindings.findChildViewById(rootView, id);
      if (edtDescripcionIncidencia == null) {
        break missingId;
      }

      id = R.id.edt_incidencia;
      EditText edtIncidencia = ViewBindings.findChildViewById(rootView, id);
      if (edtIncidencia == null) {
        break missingId;
      }

      id = R.id.edt_numero_tel_incidencia;
      EditText edtNumeroTelIncidencia = ViewBindings.findChildViewById(rootView, id);
      if (edtNumeroTelIncidencia == null) {
        break missingId;
      }

      id = R.id.layout_otro_cual;
      LinearLayout layoutOtroCual = ViewBindings.findChildViewById(rootView, id);
      if (layoutOtroCual == null) {
        break missingId;
      }

      id = R.id.layout_progreso_incidencia;
      LinearLayout layoutProgresoIncidencia = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgresoIncidencia == null) {
        break missingId;
      }

      id = R.id.spn_incidencia;
      Spinner spnIncidencia = ViewBindings.findChildViewById(rootView, id);
      if (spnIncidencia == null) {
        break missingId;
      }

      id = R.id.toolbar_reporte;
      Toolbar toolbarReporte = ViewBindings.findChildViewById(rootView, id);
      if (toolbarReporte == null) {
        break missingId;
      }

      // Cast to RelativeLayout; a root of any other type fails here with ClassCastException even
      // though every child view was found.
      return new ActivityReportarErrorBinding((RelativeLayout) rootView, btnEnviarInforme,
          edtDescripcionIncidencia, edtIncidencia, edtNumeroTelIncidencia, layoutOtroCual,
          layoutProgresoIncidencia, spnIncidencia, toolbarReporte);
    }
    // Converts the failing id to its full resource name for the message before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
