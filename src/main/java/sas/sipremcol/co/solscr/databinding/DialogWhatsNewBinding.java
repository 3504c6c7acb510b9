/*
 * Binds the dialog_whats_new layout to typed fields under a LinearLayout root: a toolbar, a
 * WebView, and an ok MaterialButton inside its own LinearLayout container. The inflate overloads
 * create the tree and delegate to bind. bind resolves each child by id in declaration order and
 * either returns a fully populated holder or throws a NullPointerException naming the first id it
 * could not find.
 */
package sas.sipremcol.co.solscr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import sas.sipremcol.co.solscr.R;

public final class DialogWhatsNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayoutButton;

  @NonNull
  public final MaterialButton materialButtonOk;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webView;

  private DialogWhatsNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayoutButton, @NonNull MaterialButton materialButtonOk,
      @NonNull Toolbar toolbar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.linearLayoutButton = linearLayoutButton;
    this.materialButtonOk = materialButtonOk;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWhatsNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params, so callers place getRoot
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWhatsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root for that parent. The root,
    // not the parent, is still what bind receives.
    View root = inflater.inflate(R.layout.dialog_whats_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWhatsNewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, reported below.
    int id;
    missingId: {
      id = R.id.linearLayout_button;
      LinearLayout linearLayoutButton = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutButton == null) {
        break missingId;
      }

      id = R.id.materialButton_ok;
      MaterialButton materialButtonOk = ViewBindings.findChildViewById(rootView, id);
      if (materialButtonOk == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The WebView is looked up last, so its absence is reported only when the other three
      // children were all found.
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // A root other than LinearLayout fails this cast with ClassCastException.
      return new DialogWhatsNewBinding((LinearLayout) rootView, linearLayoutButton,
          materialButtonOk, toolbar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
