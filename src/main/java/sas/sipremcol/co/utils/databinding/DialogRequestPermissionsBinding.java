/*
 * Binds dialog_request_permissions, a LinearLayout root with one request button and seven cards
 * whose ids name bluetooth, camera, internet, location, phone, storage and vibrate. inflate
 * produces the tree and defers to bind. bind resolves all eight children in order and constructs
 * the binding only if none is missing, so a returned instance never holds null fields. A missing
 * child ends bind with a NullPointerException whose message carries that child's resource name.
 */
package sas.sipremcol.co.utils.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import sas.sipremcol.co.utils.R;

public final class DialogRequestPermissionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the only button bound here, and bind looks it up before any card.
   */
  @NonNull
  public final MaterialButton buttonRequestPermissions;

  /**
   * Each card field needs a MaterialCardView, or a subclass of it, under its id. Another class
   * under that id makes bind throw ClassCastException at the assignment.
   */
  @NonNull
  public final MaterialCardView cardViewBluetooth;

  @NonNull
  public final MaterialCardView cardViewCamera;

  @NonNull
  public final MaterialCardView cardViewInternet;

  @NonNull
  public final MaterialCardView cardViewLocation;

  @NonNull
  public final MaterialCardView cardViewPhone;

  @NonNull
  public final MaterialCardView cardViewStorage;

  @NonNull
  public final MaterialCardView cardViewVibrate;

  private DialogRequestPermissionsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonRequestPermissions,
      @NonNull MaterialCardView cardViewBluetooth, @NonNull MaterialCardView cardViewCamera,
      @NonNull MaterialCardView cardViewInternet, @NonNull MaterialCardView cardViewLocation,
      @NonNull MaterialCardView cardViewPhone, @NonNull MaterialCardView cardViewStorage,
      @NonNull MaterialCardView cardViewVibrate) {
    this.rootView = rootView;
    this.buttonRequestPermissions = buttonRequestPermissions;
    this.cardViewBluetooth = cardViewBluetooth;
    this.cardViewCamera = cardViewCamera;
    this.cardViewInternet = cardViewInternet;
    this.cardViewLocation = cardViewLocation;
    this.cardViewPhone = cardViewPhone;
    this.cardViewStorage = cardViewStorage;
    this.cardViewVibrate = cardViewVibrate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRequestPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    // This call inflates without a container, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRequestPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params, and attaching happens below. attachToParent
    // true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_request_permissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRequestPermissionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The button is checked first, then the cards in the order they are declared. With
    // cardView_phone and cardView_vibrate both absent, the break at cardView_phone fires first, so
    // that name is reported.
    missingId: {
      id = R.id.button_request_permissions;
      MaterialButton buttonRequestPermissions = ViewBindings.findChildViewById(rootView, id);
      if (buttonRequestPermissions == null) {
        break missingId;
      }

      id = R.id.cardView_bluetooth;
      MaterialCardView cardViewBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBluetooth == null) {
        break missingId;
      }

      id = R.id.cardView_camera;
      MaterialCardView cardViewCamera = ViewBindings.findChildViewById(rootView, id);
      if (cardViewCamera == null) {
        break missingId;
      }

      id = R.id.cardView_internet;
      MaterialCardView cardViewInternet = ViewBindings.findChildViewById(rootView, id);
      if (cardViewInternet == null) {
        break missingId;
      }

      id = R.id.cardView_location;
      MaterialCardView cardViewLocation = ViewBindings.findChildViewById(rootView, id);
      if (cardViewLocation == null) {
        break missingId;
      }

      id = R.id.cardView_phone;
      MaterialCardView cardViewPhone = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPhone == null) {
        break missingId;
      }

      id = R.id.cardView_storage;
      MaterialCardView cardViewStorage = ViewBindings.findChildViewById(rootView, id);
      if (cardViewStorage == null) {
        break missingId;
      }

      id = R.id.cardView_vibrate;
      MaterialCardView cardViewVibrate = ViewBindings.findChildViewById(rootView, id);
      if (cardViewVibrate == null) {
        break missingId;
      }

      // This line is reached only when all eight lookups are non-null, and the root cast throws
      // ClassCastException for a root that is not a LinearLayout.
      return new DialogRequestPermissionsBinding((LinearLayout) rootView, buttonRequestPermissions,
          cardViewBluetooth, cardViewCamera, cardViewInternet, cardViewLocation, cardViewPhone,
          cardViewStorage, cardViewVibrate);
    }
    // The id left by the failed lookup is turned into its package:type/name string, so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
