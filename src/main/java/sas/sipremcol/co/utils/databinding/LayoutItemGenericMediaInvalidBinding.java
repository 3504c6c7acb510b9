/*
 * Binds the smaller layout_item_generic_media_invalid layout, giving typed access to a card, two
 * image views and a description text under a RelativeLayout root. Callers either inflate it
 * through one of the inflate overloads, which then delegate to bind, or pass an existing view to
 * bind directly. bind either returns an object whose four child references are all non-null or
 * throws, naming the first missing view.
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

import sas.sipremcol.co.utils.R;

public final class LayoutItemGenericMediaInvalidBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value getRoot returns.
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
  public final TextView textViewDescription;

  /**
   * Reachable only from bind, which guarantees none of the arguments is null.
   */
  private LayoutItemGenericMediaInvalidBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardView, @NonNull ImageView imageView,
      @NonNull ImageView imageViewCompress, @NonNull TextView textViewDescription) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageView = imageView;
    this.imageViewCompress = imageViewCompress;
    this.textViewDescription = textViewDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and attachToParent false.
   */
  @NonNull
  public static LayoutItemGenericMediaInvalidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemGenericMediaInvalidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the layout's top view and can be passed to bind;
    // attaching, if wanted, happens on the next lines.
    View root = inflater.inflate(R.layout.layout_item_generic_media_invalid, parent, false);
    // Needs a non-null parent when true; a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemGenericMediaInvalidBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The four views are checked in this order; id always holds the one being checked, so a break
    // reports exactly the view that was not found.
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

      id = R.id.textView_description;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      // Reached once all four views exist; the root cast throws ClassCastException if the view
      // passed in is not a RelativeLayout.
      return new LayoutItemGenericMediaInvalidBinding((RelativeLayout) rootView, cardView,
          imageView, imageViewCompress, textViewDescription);
    }
    // Converts the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
