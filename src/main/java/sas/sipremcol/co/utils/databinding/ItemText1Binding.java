/*
 * Binds the item_text_1 layout, a LinearLayout root containing a CheckBox, an ImageView, three
 * TextViews and a plain View. bind resolves each child by id and builds the holder only when all
 * six exist; inflate creates the tree, optionally attaches it, and returns what bind produces.
 */
package sas.sipremcol.co.utils.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sas.sipremcol.co.utils.R;

public final class ItemText1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  /**
   * Declared only as View, so type-specific calls need a cast by the caller.
   */
  @NonNull
  public final View view;

  private ItemText1Binding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox,
      @NonNull ImageView imageView, @NonNull LinearLayout linearLayout,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull View view) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemText1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemText1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params; attachment is the separate step below and needs parent to
    // be non-null.
    View root = inflater.inflate(R.layout.item_text_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemText1Binding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id left at that child's id; for example a missing
    // textView_2 yields an exception naming it even if textView_3 is also absent.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Taken from the root, not looked up, so linearLayout is always the same object as
      // getRoot().
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.textView_1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView_2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView_3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // Last check: a missing view here is reported only after all five earlier children were
      // found.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ItemText1Binding((LinearLayout) rootView, checkbox, imageView, linearLayout,
          textView1, textView2, textView3, view);
    }
    // getResourceName resolves through the root's Resources to the name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
