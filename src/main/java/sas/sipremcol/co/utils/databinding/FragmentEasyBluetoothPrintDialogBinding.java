/*
 * Binds the Bluetooth print dialog layout to typed fields. inflate builds
 * R.layout.fragment_easy_bluetooth_print_dialog, and bind resolves eleven child views. These are
 * five MaterialButtons (preview, print, retry, settings, test), a card for the disabled-Bluetooth
 * state, a CoordinatorLayout, a bottom LinearLayoutCompat, a RecyclerViewWithStates, a
 * SwipeRefreshLayout and a Toolbar. bind wraps them with the ConstraintLayout root. The dialog
 * reads these fields directly, so every one of the eleven ids must exist in the layout or creation
 * throws.
 */
package sas.sipremcol.co.utils.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import sas.sipremcol.co.utils.R;
import sas.sipremcol.co.utils.views.recyclerWithStates.RecyclerViewWithStates;

/**
 * Every public field is assigned once in the constructor. Because bind rejects nulls, none of them
 * is ever null.
 */
public final class FragmentEasyBluetoothPrintDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonPreview;

  @NonNull
  public final MaterialButton buttonPrint;

  @NonNull
  public final MaterialButton buttonRetry;

  @NonNull
  public final MaterialButton buttonSettings;

  @NonNull
  public final MaterialButton buttonTest;

  /**
   * Kept as a separate view, so the dialog can show or hide this card on its own, apart from the
   * list.
   */
  @NonNull
  public final MaterialCardView cardBluetoothDisabled;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayoutCompat linearBottom;

  /**
   * Uses the project's own RecyclerViewWithStates type. The layout must declare that exact class
   * under this id, or the lookup's implicit cast fails.
   */
  @NonNull
  public final RecyclerViewWithStates recyclerViewWithStates;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Takes the root plus eleven children in the same order that bind resolves them. Adding a view
   * means updating the field, this signature and bind together.
   */
  private FragmentEasyBluetoothPrintDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonPreview, @NonNull MaterialButton buttonPrint,
      @NonNull MaterialButton buttonRetry, @NonNull MaterialButton buttonSettings,
      @NonNull MaterialButton buttonTest, @NonNull MaterialCardView cardBluetoothDisabled,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull LinearLayoutCompat linearBottom,
      @NonNull RecyclerViewWithStates recyclerViewWithStates,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonPreview = buttonPreview;
    this.buttonPrint = buttonPrint;
    this.buttonRetry = buttonRetry;
    this.buttonSettings = buttonSettings;
    this.buttonTest = buttonTest;
    this.cardBluetoothDisabled = cardBluetoothDisabled;
    this.coordinatorLayout = coordinatorLayout;
    this.linearBottom = linearBottom;
    this.recyclerViewWithStates = recyclerViewWithStates;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEasyBluetoothPrintDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: the view tree is built detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEasyBluetoothPrintDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching makes the parent produce layout params. The
    // return value stays the layout root that bind needs.
    View root = inflater.inflate(R.layout.fragment_easy_bluetooth_print_dialog, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEasyBluetoothPrintDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The block is exited early at the first missing view. id is assigned just before each search,
    // so it always names the view that failed.
    missingId: {
      id = R.id.button_preview;
      // findChildViewById searches the views under rootView, not rootView itself, and returns null
      // if no match is found.
      MaterialButton buttonPreview = ViewBindings.findChildViewById(rootView, id);
      if (buttonPreview == null) {
        break missingId;
      }

      id = R.id.button_print;
      MaterialButton buttonPrint = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrint == null) {
        break missingId;
      }

      id = R.id.button_retry;
      MaterialButton buttonRetry = ViewBindings.findChildViewById(rootView, id);
      if (buttonRetry == null) {
        break missingId;
      }

      id = R.id.button_settings;
      MaterialButton buttonSettings = ViewBindings.findChildViewById(rootView, id);
      if (buttonSettings == null) {
        break missingId;
      }

      id = R.id.button_test;
      MaterialButton buttonTest = ViewBindings.findChildViewById(rootView, id);
      if (buttonTest == null) {
        break missingId;
      }

      id = R.id.card_bluetooth_disabled;
      MaterialCardView cardBluetoothDisabled = ViewBindings.findChildViewById(rootView, id);
      if (cardBluetoothDisabled == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.linear_bottom;
      LinearLayoutCompat linearBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearBottom == null) {
        break missingId;
      }

      id = R.id.recyclerViewWithStates;
      // The generic result is cast to the declared type at this point. A different class under
      // this id throws ClassCastException instead of breaking to the error path.
      RecyclerViewWithStates recyclerViewWithStates = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewWithStates == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentEasyBluetoothPrintDialogBinding((ConstraintLayout) rootView, buttonPreview,
          buttonPrint, buttonRetry, buttonSettings, buttonTest, cardBluetoothDisabled,
          coordinatorLayout, linearBottom, recyclerViewWithStates, swipeRefreshLayout, toolbar);
    }
    // Builds the message from the resource name. For example, a missing retry button gives
    // "Missing required view with ID: <package>:id/button_retry".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
