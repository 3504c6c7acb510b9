/*
 * Gives callers typed, non-null references to a dialog layout's send button, two
 * RecyclerViewWithStates lists, two count labels and toolbar, so each view is looked up once
 * instead of on every use. Both inflate overloads end in bind, and a view inflated elsewhere can
 * go straight to bind. The private constructor only runs after bind has found all six children, so
 * a missing view fails at bind time rather than later.
 */
package sas.sipremcol.co.utils.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import sas.sipremcol.co.utils.R;
import sas.sipremcol.co.utils.views.recyclerWithStates.RecyclerViewWithStates;

public final class FragmentInfoPendingDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton eFabSend;

  @NonNull
  public final RecyclerViewWithStates recyclerImages;

  @NonNull
  public final RecyclerViewWithStates recyclerInfo;

  @NonNull
  public final TextView textImagesCount;

  @NonNull
  public final TextView textInfoCount;

  @NonNull
  public final Toolbar toolbar;

  private FragmentInfoPendingDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExtendedFloatingActionButton eFabSend,
      @NonNull RecyclerViewWithStates recyclerImages,
      @NonNull RecyclerViewWithStates recyclerInfo, @NonNull TextView textImagesCount,
      @NonNull TextView textInfoCount, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.eFabSend = eFabSend;
    this.recyclerImages = recyclerImages;
    this.recyclerInfo = recyclerInfo;
    this.textImagesCount = textImagesCount;
    this.textInfoCount = textInfoCount;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfoPendingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attachment leaves the root detached and without container layout
    // params, for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoPendingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because inflating with true would return the
    // parent instead of the layout's root, and bind needs the root; attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.fragment_info_pending_dialog, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, so a null parent together with true throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfoPendingDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so a null result breaks out with id naming the missing
    // view: if recycler_info were absent, the two lookups before it succeed, id holds
    // R.id.recycler_info and the message below names it.
    missingId: {
      id = R.id.eFab_send;
      ExtendedFloatingActionButton eFabSend = ViewBindings.findChildViewById(rootView, id);
      if (eFabSend == null) {
        break missingId;
      }

      id = R.id.recycler_images;
      RecyclerViewWithStates recyclerImages = ViewBindings.findChildViewById(rootView, id);
      if (recyclerImages == null) {
        break missingId;
      }

      id = R.id.recycler_info;
      RecyclerViewWithStates recyclerInfo = ViewBindings.findChildViewById(rootView, id);
      if (recyclerInfo == null) {
        break missingId;
      }

      id = R.id.text_imagesCount;
      TextView textImagesCount = ViewBindings.findChildViewById(rootView, id);
      if (textImagesCount == null) {
        break missingId;
      }

      id = R.id.text_infoCount;
      TextView textInfoCount = ViewBindings.findChildViewById(rootView, id);
      if (textInfoCount == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentInfoPendingDialogBinding((ConstraintLayout) rootView, eFabSend,
          recyclerImages, recyclerInfo, textImagesCount, textInfoCount, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
