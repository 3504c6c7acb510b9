/*
 * Binds the map screen: a Google Play services MapView, a details panel with four TextViews, a
 * divider View and the RelativeLayout root. inflate builds the layout and calls bind. bind looks
 * up each child in field order and throws, naming the first one missing. Otherwise it stores them
 * through the private constructor. The root is reachable two ways, through getRoot and as
 * layoutMapaFragment.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;

import sas.sipremcol.co.solscr.R;

public final class FragmentMapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so any view class carrying this id satisfies bind.
   */
  @NonNull
  public final View detLineaVertical;

  @NonNull
  public final LinearLayout layoutDetalles;

  /**
   * Not looked up: bind assigns the root itself, so this is the object getRoot returns.
   */
  @NonNull
  public final RelativeLayout layoutMapaFragment;

  @NonNull
  public final MapView mapviewFragmentMap;

  @NonNull
  public final TextView txtDetDireccion;

  @NonNull
  public final TextView txtDetNic;

  @NonNull
  public final TextView txtDetOrden;

  @NonNull
  public final TextView txtDetTipo;

  private FragmentMapBinding(@NonNull RelativeLayout rootView, @NonNull View detLineaVertical,
      @NonNull LinearLayout layoutDetalles, @NonNull RelativeLayout layoutMapaFragment,
      @NonNull MapView mapviewFragmentMap, @NonNull TextView txtDetDireccion,
      @NonNull TextView txtDetNic, @NonNull TextView txtDetOrden, @NonNull TextView txtDetTipo) {
    this.rootView = rootView;
    this.detLineaVertical = detLineaVertical;
    this.layoutDetalles = layoutDetalles;
    this.layoutMapaFragment = layoutMapaFragment;
    this.mapviewFragmentMap = mapviewFragmentMap;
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
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is then called on it.
   * Passing parent with false to the inflater only gives the root layout parameters that suit
   * parent.
   */
  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks to the shared throw with id still naming the view that failed.
    missingId: {
      id = R.id.det_linea_vertical;
      View detLineaVertical = ViewBindings.findChildViewById(rootView, id);
      if (detLineaVertical == null) {
        break missingId;
      }

      id = R.id.layout_detalles;
      LinearLayout layoutDetalles = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetalles == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the root's own id cannot be found that
      // way; the cast takes the root directly. It throws ClassCastException if the root is not a
      // RelativeLayout. No break follows, so id needs no update here.
      RelativeLayout layoutMapaFragment = (RelativeLayout) rootView;

      id = R.id.mapview_fragment_map;
      MapView mapviewFragmentMap = ViewBindings.findChildViewById(rootView, id);
      if (mapviewFragmentMap == null) {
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

      // rootView and layoutMapaFragment receive the same object, so changes through either affect
      // the one root.
      return new FragmentMapBinding((RelativeLayout) rootView, detLineaVertical, layoutDetalles,
          layoutMapaFragment, mapviewFragmentMap, txtDetDireccion, txtDetNic, txtDetOrden,
          txtDetTipo);
    }
    // For example, if only the map view is missing, the divider and details checks pass first and
    // the message ends in id/mapview_fragment_map.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
