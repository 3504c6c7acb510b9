/*
 * Wraps the item_material layout, a RelativeLayout root with three TextViews, in typed references.
 * inflate builds the tree and optionally adds it to a parent, then bind resolves textview_name,
 * textview_reference and textview_stock in that order. bind either returns a binding with all
 * three or throws naming the first absent one.
 */
package sas.sipremcol.co.solscr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sas.sipremcol.co.solscr.R;

public final class ItemMaterialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textviewName;

  @NonNull
  public final TextView textviewReference;

  @NonNull
  public final TextView textviewStock;

  private ItemMaterialBinding(@NonNull RelativeLayout rootView, @NonNull TextView textviewName,
      @NonNull TextView textviewReference, @NonNull TextView textviewStock) {
    this.rootView = rootView;
    this.textviewName = textviewName;
    this.textviewReference = textviewReference;
    this.textviewStock = textviewStock;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, with the parent used only for layout params. attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMaterialBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id for the error message.
    int id;
    // id is set before each search, so after a break it identifies the failed lookup.
    missingId: {
      id = R.id.textview_name;
      TextView textviewName = ViewBindings.findChildViewById(rootView, id);
      if (textviewName == null) {
        break missingId;
      }

      id = R.id.textview_reference;
      TextView textviewReference = ViewBindings.findChildViewById(rootView, id);
      if (textviewReference == null) {
        break missingId;
      }

      id = R.id.textview_stock;
      TextView textviewStock = ViewBindings.findChildViewById(rootView, id);
      if (textviewStock == null) {
        break missingId;
      }

      // Here a root that is not a RelativeLayout throws ClassCastException, after all three
      // children were found.
      return new ItemMaterialBinding((RelativeLayout) rootView, textviewName, textviewReference,
          textviewStock);
    }
    // Example: an absent textview_stock yields a message ending in package:id/textview_stock.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
