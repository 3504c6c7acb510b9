/*
 * Builds a typed holder for the item_notification layout. inflate creates the view tree and passes
 * its root to bind, which finds two chips, two dot images and three text views by id and hands
 * them to the private constructor. Lookups run in field order and stop at the first missing view,
 * which becomes an exception, so a returned instance never holds a null field. The root must be a
 * LinearLayout, since bind casts it.
 */
package sas.sipremcol.co.solscr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;

import sas.sipremcol.co.solscr.R;

public final class ItemNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Chip chipCode;

  @NonNull
  public final Chip chipState;

  /**
   * Both dot images must exist in the layout; bind fails if either is absent, even though callers
   * may show only one.
   */
  @NonNull
  public final ImageView imageViewDotNotRead;

  @NonNull
  public final ImageView imageViewDotRead;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewTime;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ItemNotificationBinding(@NonNull LinearLayout rootView, @NonNull Chip chipCode,
      @NonNull Chip chipState, @NonNull ImageView imageViewDotNotRead,
      @NonNull ImageView imageViewDotRead, @NonNull TextView textViewDescription,
      @NonNull TextView textViewTime, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.chipCode = chipCode;
    this.chipState = chipState;
    this.imageViewDotNotRead = imageViewDotNotRead;
    this.imageViewDotRead = imageViewDotRead;
    this.textViewDescription = textViewDescription;
    this.textViewTime = textViewTime;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attach false, so parent only supplies layout params. Attaching happens
    // through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still set to the id that was not found. For example, if
    // chip_state is absent, chip_code has already been found, and the five later lookups are
    // skipped.
    missingId: {
      id = R.id.chip_code;
      Chip chipCode = ViewBindings.findChildViewById(rootView, id);
      if (chipCode == null) {
        break missingId;
      }

      id = R.id.chip_state;
      Chip chipState = ViewBindings.findChildViewById(rootView, id);
      if (chipState == null) {
        break missingId;
      }

      id = R.id.image_view_dot_not_read;
      ImageView imageViewDotNotRead = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDotNotRead == null) {
        break missingId;
      }

      id = R.id.image_view_dot_read;
      ImageView imageViewDotRead = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDotRead == null) {
        break missingId;
      }

      id = R.id.text_view_description;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.text_view_time;
      TextView textViewTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewTime == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout; unlike a
      // missing child, that failure is not reported by id.
      return new ItemNotificationBinding((LinearLayout) rootView, chipCode, chipState,
          imageViewDotNotRead, imageViewDotRead, textViewDescription, textViewTime, textViewTitle);
    }
    // Converts the id to its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
