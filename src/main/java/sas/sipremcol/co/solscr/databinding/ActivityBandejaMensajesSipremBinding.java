/*
 * Binds activity_bandeja_mensajes_siprem to typed fields under a RelativeLayout root. inflate
 * builds the view tree and passes it to bind, which finds two LinearLayouts, a RecyclerView and
 * the toolbar view by id. The toolbar view is not stored as-is; it is passed to
 * ToolbarBinding.bind, and that result is kept instead. If any lookup fails, bind throws a
 * NullPointerException naming the first missing id in lookup order.
 */
package sas.sipremcol.co.solscr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sas.sipremcol.co.solscr.R;

public final class ActivityBandejaMensajesSipremBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutNoTieneMensajes;

  @NonNull
  public final LinearLayout layoutProgresoMensajes;

  @NonNull
  public final RecyclerView recyclerMensajesSiprem;

  /**
   * Typed as ToolbarBinding rather than View; the toolbar view itself is not kept as a separate
   * field here.
   */
  @NonNull
  public final ToolbarBinding toolbarMensajesBandeja;

  private ActivityBandejaMensajesSipremBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutNoTieneMensajes, @NonNull LinearLayout layoutProgresoMensajes,
      @NonNull RecyclerView recyclerMensajesSiprem,
      @NonNull ToolbarBinding toolbarMensajesBandeja) {
    this.rootView = rootView;
    this.layoutNoTieneMensajes = layoutNoTieneMensajes;
    this.layoutProgresoMensajes = layoutProgresoMensajes;
    this.recyclerMensajesSiprem = recyclerMensajesSiprem;
    this.toolbarMensajesBandeja = toolbarMensajesBandeja;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBandejaMensajesSipremBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBandejaMensajesSipremBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent goes to the inflater while attaching stays off, and the explicit addView below does
    // the attaching. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_bandeja_mensajes_siprem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBandejaMensajesSipremBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.layout_no_tiene_mensajes;
      LinearLayout layoutNoTieneMensajes = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoTieneMensajes == null) {
        break missingId;
      }

      id = R.id.layout_progreso_mensajes;
      LinearLayout layoutProgresoMensajes = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgresoMensajes == null) {
        break missingId;
      }

      id = R.id.recycler_mensajes_siprem;
      RecyclerView recyclerMensajesSiprem = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMensajesSiprem == null) {
        break missingId;
      }

      id = R.id.toolbar_mensajes_bandeja;
      // Fetched as a plain View because its binding is built from it on the next line. The null
      // check must come first so that ToolbarBinding.bind never receives null.
      View toolbarMensajesBandeja = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMensajesBandeja == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarMensajesBandeja = ToolbarBinding.bind(toolbarMensajesBandeja);

      // The cast requires the layout root to be a RelativeLayout; any other root type raises
      // ClassCastException.
      return new ActivityBandejaMensajesSipremBinding((RelativeLayout) rootView,
          layoutNoTieneMensajes, layoutProgresoMensajes, recyclerMensajesSiprem,
          binding_toolbarMensajesBandeja);
    }
    // For example, if the RecyclerView and the toolbar are both absent, the block is left at the
    // RecyclerView check. The message then names recycler_mensajes_siprem, and the toolbar is
    // never looked at.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
