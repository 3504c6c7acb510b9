/*
 * Binds the error-state layout of a list-with-states view to typed fields. inflate loads the
 * layout resource and passes its root to bind, which looks up each required child by ID and builds
 * the holder. The root must be a RelativeLayout, and it is exposed twice, through getRoot and
 * through constraintLayout.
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

public final class LayoutRecyclerViewWithStatesErrorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout constraintLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MaterialButton materialButton;

  @NonNull
  public final TextView textView;

  private LayoutRecyclerViewWithStatesErrorBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout constraintLayout, @NonNull ImageView imageView,
      @NonNull MaterialButton materialButton, @NonNull TextView textView) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.imageView = imageView;
    this.materialButton = materialButton;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecyclerViewWithStatesErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecyclerViewWithStatesErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters and attachment is done by hand, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_recycler_view_with_states_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecyclerViewWithStatesErrorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its ID before searching, so a break leaves id naming the first missing
    // child; they are checked in the order image, button, text.
    missingId: {
      // The root itself serves as constraintLayout; the cast fails with ClassCastException if the
      // layout root is not a RelativeLayout.
      RelativeLayout constraintLayout = (RelativeLayout) rootView;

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

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new LayoutRecyclerViewWithStatesErrorBinding((RelativeLayout) rootView, constraintLayout,
          imageView, materialButton, textView);
    }
    // Reached only by a break; no partial binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
