/*
 * Exposes the item_printer views, three ImageViews (icon_disable, icon_enable, icon_printer) and
 * three TextViews (text_name, text_protocol, text_size) under a LinearLayout root. bind looks each
 * one up, so a caller gets either a holder whose fields are all non-null or an exception; inflate
 * creates the tree first and then calls bind.
 */
package sas.sipremcol.co.utils.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sas.sipremcol.co.utils.R;

public final class ItemPrinterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconDisable;

  @NonNull
  public final ImageView iconEnable;

  @NonNull
  public final ImageView iconPrinter;

  /**
   * Same object as rootView; getRoot() and linearLayout are interchangeable.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textProtocol;

  @NonNull
  public final TextView textSize;

  private ItemPrinterBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconDisable,
      @NonNull ImageView iconEnable, @NonNull ImageView iconPrinter,
      @NonNull LinearLayout linearLayout, @NonNull TextView textName,
      @NonNull TextView textProtocol, @NonNull TextView textSize) {
    this.rootView = rootView;
    this.iconDisable = iconDisable;
    this.iconEnable = iconEnable;
    this.iconPrinter = iconPrinter;
    this.linearLayout = linearLayout;
    this.textName = textName;
    this.textProtocol = textProtocol;
    this.textSize = textSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrinterBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: no parent, so no layout params from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_printer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root, not parent, so lookups search only this item's views.
    return bind(root);
  }

  @NonNull
  public static ItemPrinterBinding bind(@NonNull View rootView) {
    int id;
    // Six child lookups run in this block; the first one that returns null jumps past the return
    // with id naming that child.
    missingId: {
      id = R.id.icon_disable;
      ImageView iconDisable = ViewBindings.findChildViewById(rootView, id);
      if (iconDisable == null) {
        break missingId;
      }

      id = R.id.icon_enable;
      ImageView iconEnable = ViewBindings.findChildViewById(rootView, id);
      if (iconEnable == null) {
        break missingId;
      }

      id = R.id.icon_printer;
      ImageView iconPrinter = ViewBindings.findChildViewById(rootView, id);
      if (iconPrinter == null) {
        break missingId;
      }

      // Placed between the icon and text lookups, so a root that is not a LinearLayout is only
      // detected after all three icons were found.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_protocol;
      TextView textProtocol = ViewBindings.findChildViewById(rootView, id);
      if (textProtocol == null) {
        break missingId;
      }

      id = R.id.text_size;
      TextView textSize = ViewBindings.findChildViewById(rootView, id);
      if (textSize == null) {
        break missingId;
      }

      return new ItemPrinterBinding((LinearLayout) rootView, iconDisable, iconEnable, iconPrinter,
          linearLayout, textName, textProtocol, textSize);
    }
    // Builds the message from the resource name of the first missing view, for example the
    // text_size resource when that is the only child absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
