/*
 * Combines a RecyclerView with three nested state layouts, called empty, error and loading, each
 * wrapped in its own binding class. inflate adds the layout's views straight into a
 * caller-supplied parent and then binds that parent. bind finds each nested container by id and
 * passes it to the matching nested bind, so one call checks the whole tree. A missing view at
 * either level stops construction with a NullPointerException, and only a binding whose four
 * fields are all non-null is returned.
 */
package sas.sipremcol.co.utils.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sas.sipremcol.co.utils.R;

public final class LayoutRecyclerViewWithStatesBinding implements ViewBinding {
  /**
   * The view bind was called on; after inflate this is the caller's parent, not a view from this
   * layout.
   */
  @NonNull
  private final View rootView;

  /**
   * Nested binding built by LayoutRecyclerViewWithStatesEmptyBinding.bind on the view with id
   * layout_empty.
   */
  @NonNull
  public final LayoutRecyclerViewWithStatesEmptyBinding layoutEmpty;

  @NonNull
  public final LayoutRecyclerViewWithStatesErrorBinding layoutError;

  @NonNull
  public final LayoutRecyclerViewWithStatesLoadingBinding layoutLoading;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private; reached only after all three nested bindings and the RecyclerView have been obtained.
   */
  private LayoutRecyclerViewWithStatesBinding(@NonNull View rootView,
      @NonNull LayoutRecyclerViewWithStatesEmptyBinding layoutEmpty,
      @NonNull LayoutRecyclerViewWithStatesErrorBinding layoutError,
      @NonNull LayoutRecyclerViewWithStatesLoadingBinding layoutLoading,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.layoutEmpty = layoutEmpty;
    this.layoutError = layoutError;
    this.layoutLoading = layoutLoading;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Requires a parent because the layout is attached into it; there is no overload that returns a
   * detached tree.
   */
  @NonNull
  public static LayoutRecyclerViewWithStatesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation does not stop a null at runtime, so the check here gives a clear
    // NullPointerException before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, and the returned view is not
    // needed because bind starts from parent.
    inflater.inflate(R.layout.layout_recycler_view_with_states, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutRecyclerViewWithStatesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Views are handled in this order and id tracks the one in progress, so the exception names
    // the first missing container or the RecyclerView.
    missingId: {
      id = R.id.layout_empty;
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup and can throw on its own. For example, if the
      // empty layout lacks its title, that error surfaces before layout_error is ever checked, and
      // its message comes from the nested class.
      LayoutRecyclerViewWithStatesEmptyBinding binding_layoutEmpty = LayoutRecyclerViewWithStatesEmptyBinding.bind(layoutEmpty);

      id = R.id.layout_error;
      View layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }
      LayoutRecyclerViewWithStatesErrorBinding binding_layoutError = LayoutRecyclerViewWithStatesErrorBinding.bind(layoutError);

      id = R.id.layout_loading;
      View layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }
      LayoutRecyclerViewWithStatesLoadingBinding binding_layoutLoading = LayoutRecyclerViewWithStatesLoadingBinding.bind(layoutLoading);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is passed through uncast, matching the plain View field.
      return new LayoutRecyclerViewWithStatesBinding(rootView, binding_layoutEmpty,
          binding_layoutError, binding_layoutLoading, recyclerView);
    }
    // Used only on a break from the block above; nested bind failures throw from inside those
    // calls instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
