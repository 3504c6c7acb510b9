/*
 * Builds a typed holder for the item_ordenes layout. inflate creates the view tree and passes its
 * root to bind, which finds an image, a divider view and five text views by id and hands them,
 * with the root, to the private constructor. Lookups stop at the first missing view and throw, so
 * every field of a returned instance is set. The root must be a LinearLayout, since bind casts it.
 */
package sas.sipremcol.co.solscr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sas.sipremcol.co.solscr.R;

public final class ItemOrdenesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgItemEstadoImg;

  /**
   * Refers to the same object as the root, not to a child, so changes here change the whole row.
   */
  @NonNull
  public final LinearLayout itemOrden;

  /**
   * Typed as plain View, so any view class in the layout satisfies this lookup.
   */
  @NonNull
  public final View lineaVertical;

  @NonNull
  public final TextView txtItemDireccion;

  @NonNull
  public final TextView txtItemEstado;

  @NonNull
  public final TextView txtItemNic;

  @NonNull
  public final TextView txtItemOrden;

  @NonNull
  public final TextView txtItemTipo;

  private ItemOrdenesBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgItemEstadoImg,
      @NonNull LinearLayout itemOrden, @NonNull View lineaVertical,
      @NonNull TextView txtItemDireccion, @NonNull TextView txtItemEstado,
      @NonNull TextView txtItemNic, @NonNull TextView txtItemOrden, @NonNull TextView txtItemTipo) {
    this.rootView = rootView;
    this.imgItemEstadoImg = imgItemEstadoImg;
    this.itemOrden = itemOrden;
    this.lineaVertical = lineaVertical;
    this.txtItemDireccion = txtItemDireccion;
    this.txtItemEstado = txtItemEstado;
    this.txtItemNic = txtItemNic;
    this.txtItemOrden = txtItemOrden;
    this.txtItemTipo = txtItemTipo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrdenesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrdenesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attach false, so parent only supplies layout params. Attaching happens
    // through addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_ordenes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrdenesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup jumps to the throw with id still holding the missing id. For example, if
    // txt_item_estado is absent, the image, divider and address views have already been found, and
    // the nic, orden and tipo lookups never run.
    missingId: {
      id = R.id.img_item_estado_img;
      ImageView imgItemEstadoImg = ViewBindings.findChildViewById(rootView, id);
      if (imgItemEstadoImg == null) {
        break missingId;
      }

      // The root is this view, so it is cast rather than searched; findChildViewById only looks
      // below the root.
      LinearLayout itemOrden = (LinearLayout) rootView;

      id = R.id.linea_vertical;
      View lineaVertical = ViewBindings.findChildViewById(rootView, id);
      if (lineaVertical == null) {
        break missingId;
      }

      id = R.id.txt_item_direccion;
      TextView txtItemDireccion = ViewBindings.findChildViewById(rootView, id);
      if (txtItemDireccion == null) {
        break missingId;
      }

      id = R.id.txt_item_estado;
      TextView txtItemEstado = ViewBindings.findChildViewById(rootView, id);
      if (txtItemEstado == null) {
        break missingId;
      }

      id = R.id.txt_item_nic;
      TextView txtItemNic = ViewBindings.findChildViewById(rootView, id);
      if (txtItemNic == null) {
        break missingId;
      }

      id = R.id.txt_item_orden;
      TextView txtItemOrden = ViewBindings.findChildViewById(rootView, id);
      if (txtItemOrden == null) {
        break missingId;
      }

      id = R.id.txt_item_tipo;
      TextView txtItemTipo = ViewBindings.findChildViewById(rootView, id);
      if (txtItemTipo == null) {
        break missingId;
      }

      return new ItemOrdenesBinding((LinearLayout) rootView, imgItemEstadoImg, itemOrden,
          lineaVertical, txtItemDireccion, txtItemEstado, txtItemNic, txtItemOrden, txtItemTipo);
    }
    // getResourceName yields the id's resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
