/*
 * Gives typed access to the item_support_contact layout: three LinearLayout groups for email,
 * phone and whatsapp plus three TextViews, all under a LinearLayout root. bind verifies all six
 * children before constructing the holder, and inflate builds the view tree and calls bind. After
 * construction the fields never change.
 */
package sas.sipremcol.co.utils.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sas.sipremcol.co.utils.R;

public final class ItemSupportContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a child but the root itself, so it always equals getRoot().
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayoutEmail;

  @NonNull
  public final LinearLayout linearLayoutPhone;

  @NonNull
  public final LinearLayout linearLayoutWhatsapp;

  @NonNull
  public final TextView textViewEmail;

  @NonNull
  public final TextView textViewPhone1;

  @NonNull
  public final TextView textViewWhatsapp1;

  private ItemSupportContactBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayoutEmail,
      @NonNull LinearLayout linearLayoutPhone, @NonNull LinearLayout linearLayoutWhatsapp,
      @NonNull TextView textViewEmail, @NonNull TextView textViewPhone1,
      @NonNull TextView textViewWhatsapp1) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.linearLayoutEmail = linearLayoutEmail;
    this.linearLayoutPhone = linearLayoutPhone;
    this.linearLayoutWhatsapp = linearLayoutWhatsapp;
    this.textViewEmail = textViewEmail;
    this.textViewPhone1 = textViewPhone1;
    this.textViewWhatsapp1 = textViewWhatsapp1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSupportContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached item; the caller adds it to a container if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSupportContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToParent false fills in parent-based layout params without
    // adding the view; addView below does that only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_support_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSupportContactBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast runs first, so a root of the wrong type throws ClassCastException before any
      // child is searched.
      LinearLayout linearLayout = (LinearLayout) rootView;

      // The three groups are checked before the three text views; when linearLayout_phone and
      // textView_email are both missing, only linearLayout_phone is reported.
      id = R.id.linearLayout_email;
      LinearLayout linearLayoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutEmail == null) {
        break missingId;
      }

      id = R.id.linearLayout_phone;
      LinearLayout linearLayoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutPhone == null) {
        break missingId;
      }

      id = R.id.linearLayout_whatsapp;
      LinearLayout linearLayoutWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutWhatsapp == null) {
        break missingId;
      }

      // The text views follow in the order email, phone 1, whatsapp 1, matching the constructor's
      // argument order.
      id = R.id.textView_email;
      TextView textViewEmail = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmail == null) {
        break missingId;
      }

      id = R.id.textView_phone_1;
      TextView textViewPhone1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewPhone1 == null) {
        break missingId;
      }

      id = R.id.textView_whatsapp_1;
      TextView textViewWhatsapp1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewWhatsapp1 == null) {
        break missingId;
      }

      return new ItemSupportContactBinding((LinearLayout) rootView, linearLayout, linearLayoutEmail,
          linearLayoutPhone, linearLayoutWhatsapp, textViewEmail, textViewPhone1, textViewWhatsapp1);
    }
    // id still holds the failed lookup, so the exception text is the fixed prefix followed by that
    // view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
