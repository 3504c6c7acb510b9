/*
 * Gives typed access to the seven views of the complement_progress_dialog_bar layout: a header
 * LinearLayout, a ProgressBar and five TextViews. inflate builds the tree and defers to bind,
 * which looks up each view by ID and builds one immutable object holding them. Construction fails
 * with an exception if any view is absent, so callers never see a binding with a null field.
 */
package sas.sipremcol.co.solscr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sas.sipremcol.co.solscr.R;

public final class ComplementProgressDialogBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView actualItem;

  @NonNull
  public final LinearLayout head;

  @NonNull
  public final TextView items;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView percentage;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TextView title;

  private ComplementProgressDialogBarBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView actualItem, @NonNull LinearLayout head, @NonNull TextView items,
      @NonNull TextView message, @NonNull TextView percentage, @NonNull ProgressBar progressbar,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.actualItem = actualItem;
    this.head = head;
    this.items = items;
    this.message = message;
    this.percentage = percentage;
    this.progressbar = progressbar;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComplementProgressDialogBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree. There is no parent, so the root's own layout_ attributes are
    // not applied, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComplementProgressDialogBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed on to the inflater. The root is added to parent by hand
    // below, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.complement_progress_dialog_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComplementProgressDialogBarBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its ID in id.
    int id;
    missingId: {
      // Short ID names such as head, items, message and title are resolved only among the views
      // inside rootView, so same-named views elsewhere do not satisfy them.
      id = R.id.actual_item;
      TextView actualItem = ViewBindings.findChildViewById(rootView, id);
      if (actualItem == null) {
        break missingId;
      }

      id = R.id.head;
      LinearLayout head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.items;
      TextView items = ViewBindings.findChildViewById(rootView, id);
      if (items == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.percentage;
      TextView percentage = ViewBindings.findChildViewById(rootView, id);
      if (percentage == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root. Calling bind on any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new ComplementProgressDialogBarBinding((RelativeLayout) rootView, actualItem, head,
          items, message, percentage, progressbar, title);
    }
    // Example: a layout holding everything but progressbar passes the first five checks and breaks
    // with id set to R.id.progressbar, so the message ends with package:id/progressbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
