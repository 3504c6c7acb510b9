/*
 * Binds the bottom search-sheet layout to typed fields. inflate builds
 * R.layout.fragment_find_bottom and passes the root to bind. bind uses the LinearLayout root
 * itself as the container field, then looks up the drag handle, two FrameLayouts (empty and
 * no-data), a RecyclerView and a SearchView. getRoot and container return the same object.
 */
package sas.sipremcol.co.utils.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sas.sipremcol.co.utils.R;

/**
 * All fields are final and assigned only from bind's results, so none of them is null.
 */
public final class FragmentFindBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root view, not a child. Changes to it also change what getRoot returns.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final View dragHandler;

  @NonNull
  public final FrameLayout frameEmpty;

  @NonNull
  public final FrameLayout frameNoData;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchView searchView;

  /**
   * rootView and container arrive as the same LinearLayout.
   */
  private FragmentFindBottomBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull View dragHandler,
      @NonNull FrameLayout frameEmpty, @NonNull FrameLayout frameNoData,
      @NonNull RecyclerView recyclerView, @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.container = container;
    this.dragHandler = dragHandler;
    this.frameEmpty = frameEmpty;
    this.frameNoData = frameNoData;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFindBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent, so it is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFindBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false yields the layout root and lets the parent create layout
    // params.
    View root = inflater.inflate(R.layout.fragment_find_bottom, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFindBottomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The container is the root cast directly, since findChildViewById only searches below the
      // root. This cast runs first, so a non-LinearLayout root throws ClassCastException before
      // any id is checked.
      LinearLayout container = (LinearLayout) rootView;

      // Each id is set before its search, so after a break it names the first missing view.
      id = R.id.drag_handler;
      View dragHandler = ViewBindings.findChildViewById(rootView, id);
      if (dragHandler == null) {
        break missingId;
      }

      id = R.id.frame_empty;
      FrameLayout frameEmpty = ViewBindings.findChildViewById(rootView, id);
      if (frameEmpty == null) {
        break missingId;
      }

      id = R.id.frame_no_data;
      FrameLayout frameNoData = ViewBindings.findChildViewById(rootView, id);
      if (frameNoData == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // Passes the same root twice, once as the root and once as the container.
      return new FragmentFindBottomBinding((LinearLayout) rootView, container, dragHandler,
          frameEmpty, frameNoData, recyclerView, searchView);
    }
    // Turns the stored id into a readable resource name. For example, a missing search view gives
    // "Missing required view with ID: <package>:id/search_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
