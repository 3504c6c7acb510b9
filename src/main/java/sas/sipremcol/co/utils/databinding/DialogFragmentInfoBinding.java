/*
 * Wraps the dialog_fragment_info layout, which has a ConstraintLayout root and three TextViews for
 * the app version, the Siprem app version and the database version. inflate produces the view tree
 * and delegates to bind. bind resolves the three TextViews in turn and constructs the binding only
 * when all are found, so the fields are never null on a returned instance.
 */
package sas.sipremcol.co.utils.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sas.sipremcol.co.utils.R;

public final class DialogFragmentInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textViewAppVersion;

  @NonNull
  public final TextView textViewAppVersionSiprem;

  @NonNull
  public final TextView textViewDatabaseVersion;

  private DialogFragmentInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textViewAppVersion, @NonNull TextView textViewAppVersionSiprem,
      @NonNull TextView textViewDatabaseVersion) {
    this.rootView = rootView;
    this.textViewAppVersion = textViewAppVersion;
    this.textViewAppVersionSiprem = textViewAppVersionSiprem;
    this.textViewDatabaseVersion = textViewDatabaseVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the addView call below is the only attaching step. Passing
    // attachToParent true with a null parent fails there with NullPointerException.
    View root = inflater.inflate(R.layout.dialog_fragment_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks to the throw with id set to that lookup's id. If only
    // textView_databaseVersion is absent, for example, the first two lookups succeed and the
    // message names textView_databaseVersion.
    missingId: {
      id = R.id.textView_appVersion;
      TextView textViewAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (textViewAppVersion == null) {
        break missingId;
      }

      id = R.id.textView_appVersionSiprem;
      TextView textViewAppVersionSiprem = ViewBindings.findChildViewById(rootView, id);
      if (textViewAppVersionSiprem == null) {
        break missingId;
      }

      id = R.id.textView_databaseVersion;
      TextView textViewDatabaseVersion = ViewBindings.findChildViewById(rootView, id);
      if (textViewDatabaseVersion == null) {
        break missingId;
      }

      // All three TextViews are non-null here, and the root is cast to ConstraintLayout, which
      // throws ClassCastException for any other root type.
      return new DialogFragmentInfoBinding((ConstraintLayout) rootView, textViewAppVersion,
          textViewAppVersionSiprem, textViewDatabaseVersion);
    }
    // This line is reached only through a break and never after the return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
