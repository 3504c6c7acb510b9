/*
 * Holds typed references to the eleven required child views of the fragment_bluetooth_print_dialog
 * layout, along with its ConstraintLayout root. Callers either inflate the layout through one of
 * the inflate overloads, which always end in bind, or call bind on a view they inflated
 * themselves. bind looks up every id in a fixed order and builds an instance only when all of them
 * are found, so every public field is non-null once an instance exists. A layout missing one of
 * these ids, or whose root is not a ConstraintLayout, fails inside bind rather than at first use.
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

public final class FragmentBluetoothPrintDialogBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; bind fills it by casting the view it was given,
   * so the root must be a ConstraintLayout.
   */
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

  @NonNull
  public final MaterialCardView cardBluetoothDisabled;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayoutCompat linearBottom;

  @NonNull
  public final RecyclerViewWithStates recyclerViewWithStates;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only source of instances, and bind calls this only after every lookup
   * returned non-null; the constructor itself checks nothing.
   */
  private FragmentBluetoothPrintDialogBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds getRoot somewhere.
   */
  @NonNull
  public static FragmentBluetoothPrintDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBluetoothPrintDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build the root's layout
    // params from it without adding it; attaching is done just below instead. If attachToParent is
    // true while parent is null, the addView call throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_bluetooth_print_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere as long as all eleven ids exist beneath it; the order of the
   * lookups below decides which id is reported when several are missing.
   */
  @NonNull
  public static FragmentBluetoothPrintDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id and the block is left.
    int id;
    missingId: {
      // Example: if button_preview is found but button_print is not, the block is left at the
      // second check and the error names button_print, even if toolbar is missing as well.
      id = R.id.button_preview;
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

      // Reached only when all eleven lookups succeeded; the cast comes after them, so a wrong root
      // type surfaces as a ClassCastException, not a missing-view error.
      return new FragmentBluetoothPrintDialogBinding((ConstraintLayout) rootView, buttonPreview,
          buttonPrint, buttonRetry, buttonSettings, buttonTest, cardBluetoothDisabled,
          coordinatorLayout, linearBottom, recyclerViewWithStates, swipeRefreshLayout, toolbar);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
