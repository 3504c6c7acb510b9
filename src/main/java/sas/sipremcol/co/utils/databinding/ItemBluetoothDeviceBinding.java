/*
 * Binds the item_bluetooth_device layout to typed fields for an image, two text lines, a progress
 * bar and separate connect and disconnect buttons. Both inflate overloads build the view tree and
 * pass its root to bind. bind looks up all six children in a fixed order and either constructs the
 * binding or throws NullPointerException naming the first child it could not find. Because every
 * child is required, a returned binding always holds both buttons, the progress bar and both
 * texts.
 */
package sas.sipremcol.co.utils.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import sas.sipremcol.co.utils.R;

public final class ItemBluetoothDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MaterialButton materialButtonConnect;

  @NonNull
  public final MaterialButton materialButtonDisconnect;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textViewPrimary;

  @NonNull
  public final TextView textViewSecondary;

  private ItemBluetoothDeviceBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull MaterialButton materialButtonConnect,
      @NonNull MaterialButton materialButtonDisconnect, @NonNull ProgressBar progressBar,
      @NonNull TextView textViewPrimary, @NonNull TextView textViewSecondary) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.materialButtonConnect = materialButtonConnect;
    this.materialButtonDisconnect = materialButtonDisconnect;
    this.progressBar = progressBar;
    this.textViewPrimary = textViewPrimary;
    this.textViewSecondary = textViewSecondary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBluetoothDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is created without parent layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBluetoothDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attaching is handled separately by the
    // flag so bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.item_bluetooth_device, parent, false);
    if (attachToParent) {
      // With attachToParent true, the parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBluetoothDeviceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups follow this order: image, connect, disconnect, progress, then the two texts. If
      // progressBar and textView_primary are both absent, the message names progressBar.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Each button has its own id, so removing either one from the layout makes bind fail even if
      // the other is present.
      id = R.id.materialButton_connect;
      MaterialButton materialButtonConnect = ViewBindings.findChildViewById(rootView, id);
      if (materialButtonConnect == null) {
        break missingId;
      }

      id = R.id.materialButton_disconnect;
      MaterialButton materialButtonDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (materialButtonDisconnect == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      // Reached only after all six lookups succeed; the root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new ItemBluetoothDeviceBinding((LinearLayout) rootView, imageView,
          materialButtonConnect, materialButtonDisconnect, progressBar, textViewPrimary,
          textViewSecondary);
    }
    // Converts the last id tried into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
