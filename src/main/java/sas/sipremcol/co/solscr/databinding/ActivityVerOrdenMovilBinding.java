/*
 * Gives typed access to the sixteen views of the activity_ver_orden_movil layout: three buttons,
 * three cards, an image button, a map view, four lists and four text views. Both inflate overloads
 * end in bind, which looks each view up by ID in a fixed order and only then builds the instance,
 * so every public field is non-null and set once. A missing view or a root of the wrong type stops
 * construction with an exception rather than leaving fields empty. The binding holds references
 * only; adapters, listeners and map setup are left to the code using it.
 */
package sas.sipremcol.co.solscr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;

import sas.sipremcol.co.solscr.R;

public final class ActivityVerOrdenMovilBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as the layout's root LinearLayout rather than
   * a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddImgSoporte;

  @NonNull
  public final Button btnModificar;

  @NonNull
  public final Button buttonReport;

  @NonNull
  public final CardView cardEstadoImgs;

  @NonNull
  public final CardView cardImgsIrregularidad;

  @NonNull
  public final CardView cardMapa;

  @NonNull
  public final ImageButton imgbtnIrGooglemaps;

  /**
   * Only the reference is stored here. MapView expects its owner to forward lifecycle events to
   * it, and nothing in this class does so.
   */
  @NonNull
  public final MapView mapviewOrden;

  /**
   * This class sets no adapter or layout manager on any of the four RecyclerView fields.
   */
  @NonNull
  public final RecyclerView recyclerAlarmas;

  @NonNull
  public final RecyclerView recyclerImgsPendientesActa;

  @NonNull
  public final RecyclerView recyclerImgsSoporte;

  @NonNull
  public final RecyclerView recyclerVerOrdenMovil;

  @NonNull
  public final TextView txtAvisoImgsActa;

  @NonNull
  public final TextView txtEstadoDetallesActa;

  @NonNull
  public final TextView txtNoHayAlarmas;

  @NonNull
  public final TextView txtNoHayImgsSoporte;

  private ActivityVerOrdenMovilBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAddImgSoporte, @NonNull Button btnModificar, @NonNull Button buttonReport,
      @NonNull CardView cardEstadoImgs, @NonNull CardView cardImgsIrregularidad,
      @NonNull CardView cardMapa, @NonNull ImageButton imgbtnIrGooglemaps,
      @NonNull MapView mapviewOrden, @NonNull RecyclerView recyclerAlarmas,
      @NonNull RecyclerView recyclerImgsPendientesActa, @NonNull RecyclerView recyclerImgsSoporte,
      @NonNull RecyclerView recyclerVerOrdenMovil, @NonNull TextView txtAvisoImgsActa,
      @NonNull TextView txtEstadoDetallesActa, @NonNull TextView txtNoHayAlarmas,
      @NonNull TextView txtNoHayImgsSoporte) {
    this.rootView = rootView;
    this.btnAddImgSoporte = btnAddImgSoporte;
    this.btnModificar = btnModificar;
    this.buttonReport = buttonReport;
    this.cardEstadoImgs = cardEstadoImgs;
    this.cardImgsIrregularidad = cardImgsIrregularidad;
    this.cardMapa = cardMapa;
    this.imgbtnIrGooglemaps = imgbtnIrGooglemaps;
    this.mapviewOrden = mapviewOrden;
    this.recyclerAlarmas = recyclerAlarmas;
    this.recyclerImgsPendientesActa = recyclerImgsPendientesActa;
    this.recyclerImgsSoporte = recyclerImgsSoporte;
    this.recyclerVerOrdenMovil = recyclerVerOrdenMovil;
    this.txtAvisoImgsActa = txtAvisoImgsActa;
    this.txtEstadoDetallesActa = txtEstadoDetallesActa;
    this.txtNoHayAlarmas = txtNoHayAlarmas;
    this.txtNoHayImgsSoporte = txtNoHayImgsSoporte;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerOrdenMovilBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to resolve the root's layout_ attributes
    // against, so those attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerOrdenMovilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the parent only shapes the layout params. The manual
    // addView below appends the root as the parent's last child, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ver_orden_movil, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerOrdenMovilBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its ID in id.
    int id;
    missingId: {
      // Checks follow the field order, so when several views are absent only the first in this
      // sequence is named in the exception.
      id = R.id.btn_add_img_soporte;
      Button btnAddImgSoporte = ViewBindings.findChildViewById(rootView, id);
      if (btnAddImgSoporte == null) {
        break missingId;
      }

      id = R.id.btn_modificar;
      Button btnModificar = ViewBindings.findChildViewById(rootView, id);
      if (btnModificar == null) {
        break missingId;
      }

      id = R.id.button_report;
      Button buttonReport = ViewBindings.findChildViewById(rootView, id);
      if (buttonReport == null) {
        break missingId;
      }

      id = R.id.card_estado_imgs;
      CardView cardEstadoImgs = ViewBindings.findChildViewById(rootView, id);
      if (cardEstadoImgs == null) {
        break missingId;
      }

      id = R.id.card_imgs_irregularidad;
      CardView cardImgsIrregularidad = ViewBindings.findChildViewById(rootView, id);
      if (cardImgsIrregularidad == null) {
        break missingId;
      }

      id = R.id.card_mapa;
      CardView cardMapa = ViewBindings.findChildViewById(rootView, id);
      if (cardMapa == null) {
        break missingId;
      }

      id = R.id.imgbtn_ir_googlemaps;
      ImageButton imgbtnIrGooglemaps = ViewBindings.findChildViewById(rootView, id);
      if (imgbtnIrGooglemaps == null) {
        break missingId;
      }

      id = R.id.mapview_orden;
      MapView mapviewOrden = ViewBindings.findChildViewById(rootView, id);
      if (mapviewOrden == null) {
        break missingId;
      }

      id = R.id.recycler_alarmas;
      RecyclerView recyclerAlarmas = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAlarmas == null) {
        break missingId;
      }

      id = R.id.recycler_imgs_pendientes_acta;
      RecyclerView recyclerImgsPendientesActa = ViewBindings.findChildViewById(rootView, id);
      if (recyclerImgsPendientesActa == null) {
        break missingId;
      }

      id = R.id.recycler_imgs_soporte;
      RecyclerView recyclerImgsSoporte = ViewBindings.findChildViewById(rootView, id);
      if (recyclerImgsSoporte == null) {
        break missingId;
      }

      // This ID is camel case, unlike the snake case IDs around it. The name must match the
      // layout's android:id exactly, or this lookup returns null.
      id = R.id.recyclerVerOrdenMovil;
      RecyclerView recyclerVerOrdenMovil = ViewBindings.findChildViewById(rootView, id);
      if (recyclerVerOrdenMovil == null) {
        break missingId;
      }

      id = R.id.txt_aviso_imgs_acta;
      TextView txtAvisoImgsActa = ViewBindings.findChildViewById(rootView, id);
      if (txtAvisoImgsActa == null) {
        break missingId;
      }

      id = R.id.txt_estado_detalles_acta;
      TextView txtEstadoDetallesActa = ViewBindings.findChildViewById(rootView, id);
      if (txtEstadoDetallesActa == null) {
        break missingId;
      }

      id = R.id.txt_no_hay_alarmas;
      TextView txtNoHayAlarmas = ViewBindings.findChildViewById(rootView, id);
      if (txtNoHayAlarmas == null) {
        break missingId;
      }

      id = R.id.txt_no_hay_imgs_soporte;
      TextView txtNoHayImgsSoporte = ViewBindings.findChildViewById(rootView, id);
      if (txtNoHayImgsSoporte == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed. The cast requires the root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new ActivityVerOrdenMovilBinding((LinearLayout) rootView, btnAddImgSoporte,
          btnModificar, buttonReport, cardEstadoImgs, cardImgsIrregularidad, cardMapa,
          imgbtnIrGooglemaps, mapviewOrden, recyclerAlarmas, recyclerImgsPendientesActa,
          recyclerImgsSoporte, recyclerVerOrdenMovil, txtAvisoImgsActa, txtEstadoDetallesActa,
          txtNoHayAlarmas, txtNoHayImgsSoporte);
    }
    // Example: if the first fifteen views exist but txt_no_hay_imgs_soporte does not, id holds
    // R.id.txt_no_hay_imgs_soporte. getResourceName turns it into a
    // package:id/txt_no_hay_imgs_soporte string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
