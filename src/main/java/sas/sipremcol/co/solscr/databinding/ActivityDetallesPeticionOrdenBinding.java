/*
 * Binds the four required views of the activity_detalles_peticion_orden layout, whose root is a
 * NestedScrollView, to typed final fields. The inflate overloads create the layout and call bind.
 * bind builds an instance only after it finds a map view, two recycler views and a toolbar under
 * that root, so all four fields are non-null. If one is missing it throws, naming the first one
 * missing.
 */
package sas.sipremcol.co.solscr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;

import sas.sipremcol.co.solscr.R;

public final class ActivityDetallesPeticionOrdenBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The binding only finds this MapView; it makes no lifecycle calls on it.
   */
  @NonNull
  public final MapView mapview;

  @NonNull
  public final RecyclerView recyclerDatos;

  @NonNull
  public final RecyclerView recyclerIrregularidades;

  @NonNull
  public final Toolbar toolbarDetallesPeticionOrden;

  /**
   * Callable only from bind, which has already checked all four views for null.
   */
  private ActivityDetallesPeticionOrdenBinding(@NonNull NestedScrollView rootView,
      @NonNull MapView mapview, @NonNull RecyclerView recyclerDatos,
      @NonNull RecyclerView recyclerIrregularidades,
      @NonNull Toolbar toolbarDetallesPeticionOrden) {
    this.rootView = rootView;
    this.mapview = mapview;
    this.recyclerDatos = recyclerDatos;
    this.recyclerIrregularidades = recyclerIrregularidades;
    this.toolbarDetallesPeticionOrden = toolbarDetallesPeticionOrden;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetallesPeticionOrdenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetallesPeticionOrdenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the scroll view itself; a non-null parent
    // still supplies layout parameters, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_detalles_peticion_orden, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetallesPeticionOrdenBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    // Lookups stop at the first missing id in the order map, two recyclers, toolbar.
    missingId: {
      id = R.id.mapview;
      MapView mapview = ViewBindings.findChildViewById(rootView, id);
      if (mapview == null) {
        break missingId;
      }

      id = R.id.recycler_datos;
      RecyclerView recyclerDatos = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDatos == null) {
        break missingId;
      }

      id = R.id.recycler_irregularidades;
      RecyclerView recyclerIrregularidades = ViewBindings.findChildViewById(rootView, id);
      if (recyclerIrregularidades == null) {
        break missingId;
      }

      id = R.id.toolbar_detalles_peticion_orden;
      Toolbar toolbarDetallesPeticionOrden = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDetallesPeticionOrden == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView; any other root type raises
      // ClassCastException here.
      return new ActivityDetallesPeticionOrdenBinding((NestedScrollView) rootView, mapview,
          recyclerDatos, recyclerIrregularidades, toolbarDetallesPeticionOrden);
    }
    // If, for example, only the toolbar is missing, id still holds
    // R.id.toolbar_detalles_peticion_orden when the block is left, and the exception names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
