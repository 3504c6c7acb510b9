/*
 * Provides typed references to the order map screen: a MapView, a toolbar, and a detail panel with
 * four text views and a divider view. inflate builds the tree and hands it to bind. bind resolves
 * each required child ID in order and throws a NullPointerException naming the first one absent.
 * layoutMapaFragment is not searched for, because it is the root itself.
 */
package sas.sipremcol.co.solscr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;

import sas.sipremcol.co.solscr.R;

public final class ActivityMapOrdersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View detLineaVertical;

  @NonNull
  public final LinearLayout layoutDetalles;

  @NonNull
  public final RelativeLayout layoutMapaFragment;

  @NonNull
  public final MapView mapviewFragmentMap;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtDetDireccion;

  @NonNull
  public final TextView txtDetNic;

  @NonNull
  public final TextView txtDetOrden;

  @NonNull
  public final TextView txtDetTipo;

  /**
   * Private, so every instance comes from bind with all views already confirmed present.
   */
  private ActivityMapOrdersBinding(@NonNull RelativeLayout rootView,
      @NonNull View detLineaVertical, @NonNull LinearLayout layoutDetalles,
      @NonNull RelativeLayout layoutMapaFragment, @NonNull MapView mapviewFragmentMap,
      @NonNull Toolbar toolbar, @NonNull TextView txtDetDireccion, @NonNull TextView txtDetNic,
      @NonNull TextView txtDetOrden, @NonNull TextView txtDetTipo) {
    this.rootView = rootView;
    this.detLineaVertical = detLineaVertical;
    this.layoutDetalles = layoutDetalles;
    this.layoutMapaFragment = layoutMapaFragment;
    this.mapviewFragmentMap = mapviewFragmentMap;
    this.toolbar = toolbar;
    this.txtDetDireccion = txtDetDireccion;
    this.txtDetNic = txtDetNic;
    this.txtDetOrden = txtDetOrden;
    this.txtDetTipo = txtDetTipo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept separate from inflation, so parent can lend layout parameters without the
    // view being added. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_map_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapOrdersBinding bind(@NonNull View rootView) {
    int id;
    // Every step assigns id before its lookup, so a break leaves the failing ID there. For
    // example, if layout_detalles exists but mapview_fragment_map does not, the message names
    // mapview_fragment_map and the text views are never checked.
    missingId: {
      id = R.id.det_linea_vertical;
      // Looked up as a plain View, so any view type with this ID is accepted.
      View detLineaVertical = ViewBindings.findChildViewById(rootView, id);
      if (detLineaVertical == null) {
        break missingId;
      }

      id = R.id.layout_detalles;
      LinearLayout layoutDetalles = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetalles == null) {
        break missingId;
      }

      // Taken from the root rather than a lookup, so it is the same object as getRoot and can
      // never be the reported missing ID. The root must be a RelativeLayout, or this cast throws.
      RelativeLayout layoutMapaFragment = (RelativeLayout) rootView;

      id = R.id.mapview_fragment_map;
      MapView mapviewFragmentMap = ViewBindings.findChildViewById(rootView, id);
      if (mapviewFragmentMap == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_det_direccion;
      TextView txtDetDireccion = ViewBindings.findChildViewById(rootView, id);
      if (txtDetDireccion == null) {
        break missingId;
      }

      id = R.id.txt_det_nic;
      TextView txtDetNic = ViewBindings.findChildViewById(rootView, id);
      if (txtDetNic == null) {
        break missingId;
      }

      id = R.id.txt_det_orden;
      TextView txtDetOrden = ViewBindings.findChildViewById(rootView, id);
      if (txtDetOrden == null) {
        break missingId;
      }

      id = R.id.txt_det_tipo;
      TextView txtDetTipo = ViewBindings.findChildViewById(rootView, id);
      if (txtDetTipo == null) {
        break missingId;
      }

      // The second cast of the same root fills rootView; it cannot fail here, because the cast
      // above already succeeded.
      return new ActivityMapOrdersBinding((RelativeLayout) rootView, detLineaVertical,
          layoutDetalles, layoutMapaFragment, mapviewFragmentMap, toolbar, txtDetDireccion,
          txtDetNic, txtDetOrden, txtDetTipo);
    }
    // Reached only through a break, with id still holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
