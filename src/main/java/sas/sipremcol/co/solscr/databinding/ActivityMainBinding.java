/*
 * Collects typed references to the main screen's views: drawer, navigation view, toolbar, tabs,
 * pager and two floating buttons. inflate creates the tree and delegates to bind. bind validates
 * six child IDs in a fixed order, and a missing one ends in a NullPointerException naming it.
 * drawerLayout is never searched for; it is the root view itself.
 */
package sas.sipremcol.co.solscr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import io.github.yavski.fabspeeddial.FabSpeedDial;

import sas.sipremcol.co.solscr.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorlayout;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FloatingActionButton fabIrPedirOrden;

  @NonNull
  public final FabSpeedDial fabSpeedDial;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbarApp;

  /**
   * Private, so only bind builds instances, after each argument has passed its null check.
   */
  private ActivityMainBinding(@NonNull DrawerLayout rootView,
      @NonNull CoordinatorLayout coordinatorlayout, @NonNull DrawerLayout drawerLayout,
      @NonNull FloatingActionButton fabIrPedirOrden, @NonNull FabSpeedDial fabSpeedDial,
      @NonNull NavigationView navigationView, @NonNull ViewPager pager, @NonNull TabLayout tabs,
      @NonNull Toolbar toolbarApp) {
    this.rootView = rootView;
    this.coordinatorlayout = coordinatorlayout;
    this.drawerLayout = drawerLayout;
    this.fabIrPedirOrden = fabIrPedirOrden;
    this.fabSpeedDial = fabSpeedDial;
    this.navigationView = navigationView;
    this.pager = pager;
    this.tabs = tabs;
    this.toolbarApp = toolbarApp;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached and added to parent only on request. Passing
    // attachToParent true without a parent throws at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which ID is reported when several are absent. If both
    // fab_ir_pedir_orden and tabs are missing, the exception names fab_ir_pedir_orden, because the
    // block stops there.
    missingId: {
      id = R.id.coordinatorlayout;
      CoordinatorLayout coordinatorlayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorlayout == null) {
        break missingId;
      }

      // Taken from the root instead of looked up, so drawerLayout and getRoot return one object.
      // The layout's root must be a DrawerLayout, or this cast throws ClassCastException.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.fab_ir_pedir_orden;
      FloatingActionButton fabIrPedirOrden = ViewBindings.findChildViewById(rootView, id);
      if (fabIrPedirOrden == null) {
        break missingId;
      }

      id = R.id.fab_speed_dial;
      FabSpeedDial fabSpeedDial = ViewBindings.findChildViewById(rootView, id);
      if (fabSpeedDial == null) {
        break missingId;
      }

      id = R.id.navigationView;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar_app;
      Toolbar toolbarApp = ViewBindings.findChildViewById(rootView, id);
      if (toolbarApp == null) {
        break missingId;
      }

      // Reached only after every required child has been found, so no field of the new binding is
      // null.
      return new ActivityMainBinding((DrawerLayout) rootView, coordinatorlayout, drawerLayout,
          fabIrPedirOrden, fabSpeedDial, navigationView, pager, tabs, toolbarApp);
    }
    // id still holds the ID of the failed lookup; getResourceName turns it into a name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
