/*
 * Binds the bottom dynamic-menu layout to typed fields. inflate builds
 * R.layout.fragment_dynamic_menu_bottom, and bind resolves an ImageView, a hint LinearLayout with
 * its TextView, a RecyclerView, and two plain Views. bind then wraps them with the LinearLayout
 * root. The same lookup-or-throw path runs whether the caller inflates or binds an existing view.
 */
package sas.sipremcol.co.utils.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sas.sipremcol.co.utils.R;

/**
 * Holds references only. It keeps no other state, and one instance stays tied to a single inflated
 * view tree.
 */
public final class FragmentDynamicMenuBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayoutHint;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textViewHint;

  /**
   * Typed as plain View, so only View methods such as visibility or background are available
   * without a cast.
   */
  @NonNull
  public final View viewNotch;

  @NonNull
  public final View viewSeparator;

  /**
   * Stores the references bind found. It runs only when none of the six is null.
   */
  private FragmentDynamicMenuBottomBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView, @NonNull LinearLayout linearLayoutHint,
      @NonNull RecyclerView recyclerView, @NonNull TextView textViewHint, @NonNull View viewNotch,
      @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.linearLayoutHint = linearLayoutHint;
    this.recyclerView = recyclerView;
    this.textViewHint = textViewHint;
    this.viewNotch = viewNotch;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDynamicMenuBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root has no parent-derived layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynamicMenuBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so inflate returns the LinearLayout root itself and the
    // attach happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_dynamic_menu_bottom, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicMenuBottomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first null. If both the notch and the separator
    // are missing, the message names view_notch.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.linearLayout_hint;
      LinearLayout linearLayoutHint = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutHint == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textView_hint;
      TextView textViewHint = ViewBindings.findChildViewById(rootView, id);
      if (textViewHint == null) {
        break missingId;
      }

      id = R.id.view_notch;
      // findChildViewById returns null when the id is absent below rootView, which sends control
      // to the error path.
      View viewNotch = ViewBindings.findChildViewById(rootView, id);
      if (viewNotch == null) {
        break missingId;
      }

      id = R.id.view_separator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all children were
      // found.
      return new FragmentDynamicMenuBottomBinding((LinearLayout) rootView, imageView,
          linearLayoutHint, recyclerView, textViewHint, viewNotch, viewSeparator);
    }
    // Converts the remembered id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
