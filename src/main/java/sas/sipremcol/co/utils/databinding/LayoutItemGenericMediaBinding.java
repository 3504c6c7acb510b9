/*
 * Holds one inflated copy of the layout_item_generic_media layout together with references to its
 * eight required child views, including three image views, a replace button and three text views.
 * Inflating goes through either inflate overload and always ends in bind. bind looks up each child
 * in a fixed order and builds the object only when all of them are found. Otherwise it throws with
 * the resource name of the first missing one. Instances are immutable, and each public field is
 * non-null once construction succeeds.
 */
package sas.sipremcol.co.utils.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import sas.sipremcol.co.utils.R;

public final class LayoutItemGenericMediaBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind casts the view it receives to this type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageViewCompress;

  @NonNull
  public final ImageView imageViewIcon;

  @NonNull
  public final MaterialButton materialButtonReplace;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewHint;

  @NonNull
  public final TextView textViewState;

  private LayoutItemGenericMediaBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardView, @NonNull ImageView imageView,
      @NonNull ImageView imageViewCompress, @NonNull ImageView imageViewIcon,
      @NonNull MaterialButton materialButtonReplace, @NonNull TextView textViewDescription,
      @NonNull TextView textViewHint, @NonNull TextView textViewState) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageView = imageView;
    this.imageViewCompress = imageViewCompress;
    this.imageViewIcon = imageViewIcon;
    this.materialButtonReplace = materialButtonReplace;
    this.textViewDescription = textViewDescription;
    this.textViewHint = textViewHint;
    this.textViewState = textViewState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching; the resulting root has no layout parameters
   * from a container until the caller adds it somewhere.
   */
  @NonNull
  public static LayoutItemGenericMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemGenericMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so root is the layout's own top view rather than parent; parent,
    // when given, only shapes the layout parameters.
    View root = inflater.inflate(R.layout.layout_item_generic_media, parent, false);
    // The caller decides about attaching; passing true with a null parent ends in a
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemGenericMediaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and id is updated before each one, so breaking out of this block
    // carries the id of the first view not found to the throw below.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView_compress;
      ImageView imageViewCompress = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCompress == null) {
        break missingId;
      }

      id = R.id.imageView_icon;
      ImageView imageViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIcon == null) {
        break missingId;
      }

      id = R.id.materialButton_replace;
      MaterialButton materialButtonReplace = ViewBindings.findChildViewById(rootView, id);
      if (materialButtonReplace == null) {
        break missingId;
      }

      id = R.id.textView_description;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textView_hint;
      TextView textViewHint = ViewBindings.findChildViewById(rootView, id);
      if (textViewHint == null) {
        break missingId;
      }

      id = R.id.textView_state;
      TextView textViewState = ViewBindings.findChildViewById(rootView, id);
      if (textViewState == null) {
        break missingId;
      }

      // Runs only when all eight lookups succeeded; a root of another type than RelativeLayout
      // throws ClassCastException here.
      return new LayoutItemGenericMediaBinding((RelativeLayout) rootView, cardView, imageView,
          imageViewCompress, imageViewIcon, materialButtonReplace, textViewDescription,
          textViewHint, textViewState);
    }
    // The failure path: getResourceName turns the id into its resource name for the message, and a
    // NullPointerException is thrown instead of returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
