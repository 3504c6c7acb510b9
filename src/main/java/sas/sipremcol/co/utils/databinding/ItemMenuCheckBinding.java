/*
 * Binds the item_menu_check layout, a LinearLayout root holding one MaterialCheckBox named check.
 * inflate creates the view tree and passes it to bind, which looks the check box up and builds a
 * holder whose fields never change.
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

import com.google.android.material.checkbox.MaterialCheckBox;

import sas.sipremcol.co.utils.R;

public final class ItemMenuCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCheckBox check;

  /**
   * Refers to the root itself, so linear and getRoot() return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout linear;

  private ItemMenuCheckBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCheckBox check, @NonNull LinearLayout linear) {
    this.rootView = rootView;
    this.check = check;
    this.linear = linear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_menu_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuCheckBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.check;
      MaterialCheckBox check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with a ClassCastException, before any
      // holder is built.
      LinearLayout linear = (LinearLayout) rootView;

      return new ItemMenuCheckBinding((LinearLayout) rootView, check, linear);
    }
    // Reached only when check was not found; getResourceName turns the numeric id back into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
