/*
 * Binds the dialog_other_supply layout to typed fields: the add-supply button, the amount,
 * description and watts inputs, the body container and the toolbar. Either inflate overload builds
 * the view tree and passes it to bind. bind looks up each child by id, casts the root to
 * RelativeLayout and returns one holder whose final fields stay tied to that tree. An absent child
 * stops bind with a NullPointerException that names its id, so a returned holder never has a null
 * field.
 */
package sas.sipremcol.co.solscr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sas.sipremcol.co.solscr.R;

public final class DialogOtherSupplyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;
  
  @NonNull
  public final Button buttonAddSupply;
  
  @NonNull
  public final LinearLayout linearlayoutBody;
  
  @NonNull
  public final EditText textinputedittextAmount;
  
  @NonNull
  public final EditText textinputedittextDescription;
  
  @NonNull
  public final EditText textinputedittextWatts;
  
  @NonNull
  public final Toolbar toolbar;
  
  private DialogOtherSupplyBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonAddSupply,
      @NonNull LinearLayout linearlayoutBody, @NonNull EditText textinputedittextAmount,
      @NonNull EditText textinputedittextDescription, @NonNull EditText textinputedittextWatts,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonAddSupply = buttonAddSupply;
    this.linearlayoutBody = linearlayoutBody;
    this.textinputedittextAmount = textinputedittextAmount;
    this.textinputedittextDescription = textinputedittextDescription;
    this.textinputedittextWatts = textinputedittextWatts;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOtherSupplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent and false gives the tree no parent layout params and leaves it detached
    // until the caller adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOtherSupplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it. Attaching happens
    // below, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_other_supply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOtherSupplyBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, reported below.
    int id;
    // id always holds the view being tried, so a break leaves it on the first absent one. For
    // example, with the button found but linearlayout_body absent, the throw reports
    // linearlayout_body and the later views are never searched.
    missingId: {
      id = R.id.button_add_supply;
      Button buttonAddSupply = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddSupply == null) {
        break missingId;
      }

      id = R.id.linearlayout_body;
      LinearLayout linearlayoutBody = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutBody == null) {
        break missingId;
      }

      id = R.id.textinputedittext_amount;
      EditText textinputedittextAmount = ViewBindings.findChildViewById(rootView, id);
      if (textinputedittextAmount == null) {
        break missingId;
      }

      id = R.id.textinputedittext_description;
      EditText textinputedittextDescription = ViewBindings.findChildViewById(rootView, id);
      if (textinputedittextDescription == null) {
        break missingId;
      }

      id = R.id.textinputedittext_watts;
      EditText textinputedittextWatts = ViewBindings.findChildViewById(rootView, id);
      if (textinputedittextWatts == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new DialogOtherSupplyBinding((RelativeLayout) rootView, buttonAddSupply,
          linearlayoutBody, textinputedittextAmount, textinputedittextDescription,
          textinputedittextWatts, toolbar);
    }
    // getResourceName turns the numeric id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
