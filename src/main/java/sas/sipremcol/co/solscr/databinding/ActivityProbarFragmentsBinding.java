/*
 * Binds the activity_probar_fragments layout, whose LinearLayout root holds one FrameLayout
 * container exposed as contFragment. inflate builds the layout and passes its root to bind, which
 * either returns a binding or throws an exception naming the missing id.
 */
package sas.sipremcol.co.solscr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sas.sipremcol.co.solscr.R;

public final class ActivityProbarFragmentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contFragment;

  private ActivityProbarFragmentsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contFragment) {
    this.rootView = rootView;
    this.contFragment = contFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProbarFragmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProbarFragmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout parameters; the attaching
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_probar_fragments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProbarFragmentsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // With a single required view, the block exits only when cont_fragment is absent, so id can
      // hold no other value at the throw.
      id = R.id.cont_fragment;
      FrameLayout contFragment = ViewBindings.findChildViewById(rootView, id);
      if (contFragment == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout.
      return new ActivityProbarFragmentsBinding((LinearLayout) rootView, contFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
