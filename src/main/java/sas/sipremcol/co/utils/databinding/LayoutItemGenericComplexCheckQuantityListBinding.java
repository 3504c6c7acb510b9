/*
 * Binds the list variant of the check-and-quantity item layout. Compared with the plain variant,
 * it adds a second menu icon, a list container, and list hint and quantity text fields. inflate
 * builds the tree from its own layout resource and hands the root to bind. bind checks each
 * required descendant in a fixed order, casts the root to RelativeLayout, and returns a binding
 * whose public final fields give direct typed access. A missing view ends binding with a
 * NullPointerException that names the first id not found.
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
 * All fields are final and set only by the private constructor, so an instance always reflects the
 * single tree bind was given.
 */
public final class LayoutItemGenericComplexCheckQuantityListBinding implements ViewBinding {
  /**
   * Holds the root handed to bind, typed as RelativeLayout; the cast in bind enforces that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardViewMain;

  @NonNull
  public final ImageView imageViewMenu;

  /**
   * One of the views present only in this list layout; bind requires it like every other field, so
   * a layout lacking imageView_menuList cannot be bound.
   */
  @NonNull
  public final ImageView imageViewMenuList;

  /**
   * This refers to the root itself, obtained by casting rather than by lookup, so it duplicates
   * rootView and never triggers the missing-view error.
   */
  @NonNull
  public final RelativeLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayoutExtra1;

  @NonNull
  public final LinearLayout linearLayoutExtra2;

  /**
   * A container that exists only in the list layout; bind requires it just as strictly as the
   * shared views.
   */
  @NonNull
  public final LinearLayout linearLayoutList;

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

  /**
   * This list-specific text view is checked right after textView_hint, and its failure is reported
   * with its own id.
   */
  @NonNull
  public final TextView textViewHintList;

  @NonNull
  public final TextView textViewPrimary;

  @NonNull
  public final TextView textViewQuantity;

  /**
   * The list quantity text is separate from textViewQuantity; both must be present for bind to
   * succeed.
   */
  @NonNull
  public final TextView textViewQuantityList;

  @NonNull
  public final TextView textViewSecondary;

  @NonNull
  public final TextView textViewTitle1;

  @NonNull
  public final TextView textViewTitle2;

  /**
   * Typed as a bare View, so the lookup succeeds whatever widget class holds this id.
   */
  @NonNull
  public final View viewIndicative;

  /**
   * Only bind calls this constructor, after every lookup has returned non-null, which is what
   * backs the NonNull annotations.
   */
  private LayoutItemGenericComplexCheckQuantityListBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardViewMain, @NonNull ImageView imageViewMenu,
      @NonNull ImageView imageViewMenuList, @NonNull RelativeLayout linearLayout,
      @NonNull LinearLayout linearLayoutExtra1, @NonNull LinearLayout linearLayoutExtra2,
      @NonNull LinearLayout linearLayoutList, @NonNull LinearLayout linearLayoutMain,
      @NonNull LinearLayout linearLayoutQuantity, @NonNull MaterialCardView materialCardViewHint,
      @NonNull MaterialCheckBox materialCheckbox, @NonNull TextView textViewExtra1,
      @NonNull TextView textViewExtra2, @NonNull TextView textViewHint,
      @NonNull TextView textViewHintList, @NonNull TextView textViewPrimary,
      @NonNull TextView textViewQuantity, @NonNull TextView textViewQuantityList,
      @NonNull TextView textViewSecondary, @NonNull TextView textViewTitle1,
      @NonNull TextView textViewTitle2, @NonNull View viewIndicative) {
    this.rootView = rootView;
    this.cardViewMain = cardViewMain;
    this.imageViewMenu = imageViewMenu;
    this.imageViewMenuList = imageViewMenuList;
    this.linearLayout = linearLayout;
    this.linearLayoutExtra1 = linearLayoutExtra1;
    this.linearLayoutExtra2 = linearLayoutExtra2;
    this.linearLayoutList = linearLayoutList;
    this.linearLayoutMain = linearLayoutMain;
    this.linearLayoutQuantity = linearLayoutQuantity;
    this.materialCardViewHint = materialCardViewHint;
    this.materialCheckbox = materialCheckbox;
    this.textViewExtra1 = textViewExtra1;
    this.textViewExtra2 = textViewExtra2;
    this.textViewHint = textViewHint;
    this.textViewHintList = textViewHintList;
    this.textViewPrimary = textViewPrimary;
    this.textViewQuantity = textViewQuantity;
    this.textViewQuantityList = textViewQuantityList;
    this.textViewSecondary = textViewSecondary;
    this.textViewTitle1 = textViewTitle1;
    this.textViewTitle2 = textViewTitle2;
    this.viewIndicative = viewIndicative;
  }

  /**
   * Returns the same object as linearLayout, already typed as RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent, which gives the root no container-derived layout params.
   */
  @NonNull
  public static LayoutItemGenericComplexCheckQuantityListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemGenericComplexCheckQuantityListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater compute layout params for the root while leaving
    // the attach decision to the flag below.
    View root = inflater.inflate(R.layout.layout_item_generic_complex_check_quantity_list, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must supply the
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional attach, and the views are the same either way.
    return bind(root);
  }

  @NonNull
  public static LayoutItemGenericComplexCheckQuantityListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported below.
    int id;
    // A failed lookup breaks out of this block with id still set to the id that failed; falling
    // off the end is impossible because the block ends in a return.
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

      // The list icon lookup comes right after the shared menu icon, so when both are absent, only
      // imageView_menu is reported.
      id = R.id.imageView_menuList;
      ImageView imageViewMenuList = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMenuList == null) {
        break missingId;
      }

      // There is no lookup and no null check here, since the root is always present; a
      // non-RelativeLayout root throws ClassCastException at this cast.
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

      id = R.id.linearLayout_list;
      LinearLayout linearLayoutList = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutList == null) {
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

      id = R.id.textView_hintList;
      TextView textViewHintList = ViewBindings.findChildViewById(rootView, id);
      if (textViewHintList == null) {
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

      // The order matters only for reporting: if both textView_quantity and textView_quantityList
      // are missing, the error names textView_quantity because it is checked first.
      id = R.id.textView_quantityList;
      TextView textViewQuantityList = ViewBindings.findChildViewById(rootView, id);
      if (textViewQuantityList == null) {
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

      // The root is cast again for the constructor, so the root and linearLayout arguments are the
      // same object.
      return new LayoutItemGenericComplexCheckQuantityListBinding((RelativeLayout) rootView,
          cardViewMain, imageViewMenu, imageViewMenuList, linearLayout, linearLayoutExtra1,
          linearLayoutExtra2, linearLayoutList, linearLayoutMain, linearLayoutQuantity,
          materialCardViewHint, materialCheckbox, textViewExtra1, textViewExtra2, textViewHint,
          textViewHintList, textViewPrimary, textViewQuantity, textViewQuantityList,
          textViewSecondary, textViewTitle1, textViewTitle2, viewIndicative);
    }
    // Example: a layout without linearLayout_list fails at that lookup, and getResourceName turns
    // the numeric id into its package:id/linearLayout_list form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
