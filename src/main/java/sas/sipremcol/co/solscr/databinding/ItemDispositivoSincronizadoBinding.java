/*
 * Wraps the item_dispositivo_sincronizado layout in typed view references. inflate builds the tree
 * from R.layout.item_dispositivo_sincronizado, optionally adds it to a parent, and passes the root
 * to bind. bind looks up five required children by id and either returns a binding holding all of
 * them or throws, so callers can read the final public fields without null checks.
 */
package sas.sipremcol.co.solscr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sas.sipremcol.co.solscr.R;

public final class ItemDispositivoSincronizadoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button itemBtnConectar;

  @NonNull
  public final Button itemBtnDesconectar;

  @NonNull
  public final ProgressBar itemProgressbar;

  @NonNull
  public final TextView itemTxtDireccionDisp;

  @NonNull
  public final TextView itemTxtNombreDisp;

  private ItemDispositivoSincronizadoBinding(@NonNull LinearLayout rootView,
      @NonNull Button itemBtnConectar, @NonNull Button itemBtnDesconectar,
      @NonNull ProgressBar itemProgressbar, @NonNull TextView itemTxtDireccionDisp,
      @NonNull TextView itemTxtNombreDisp) {
    this.rootView = rootView;
    this.itemBtnConectar = itemBtnConectar;
    this.itemBtnDesconectar = itemBtnDesconectar;
    this.itemProgressbar = itemProgressbar;
    this.itemTxtDireccionDisp = itemTxtDireccionDisp;
    this.itemTxtNombreDisp = itemTxtNombreDisp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDispositivoSincronizadoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDispositivoSincronizadoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params and attach is always false; adding it
    // separately keeps the inflated view, not the parent, as the root. A true attachToParent with
    // a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_dispositivo_sincronizado, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDispositivoSincronizadoBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id for the error message.
    int id;
    // id is reassigned before every lookup, so after a break it still holds the id that failed.
    // Lookups run in a fixed order, and only the first missing view is reported.
    missingId: {
      id = R.id.item_btn_conectar;
      Button itemBtnConectar = ViewBindings.findChildViewById(rootView, id);
      if (itemBtnConectar == null) {
        break missingId;
      }

      id = R.id.item_btn_desconectar;
      Button itemBtnDesconectar = ViewBindings.findChildViewById(rootView, id);
      if (itemBtnDesconectar == null) {
        break missingId;
      }

      id = R.id.item_progressbar;
      ProgressBar itemProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (itemProgressbar == null) {
        break missingId;
      }

      id = R.id.item_txt_direccion_disp;
      TextView itemTxtDireccionDisp = ViewBindings.findChildViewById(rootView, id);
      if (itemTxtDireccionDisp == null) {
        break missingId;
      }

      id = R.id.item_txt_nombre_disp;
      TextView itemTxtNombreDisp = ViewBindings.findChildViewById(rootView, id);
      if (itemTxtNombreDisp == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root; any other root type throws ClassCastException here.
      return new ItemDispositivoSincronizadoBinding((LinearLayout) rootView, itemBtnConectar,
          itemBtnDesconectar, itemProgressbar, itemTxtDireccionDisp, itemTxtNombreDisp);
    }
    // Example: if item_btn_conectar is found but item_btn_desconectar is not, id is
    // R.id.item_btn_desconectar and the message ends with its name, like
    // package:id/item_btn_desconectar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
