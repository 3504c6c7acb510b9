/*
 * Binds a LinearLayout screen holding one Button and one TextView. inflate creates the layout and
 * passes its root to bind. bind looks up both views in order and throws with the resource name of
 * the first absent one. Otherwise it builds the instance through the private constructor.
 */
package sas.sipremcol.co.solscr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sas.sipremcol.co.solscr.R;

public final class FragmentIrAfromInicialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnIrACuestionarioInicial;

  @NonNull
  public final TextView txtvNumeroOrdenes;

  /**
   * Only bind calls this, so both fields are non-null in every instance.
   */
  private FragmentIrAfromInicialBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnIrACuestionarioInicial, @NonNull TextView txtvNumeroOrdenes) {
    this.rootView = rootView;
    this.btnIrACuestionarioInicial = btnIrACuestionarioInicial;
    this.txtvNumeroOrdenes = txtvNumeroOrdenes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIrAfromInicialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent. The inflater gets parent only for layout
   * parameters, and addView attaches afterwards, so the view is added once.
   */
  @NonNull
  public static FragmentIrAfromInicialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ir_afrom_inicial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIrAfromInicialBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks out of this block to the shared throw. The button is checked first,
    // so if both views are missing the message names btn_ir_a_cuestionario_inicial.
    missingId: {
      id = R.id.btn_ir_a_cuestionario_inicial;
      Button btnIrACuestionarioInicial = ViewBindings.findChildViewById(rootView, id);
      if (btnIrACuestionarioInicial == null) {
        break missingId;
      }

      id = R.id.txtv_numero_ordenes;
      TextView txtvNumeroOrdenes = ViewBindings.findChildViewById(rootView, id);
      if (txtvNumeroOrdenes == null) {
        break missingId;
      }

      return new FragmentIrAfromInicialBinding((LinearLayout) rootView, btnIrACuestionarioInicial,
          txtvNumeroOrdenes);
    }
    // Converts the numeric id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
