/*
 * Binds the item_find layout, a LinearLayout root with title, description, hint and number texts
 * plus a plain view, to typed fields. bind resolves each child by id in a fixed order and throws
 * with the resource name of the first missing id. The root itself fills the linear field, so
 * linear and getRoot return the same object.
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

import sas.sipremcol.co.utils.R;

public final class ItemFindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView hint;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView title;

  @NonNull
  public final View view;

  private ItemFindBinding(@NonNull LinearLayout rootView, @NonNull TextView desc,
      @NonNull TextView hint, @NonNull LinearLayout linear, @NonNull TextView number,
      @NonNull TextView title, @NonNull View view) {
    this.rootView = rootView;
    this.desc = desc;
    this.hint = hint;
    this.linear = linear;
    this.number = number;
    this.title = title;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFindBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is never attached by the inflater itself; the flag below decides that, so bind
    // always sees the inflated root.
    View root = inflater.inflate(R.layout.item_find, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFindBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // desc and hint are checked before the root cast below, so a missing desc is reported even
      // when the root has the wrong type.
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      // linear is taken from the root itself rather than looked up, so no missing-view check
      // covers it. A root that is not a LinearLayout throws ClassCastException here, before the
      // number, title and view lookups run.
      LinearLayout linear = (LinearLayout) rootView;

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // rootView and linear are the same object, so getRoot() and linear can be used
      // interchangeably.
      return new ItemFindBinding((LinearLayout) rootView, desc, hint, linear, number, title, view);
    }
    // Reports the resource name of the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
