/*
 * Binds the signature-drawing dialog layout to typed fields. inflate builds
 * R.layout.fragment_draw_signature_dialog and forwards its root to bind. bind resolves the clear
 * and save buttons, their LinearLayout row, a ProgressBar, a SignaturePad from the se.warting
 * library and a Toolbar. It then wraps them with the ConstraintLayout root. The dialog code works
 * through these fields, so the layout must contain all six ids or creation throws.
 */
package sas.sipremcol.co.utils.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import sas.sipremcol.co.utils.R;

import se.warting.signatureview.views.SignaturePad;

/**
 * Every field is final and checked for null in bind, so holders can use them without null checks.
 */
public final class FragmentDrawSignatureDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnClear;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final LinearLayout linearButtons;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SignaturePad signaturePad;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Reached only from bind, after all six lookups have returned non-null.
   */
  private FragmentDrawSignatureDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnClear, @NonNull MaterialButton btnSave,
      @NonNull LinearLayout linearButtons, @NonNull ProgressBar progressBar,
      @NonNull SignaturePad signaturePad, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnSave = btnSave;
    this.linearButtons = linearButtons;
    this.progressBar = progressBar;
    this.signaturePad = signaturePad;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDrawSignatureDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the view is neither attached nor given parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDrawSignatureDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params here. Attaching is done separately below, so
    // the returned root is the layout root, not the parent.
    View root = inflater.inflate(R.layout.fragment_draw_signature_dialog, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDrawSignatureDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block is left early on the first null lookup. id then still holds that view's
    // id, which the code after the block reports.
    missingId: {
      id = R.id.btn_clear;
      MaterialButton btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_save;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.linear_buttons;
      LinearLayout linearButtons = ViewBindings.findChildViewById(rootView, id);
      if (linearButtons == null) {
        break missingId;
      }

      // This id is camelCase, unlike its neighbours. A rename in the layout must use the same
      // spelling.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.signature_pad;
      // The result type is inferred from the variable, so a view of another type under this id
      // throws ClassCastException here rather than returning null.
      SignaturePad signaturePad = ViewBindings.findChildViewById(rootView, id);
      if (signaturePad == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentDrawSignatureDialogBinding((ConstraintLayout) rootView, btnClear, btnSave,
          linearButtons, progressBar, signaturePad, toolbar);
    }
    // getResourceName gives the full package:id/name form used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
