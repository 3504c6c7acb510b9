/*
 * Binds the activity_materials_movement layout, whose CoordinatorLayout root holds accept and
 * refuse buttons, two recycler lists and their empty-state views, and a toolbar. Callers either
 * inflate through the inflate methods or pass an existing tree to bind. bind resolves all eight
 * child views in a fixed order before the private constructor stores them. Nothing is built unless
 * every lookup succeeds, so a caller can use each field without a null check.
 */
package sas.sipremcol.co.solscr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ActivityMaterialsMovementBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button buttonAccept;

  @NonNull
  public final Button buttonRefuse;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayoutMaterialsEmpty;

  @NonNull
  public final RecyclerView recyclerViewMaterials;

  @NonNull
  public final RecyclerView recyclerViewSeries;

  @NonNull
  public final TextView textViewSeriesEmpty;

  @NonNull
  public final Toolbar toolbar;

  private ActivityMaterialsMovementBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button buttonAccept, @NonNull Button buttonRefuse,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayoutMaterialsEmpty,
      @NonNull RecyclerView recyclerViewMaterials, @NonNull RecyclerView recyclerViewSeries,
      @NonNull TextView textViewSeriesEmpty, @NonNull Toolbar toolbar) {
    // This private constructor is reached only from bind, after every argument has passed its null
    // check.
    this.rootView = rootView;
    this.buttonAccept = buttonAccept;
    this.buttonRefuse = buttonRefuse;
    this.linearLayout = linearLayout;
    this.linearLayoutMaterialsEmpty = linearLayoutMaterialsEmpty;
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
  public static ActivityMaterialsMovementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaterialsMovementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, because attachToParent is never forwarded.
    // When attachToParent is true, parent must be non-null for addView on the next line.
    View root = inflater.inflate(R.layout.activity_materials_movement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaterialsMovementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id first and then searches for that view. A null result breaks out of this
    // block to the throw, where id still identifies the failed lookup.
    missingId: {
      id = R.id.button_accept;
      Button buttonAccept = ViewBindings.findChildViewById(rootView, id);
      if (buttonAccept == null) {
        break missingId;
      }

      id = R.id.button_refuse;
      Button buttonRefuse = ViewBindings.findChildViewById(rootView, id);
      if (buttonRefuse == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linear_layout_materials_empty;
      LinearLayout linearLayoutMaterialsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutMaterialsEmpty == null) {
        break missingId;
      }

      // This is checked before recycler_view_series, so if both recycler views are missing, the
      // error names recycler_view_materials.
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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root itself is never searched for; it is cast to CoordinatorLayout here, which throws
      // ClassCastException for any other root type.
      return new ActivityMaterialsMovementBinding((CoordinatorLayout) rootView, buttonAccept,
          buttonRefuse, linearLayout, linearLayoutMaterialsEmpty, recyclerViewMaterials,
          recyclerViewSeries, textViewSeriesEmpty, toolbar);
    }
    // Converts the numeric id into its resource name, in the form <package>:id/entry, so the
    // exception message shows which view the layout lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
