/*
 * Binds the activity_splash_screen layout: a CoordinatorLayout root with a progress bar and a
 * status text view. inflate creates the layout and passes its root to bind, which checks for both
 * views and throws an exception naming the first one that is absent.
 */
package sas.sipremcol.co.solscr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sas.sipremcol.co.solscr.R;

public final class ActivitySplashScreenBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ProgressBar progressBarStatus;

  @NonNull
  public final TextView textViewStatus;

  private ActivitySplashScreenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ProgressBar progressBarStatus, @NonNull TextView textViewStatus) {
    this.rootView = rootView;
    this.progressBarStatus = progressBarStatus;
    this.textViewStatus = textViewStatus;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, using parent only for layout parameters; attaching below needs parent to
    // be non-null.
    View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The progress bar is looked up first, so if both views are missing the exception names
    // progressBar_status. If only the text view is missing, id has moved on to
    // R.id.textView_status.
    missingId: {
      id = R.id.progressBar_status;
      ProgressBar progressBarStatus = ViewBindings.findChildViewById(rootView, id);
      if (progressBarStatus == null) {
        break missingId;
      }

      id = R.id.textView_status;
      TextView textViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewStatus == null) {
        break missingId;
      }

      // Requires the root to be a CoordinatorLayout.
      return new ActivitySplashScreenBinding((CoordinatorLayout) rootView, progressBarStatus,
          textViewStatus);
    }
    // Turns the id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
