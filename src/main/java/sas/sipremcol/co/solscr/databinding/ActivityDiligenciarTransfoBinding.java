/*
 * Gives typed, non-null references to the twelve child views of the activity_diligenciar_transfo
 * layout, whose root is a ConstraintLayout. Callers either inflate the layout through one of the
 * inflate overloads or pass an existing root view to bind. Both paths end in bind, which looks up
 * every required child by id and only then calls the private constructor. If any child is absent,
 * bind throws instead of returning a partly filled binding, so every public field is set once and
 * is never null afterwards.
 */
package sas.sipremcol.co.solscr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;

import sas.sipremcol.co.solscr.R;

public final class ActivityDiligenciarTransfoBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed only through getRoot, which the ViewBinding
   * interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewIndicaciones;

  @NonNull
  public final Chip chipInfo;

  @NonNull
  public final Chip chipSelect;

  @NonNull
  public final ImageView imageViewZoomIn;

  @NonNull
  public final ImageView imageViewZoomOut;

  @NonNull
  public final LinearLayout linearLayoutIndicaciones;

  @NonNull
  public final MaterialCardView materialCardViewLoading;

  @NonNull
  public final NestedScrollView nestedScrollViewMain;

  /**
   * Holds only the container view; the fragment hosted inside it has to be fetched from a
   * FragmentManager, not from this field.
   */
  @NonNull
  public final FragmentContainerView supportMapFragmentSelect;

  @NonNull
  public final TextView textViewDistance;

  @NonNull
  public final TextView textViewLoadingCount;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument.
   */
  private ActivityDiligenciarTransfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewIndicaciones, @NonNull Chip chipInfo, @NonNull Chip chipSelect,
      @NonNull ImageView imageViewZoomIn, @NonNull ImageView imageViewZoomOut,
      @NonNull LinearLayout linearLayoutIndicaciones,
      @NonNull MaterialCardView materialCardViewLoading, @NonNull NestedScrollView nestedScrollViewMain,
      @NonNull FragmentContainerView supportMapFragmentSelect, @NonNull TextView textViewDistance,
      @NonNull TextView textViewLoadingCount, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.cardViewIndicaciones = cardViewIndicaciones;
    this.chipInfo = chipInfo;
    this.chipSelect = chipSelect;
    this.imageViewZoomIn = imageViewZoomIn;
    this.imageViewZoomOut = imageViewZoomOut;
    this.linearLayoutIndicaciones = linearLayoutIndicaciones;
    this.materialCardViewLoading = materialCardViewLoading;
    this.nestedScrollViewMain = nestedScrollViewMain;
    this.supportMapFragmentSelect = supportMapFragmentSelect;
    this.textViewDistance = textViewDistance;
    this.textViewLoadingCount = textViewLoadingCount;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiligenciarTransfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the XML root have no container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiligenciarTransfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the layout's own root rather than
    // the parent, while a parent, if given, still supplies the root's layout params. Attaching is
    // done by hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_diligenciar_transfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads validate the children through bind, so a freshly inflated layout that
    // lacks a view fails here too.
    return bind(root);
  }

  @NonNull
  public static ActivityDiligenciarTransfoBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // A break skips the return and falls through to the error path with id still holding the
    // lookup that failed. Finding all twelve views returns from inside the block, so the code
    // after it runs only on failure.
    missingId: {
      id = R.id.cardView_indicaciones;
      CardView cardViewIndicaciones = ViewBindings.findChildViewById(rootView, id);
      if (cardViewIndicaciones == null) {
        break missingId;
      }

      id = R.id.chip_info;
      Chip chipInfo = ViewBindings.findChildViewById(rootView, id);
      if (chipInfo == null) {
        break missingId;
      }

      id = R.id.chip_select;
      Chip chipSelect = ViewBindings.findChildViewById(rootView, id);
      if (chipSelect == null) {
        break missingId;
      }

      id = R.id.imageView_zoomIn;
      ImageView imageViewZoomIn = ViewBindings.findChildViewById(rootView, id);
      if (imageViewZoomIn == null) {
        break missingId;
      }

      id = R.id.imageView_zoomOut;
      ImageView imageViewZoomOut = ViewBindings.findChildViewById(rootView, id);
      if (imageViewZoomOut == null) {
        break missingId;
      }

      id = R.id.linearLayout_indicaciones;
      LinearLayout linearLayoutIndicaciones = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutIndicaciones == null) {
        break missingId;
      }

      id = R.id.materialCardView_loading;
      MaterialCardView materialCardViewLoading = ViewBindings.findChildViewById(rootView, id);
      if (materialCardViewLoading == null) {
        break missingId;
      }

      id = R.id.nestedScrollView_main;
      NestedScrollView nestedScrollViewMain = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollViewMain == null) {
        break missingId;
      }

      id = R.id.supportMapFragment_select;
      FragmentContainerView supportMapFragmentSelect = ViewBindings.findChildViewById(rootView, id);
      if (supportMapFragmentSelect == null) {
        break missingId;
      }

      id = R.id.textView_distance;
      TextView textViewDistance = ViewBindings.findChildViewById(rootView, id);
      if (textViewDistance == null) {
        break missingId;
      }

      id = R.id.textView_loadingCount;
      TextView textViewLoadingCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewLoadingCount == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the given root is a ConstraintLayout; a root of another type fails here
      // with ClassCastException, after all the lookups have succeeded.
      return new ActivityDiligenciarTransfoBinding((ConstraintLayout) rootView, cardViewIndicaciones,
          chipInfo, chipSelect, imageViewZoomIn, imageViewZoomOut, linearLayoutIndicaciones,
          materialCardViewLoading, nestedScrollViewMain, supportMapFragmentSelect, textViewDistance,
          textViewLoadingCount, toolbar);
    }
    // For example, if chip_info is absent, id equals R.id.chip_info. getResourceName returns a
    // name in package:id/chip_info form, and the exception message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
