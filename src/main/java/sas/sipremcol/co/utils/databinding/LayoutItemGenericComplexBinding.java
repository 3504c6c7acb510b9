/*
 * Provides typed access to the generic complex item layout: a RelativeLayout root holding a main
 * CardView, a main LinearLayout, a hint MaterialCardView with its TextView, primary and secondary
 * TextViews, and an indicative view. Inflating goes through one of the inflate overloads, which
 * pass the fresh root to bind. Calling bind directly works on a root that was inflated elsewhere.
 * bind checks the seven children in a fixed order, and each public field is final and non-null
 * once an instance is returned.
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

import sas.sipremcol.co.utils.R;

public final class LayoutItemGenericComplexBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardViewMain;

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

  /**
   * Plain View type, so any view class with this id is accepted.
   */
  @NonNull
  public final View viewIndicative;

  /**
   * Only bind calls this, after all seven views were found.
   */
  private LayoutItemGenericComplexBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardViewMain, @NonNull LinearLayout linearLayoutMain,
      @NonNull MaterialCardView materialCardViewHint, @NonNull TextView textViewHint,
      @NonNull TextView textViewPrimary, @NonNull TextView textViewSecondary,
      @NonNull View viewIndicative) {
    this.rootView = rootView;
    this.cardViewMain = cardViewMain;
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

  @NonNull
  public static LayoutItemGenericComplexBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemGenericComplexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. parent only shapes layout params, and the explicit addView
    // below does the attaching. A null parent with attachToParent true throws a
    // NullPointerException there.
    View root = inflater.inflate(R.layout.layout_item_generic_complex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemGenericComplexBinding bind(@NonNull View rootView) {
    // Stops at the first missing view, keeping its id for the error message.
    int id;
    // Order: card, main layout, hint card, hint text, primary, secondary, indicative. The first
    // absent id ends the block.
    missingId: {
      id = R.id.cardView_main;
      CardView cardViewMain = ViewBindings.findChildViewById(rootView, id);
      if (cardViewMain == null) {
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

      // A root that is not a RelativeLayout gets past every lookup and fails here with a
      // ClassCastException.
      return new LayoutItemGenericComplexBinding((RelativeLayout) rootView, cardViewMain,
          linearLayoutMain, materialCardViewHint, textViewHint, textViewPrimary, textViewSecondary,
          viewIndicative);
    }
    // For example, when all views but textView_secondary exist, id is R.id.textView_secondary and
    // the message names that resource. Views after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
