/*
 * Binds the dialog_show_notification_content layout to typed fields: two RecyclerViews, a TextView
 * and the toolbar, all held under a CoordinatorLayout root. The inflate overloads build the tree
 * and hand it to bind. bind resolves the four children by id and fails fast with a
 * NullPointerException naming the first one that is absent.
 */
package sas.sipremcol.co.solscr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sas.sipremcol.co.solscr.R;

public final class DialogShowNotificationContentBinding implements ViewBinding {
  /**
   * The root is typed as CoordinatorLayout, so callers get that type from getRoot without a cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;
  
  @NonNull
  public final RecyclerView recyclerViewMaterials;
  
  @NonNull
  public final RecyclerView recyclerViewSeries;
  
  @NonNull
  public final TextView textViewSeriesEmpty;
  
  @NonNull
  public final Toolbar toolbar;
  
  private DialogShowNotificationContentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView recyclerViewMaterials, @NonNull RecyclerView recyclerViewSeries,
      @NonNull TextView textViewSeriesEmpty, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.recyclerViewMaterials = recyclerViewMaterials;
    this.recyclerViewSeries = recyclerViewSeries;
    this.textViewSeriesEmpty = textViewSeriesEmpty;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowNotificationContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowNotificationContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded here, so the inflater never attaches. The addView below
    // attaches only on request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_show_notification_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowNotificationContentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, reported below.
    int id;
    missingId: {
      id = R.id.recycler_view_materials;
      RecyclerView recyclerViewMaterials = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMaterials == null) {
        break missingId;
      }

      id = R.id.recycler_view_series;
      RecyclerView recyclerViewSeries = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSeries == null) {
        break missingId;
      }

      id = R.id.text_view_series_empty;
      TextView textViewSeriesEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textViewSeriesEmpty == null) {
        break missingId;
      }

      // R.id.toolbar is one shared id constant, also looked up by other bindings. Here it is
      // resolved only beneath this root, so toolbars in other trees do not interfere.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The root must be a CoordinatorLayout or this
      // cast throws.
      return new DialogShowNotificationContentBinding((CoordinatorLayout) rootView,
          recyclerViewMaterials, recyclerViewSeries, textViewSeriesEmpty, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
