/*
 * Gives typed access to the two text views of the navigation_view_header layout, whose root is a
 * RelativeLayout rather than a LinearLayout. inflate delegates to bind, which finds both children
 * or throws, then builds the instance.
 */
package sas.sipremcol.co.solscr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sas.sipremcol.co.solscr.R;

public final class NavigationViewHeaderBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so getRoot returns that type and bind casts the root to it. A root of
   * another layout type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewName;

  private NavigationViewHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textViewDescription, @NonNull TextView textViewName) {
    this.rootView = rootView;
    this.textViewDescription = textViewDescription;
    this.textViewName = textViewName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationViewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationViewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not parent, reaches bind.
    View root = inflater.inflate(R.layout.navigation_view_header, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationViewHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // On a break, id still holds the id whose lookup returned null. textView_description is
    // checked first, so it is the one named when both are missing.
    missingId: {
      id = R.id.textView_description;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textView_name;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      return new NavigationViewHeaderBinding((RelativeLayout) rootView, textViewDescription,
          textViewName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
