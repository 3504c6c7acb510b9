/*
 * Builds a typed holder for the item_peticion_orden layout. inflate creates the view tree and
 * passes its root to bind, which finds a nested container, five text views and a divider by id and
 * hands them, with the root, to the private constructor. Lookups stop at the first missing view
 * and throw, so no field of a returned instance is null. The root must be a LinearLayout, since
 * bind casts it.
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

public final class ItemPeticionOrdenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout found below the root by id; it is distinct from the root.
   */
  @NonNull
  public final LinearLayout contItem;

  /**
   * Refers to the same object as the root, not a child.
   */
  @NonNull
  public final LinearLayout itemOrden;

  @NonNull
  public final TextView itemTxtDireccion;

  @NonNull
  public final TextView itemTxtEstado;

  @NonNull
  public final TextView itemTxtMedidor;

  @NonNull
  public final TextView itemTxtNic;

  @NonNull
  public final TextView itemTxtOrden;

  /**
   * Typed as plain View, so any view class in the layout satisfies the lookup.
   */
  @NonNull
  public final View lineaVertical;

  private ItemPeticionOrdenBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contItem, @NonNull LinearLayout itemOrden,
      @NonNull TextView itemTxtDireccion, @NonNull TextView itemTxtEstado,
      @NonNull TextView itemTxtMedidor, @NonNull TextView itemTxtNic,
      @NonNull TextView itemTxtOrden, @NonNull View lineaVertical) {
    this.rootView = rootView;
    this.contItem = contItem;
    this.itemOrden = itemOrden;
    this.itemTxtDireccion = itemTxtDireccion;
    this.itemTxtEstado = itemTxtEstado;
    this.itemTxtMedidor = itemTxtMedidor;
    this.itemTxtNic = itemTxtNic;
    this.itemTxtOrden = itemTxtOrden;
    this.lineaVertical = lineaVertical;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPeticionOrdenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPeticionOrdenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attach false, so parent only supplies layout params. addView runs only
    // when attachToParent is true, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_peticion_orden, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPeticionOrdenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup jumps to the throw with id still set to the id that was not found. For
    // example, if item_txt_medidor is absent, the container, address and state views have already
    // been found, and the nic, orden and divider lookups are skipped.
    missingId: {
      id = R.id.cont_item;
      LinearLayout contItem = ViewBindings.findChildViewById(rootView, id);
      if (contItem == null) {
        break missingId;
      }

      // The root is this view, so it is cast rather than searched; findChildViewById only searches
      // below the root.
      LinearLayout itemOrden = (LinearLayout) rootView;

      id = R.id.item_txt_direccion;
      TextView itemTxtDireccion = ViewBindings.findChildViewById(rootView, id);
      if (itemTxtDireccion == null) {
        break missingId;
      }

      id = R.id.item_txt_estado;
      TextView itemTxtEstado = ViewBindings.findChildViewById(rootView, id);
      if (itemTxtEstado == null) {
        break missingId;
      }

      id = R.id.item_txt_medidor;
      TextView itemTxtMedidor = ViewBindings.findChildViewById(rootView, id);
      if (itemTxtMedidor == null) {
        break missingId;
      }

      id = R.id.item_txt_nic;
      TextView itemTxtNic = ViewBindings.findChildViewById(rootView, id);
      if (itemTxtNic == null) {
        break missingId;
      }

      id = R.id.item_txt_orden;
      TextView itemTxtOrden = ViewBindings.findChildViewById(rootView, id);
      if (itemTxtOrden == null) {
        break missingId;
      }

      id = R.id.linea_vertical;
      View lineaVertical = ViewBindings.findChildViewById(rootView, id);
      if (lineaVertical == null) {
        break missingId;
      }

      return new ItemPeticionOrdenBinding((LinearLayout) rootView, contItem, itemOrden,
          itemTxtDireccion, itemTxtEstado, itemTxtMedidor, itemTxtNic, itemTxtOrden, lineaVertical);
    }
    // getResourceName gives the id's resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
