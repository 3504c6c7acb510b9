/*
 * Binds the dialog_fragment_restore_data layout, which exposes no child views, so the binding only
 * carries its LinearLayout root. inflate inflates the tree detached, optionally attaches it to the
 * parent, and bind wraps the root after a null check and a cast.
 */
package sas.sipremcol.co.utils.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sas.sipremcol.co.utils.R;

public final class DialogFragmentRestoreDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogFragmentRestoreDataBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentRestoreDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentRestoreDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here, and with attachToParent true it must be non-null.
    View root = inflater.inflate(R.layout.dialog_fragment_restore_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentRestoreDataBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so without this check a null root would be stored. Instead, a
    // null root fails here with a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is not a LinearLayout.
    return new DialogFragmentRestoreDataBinding((LinearLayout) rootView);
  }
}
