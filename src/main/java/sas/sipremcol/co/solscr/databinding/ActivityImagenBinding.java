/*
 * Binds the activity_imagen layout, whose root is a FrameLayout, exposing its TouchImageView and
 * Toolbar as typed fields. inflate creates the tree and passes the root to bind, which looks up
 * both ids and either builds the object or throws, naming the first missing id.
 */
package sas.sipremcol.co.solscr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ortiz.touchview.TouchImageView;

import sas.sipremcol.co.solscr.R;

public final class ActivityImagenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TouchImageView img;

  @NonNull
  public final Toolbar toolbarImg;

  private ActivityImagenBinding(@NonNull FrameLayout rootView, @NonNull TouchImageView img,
      @NonNull Toolbar toolbarImg) {
    this.rootView = rootView;
    this.img = img;
    this.toolbarImg = toolbarImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImagenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_imagen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagenBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id still held in "id" for the error message.
    int id;
    missingId: {
      // img is looked up before toolbar_img, so if both are missing, the error names img.
      id = R.id.img;
      TouchImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.toolbar_img;
      Toolbar toolbarImg = ViewBindings.findChildViewById(rootView, id);
      if (toolbarImg == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type fails this cast with
      // ClassCastException, even after both lookups succeed.
      return new ActivityImagenBinding((FrameLayout) rootView, img, toolbarImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
