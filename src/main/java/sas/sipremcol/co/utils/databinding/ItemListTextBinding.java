/*
 * Binds the item_list_text layout, a FrameLayout root holding a text view with the platform id
 * android.R.id.text1. bind checks that single child and throws naming it if it is absent. The root
 * also fills the frame1 field.
 */
package sas.sipremcol.co.utils.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sas.sipremcol.co.utils.R;

public final class ItemListTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frame1;

  @NonNull
  public final TextView text1;

  private ItemListTextBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frame1,
      @NonNull TextView text1) {
    this.rootView = rootView;
    this.frame1 = frame1;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left false here and done below only when requested, so bind always receives
    // the inflated root.
    View root = inflater.inflate(R.layout.item_list_text, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListTextBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // frame1 is the root itself, taken by cast rather than by lookup, so a root that is not a
      // FrameLayout throws ClassCastException here before any id check.
      FrameLayout frame1 = (FrameLayout) rootView;

      // The id comes from the platform's android.R, not the app's R, so the layout must declare
      // @android:id/text1 for this lookup to succeed.
      id = android.R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      // frame1 and the root are the same object.
      return new ItemListTextBinding((FrameLayout) rootView, frame1, text1);
    }
    // With only one lookup, id here is always android.R.id.text1, whose resource name the message
    // reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
