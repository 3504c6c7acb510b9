/*
 * Gives typed access to the views of the dialog_fragment_galeria_interna layout: an app bar with
 * its toolbar, a floating action button, a swipe refresh layout and a list. Both inflate overloads
 * end in bind, which looks up the five views by ID and builds one instance only when all are
 * found, so every field is non-null. Refresh handling, the list's adapter and the button's click
 * action are all left to the code holding this binding.
 */
package sas.sipremcol.co.solscr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import sas.sipremcol.co.solscr.R;

public final class DialogFragmentGaleriaInternaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FloatingActionButton floatingButtonAddImage;

  @NonNull
  public final RecyclerView recyclerImgGaleria;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Typed as the AppCompat Toolbar, so the layout must declare that class and not the platform
   * android.widget.Toolbar. A view of another class under this ID fails with ClassCastException
   * when bind assigns it.
   */
  @NonNull
  public final Toolbar toolbarApp;

  private DialogFragmentGaleriaInternaBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull FloatingActionButton floatingButtonAddImage,
      @NonNull RecyclerView recyclerImgGaleria,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull Toolbar toolbarApp) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.floatingButtonAddImage = floatingButtonAddImage;
    this.recyclerImgGaleria = recyclerImgGaleria;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbarApp = toolbarApp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentGaleriaInternaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentGaleriaInternaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView below and never by the inflater; passing true with
    // a null parent throws there.
    View root = inflater.inflate(R.layout.dialog_fragment_galeria_interna, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentGaleriaInternaBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its ID in id.
    int id;
    missingId: {
      // IDs here mix camel case and underscores (appBarLayout, floatingButton_addImage,
      // recycler_imgGaleria). Each must match its android:id in the layout exactly, or the lookup
      // returns null and bind throws.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.floatingButton_addImage;
      FloatingActionButton floatingButtonAddImage = ViewBindings.findChildViewById(rootView, id);
      if (floatingButtonAddImage == null) {
        break missingId;
      }

      id = R.id.recycler_imgGaleria;
      RecyclerView recyclerImgGaleria = ViewBindings.findChildViewById(rootView, id);
      if (recyclerImgGaleria == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_app;
      Toolbar toolbarApp = ViewBindings.findChildViewById(rootView, id);
      if (toolbarApp == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // here.
      return new DialogFragmentGaleriaInternaBinding((ConstraintLayout) rootView, appBarLayout,
          floatingButtonAddImage, recyclerImgGaleria, swipeRefreshLayout, toolbarApp);
    }
    // Example: if the app bar, button and list exist but swipeRefreshLayout does not, id holds
    // R.id.swipeRefreshLayout and the message ends with package:id/swipeRefreshLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
