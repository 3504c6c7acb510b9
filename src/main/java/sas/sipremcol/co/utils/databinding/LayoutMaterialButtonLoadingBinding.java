/*
 * Binds the layout_material_button_loading layout, whose views are inflated straight into a
 * caller-supplied parent: a button, three cards and a loading text. Unlike the other bindings
 * here, inflate attaches the layout to parent and then binds parent itself, so the binding's root
 * is the container the caller passed in. bind searches under that root for each of the five ids in
 * order and throws with the name of the first one it cannot find. Every field of a returned
 * instance is non-null.
 */
package sas.sipremcol.co.utils.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import sas.sipremcol.co.utils.R;

public final class LayoutMaterialButtonLoadingBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is whatever view was passed to bind, which after inflate is
   * the caller's parent container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton materialButton;

  @NonNull
  public final MaterialCardView materialCardViewDisabled;

  @NonNull
  public final MaterialCardView materialCardViewLoading;

  @NonNull
  public final MaterialCardView materialCardViewOk;

  @NonNull
  public final TextView textViewLoading;

  /**
   * Only bind calls this, after each of the five references has been found.
   */
  private LayoutMaterialButtonLoadingBinding(@NonNull View rootView,
      @NonNull MaterialButton materialButton,
      @NonNull MaterialCardView materialCardViewDisabled,
      @NonNull MaterialCardView materialCardViewLoading,
      @NonNull MaterialCardView materialCardViewOk, @NonNull TextView textViewLoading) {
    this.rootView = rootView;
    this.materialButton = materialButton;
    this.materialCardViewDisabled = materialCardViewDisabled;
    this.materialCardViewLoading = materialCardViewLoading;
    this.materialCardViewOk = materialCardViewOk;
    this.textViewLoading = textViewLoading;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no parent-less overload, because the layout can only be inflated into an existing
   * container.
   */
  @NonNull
  public static LayoutMaterialButtonLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only an annotation and is not enforced at runtime, so a null parent is rejected
    // explicitly with this message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent; the result is ignored
    // because bind works from parent.
    inflater.inflate(R.layout.layout_material_button_loading, parent);
    // Binding parent means every lookup covers all views under parent, not only those just
    // inflated, and getRoot later returns parent.
    return bind(parent);
  }

  @NonNull
  public static LayoutMaterialButtonLoadingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so a break leaves id on the first of the five views
    // that is missing.
    missingId: {
      id = R.id.materialButton;
      MaterialButton materialButton = ViewBindings.findChildViewById(rootView, id);
      if (materialButton == null) {
        break missingId;
      }

      id = R.id.materialCardView_disabled;
      MaterialCardView materialCardViewDisabled = ViewBindings.findChildViewById(rootView, id);
      if (materialCardViewDisabled == null) {
        break missingId;
      }

      id = R.id.materialCardView_loading;
      MaterialCardView materialCardViewLoading = ViewBindings.findChildViewById(rootView, id);
      if (materialCardViewLoading == null) {
        break missingId;
      }

      id = R.id.materialCardView_ok;
      MaterialCardView materialCardViewOk = ViewBindings.findChildViewById(rootView, id);
      if (materialCardViewOk == null) {
        break missingId;
      }

      id = R.id.textView_loading;
      TextView textViewLoading = ViewBindings.findChildViewById(rootView, id);
      if (textViewLoading == null) {
        break missingId;
      }

      // No cast is needed here, since the root field is a plain View.
      return new LayoutMaterialButtonLoadingBinding(rootView, materialButton,
          materialCardViewDisabled, materialCardViewLoading, materialCardViewOk, textViewLoading);
    }
    // Turns the failing id into its resource name so the exception shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
