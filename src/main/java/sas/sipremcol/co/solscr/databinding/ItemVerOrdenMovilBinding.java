/*
 * Exposes the two text views of the item_ver_orden_movil layout as final fields. Inflation passes
 * through bind, which fills both fields or throws, so callers can use them without null checks.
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

public final class ItemVerOrdenMovilBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textoDescriptivo;

  @NonNull
  public final TextView txtContenido;

  private ItemVerOrdenMovilBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textoDescriptivo, @NonNull TextView txtContenido) {
    this.rootView = rootView;
    this.textoDescriptivo = textoDescriptivo;
    this.txtContenido = txtContenido;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVerOrdenMovilBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVerOrdenMovilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here; with attachToRoot false the result is the layout's own root either
    // way.
    View root = inflater.inflate(R.layout.item_ver_orden_movil, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVerOrdenMovilBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // texto_descriptivo is searched first, so if both ids are absent the error names it rather
      // than txt_contenido.
      id = R.id.texto_descriptivo;
      TextView textoDescriptivo = ViewBindings.findChildViewById(rootView, id);
      if (textoDescriptivo == null) {
        break missingId;
      }

      id = R.id.txt_contenido;
      TextView txtContenido = ViewBindings.findChildViewById(rootView, id);
      if (txtContenido == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after both lookups succeed. A root of another type throws
      // ClassCastException here instead of the missing-view error.
      return new ItemVerOrdenMovilBinding((LinearLayout) rootView, textoDescriptivo, txtContenido);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message appends the full resource name of the id saved at the break. For example, a
    // missing txt_contenido is reported by that name, not by its number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
