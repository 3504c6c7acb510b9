/*
 * Wraps the layout_recycler_view_with_states_empty layout, giving typed access to an image, a
 * button, a title and a message under a RelativeLayout root. It can be inflated on its own through
 * either inflate overload, or bound onto an existing view, as
 * LayoutRecyclerViewWithStatesBinding.bind does for its layout_empty child. bind casts the root
 * first and then looks up the four children in order. It throws with the resource name of the
 * first missing child, or returns an instance whose fields are all non-null.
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

import com.google.android.material.button.MaterialButton;

import sas.sipremcol.co.utils.R;

public final class LayoutRecyclerViewWithStatesEmptyBinding implements ViewBinding {
  /**
   * Same object as constraintLayout; both come from the single cast of the view passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not looked up by id: bind assigns the root view itself to this field.
   */
  @NonNull
  public final RelativeLayout constraintLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MaterialButton materialButton;

  @NonNull
  public final TextView textViewMessage;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Called only from bind once all four lookups have succeeded.
   */
  private LayoutRecyclerViewWithStatesEmptyBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout constraintLayout, @NonNull ImageView imageView,
      @NonNull MaterialButton materialButton, @NonNull TextView textViewMessage,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.imageView = imageView;
    this.materialButton = materialButton;
    this.textViewMessage = textViewMessage;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching; the caller is responsible for placing getRoot() in a view tree.
   */
  @NonNull
  public static LayoutRecyclerViewWithStatesEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecyclerViewWithStatesEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so root is this layout's top view, which bind casts to
    // RelativeLayout; a non-null parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.layout_recycler_view_with_states_empty, parent, false);
    // With true, parent must be non-null, otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecyclerViewWithStatesEmptyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast happens before any id is checked, so a root of another type fails with
      // ClassCastException rather than a missing-view error.
      RelativeLayout constraintLayout = (RelativeLayout) rootView;

      // From here id is set before each lookup, so a break leaves it on the first child that is
      // absent.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.materialButton;
      MaterialButton materialButton = ViewBindings.findChildViewById(rootView, id);
      if (materialButton == null) {
        break missingId;
      }

      id = R.id.textView_message;
      TextView textViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessage == null) {
        break missingId;
      }

      id = R.id.textView_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The root is cast a second time here; the result is the same object already held in
      // constraintLayout.
      return new LayoutRecyclerViewWithStatesEmptyBinding((RelativeLayout) rootView,
          constraintLayout, imageView, materialButton, textViewMessage, textViewTitle);
    }
    // Reached only by a break; the exception message gives the missing child's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
