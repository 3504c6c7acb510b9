/*
 * Wraps one inflated item layout and exposes its child views as typed, final fields, so callers
 * never search for them by id themselves. Callers enter through either inflate overload or through
 * bind: inflate builds the view tree and hands its root to bind. bind looks up every required
 * descendant, builds the instance through the private constructor, and throws with the resource
 * name of the first view it cannot find. The root must be a RelativeLayout, because bind casts it
 * twice and getRoot returns it with that type.
 */
package sas.sipremcol.co.utils.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

/**
 * All fields are assigned once in the constructor and never change, so a binding stays tied to the
 * one view tree that was passed to bind.
 */
public final class LayoutItemGenericComplexCheckQuantityBinding implements ViewBinding {
  /**
   * This is the view passed to bind, kept as a RelativeLayout; getRoot returns it to satisfy
   * ViewBinding.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardViewMain;

  @NonNull
  public final ImageView imageViewMenu;

  /**
   * This is the same object as rootView, taken by casting the root in bind rather than by an id
   * lookup, so it can never be the cause of the missing-view error.
   */
  @NonNull
  public final RelativeLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayoutExtra1;

  @NonNull
  public final LinearLayout linearLayoutExtra2;

  @NonNull
  public final LinearLayout linearLayoutMain;

  @NonNull
  public final LinearLayout linearLayoutQuantity;

  @NonNull
  public final MaterialCardView materialCardViewHint;

  @NonNull
  public final MaterialCheckBox materialCheckbox;

  @NonNull
  public final TextView textViewExtra1;

  @NonNull
  public final TextView textViewExtra2;

  @NonNull
  public final TextView textViewHint;

  @NonNull
  public final TextView textViewPrimary;

  @NonNull
  public final TextView textViewQuantity;

  @NonNull
  public final TextView textViewSecondary;

  @NonNull
  public final TextView textViewTitle1;

  @NonNull
  public final TextView textViewTitle2;

  /**
   * Declared as a plain View, so any widget type carrying this id satisfies bind.
   */
  @NonNull
  public final View viewIndicative;

