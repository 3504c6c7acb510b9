/*
 * Wraps the item_menu_radio layout: a LinearLayout root, exposed both through getRoot() and as
 * linear, and a MaterialRadioButton radio. Use inflate to build it or bind to attach to an
 * existing view; either way bind checks that radio exists.
 */
package sas.sipremcol.co.utils.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;

import sas.sipremcol.co.utils.R;

public final class ItemMenuRadioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final MaterialRadioButton radio;

  private ItemMenuRadioBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linear,
      @NonNull MaterialRadioButton radio) {
    this.rootView = rootView;
    this.linear = linear;
    this.radio = radio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_menu_radio, parent, false);
    if (attachToParent) {
      // Added only after inflation, so the view joins parent with the layout params the inflater
      // computed for it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuRadioBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before the radio lookup, so a root of the wrong type throws
      // ClassCastException even when radio is present.
      LinearLayout linear = (LinearLayout) rootView;

      id = R.id.radio;
      MaterialRadioButton radio = ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      return new ItemMenuRadioBinding((LinearLayout) rootView, linear, radio);
    }
    // Only the radio lookup can reach here, so the message always names the radio resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
