/*
 * Binds the item_media_file layout to typed fields for its three material cards, two image views
 * and three text views under a RelativeLayout root. Both inflate overloads build the view tree and
 * pass its root to bind. bind checks all eight ids in a fixed order and throws
 * NullPointerException with the resource name of the first missing id. Each field is set once in
 * the private constructor, so a returned binding always holds all eight views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import sas.sipremcol.co.utils.R;

public final class ItemMediaFileBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to RelativeLayout before storing it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final MaterialCardView cardLoading;

  @NonNull
  public final MaterialCardView cardSelection;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageViewIcon;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textHint;

  @NonNull
  public final TextView textState;

  private ItemMediaFileBinding(@NonNull RelativeLayout rootView, @NonNull MaterialCardView card,
      @NonNull MaterialCardView cardLoading, @NonNull MaterialCardView cardSelection,
      @NonNull ImageView imageView, @NonNull ImageView imageViewIcon,
      @NonNull TextView textDescription, @NonNull TextView textHint, @NonNull TextView textState) {
    this.rootView = rootView;
    this.card = card;
    this.cardLoading = cardLoading;
    this.cardSelection = cardSelection;
    this.imageView = imageView;
    this.imageViewIcon = imageViewIcon;
    this.textDescription = textDescription;
    this.textHint = textHint;
    this.textState = textState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMediaFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediaFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below under the flag, so bind
    // always sees the inflated root.
    View root = inflater.inflate(R.layout.item_media_file, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediaFileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Cards are checked first, then images, then texts. If card_selection and text_state are
      // both absent, the message names card_selection.
      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.card_loading;
      MaterialCardView cardLoading = ViewBindings.findChildViewById(rootView, id);
      if (cardLoading == null) {
        break missingId;
      }

      id = R.id.card_selection;
      MaterialCardView cardSelection = ViewBindings.findChildViewById(rootView, id);
      if (cardSelection == null) {
        break missingId;
      }

      // imageView and imageView_icon are separate required ids, so removing either from the layout
      // makes bind fail.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView_icon;
      ImageView imageViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIcon == null) {
        break missingId;
      }

      // The description, hint and state texts are each required; the first one missing, in this
      // order, is the one reported.
      id = R.id.text_description;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_hint;
      TextView textHint = ViewBindings.findChildViewById(rootView, id);
      if (textHint == null) {
        break missingId;
      }

      id = R.id.text_state;
      TextView textState = ViewBindings.findChildViewById(rootView, id);
      if (textState == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; a root that is not a RelativeLayout makes
      // this cast throw ClassCastException.
      return new ItemMediaFileBinding((RelativeLayout) rootView, card, cardLoading, cardSelection,
          imageView, imageViewIcon, textDescription, textHint, textState);
    }
    // Resolves the failing id to its resource name so the exception message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
