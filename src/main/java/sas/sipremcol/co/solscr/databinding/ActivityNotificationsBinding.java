/*
 * Binds the activity_notifications layout, whose CoordinatorLayout root holds an empty-state
 * layout, a recycler list, a count text view and a toolbar. Callers either inflate it or pass an
 * existing tree to bind. bind fills every field and returns a binding only when all four child
 * views are found; otherwise it throws naming the first one that is missing.
 */
package sas.sipremcol.co.solscr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sas.sipremcol.co.solscr.R;

public final class ActivityNotificationsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Refers to the same object as rootView, because bind fills it by casting the root rather than
   * by a search.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout linearLayoutNotificationsEmpty;

  @NonNull
  public final RecyclerView recyclerViewMaterials;

  @NonNull
  public final TextView textViewNotificationsCount;

  @NonNull
  public final Toolbar toolbar;

  private ActivityNotificationsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull LinearLayout linearLayoutNotificationsEmpty,
      @NonNull RecyclerView recyclerViewMaterials, @NonNull TextView textViewNotificationsCount,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.linearLayoutNotificationsEmpty = linearLayoutNotificationsEmpty;
    this.recyclerViewMaterials = recyclerViewMaterials;
    this.textViewNotificationsCount = textViewNotificationsCount;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same object as the coordinatorLayout field.
    return rootView;
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. Attaching is done on the next line,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break out of this block comes after an assignment to id, which keeps id definitely
    // assigned at the throw below.
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type throws ClassCastException
      // immediately rather than reaching the missing-id path.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.linear_layout_notifications_empty;
      LinearLayout linearLayoutNotificationsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutNotificationsEmpty == null) {
        break missingId;
      }

      // The id here is recycler_view_materials, and the field takes its name from it; this layout
      // must use that exact id for the lookup to succeed.
      id = R.id.recycler_view_materials;
      RecyclerView recyclerViewMaterials = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMaterials == null) {
        break missingId;
      }

      id = R.id.text_view_notifications_count;
      TextView textViewNotificationsCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewNotificationsCount == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so the rootView and coordinatorLayout
      // fields hold the same view.
      return new ActivityNotificationsBinding((CoordinatorLayout) rootView, coordinatorLayout,
          linearLayoutNotificationsEmpty, recyclerViewMaterials, textViewNotificationsCount,
          toolbar);
    }
    // For example, if the toolbar is the only missing view, the message ends with
    // <package>:id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
