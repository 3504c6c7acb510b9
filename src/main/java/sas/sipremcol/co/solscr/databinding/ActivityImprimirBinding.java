/*
 * Keeps typed references to the views of the printer layout, so callers reach them without
 * repeated lookups. inflate builds the layout and passes the root to bind; bind can also be called
 * on a tree that already exists. bind checks eight required child IDs in a fixed order and wraps
 * the included toolbar in its own binding. If any ID is absent, it throws a NullPointerException
 * naming the first one it could not find.
 */
package sas.sipremcol.co.solscr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sas.sipremcol.co.solscr.R;

public final class ActivityImprimirBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnImprimir;

  @NonNull
  public final Button btnProbarImprimir;

  @NonNull
  public final ImageButton btnRefreshListaDisp;

  @NonNull
  public final ProgressBar progressbarDisp;

  @NonNull
  public final RecyclerView recyclerDispositivos;

  @NonNull
  public final ToolbarBinding toolbarImprimir;

  @NonNull
  public final TextView txtAlerta;

  @NonNull
  public final TextView txtNoHayDisp;

  /**
   * Private, so bind is the only caller and every argument has already passed a null check.
   */
  private ActivityImprimirBinding(@NonNull ScrollView rootView, @NonNull Button btnImprimir,
      @NonNull Button btnProbarImprimir, @NonNull ImageButton btnRefreshListaDisp,
      @NonNull ProgressBar progressbarDisp, @NonNull RecyclerView recyclerDispositivos,
      @NonNull ToolbarBinding toolbarImprimir, @NonNull TextView txtAlerta,
      @NonNull TextView txtNoHayDisp) {
    this.rootView = rootView;
    this.btnImprimir = btnImprimir;
    this.btnProbarImprimir = btnProbarImprimir;
    this.btnRefreshListaDisp = btnRefreshListaDisp;
    this.progressbarDisp = progressbarDisp;
    this.recyclerDispositivos = recyclerDispositivos;
    this.toolbarImprimir = toolbarImprimir;
    this.txtAlerta = txtAlerta;
    this.txtNoHayDisp = txtNoHayDisp;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImprimirBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no container to resolve against, and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImprimirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and the root is added by hand, so a parent can still supply
    // layout parameters without forcing attachment. If attachToParent is true but parent is null,
    // addView throws.
    View root = inflater.inflate(R.layout.activity_imprimir, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImprimirBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup and leaves the block at the first null. For
    // example, if btn_imprimir and btn_probar_imprimir exist but btn_refresh_lista_disp does not,
    // id still holds R.id.btn_refresh_lista_disp and the later IDs are never checked.
    missingId: {
      id = R.id.btn_imprimir;
      Button btnImprimir = ViewBindings.findChildViewById(rootView, id);
      if (btnImprimir == null) {
        break missingId;
      }

      id = R.id.btn_probar_imprimir;
      Button btnProbarImprimir = ViewBindings.findChildViewById(rootView, id);
      if (btnProbarImprimir == null) {
        break missingId;
      }

      id = R.id.btn_refresh_lista_disp;
      ImageButton btnRefreshListaDisp = ViewBindings.findChildViewById(rootView, id);
      if (btnRefreshListaDisp == null) {
        break missingId;
      }

      id = R.id.progressbar_disp;
      ProgressBar progressbarDisp = ViewBindings.findChildViewById(rootView, id);
      if (progressbarDisp == null) {
        break missingId;
      }

      id = R.id.recycler_dispositivos;
      RecyclerView recyclerDispositivos = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDispositivos == null) {
        break missingId;
      }

      id = R.id.toolbar_imprimir;
      View toolbarImprimir = ViewBindings.findChildViewById(rootView, id);
      if (toolbarImprimir == null) {
        break missingId;
      }
      // The toolbar view is passed to ToolbarBinding.bind only after its own null check, so the
      // field holds that binding rather than a plain View.
      ToolbarBinding binding_toolbarImprimir = ToolbarBinding.bind(toolbarImprimir);

      id = R.id.txt_alerta;
      TextView txtAlerta = ViewBindings.findChildViewById(rootView, id);
      if (txtAlerta == null) {
        break missingId;
      }

      id = R.id.txt_no_hay_disp;
      TextView txtNoHayDisp = ViewBindings.findChildViewById(rootView, id);
      if (txtNoHayDisp == null) {
        break missingId;
      }

      // Assumes the root handed to bind is a ScrollView; any other root type throws
      // ClassCastException here even when every child was found.
      return new ActivityImprimirBinding((ScrollView) rootView, btnImprimir, btnProbarImprimir,
          btnRefreshListaDisp, progressbarDisp, recyclerDispositivos, binding_toolbarImprimir,
          txtAlerta, txtNoHayDisp);
    }
    // Reached only through a break. getResourceName turns the stored int into a package:id/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