  /**
   * Private, so bind is the only way to get an instance and every field arrives non-null from its
   * checks.
   */
  private LayoutItemGenericComplexCheckQuantityBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardViewMain, @NonNull ImageView imageViewMenu,
      @NonNull RelativeLayout linearLayout, @NonNull LinearLayout linearLayoutExtra1,
      @NonNull LinearLayout linearLayoutExtra2, @NonNull LinearLayout linearLayoutMain,
      @NonNull LinearLayout linearLayoutQuantity, @NonNull MaterialCardView materialCardViewHint,
      @NonNull MaterialCheckBox materialCheckbox, @NonNull TextView textViewExtra1,
      @NonNull TextView textViewExtra2, @NonNull TextView textViewHint,
      @NonNull TextView textViewPrimary, @NonNull TextView textViewQuantity,
      @NonNull TextView textViewSecondary, @NonNull TextView textViewTitle1,
      @NonNull TextView textViewTitle2, @NonNull View viewIndicative) {
    this.rootView = rootView;
    this.cardViewMain = cardViewMain;
    this.imageViewMenu = imageViewMenu;
    this.linearLayout = linearLayout;
    this.linearLayoutExtra1 = linearLayoutExtra1;
    this.linearLayoutExtra2 = linearLayoutExtra2;
    this.linearLayoutMain = linearLayoutMain;
    this.linearLayoutQuantity = linearLayoutQuantity;
    this.materialCardViewHint = materialCardViewHint;
    this.materialCheckbox = materialCheckbox;
    this.textViewExtra1 = textViewExtra1;
    this.textViewExtra2 = textViewExtra2;
    this.textViewHint = textViewHint;
    this.textViewPrimary = textViewPrimary;
    this.textViewQuantity = textViewQuantity;
    this.textViewSecondary = textViewSecondary;
    this.textViewTitle1 = textViewTitle1;
    this.textViewTitle2 = textViewTitle2;
    this.viewIndicative = viewIndicative;
  }

  /**
   * The return type is narrowed to RelativeLayout, which lets callers use layout-specific methods
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container; use the
   * three-argument form when the parent is known.
   */
  @NonNull
  public static LayoutItemGenericComplexCheckQuantityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemGenericComplexCheckQuantityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; false keeps
    // the inflater from attaching it, and attaching is handled below.
    View root = inflater.inflate(R.layout.layout_item_generic_complex_check_quantity, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so the returned fields refer to the views now inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static LayoutItemGenericComplexCheckQuantityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported below.
    int id;
    // Each failed lookup leaves its id in id and jumps past the return to the throw below; only a
    // full pass reaches the constructor.
    missingId: {
      id = R.id.cardView_main;
      CardView cardViewMain = ViewBindings.findChildViewById(rootView, id);
      if (cardViewMain == null) {
        break missingId;
      }

      id = R.id.imageView_menu;
      ImageView imageViewMenu = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMenu == null) {
        break missingId;
      }

      // There is no null check here because the root always exists; a root that is not a
      // RelativeLayout fails with ClassCastException instead of the missing-view error.
      RelativeLayout linearLayout = (RelativeLayout) rootView;

      id = R.id.linearLayout_extra_1;
      LinearLayout linearLayoutExtra1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutExtra1 == null) {
        break missingId;
      }

      id = R.id.linearLayout_extra_2;
      LinearLayout linearLayoutExtra2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutExtra2 == null) {
        break missingId;
      }

      id = R.id.linearLayout_main;
      LinearLayout linearLayoutMain = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutMain == null) {
        break missingId;
      }

      id = R.id.linearLayout_quantity;
      LinearLayout linearLayoutQuantity = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutQuantity == null) {
        break missingId;
      }

      id = R.id.materialCardView_hint;
      MaterialCardView materialCardViewHint = ViewBindings.findChildViewById(rootView, id);
      if (materialCardViewHint == null) {
        break missingId;
      }

      id = R.id.materialCheckbox;
      MaterialCheckBox materialCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (materialCheckbox == null) {
        break missingId;
      }

      id = R.id.textView_extra_1;
      TextView textViewExtra1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewExtra1 == null) {
        break missingId;
      }

      id = R.id.textView_extra_2;
      TextView textViewExtra2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewExtra2 == null) {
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

      id = R.id.textView_quantity;
      TextView textViewQuantity = ViewBindings.findChildViewById(rootView, id);
      if (textViewQuantity == null) {
        break missingId;
      }

      id = R.id.textView_secondary;
      TextView textViewSecondary = ViewBindings.findChildViewById(rootView, id);
      if (textViewSecondary == null) {
        break missingId;
      }

      id = R.id.textView_title_1;
      TextView textViewTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle1 == null) {
        break missingId;
      }

      id = R.id.textView_title_2;
      TextView textViewTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle2 == null) {
        break missingId;
      }

      id = R.id.view_indicative;
      View viewIndicative = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicative == null) {
        break missingId;
      }

      // This is reached only when all lookups succeeded, so each non-null field of the binding is
      // backed by a real view.
      return new LayoutItemGenericComplexCheckQuantityBinding((RelativeLayout) rootView,
          cardViewMain, imageViewMenu, linearLayout, linearLayoutExtra1, linearLayoutExtra2,
          linearLayoutMain, linearLayoutQuantity, materialCardViewHint, materialCheckbox,
          textViewExtra1, textViewExtra2, textViewHint, textViewPrimary, textViewQuantity,
          textViewSecondary, textViewTitle1, textViewTitle2, viewIndicative);
    }
    // Example: if textView_hint is absent, id still holds R.id.textView_hint, so getResourceName
    // yields its full name (package:id/textView_hint) and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
