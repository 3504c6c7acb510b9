/*
 * View binding for the toolbar layout. inflate creates the view and hands it to bind, which casts
 * the root and wraps it. rootView and toolbarApp always hold the same Toolbar instance.
 */
package sas.sipremcol.co.solscr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import sas.sipremcol.co.solscr.R;

/**
 * Binding for the included toolbar layout. Its only view is the root Toolbar; an include with its
 * own android:id gives that id to the root, so the field is taken from the root, not looked up.
 */
public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar toolbarApp;

  private ToolbarBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbarApp) {
    this.rootView = rootView;
    this.toolbarApp = toolbarApp;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards applies the parent's layout params while
    // still returning the inflated root instead of the parent.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent makes addView throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException if the root is not a Toolbar.
   */
  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // Explicit check so a null view fails with a named message instead of failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    Toolbar toolbarApp = (Toolbar) rootView;

    // Both fields receive the same object, since the include's id lands on the root.
    return new ToolbarBinding((Toolbar) rootView, toolbarApp);
  }
}
