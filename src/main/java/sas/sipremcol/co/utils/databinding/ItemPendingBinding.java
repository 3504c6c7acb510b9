/*
 * Holds the views of the item_pending layout, whose root is a LinearLayoutCompat rather than a
 * plain LinearLayout. bind checks for text_content, text_title and view_state and returns a holder
 * only if all three exist; inflate produces the view tree and then defers to bind.
 */
package sas.sipremcol.co.utils.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sas.sipremcol.co.utils.R;

public final class ItemPendingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat linear;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textTitle;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewState;

  private ItemPendingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat linear, @NonNull TextView textContent,
      @NonNull TextView textTitle, @NonNull View viewState) {
    this.rootView = rootView;
    this.linear = linear;
    this.textContent = textContent;
    this.textTitle = textTitle;
    this.viewState = viewState;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-based layout params;
    // attachToParent true with a null parent is not allowed.
    View root = inflater.inflate(R.layout.item_pending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPendingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // linear is this same root, so it needs no lookup; a root of another type fails the cast
      // here.
      LinearLayoutCompat linear = (LinearLayoutCompat) rootView;

      // Checks run in declaration order and stop at the first missing view, so with both
      // text_title and view_state absent the message names only text_title.
      id = R.id.text_content;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.view_state;
      View viewState = ViewBindings.findChildViewById(rootView, id);
      if (viewState == null) {
        break missingId;
      }

      return new ItemPendingBinding((LinearLayoutCompat) rootView, linear, textContent, textTitle,
          viewState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
