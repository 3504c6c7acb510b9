/*
 * Wraps the item_material_to_movement layout, a LinearLayout root with four TextViews, in typed
 * references. inflate builds the tree from R.layout.item_material_to_movement and optionally adds
 * it to a parent. It then calls bind, which resolves the four children in order and either returns
 * a binding holding them all or throws naming the first absent id.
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

public final class ItemMaterialToMovementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewMovement;

  @NonNull
  public final TextView textViewQuantity;

  @NonNull
  public final TextView textViewReference;

  private ItemMaterialToMovementBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewDescription, @NonNull TextView textViewMovement,
      @NonNull TextView textViewQuantity, @NonNull TextView textViewReference) {
    this.rootView = rootView;
    this.textViewDescription = textViewDescription;
    this.textViewMovement = textViewMovement;
    this.textViewQuantity = textViewQuantity;
    this.textViewReference = textViewReference;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMaterialToMovementBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout params are not generated from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaterialToMovementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches; attaching afterwards keeps the inflated view as the root
    // handed to bind. A true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_material_to_movement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMaterialToMovementBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id for the error message.
    int id;
    // Each id is stored before its lookup, so breaking out leaves id on the view that was not
    // found. Only the first failure in this order is reported.
    missingId: {
      id = R.id.text_view_description;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.text_view_movement;
      TextView textViewMovement = ViewBindings.findChildViewById(rootView, id);
      if (textViewMovement == null) {
        break missingId;
      }

      id = R.id.text_view_quantity;
      TextView textViewQuantity = ViewBindings.findChildViewById(rootView, id);
      if (textViewQuantity == null) {
        break missingId;
      }

      id = R.id.text_view_reference;
      TextView textViewReference = ViewBindings.findChildViewById(rootView, id);
      if (textViewReference == null) {
        break missingId;
      }

      // The LinearLayout cast is checked only here, so a different root type throws
      // ClassCastException.
      return new ItemMaterialToMovementBinding((LinearLayout) rootView, textViewDescription,
          textViewMovement, textViewQuantity, textViewReference);
    }
    // Example: if text_view_quantity is absent, the exception message ends in
    // package:id/text_view_quantity.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
