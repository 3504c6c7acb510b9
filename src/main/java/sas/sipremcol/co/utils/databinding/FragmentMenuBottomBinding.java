/*
 * Binds a bottom menu layout whose top view is a LinearLayout, exposing a drag handle view, a
 * RecyclerView, an inner LinearLayout and a title label. Unlike the other children, container is
 * not looked up: it is the root itself, so container and getRoot() return the same object. bind
 * builds the instance only once the four looked-up children are all present.
 */
package sas.sipremcol.co.utils.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sas.sipremcol.co.utils.R;

public final class FragmentMenuBottomBinding implements ViewBinding {
  /**
   * Same object as container; kept private behind getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final View dragHandler;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout subContainer;

  @NonNull
  public final TextView textTitle;

  private FragmentMenuBottomBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull View dragHandler, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout subContainer, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.container = container;
    this.dragHandler = dragHandler;
    this.recyclerView = recyclerView;
    this.subContainer = subContainer;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated top view, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.fragment_menu_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuBottomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root doubles as container, so this cast runs before any lookup; a root that is not a
      // LinearLayout throws ClassCastException here, ahead of any missing-view check.
      LinearLayout container = (LinearLayout) rootView;

      // From here each id is set before its search, so a null result breaks out with id naming the
      // first missing child.
      id = R.id.drag_handler;
      View dragHandler = ViewBindings.findChildViewById(rootView, id);
      if (dragHandler == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sub_container;
      LinearLayout subContainer = ViewBindings.findChildViewById(rootView, id);
      if (subContainer == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new FragmentMenuBottomBinding((LinearLayout) rootView, container, dragHandler,
          recyclerView, subContainer, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
