/*
 * Binds the activity_mensaje_de_servidor layout, which has a LinearLayout root holding three text
 * views and an included toolbar. That toolbar is wrapped in its own ToolbarBinding. Inflating or
 * binding an existing tree both go through bind, which checks each view and builds the object only
 * when all are present.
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

public final class ActivityMensajeDeServidorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding toolbarMensajeServidor;

  @NonNull
  public final TextView txtContenidoMensaje;

  @NonNull
  public final TextView txtSubtituloMensaje;

  @NonNull
  public final TextView txtTituloMensaje;

  private ActivityMensajeDeServidorBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarBinding toolbarMensajeServidor, @NonNull TextView txtContenidoMensaje,
      @NonNull TextView txtSubtituloMensaje, @NonNull TextView txtTituloMensaje) {
    this.rootView = rootView;
    this.toolbarMensajeServidor = toolbarMensajeServidor;
    this.txtContenidoMensaje = txtContenidoMensaje;
    this.txtSubtituloMensaje = txtSubtituloMensaje;
    this.txtTituloMensaje = txtTituloMensaje;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMensajeDeServidorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMensajeDeServidorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, and the attach below is done manually. A null parent is
    // therefore only valid when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_mensaje_de_servidor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMensajeDeServidorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labeled block straight to the throw below, with id naming
    // the view that was missing.
    missingId: {
      id = R.id.toolbar_mensaje_servidor;
      // Found as a plain View because it is passed straight on to ToolbarBinding.bind.
      View toolbarMensajeServidor = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMensajeServidor == null) {
        break missingId;
      }
      // Any exception thrown by ToolbarBinding.bind propagates unchanged instead of going through
      // the missing-id message at the end of this method.
      ToolbarBinding binding_toolbarMensajeServidor = ToolbarBinding.bind(toolbarMensajeServidor);

      id = R.id.txt_contenido_mensaje;
      TextView txtContenidoMensaje = ViewBindings.findChildViewById(rootView, id);
      if (txtContenidoMensaje == null) {
        break missingId;
      }

      id = R.id.txt_subtitulo_mensaje;
      TextView txtSubtituloMensaje = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtituloMensaje == null) {
        break missingId;
      }

      id = R.id.txt_titulo_mensaje;
      TextView txtTituloMensaje = ViewBindings.findChildViewById(rootView, id);
      if (txtTituloMensaje == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ActivityMensajeDeServidorBinding((LinearLayout) rootView,
          binding_toolbarMensajeServidor, txtContenidoMensaje, txtSubtituloMensaje,
          txtTituloMensaje);
    }
    // Only the first missing view in lookup order is named. For example, if both
    // txt_subtitulo_mensaje and txt_titulo_mensaje are absent, the message names
    // txt_subtitulo_mensaje.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
