/*
 * Holds typed references to the views in dialog_fragment_media_preview, all under a
 * ConstraintLayout root. These are an app bar with a toolbar, a ZoomableImageView, a VideoView,
 * and an info card with name, size and location TextViews. inflate builds the tree and delegates
 * to bind, which looks up the eight children in a fixed order. bind constructs the binding only
 * when every child is present, so the image view and the video view are both required.
 */
package sas.sipremcol.co.utils.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;

import sas.sipremcol.co.utils.R;
import sas.sipremcol.co.utils.views.zoomableImage.ZoomableImageView;

public final class DialogFragmentMediaPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * This field is typed as ZoomableImageView, so the view with id imageView must be that class or
   * a subclass. A view of another class under that id makes bind throw ClassCastException where
   * the lookup result is assigned.
   */
  @NonNull
  public final ZoomableImageView imageView;

  /**
   * This card is a separate required view from the three TextViews below, and bind checks it
   * before them.
   */
  @NonNull
  public final MaterialCardView materialCardViewInfo;

  @NonNull
  public final TextView textViewLocation;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewSize;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final VideoView videoView;

  private DialogFragmentMediaPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ZoomableImageView imageView,
      @NonNull MaterialCardView materialCardViewInfo, @NonNull TextView textViewLocation,
      @NonNull TextView textViewName, @NonNull TextView textViewSize, @NonNull Toolbar toolbar,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.imageView = imageView;
    this.materialCardViewInfo = materialCardViewInfo;
    this.textViewLocation = textViewLocation;
    this.textViewName = textViewName;
    this.textViewSize = textViewSize;
    this.toolbar = toolbar;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentMediaPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // This call inflates with no container, so the root stays detached and gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentMediaPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation, and the parent only shapes the root's layout
    // params. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_fragment_media_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentMediaPreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Eight lookups run in field order, and the first null breaks out with id set to that view's
    // id. A layout lacking both videoView and textView_size reports textView_size, because that
    // view is checked first.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ZoomableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.materialCardView_info;
      MaterialCardView materialCardViewInfo = ViewBindings.findChildViewById(rootView, id);
      if (materialCardViewInfo == null) {
        break missingId;
      }

      id = R.id.textView_location;
      TextView textViewLocation = ViewBindings.findChildViewById(rootView, id);
      if (textViewLocation == null) {
        break missingId;
      }

      id = R.id.textView_name;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.textView_size;
      TextView textViewSize = ViewBindings.findChildViewById(rootView, id);
      if (textViewSize == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Every local is non-null here, and the root cast throws ClassCastException for any root
      // that is not a ConstraintLayout.
      return new DialogFragmentMediaPreviewBinding((ConstraintLayout) rootView, appBarLayout,
          imageView, materialCardViewInfo, textViewLocation, textViewName, textViewSize, toolbar,
          videoView);
    }
    // Reached only via a break, this line converts the failed id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
