/*
 * Wraps the item_alarma layout, a LinearLayout root with one required TextView. inflate builds the
 * view and hands it to bind, which confirms item_nombre_alarma is present before constructing the
 * binding. Callers then reach the text view through itemNombreAlarma and the whole view through
 * getRoot.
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

public final class ItemAlarmaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemNombreAlarma;

  private ItemAlarmaBinding(@NonNull LinearLayout rootView, @NonNull TextView itemNombreAlarma) {
    this.rootView = rootView;
    this.itemNombreAlarma = itemNombreAlarma;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlarmaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlarmaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by the inflater, so root is the LinearLayout. When
    // attachToParent is true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_alarma, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlarmaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With only one view to find, any missing-view failure here names item_nombre_alarma. A root
    // that is not a LinearLayout fails instead at the cast below with ClassCastException.
    missingId: {
      id = R.id.item_nombre_alarma;
      TextView itemNombreAlarma = ViewBindings.findChildViewById(rootView, id);
      if (itemNombreAlarma == null) {
        break missingId;
      }

      return new ItemAlarmaBinding((LinearLayout) rootView, itemNombreAlarma);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
