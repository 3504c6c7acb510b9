/*
 * Provides typed access to the generic complex item layout with a checkbox: a RelativeLayout root
 * holding a main CardView, a main LinearLayout, a hint MaterialCardView, a MaterialCheckBox, hint,
 * primary and secondary TextViews, and an indicative view. The inflate overloads inflate this
 * layout and pass the root to bind. bind looks up eight children by id in a fixed order and builds
 * an immutable holder. The public linearLayout field is a RelativeLayout that is the root itself,
 * so it and getRoot() return the same object.
 */
package sas.sipremcol.co.utils.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;

import sas.sipremcol.co.utils.R;

public final class LayoutItemGenericComplexCheckBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardViewMain;

  /**
   * Not found by id: bind sets it to the cast root, so it is identical to rootView.
   */
  @NonNull
  public final RelativeLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayoutMain;

  @NonNull
  public final MaterialCardView materialCardViewHint;

  @NonNull
  public final MaterialCheckBox materialCheckbox;

  @NonNull
  public final TextView textViewHint;

  @NonNull
  public final TextView textViewPrimary;

  @NonNull
  public final TextView textViewSecondary;

  /**
   * Typed as View, so a view of any class with this id passes.
   */
  @NonNull
  public final View viewIndicative;

  /**
   * Private, so every instance comes from bind with all views present.
   */
  private LayoutItemGenericComplexCheckBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardViewMain, @NonNull RelativeLayout linearLayout,
      @NonNull LinearLayout linearLayoutMain, @NonNull MaterialCardView materialCardViewHint,
      @NonNull MaterialCheckBox materialCheckbox, @NonNull TextView textViewHint,
      @NonNull TextView textViewPrimary, @NonNull TextView textViewSecondary,
      @NonNull View viewIndicative) {
    this.rootView = rootView;
    this.cardViewMain = cardViewMain;
    this.linearLayout = linearLayout;
    this.linearLayoutMain = linearLayoutMain;
    this.materialCardViewHint = materialCardViewHint;
    this.materialCheckbox = materialCheckbox;
    this.textViewHint = textViewHint;
    this.textViewPrimary = textViewPrimary;
    this.textViewSecondary = textViewSecondary;
    this.viewIndicative = viewIndicative;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemGenericComplexCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemGenericComplexCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, using parent only for layout params. When attachToParent is true,
    // parent is added to by hand and must not be null.
    View root = inflater.inflate(R.layout.layout_item_generic_complex_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemGenericComplexCheckBinding bind(@NonNull View rootView) {
    // Stops at the first missing view, keeping its id for the error message.
    int id;
    missingId: {
      id = R.id.cardView_main;
      CardView cardViewMain = ViewBindings.findChildViewById(rootView, id);
      if (cardViewMain == null) {
        break missingId;
      }

      // Cast right after the card check. If the card exists but the root is not a RelativeLayout,
      // a ClassCastException is thrown here, before any later view is checked.
      RelativeLayout linearLayout = (RelativeLayout) rootView;

      id = R.id.linearLayout_main;
      LinearLayout linearLayoutMain = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutMain == null) {
        break missingId;
      }

      id = R.id.materialCardView_hint;
      MaterialCardView materialCardViewHint = ViewBindings.findChildViewById(rootView, id);
      if (materialCardViewHint == null) {
        break missingId;
      }

      // Must be a MaterialCheckBox. A view of another class with this id fails the typed lookup
      // rather than breaking out.
      id = R.id.materialCheckbox;
      MaterialCheckBox materialCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (materialCheckbox == null) {
        break missingId;
      }

      id = R.id.textView_hint;
      TextView textViewHint = ViewBindings.findChildViewById(rootView, id);
      if (textViewHint == null) {
        break missingId;
      }

      id = R.id.textView_primary;
      TextView textViewPrimary = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrimary == null) {
        break missingId;
      }

      id = R.id.textView_secondary;
      TextView textViewSecondary = ViewBindings.findChildViewById(rootView, id);
      if (textViewSecondary == null) {
        break missingId;
      }

      id = R.id.view_indicative;
      View viewIndicative = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicative == null) {
        break missingId;
      }

      // The root appears twice: once as rootView and once as the linearLayout field.
      return new LayoutItemGenericComplexCheckBinding((RelativeLayout) rootView, cardViewMain,
          linearLayout, linearLayoutMain, materialCardViewHint, materialCheckbox, textViewHint,
          textViewPrimary, textViewSecondary, viewIndicative);
    }
    // For example, when every view through the hint card is present but materialCheckbox is
    // missing, id is R.id.materialCheckbox and the message names that resource. The text and
    // indicative views are then never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
