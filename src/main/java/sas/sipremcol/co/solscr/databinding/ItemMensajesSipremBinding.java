/*
 * Builds a typed holder for the views of the item_mensajes_siprem layout. inflate creates the view
 * tree and hands its root to bind, which finds each required child by id and passes them all to
 * the private constructor. Callers then read the fields instead of searching the tree again. A
 * missing child makes bind throw before any object exists, so a returned instance never holds a
 * null field.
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

public final class ItemMensajesSipremBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemFechaMensaje;

  @NonNull
  public final TextView itemHoraMensaje;

  @NonNull
  public final LinearLayout itemLayoutLetraMensaje;

  @NonNull
  public final TextView itemLetraMensaje;

  @NonNull
  public final LinearLayout itemMensajeSiprem;

  @NonNull
  public final TextView itemSubtituloMensaje;

  @NonNull
  public final TextView itemTituloMensaje;

  /**
   * Private, so bind is the only way to get an instance; it stores each argument as given.
   */
  private ItemMensajesSipremBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemFechaMensaje, @NonNull TextView itemHoraMensaje,
      @NonNull LinearLayout itemLayoutLetraMensaje, @NonNull TextView itemLetraMensaje,
      @NonNull LinearLayout itemMensajeSiprem, @NonNull TextView itemSubtituloMensaje,
      @NonNull TextView itemTituloMensaje) {
    this.rootView = rootView;
    this.itemFechaMensaje = itemFechaMensaje;
    this.itemHoraMensaje = itemHoraMensaje;
    this.itemLayoutLetraMensaje = itemLayoutLetraMensaje;
    this.itemLetraMensaje = itemLetraMensaje;
    this.itemMensajeSiprem = itemMensajeSiprem;
    this.itemSubtituloMensaje = itemSubtituloMensaje;
    this.itemTituloMensaje = itemTituloMensaje;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMensajesSipremBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMensajesSipremBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attach false, so parent only supplies layout params for the root.
    // Attaching, when requested, goes through addView below, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_mensajes_siprem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMensajesSipremBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labeled block: a failed lookup jumps past the return to the throw, and id still holds the id
    // that was not found. For example, if item_hora_mensaje is absent, the four later lookups
    // never run and the message names item_hora_mensaje.
    missingId: {
      id = R.id.item_fecha_mensaje;
      TextView itemFechaMensaje = ViewBindings.findChildViewById(rootView, id);
      if (itemFechaMensaje == null) {
        break missingId;
      }

      id = R.id.item_hora_mensaje;
      TextView itemHoraMensaje = ViewBindings.findChildViewById(rootView, id);
      if (itemHoraMensaje == null) {
        break missingId;
      }

      id = R.id.item_layout_letra_mensaje;
      LinearLayout itemLayoutLetraMensaje = ViewBindings.findChildViewById(rootView, id);
      if (itemLayoutLetraMensaje == null) {
        break missingId;
      }

      id = R.id.item_letra_mensaje;
      TextView itemLetraMensaje = ViewBindings.findChildViewById(rootView, id);
      if (itemLetraMensaje == null) {
        break missingId;
      }

      // This view is the root itself, so it is cast rather than searched for, since
      // findChildViewById looks only below the root. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      LinearLayout itemMensajeSiprem = (LinearLayout) rootView;

      id = R.id.item_subtitulo_mensaje;
      TextView itemSubtituloMensaje = ViewBindings.findChildViewById(rootView, id);
      if (itemSubtituloMensaje == null) {
        break missingId;
      }

      id = R.id.item_titulo_mensaje;
      TextView itemTituloMensaje = ViewBindings.findChildViewById(rootView, id);
      if (itemTituloMensaje == null) {
        break missingId;
      }

      return new ItemMensajesSipremBinding((LinearLayout) rootView, itemFechaMensaje,
          itemHoraMensaje, itemLayoutLetraMensaje, itemLetraMensaje, itemMensajeSiprem,
          itemSubtituloMensaje, itemTituloMensaje);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
