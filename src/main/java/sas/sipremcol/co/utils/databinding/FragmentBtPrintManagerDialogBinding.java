/*
 * Gives typed access to the fifteen required child views of the fragment_bt_print_manager_dialog
 * layout and to its ConstraintLayout root. Both inflate overloads inflate that layout and hand the
 * result to bind, which may also be called directly on a view inflated elsewhere. bind resolves
 * the ids one after another and constructs the object only after the last one, the toolbar, is
 * found, so no public field can be null. Any absent id ends in a NullPointerException naming that
 * id, and a root of another type ends in a ClassCastException.
 */
package sas.sipremcol.co.utils.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import sas.sipremcol.co.utils.R;

public final class FragmentBtPrintManagerDialogBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; its type is fixed by the cast in bind, so the layout's root
   * element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton buttonPrint;

  @NonNull
  public final MaterialButton buttonTest;

  @NonNull
  public final MaterialCardView cardLoading;

  @NonNull
  public final MaterialCardView cardPrinter;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayoutCompat linearBottom;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final Spinner spnDevice;

  @NonNull
  public final TextView textConfigBt;

  @NonNull
  public final TextView textLoading;

  @NonNull
  public final TextView textPrinter;

  @NonNull
  public final TextView textProtocol;

  @NonNull
  public final TextView textRefDevice;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Reachable only from bind, which supplies fifteen views it has already checked for null; the
   * fields are final, so the references never change after construction.
   */
  private FragmentBtPrintManagerDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialButton buttonPrint,
      @NonNull MaterialButton buttonTest, @NonNull MaterialCardView cardLoading,
      @NonNull MaterialCardView cardPrinter, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull LinearLayoutCompat linearBottom, @NonNull ProgressBar progressLoading,
      @NonNull Spinner spnDevice, @NonNull TextView textConfigBt, @NonNull TextView textLoading,
      @NonNull TextView textPrinter, @NonNull TextView textProtocol,
      @NonNull TextView textRefDevice, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.buttonPrint = buttonPrint;
    this.buttonTest = buttonTest;
    this.cardLoading = cardLoading;
    this.cardPrinter = cardPrinter;
    this.coordinatorLayout = coordinatorLayout;
    this.linearBottom = linearBottom;
    this.progressLoading = progressLoading;
    this.spnDevice = spnDevice;
    this.textConfigBt = textConfigBt;
    this.textLoading = textLoading;
    this.textPrinter = textPrinter;
    this.textProtocol = textProtocol;
    this.textRefDevice = textRefDevice;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching; the returned root carries no layout
   * params from a container.
   */
  @NonNull
  public static FragmentBtPrintManagerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBtPrintManagerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater derive layout params from the container
    // while leaving the actual attaching to the addView call below. A true attachToParent with a
    // null parent throws a NullPointerException at that addView call.
    View root = inflater.inflate(R.layout.fragment_bt_print_manager_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the views in the order listed below, from appBarLayout to toolbar; only the first
   * missing one in that order is ever reported, and the exception aborts the whole bind.
   */
  @NonNull
  public static FragmentBtPrintManagerDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id and the block is left.
    int id;
    missingId: {
      // Example: a layout lacking both app_bar and spn_device ids fails here first, so the message
      // names appBarLayout and spn_device is never looked up.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.button_print;
      MaterialButton buttonPrint = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrint == null) {
        break missingId;
      }

      id = R.id.button_test;
      MaterialButton buttonTest = ViewBindings.findChildViewById(rootView, id);
      if (buttonTest == null) {
        break missingId;
      }

      id = R.id.card_loading;
      MaterialCardView cardLoading = ViewBindings.findChildViewById(rootView, id);
      if (cardLoading == null) {
        break missingId;
      }

      id = R.id.card_printer;
      MaterialCardView cardPrinter = ViewBindings.findChildViewById(rootView, id);
      if (cardPrinter == null) {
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

      id = R.id.progress_loading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      // The Spinner is only located here; nothing in this method sets its adapter or selection, so
      // it comes back exactly as the layout defines it.
      id = R.id.spn_device;
      Spinner spnDevice = ViewBindings.findChildViewById(rootView, id);
      if (spnDevice == null) {
        break missingId;
      }

      id = R.id.text_config_bt;
      TextView textConfigBt = ViewBindings.findChildViewById(rootView, id);
      if (textConfigBt == null) {
        break missingId;
      }

      id = R.id.text_loading;
      TextView textLoading = ViewBindings.findChildViewById(rootView, id);
      if (textLoading == null) {
        break missingId;
      }

      id = R.id.text_printer;
      TextView textPrinter = ViewBindings.findChildViewById(rootView, id);
      if (textPrinter == null) {
        break missingId;
      }

      id = R.id.text_protocol;
      TextView textProtocol = ViewBindings.findChildViewById(rootView, id);
      if (textProtocol == null) {
        break missingId;
      }

      id = R.id.text_ref_device;
      TextView textRefDevice = ViewBindings.findChildViewById(rootView, id);
      if (textRefDevice == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Only reached after all fifteen checks passed; the root is cast here, after the lookups, so
      // a root of another type throws ClassCastException from this line.
      return new FragmentBtPrintManagerDialogBinding((ConstraintLayout) rootView, appBarLayout,
          buttonPrint, buttonTest, cardLoading, cardPrinter, coordinatorLayout, linearBottom,
          progressLoading, spnDevice, textConfigBt, textLoading, textPrinter, textProtocol,
          textRefDevice, toolbar);
    }
    // Converts the int id left by the first failed check into its full resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
