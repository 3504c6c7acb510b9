/*
 * Wraps the item_imagen_gal layout, a CardView root with an image and a text child, in typed
 * references. inflate builds the tree and optionally attaches it, then bind resolves the two
 * children by id. bind throws on the first absent one, so a returned binding always holds non-null
 * views.
 */
package sas.sipremcol.co.solscr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sas.sipremcol.co.solscr.R;

public final class ItemImagenGalBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardItemImagen;

  @NonNull
  public final ImageView itemImgPaso;

  @NonNull
  public final TextView itemTxtOrden;

  private ItemImagenGalBinding(@NonNull CardView rootView, @NonNull CardView cardItemImagen,
      @NonNull ImageView itemImgPaso, @NonNull TextView itemTxtOrden) {
    this.rootView = rootView;
    this.cardItemImagen = cardItemImagen;
    this.itemImgPaso = itemImgPaso;
    this.itemTxtOrden = itemTxtOrden;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImagenGalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImagenGalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the parent, if any, only gives layout params, and a true flag
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_imagen_gal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImagenGalBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id for the error message.
    int id;
    missingId: {
      // cardItemImagen is the root itself, not a child lookup; a non-CardView root throws
      // ClassCastException before the children are searched.
      CardView cardItemImagen = (CardView) rootView;

      id = R.id.item_img_paso;
      ImageView itemImgPaso = ViewBindings.findChildViewById(rootView, id);
      if (itemImgPaso == null) {
        break missingId;
      }

      id = R.id.item_txt_orden;
      TextView itemTxtOrden = ViewBindings.findChildViewById(rootView, id);
      if (itemTxtOrden == null) {
        break missingId;
      }

      return new ItemImagenGalBinding((CardView) rootView, cardItemImagen, itemImgPaso,
          itemTxtOrden);
    }
    // Example: with item_img_paso present and item_txt_orden absent, the message names
    // item_txt_orden as package:id/item_txt_orden.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
