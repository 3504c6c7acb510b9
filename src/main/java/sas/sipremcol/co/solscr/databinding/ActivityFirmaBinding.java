/*
 * Typed binding for the activity_firma layout: a LinearLayout root holding a SignaturePad, a
 * progress LinearLayout and an included toolbar. Both inflate overloads defer to bind, which finds
 * each child by id and binds the included toolbar through its own binding class before building
 * the instance. bind throws and names the first child it cannot find.
 */
package sas.sipremcol.co.solscr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sas.sipremcol.co.solscr.R;

import se.warting.signatureview.views.SignaturePad;

public final class ActivityFirmaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SignaturePad firma;

  @NonNull
  public final LinearLayout layoutProgresoFirma;

  /**
   * A nested binding for the included toolbar layout rather than a View; its root is the view
   * found under toolbar_firma.
   */
  @NonNull
  public final ToolbarBinding toolbarFirma;

  private ActivityFirmaBinding(@NonNull LinearLayout rootView, @NonNull SignaturePad firma,
      @NonNull LinearLayout layoutProgresoFirma, @NonNull ToolbarBinding toolbarFirma) {
    this.rootView = rootView;
    this.firma = firma;
    this.layoutProgresoFirma = layoutProgresoFirma;
    this.toolbarFirma = toolbarFirma;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirmaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirmaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the parent only supplies layout params until the root is added below.
    View root = inflater.inflate(R.layout.activity_firma, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirmaBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.firma;
      SignaturePad firma = ViewBindings.findChildViewById(rootView, id);
      if (firma == null) {
        break missingId;
      }

      id = R.id.layout_progreso_firma;
      LinearLayout layoutProgresoFirma = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgresoFirma == null) {
        break missingId;
      }

      id = R.id.toolbar_firma;
      // Looked up as a plain View because it is the root of an included layout; its children are
      // resolved by ToolbarBinding.bind next.
      View toolbarFirma = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFirma == null) {
        break missingId;
      }
      // Runs only after the toolbar root has been found, so ToolbarBinding.bind always receives a
      // non-null view.
      ToolbarBinding binding_toolbarFirma = ToolbarBinding.bind(toolbarFirma);

      return new ActivityFirmaBinding((LinearLayout) rootView, firma, layoutProgresoFirma,
          binding_toolbarFirma);
    }
    // Reached only through a break above. The name is resolved from the Resources of rootView, so
    // it reports the id that failed, such as the one for layout_progreso_firma.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
