/*
 * Builds a typed holder for the item_serie_to_movement layout. inflate creates the tree and passes
 * its root to bind, which finds two text views by id and throws if either is absent, so both
 * fields of a returned instance are set.
 */
package sas.sipremcol.co.solscr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sas.sipremcol.co.solscr.R;

public final class ItemSerieToMovementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewReference;

  @NonNull
  public final TextView textViewSeries;

  private ItemSerieToMovementBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewReference, @NonNull TextView textViewSeries) {
    this.rootView = rootView;
    this.textViewReference = textViewReference;
    this.textViewSeries = textViewSeries;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSerieToMovementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSerieToMovementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attach false; parent only supplies layout params, and addView needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_serie_to_movement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSerieToMovementBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If text_view_reference is absent, the block breaks at once with id set to it, and
    // text_view_series is never checked.
    missingId: {
      id = R.id.text_view_reference;
      TextView textViewReference = ViewBindings.findChildViewById(rootView, id);
      if (textViewReference == null) {
        break missingId;
      }

      id = R.id.text_view_series;
      TextView textViewSeries = ViewBindings.findChildViewById(rootView, id);
      if (textViewSeries == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemSerieToMovementBinding((LinearLayout) rootView, textViewReference,
          textViewSeries);
    }
    // getResourceName supplies the id's name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
