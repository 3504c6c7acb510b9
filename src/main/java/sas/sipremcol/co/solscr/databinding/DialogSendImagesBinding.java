/*
 * Binds the dialog_send_images layout to typed fields: the header and bottom frames, the send
 * button and the image list. inflate builds the tree and delegates to bind. bind finds each of the
 * four children beneath the root and wraps them, with the root cast to RelativeLayout, in one
 * holder whose fields never change. If any child is absent, bind throws rather than returning a
 * partial holder.
 */
package sas.sipremcol.co.solscr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sas.sipremcol.co.solscr.R;

public final class DialogSendImagesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout framelayoutBottom;

  @NonNull
  public final FrameLayout framelayoutHeader;

  @NonNull
  public final Button materialbuttonSendImages;

  @NonNull
  public final RecyclerView recyclerviewImages;

  private DialogSendImagesBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout framelayoutBottom, @NonNull FrameLayout framelayoutHeader,
      @NonNull Button materialbuttonSendImages, @NonNull RecyclerView recyclerviewImages) {
    this.rootView = rootView;
    this.framelayoutBottom = framelayoutBottom;
    this.framelayoutHeader = framelayoutHeader;
    this.materialbuttonSendImages = materialbuttonSendImages;
    this.recyclerviewImages = recyclerviewImages;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_send_images, parent, false);
    // Adding the view here after inflating with attach false has the same effect as letting the
    // inflater attach it. The difference is that the inflated root, not the parent, is what goes
    // on to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendImagesBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, reported below.
    int id;
    // Children are looked up in this order and the first absent one decides the message. If the
    // bottom frame is missing, the header is never searched and the message names
    // framelayout_bottom.
    missingId: {
      id = R.id.framelayout_bottom;
      FrameLayout framelayoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (framelayoutBottom == null) {
        break missingId;
      }

      id = R.id.framelayout_header;
      FrameLayout framelayoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (framelayoutHeader == null) {
        break missingId;
      }

      id = R.id.materialbutton_send_images;
      Button materialbuttonSendImages = ViewBindings.findChildViewById(rootView, id);
      if (materialbuttonSendImages == null) {
        break missingId;
      }

      id = R.id.recyclerview_images;
      RecyclerView recyclerviewImages = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewImages == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout. Otherwise this cast throws ClassCastException,
      // even though every child was found.
      return new DialogSendImagesBinding((RelativeLayout) rootView, framelayoutBottom,
          framelayoutHeader, materialbuttonSendImages, recyclerviewImages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
