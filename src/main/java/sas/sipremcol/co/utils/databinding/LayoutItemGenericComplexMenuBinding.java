/*
 * Wraps one inflated copy of the layout_item_generic_complex_menu layout and keeps direct
 * references to its eight required child views, so callers can reach them without repeated
 * lookups. Both inflate overloads build the view tree and pass it to bind. bind is the only code
 * that creates an instance: it checks each child by id and either returns a fully filled binding
 * or throws. Since the constructor is private and bind checks every child before calling it, each
 * public field of an instance is non-null and fixed for the object's lifetime.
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

import sas.sipremcol.co.utils.R;

public final class LayoutItemGenericComplexMenuBinding implements ViewBinding {
  /**
   * Top view of the layout, cast from the view given to bind; every child field below sits
   * somewhere under it, and getRoot hands it out.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardViewMain;

  @NonNull
  public final ImageView imageViewMenu;

  @NonNull
  public final LinearLayout linearLayoutMain;

  @NonNull
  public final MaterialCardView materialCardViewHint;

  @NonNull
  public final TextView textViewHint;

  @NonNull
  public final TextView textViewPrimary;

  @NonNull
  public final TextView textViewSecondary;

  @NonNull
  public final View viewIndicative;

  /**
   * Private, so the only way in is bind, which has already rejected any null reference before
   * calling this.
   */
  private LayoutItemGenericComplexMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardViewMain, @NonNull ImageView imageViewMenu,
      @NonNull LinearLayout linearLayoutMain, @NonNull MaterialCardView materialCardViewHint,
      @NonNull TextView textViewHint, @NonNull TextView textViewPrimary,
      @NonNull TextView textViewSecondary, @NonNull View viewIndicative) {
    this.rootView = rootView;
    this.cardViewMain = cardViewMain;
    this.imageViewMenu = imageViewMenu;
    this.linearLayoutMain = linearLayoutMain;
    this.materialCardViewHint = materialCardViewHint;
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

  /**
   * Passes no parent, so the root gets no layout parameters from a container and is attached
   * nowhere; the caller must add getRoot() to a view tree itself.
   */
  @NonNull
  public static LayoutItemGenericComplexMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemGenericComplexMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested. A non-null parent can still supply
    // layout parameters, while the returned view stays the layout's own root, which is the view
    // bind expects.
    View root = inflater.inflate(R.layout.layout_item_generic_complex_menu, parent, false);
    // With attachToParent true, parent must not be null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemGenericComplexMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id into id before searching. A break therefore leaves id holding the
    // first child that is missing in this checking order. For example, if only textView_hint is
    // absent, the first four lookups pass and the fifth breaks with id set to R.id.textView_hint.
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

      // A root that is not a RelativeLayout fails here with a ClassCastException, after all eight
      // lookups have succeeded.
      return new LayoutItemGenericComplexMenuBinding((RelativeLayout) rootView, cardViewMain,
          imageViewMenu, linearLayoutMain, materialCardViewHint, textViewHint, textViewPrimary,
          textViewSecondary, viewIndicative);
    }
    // Reached only through a break; the numeric id becomes its resource name, so the exception
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
