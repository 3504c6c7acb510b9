/*
 * Keeps typed references to the floating action option layout, whose LinearLayout root contains a
 * floating action button, a MaterialCardView and a TextView. The inflate overloads inflate that
 * layout and pass its root to bind, which checks the three children in a fixed order and builds an
 * immutable holder. The public linearLayout field is not found by id. It is the root itself, so
 * linearLayout and getRoot() return the same object.
 */
package sas.sipremcol.co.utils.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import sas.sipremcol.co.utils.R;

public final class LayoutFloatingActionOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton floatingActionButton;

  /**
   * Same object as rootView: bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final TextView textView;

  private LayoutFloatingActionOptionBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton floatingActionButton, @NonNull LinearLayout linearLayout,
      @NonNull MaterialCardView materialCardView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.floatingActionButton = floatingActionButton;
    this.linearLayout = linearLayout;
    this.materialCardView = materialCardView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatingActionOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the inflated root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatingActionOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater only borrows parent for layout params. A true attachToParent
    // with a null parent fails in addView.
    View root = inflater.inflate(R.layout.layout_floating_action_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatingActionOptionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view, keeping its id for the error message.
    int id;
    missingId: {
      id = R.id.floatingActionButton;
      FloatingActionButton floatingActionButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButton == null) {
        break missingId;
      }

      // This cast runs after the button check. A root that is not a LinearLayout therefore raises
      // a ClassCastException only when the button exists. A missing button is reported first.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.materialCardView;
      MaterialCardView materialCardView = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new LayoutFloatingActionOptionBinding((LinearLayout) rootView, floatingActionButton,
          linearLayout, materialCardView, textView);
    }
    // For example, when the button and card are found but the TextView is not, id is R.id.textView
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
