/*
 * Gives typed access to the views of the activity_maps layout. Callers either inflate the layout
 * through one of the inflate methods or hand an already built tree to bind, and both paths end in
 * bind. bind looks up each required view by id and passes them all to the private constructor. The
 * result is a binding object whose final fields stay tied to that one tree; if any view is absent,
 * a NullPointerException naming its id is thrown instead.
 */
package sas.sipremcol.co.solscr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sas.sipremcol.co.solscr.R;

public final class ActivityMapsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View detLineaVertical;

  @NonNull
  public final ImageButton imgbtnIrGooglemaps;

  @NonNull
  public final LinearLayout layoutDetalles;

  /**
   * Holds the same object as rootView, because bind takes this field from the root by cast instead
   * of searching for it.
   */
  @NonNull
  public final RelativeLayout layoutMapaActividad;

  @NonNull
  public final TextView txtDetDireccion;

  @NonNull
  public final TextView txtDetNic;

  @NonNull
  public final TextView txtDetOrden;

  @NonNull
  public final TextView txtDetTipo;

  private ActivityMapsBinding(@NonNull RelativeLayout rootView, @NonNull View detLineaVertical,
      @NonNull ImageButton imgbtnIrGooglemaps, @NonNull LinearLayout layoutDetalles,
      @NonNull RelativeLayout layoutMapaActividad, @NonNull TextView txtDetDireccion,
      @NonNull TextView txtDetNic, @NonNull TextView txtDetOrden, @NonNull TextView txtDetTipo) {
    this.rootView = rootView;
    this.detLineaVertical = detLineaVertical;
    this.imgbtnIrGooglemaps = imgbtnIrGooglemaps;
    this.layoutDetalles = layoutDetalles;
    this.layoutMapaActividad = layoutMapaActividad;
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
  public static ActivityMapsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, since attachToParent is never forwarded.
    // Attaching is done by hand on the next line, so parent must not be null when attachToParent
    // is true, or addView throws.
    View root = inflater.inflate(R.layout.activity_maps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the constructor call and
    // reaching the throw below. Because id is set before each lookup, it still holds the id that
    // came back null.
    missingId: {
      id = R.id.det_linea_vertical;
      View detLineaVertical = ViewBindings.findChildViewById(rootView, id);
      if (detLineaVertical == null) {
        break missingId;
      }

      id = R.id.imgbtn_ir_googlemaps;
      ImageButton imgbtnIrGooglemaps = ViewBindings.findChildViewById(rootView, id);
      if (imgbtnIrGooglemaps == null) {
        break missingId;
      }

      id = R.id.layout_detalles;
      LinearLayout layoutDetalles = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetalles == null) {
        break missingId;
      }

      // The root is this view itself, so there is no lookup or null check. A root that is not a
      // RelativeLayout fails here with ClassCastException rather than with the missing-id message.
      RelativeLayout layoutMapaActividad = (RelativeLayout) rootView;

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

      return new ActivityMapsBinding((RelativeLayout) rootView, detLineaVertical, imgbtnIrGooglemaps,
          layoutDetalles, layoutMapaActividad, txtDetDireccion, txtDetNic, txtDetOrden, txtDetTipo);
    }
    // Only the first missing view in lookup order is reported. For example, if both txt_det_nic
    // and txt_det_tipo are absent, the message names txt_det_nic, as a full resource name of the
    // form <package>:id/txt_det_nic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
