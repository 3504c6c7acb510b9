/*
 * Binds the images screen: a RecyclerView and two TextViews inside a RelativeLayout root, kept as
 * final fields. inflate builds the layout and passes its root to bind. bind checks the three views
 * in order and throws, naming the first one absent.
 */
package sas.sipremcol.co.solscr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sas.sipremcol.co.solscr.R;

public final class FragmentImagenesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerImagenes;

  @NonNull
  public final TextView txtImgPendientes;

  @NonNull
  public final TextView txtNoHayImgs;

  /**
   * Private, and called only from bind once all three views are found, so no field is ever null.
   */
  private FragmentImagenesBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerImagenes, @NonNull TextView txtImgPendientes,
      @NonNull TextView txtNoHayImgs) {
    this.rootView = rootView;
    this.recyclerImagenes = recyclerImagenes;
    this.txtImgPendientes = txtImgPendientes;
    this.txtNoHayImgs = txtNoHayImgs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImagenesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is then called on it. The
   * inflater gets parent with false only to shape the root's layout parameters.
   */
  @NonNull
  public static FragmentImagenesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_imagenes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImagenesBinding bind(@NonNull View rootView) {
    int id;
    // Checks run recycler, then pending text, then empty text. On the first null, the break skips
    // to the throw with id still set to that view.
    missingId: {
      id = R.id.recycler_imagenes;
      RecyclerView recyclerImagenes = ViewBindings.findChildViewById(rootView, id);
      if (recyclerImagenes == null) {
        break missingId;
      }

      id = R.id.txt_img_pendientes;
      TextView txtImgPendientes = ViewBindings.findChildViewById(rootView, id);
      if (txtImgPendientes == null) {
        break missingId;
      }

      id = R.id.txt_no_hay_imgs;
      TextView txtNoHayImgs = ViewBindings.findChildViewById(rootView, id);
      if (txtNoHayImgs == null) {
        break missingId;
      }

      return new FragmentImagenesBinding((RelativeLayout) rootView, recyclerImagenes,
          txtImgPendientes, txtNoHayImgs);
    }
    // For example, when only the empty-state text is absent, both earlier checks pass and the
    // message ends in id/txt_no_hay_imgs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
