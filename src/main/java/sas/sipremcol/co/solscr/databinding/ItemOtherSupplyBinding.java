/*
 * Builds a typed holder for the item_other_supply layout, whose root is a RelativeLayout. inflate
 * creates the view tree and passes it to bind, which finds three text views by id and hands them
 * to the private constructor. It throws on the first missing view, so a returned instance has
 * every field set.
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

public final class ItemOtherSupplyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textviewAmount;

  @NonNull
  public final TextView textviewDescription;

  @NonNull
  public final TextView textviewKilowatts;

  private ItemOtherSupplyBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textviewAmount, @NonNull TextView textviewDescription,
      @NonNull TextView textviewKilowatts) {
    this.rootView = rootView;
    this.textviewAmount = textviewAmount;
    this.textviewDescription = textviewDescription;
    this.textviewKilowatts = textviewKilowatts;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOtherSupplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOtherSupplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attach false; parent only supplies layout params, and addView then
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_other_supply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOtherSupplyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still holding the missing id. For example, if
    // textview_description is absent, textview_kilowatts is never checked.
    missingId: {
      id = R.id.textview_amount;
      TextView textviewAmount = ViewBindings.findChildViewById(rootView, id);
      if (textviewAmount == null) {
        break missingId;
      }

      id = R.id.textview_description;
      TextView textviewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewDescription == null) {
        break missingId;
      }

      id = R.id.textview_kilowatts;
      TextView textviewKilowatts = ViewBindings.findChildViewById(rootView, id);
      if (textviewKilowatts == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new ItemOtherSupplyBinding((RelativeLayout) rootView, textviewAmount,
          textviewDescription, textviewKilowatts);
    }
    // Converts the missing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
