/*
 * Binds the layout_button_loading views, which are inflated straight into a caller-supplied parent
 * instead of under a root of their own. inflate attaches the layout to parent and then binds
 * parent itself, so getRoot() returns that parent and is typed only as View. bind requires six
 * children: image_ok, materialButton, materialCardView_loading, progress, progress_bar and
 * text_percent.
 */
package sas.sipremcol.co.utils.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import sas.sipremcol.co.utils.R;

public final class LayoutButtonLoadingBinding implements ViewBinding {
  /**
   * Holds whatever view was passed to bind; after inflate this is the parent container, not a view
   * created here.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imageOk;

  @NonNull
  public final MaterialButton materialButton;

  @NonNull
  public final MaterialCardView materialCardViewLoading;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final TextView textPercent;

  private LayoutButtonLoadingBinding(@NonNull View rootView, @NonNull ImageView imageOk,
      @NonNull MaterialButton materialButton,
      @NonNull MaterialCardView materialCardViewLoading, @NonNull ProgressBar progress,
      @NonNull LinearProgressIndicator progressBar, @NonNull TextView textPercent) {
    this.rootView = rootView;
    this.imageOk = imageOk;
    this.materialButton = materialButton;
    this.materialCardViewLoading = materialCardViewLoading;
    this.progress = progress;
    this.progressBar = progressBar;
    this.textPercent = textPercent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only this overload exists, and it always attaches to parent.
   */
  @NonNull
  public static LayoutButtonLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null at run time, so parent is checked here and a null throws
    // NullPointerException with the message parent before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The two-argument inflate attaches the inflated content to parent, so bind then searches
    // parent for the children.
    inflater.inflate(R.layout.layout_button_loading, parent);
    return bind(parent);
  }

  /**
   * No cast is applied to rootView, so any view holding the six children can be bound, such as a
   * parent this layout was inflated into.
   */
  @NonNull
  public static LayoutButtonLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_ok;
      ImageView imageOk = ViewBindings.findChildViewById(rootView, id);
      if (imageOk == null) {
        break missingId;
      }

      id = R.id.materialButton;
      MaterialButton materialButton = ViewBindings.findChildViewById(rootView, id);
      if (materialButton == null) {
        break missingId;
      }

      id = R.id.materialCardView_loading;
      MaterialCardView materialCardViewLoading = ViewBindings.findChildViewById(rootView, id);
      if (materialCardViewLoading == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_percent;
      TextView textPercent = ViewBindings.findChildViewById(rootView, id);
      if (textPercent == null) {
        break missingId;
      }

      // rootView is passed unchanged, so getRoot() returns exactly the view given to bind.
      return new LayoutButtonLoadingBinding(rootView, imageOk, materialButton,
          materialCardViewLoading, progress, progressBar, textPercent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
