/*
 * Binds activity_cambio_pass to typed fields under a ConstraintLayout root. inflate builds the
 * tree, and bind finds two chips, a toolbar and a ViewPager2 by id, throwing a
 * NullPointerException that names the first id missing in lookup order. The coordinatorLayout
 * field is not looked up at all. It is the root itself, so it and getRoot return the same object.
 */
package sas.sipremcol.co.solscr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.chip.Chip;

import sas.sipremcol.co.solscr.R;

public final class ActivityCambioPassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Chip chipStep1;

  @NonNull
  public final Chip chipStep2;

  @NonNull
  public final ConstraintLayout coordinatorLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager2;

  private ActivityCambioPassBinding(@NonNull ConstraintLayout rootView, @NonNull Chip chipStep1,
      @NonNull Chip chipStep2, @NonNull ConstraintLayout coordinatorLayout,
      @NonNull Toolbar toolbar, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.chipStep1 = chipStep1;
    this.chipStep2 = chipStep2;
    this.coordinatorLayout = coordinatorLayout;
    this.toolbar = toolbar;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCambioPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCambioPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cambio_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCambioPassBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.chip_step_1;
      Chip chipStep1 = ViewBindings.findChildViewById(rootView, id);
      if (chipStep1 == null) {
        break missingId;
      }

      id = R.id.chip_step_2;
      Chip chipStep2 = ViewBindings.findChildViewById(rootView, id);
      if (chipStep2 == null) {
        break missingId;
      }

      // No lookup happens here: the root is cast and reused, so this step can never report a
      // missing view. However, a root that is not a ConstraintLayout throws ClassCastException at
      // this point, before toolbar and viewPager2 are checked.
      ConstraintLayout coordinatorLayout = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      // The result is assigned to the appcompat Toolbar type, so a view with this id but of
      // another class fails with ClassCastException rather than the missing-view error.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      return new ActivityCambioPassBinding((ConstraintLayout) rootView, chipStep1, chipStep2,
          coordinatorLayout, toolbar, viewPager2);
    }
    // For example, if chip_step_2 is absent, id still holds R.id.chip_step_2, and the message ends
    // with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
