/*
 * Builds a typed holder for the item_simple layout. inflate creates the tree and passes its root
 * to bind, which finds an image and a text view by id and throws if either is absent, so both
 * fields of a returned instance are set.
 */
package sas.sipremcol.co.solscr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sas.sipremcol.co.solscr.R;

public final class ItemSimpleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemAporteImgCheck;

  @NonNull
  public final TextView itemAporteTexto;

  private ItemSimpleBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemAporteImgCheck,
      @NonNull TextView itemAporteTexto) {
    this.rootView = rootView;
    this.itemAporteImgCheck = itemAporteImgCheck;
    this.itemAporteTexto = itemAporteTexto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attach false; parent only supplies layout params, and addView needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimpleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If item_aporte_img_check is absent, the block breaks at once with id set to it, and
    // item_aporte_texto is never checked.
    missingId: {
      id = R.id.item_aporte_img_check;
      ImageView itemAporteImgCheck = ViewBindings.findChildViewById(rootView, id);
      if (itemAporteImgCheck == null) {
        break missingId;
      }

      id = R.id.item_aporte_texto;
      TextView itemAporteTexto = ViewBindings.findChildViewById(rootView, id);
      if (itemAporteTexto == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemSimpleBinding((LinearLayout) rootView, itemAporteImgCheck, itemAporteTexto);
    }
    // Converts the missing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
