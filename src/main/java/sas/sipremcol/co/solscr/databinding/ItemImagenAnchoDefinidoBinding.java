/*
 * Wraps the item_imagen_ancho_definido layout, whose root is a CardView, in typed references to
 * the root and seven children. inflate creates the tree from R.layout.item_imagen_ancho_definido,
 * optionally adds it to a parent, then hands the root to bind. bind resolves each child by id,
 * stopping at the first absent one with an exception, and otherwise returns a binding whose public
 * fields are all non-null.
 */
package sas.sipremcol.co.solscr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sas.sipremcol.co.solscr.R;

public final class ItemImagenAnchoDefinidoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final CardView cardItemImagen;

  @NonNull
  public final Button itemBtnAgregarImgBorrada;

  @NonNull
  public final ImageView itemImgPaso;

  @NonNull
  public final TextView itemTexto;

  @NonNull
  public final TextView itemTxtOrden;

  @NonNull
  public final TextView itemTxtPaso;

  @NonNull
  public final LinearLayout layoutImgBorrada;

  @NonNull
  public final TextView textImgBorrada;

  private ItemImagenAnchoDefinidoBinding(@NonNull CardView rootView,
      @NonNull CardView cardItemImagen, @NonNull Button itemBtnAgregarImgBorrada,
      @NonNull ImageView itemImgPaso, @NonNull TextView itemTexto, @NonNull TextView itemTxtOrden,
      @NonNull TextView itemTxtPaso, @NonNull LinearLayout layoutImgBorrada,
      @NonNull TextView textImgBorrada) {
    this.rootView = rootView;
    this.cardItemImagen = cardItemImagen;
    this.itemBtnAgregarImgBorrada = itemBtnAgregarImgBorrada;
    this.itemImgPaso = itemImgPaso;
    this.itemTexto = itemTexto;
    this.itemTxtOrden = itemTxtOrden;
    this.itemTxtPaso = itemTxtPaso;
    this.layoutImgBorrada = layoutImgBorrada;
    this.textImgBorrada = textImgBorrada;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImagenAnchoDefinidoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImagenAnchoDefinidoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the parent only supplies layout params. Attaching
    // afterwards makes the inflated view the thing passed to bind. A null parent with
    // attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_imagen_ancho_definido, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImagenAnchoDefinidoBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id for the error message.
    int id;
    // Each lookup first stores its id, so a break leaves id naming the view that was absent.
    // Checks go from item_btn_agregar_img_borrada to text_img_borrada.
    missingId: {
      // The root itself becomes cardItemImagen, so a root that is not a CardView throws
      // ClassCastException here, before any child lookup runs.
      CardView cardItemImagen = (CardView) rootView;

      id = R.id.item_btn_agregar_img_borrada;
      Button itemBtnAgregarImgBorrada = ViewBindings.findChildViewById(rootView, id);
      if (itemBtnAgregarImgBorrada == null) {
        break missingId;
      }

      id = R.id.item_img_paso;
      ImageView itemImgPaso = ViewBindings.findChildViewById(rootView, id);
      if (itemImgPaso == null) {
        break missingId;
      }

      id = R.id.item_texto;
      TextView itemTexto = ViewBindings.findChildViewById(rootView, id);
      if (itemTexto == null) {
        break missingId;
      }

      id = R.id.item_txt_orden;
      TextView itemTxtOrden = ViewBindings.findChildViewById(rootView, id);
      if (itemTxtOrden == null) {
        break missingId;
      }

      id = R.id.item_txt_paso;
      TextView itemTxtPaso = ViewBindings.findChildViewById(rootView, id);
      if (itemTxtPaso == null) {
        break missingId;
      }

      id = R.id.layout_img_borrada;
      LinearLayout layoutImgBorrada = ViewBindings.findChildViewById(rootView, id);
      if (layoutImgBorrada == null) {
        break missingId;
      }

      id = R.id.text_img_borrada;
      TextView textImgBorrada = ViewBindings.findChildViewById(rootView, id);
      if (textImgBorrada == null) {
        break missingId;
      }

      return new ItemImagenAnchoDefinidoBinding((CardView) rootView, cardItemImagen,
          itemBtnAgregarImgBorrada, itemImgPaso, itemTexto, itemTxtOrden, itemTxtPaso,
          layoutImgBorrada, textImgBorrada);
    }
    // Example: if item_texto is the first absent view, id equals R.id.item_texto. getResourceName
    // turns it into a name like package:id/item_texto, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
