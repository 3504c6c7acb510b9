/*
 * Binds a media file preview layout, holding the app bar, a loading card, a ZoomableImageView, a
 * VideoView, an info card with name, size and location labels, and a toolbar. Callers get the
 * whole set from inflate or bind; bind looks up all nine children in a fixed order and builds the
 * object only when none is missing, which is what lets every public field be marked NonNull. The
 * class holds no other state and never changes its references after construction.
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

public final class FragmentMediaFilePreviewBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; it is the same object that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialCardView cardLoading;

  @NonNull
  public final ZoomableImageView imageView;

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

  private FragmentMediaFilePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialCardView cardLoading,
      @NonNull ZoomableImageView imageView, @NonNull MaterialCardView materialCardViewInfo,
      @NonNull TextView textViewLocation, @NonNull TextView textViewName,
      @NonNull TextView textViewSize, @NonNull Toolbar toolbar, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.cardLoading = cardLoading;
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
  public static FragmentMediaFilePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent; the result is detached and must be added to a
    // container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMediaFilePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root pointing at the layout's top view, which bind
    // requires; passing true would hand back the parent instead.
    View root = inflater.inflate(R.layout.fragment_media_file_preview, parent, false);
    if (attachToParent) {
      // parent is Nullable, but this line dereferences it, so attachToParent true is only valid
      // with a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMediaFilePreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first absence: if textView_location is missing,
    // appBarLayout through materialCardView_info are found, id ends as R.id.textView_location, the
    // break skips the remaining searches and the constructor, and the exception names
    // textView_location.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.card_loading;
      MaterialCardView cardLoading = ViewBindings.findChildViewById(rootView, id);
      if (cardLoading == null) {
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

      return new FragmentMediaFilePreviewBinding((ConstraintLayout) rootView, appBarLayout,
          cardLoading, imageView, materialCardViewInfo, textViewLocation, textViewName,
          textViewSize, toolbar, videoView);
    }
    // Reached only through a break; getResourceName renders the stored id as package:type/entry
    // text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
