/*
 * Wraps the item_materiales layout, a LinearLayout root holding a nested layout and five
 * TextViews, in typed references. inflate builds the tree from R.layout.item_materiales,
 * optionally adds it to a parent, then passes the root to bind. bind looks up all six children in
 * a fixed order. It returns a binding only if every one exists, and otherwise throws naming the
 * first missing id.
 */
package sas.sipremcol.co.solscr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sas.sipremcol.co.solscr.R;

public final class ItemMaterialesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A separate view from rootView, found by R.id.layout_derecha among the root's descendants.
   */
  @NonNull
  public final LinearLayout layoutDerecha;

  @NonNull
  public final TextView tvTipoRetiro;

  @NonNull
  public final TextView txtvCantidad;

  @NonNull
  public final TextView txtvDescripcion;

  @NonNull
  public final TextView txtvEstado;

  @NonNull
  public final TextView txtvReferencia;

  private ItemMaterialesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutDerecha, @NonNull TextView tvTipoRetiro,
      @NonNull TextView txtvCantidad, @NonNull TextView txtvDescripcion,
      @NonNull TextView txtvEstado, @NonNull TextView txtvReferencia) {
    this.rootView = rootView;
    this.layoutDerecha = layoutDerecha;
    this.tvTipoRetiro = tvTipoRetiro;
    this.txtvCantidad = txtvCantidad;
    this.txtvDescripcion = txtvDescripcion;
    this.txtvEstado = txtvEstado;
    this.txtvReferencia = txtvReferencia;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMaterialesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaterialesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false; the parent only supplies layout params, and attaching afterwards
    // keeps the inflated view as the root. attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.item_materiales, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMaterialesBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id for the error message.
    int id;
    // id holds the current lookup's id, so a break leaves the failed one for the message. Ids mix
    // naming styles, such as tv_tipoRetiro and txtvCantidad, and must match the layout exactly.
    missingId: {
      id = R.id.layout_derecha;
      LinearLayout layoutDerecha = ViewBindings.findChildViewById(rootView, id);
      if (layoutDerecha == null) {
        break missingId;
      }

      id = R.id.tv_tipoRetiro;
      TextView tvTipoRetiro = ViewBindings.findChildViewById(rootView, id);
      if (tvTipoRetiro == null) {
        break missingId;
      }

      id = R.id.txtvCantidad;
      TextView txtvCantidad = ViewBindings.findChildViewById(rootView, id);
      if (txtvCantidad == null) {
        break missingId;
      }

      id = R.id.txtvDescripcion;
      TextView txtvDescripcion = ViewBindings.findChildViewById(rootView, id);
      if (txtvDescripcion == null) {
        break missingId;
      }

      id = R.id.txtvEstado;
      TextView txtvEstado = ViewBindings.findChildViewById(rootView, id);
      if (txtvEstado == null) {
        break missingId;
      }

      id = R.id.txtvReferencia;
      TextView txtvReferencia = ViewBindings.findChildViewById(rootView, id);
      if (txtvReferencia == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException here.
      return new ItemMaterialesBinding((LinearLayout) rootView, layoutDerecha, tvTipoRetiro,
          txtvCantidad, txtvDescripcion, txtvEstado, txtvReferencia);
    }
    // Example: if txtvEstado is absent, id is R.id.txtvEstado and the message ends in
    // package:id/txtvEstado.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
