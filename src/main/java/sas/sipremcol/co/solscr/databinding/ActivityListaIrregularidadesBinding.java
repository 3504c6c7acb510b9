/*
 * Binds the irregularities list layout to typed fields for its RecyclerView and Toolbar. inflate
 * creates the view tree and delegates to bind. bind requires both children under the root and
 * throws a NullPointerException naming the first one it cannot find.
 */
package sas.sipremcol.co.solscr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sas.sipremcol.co.solscr.R;

public final class ActivityListaIrregularidadesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerIrregularidades;

  @NonNull
  public final Toolbar toolbarListaIrregularidades;

  private ActivityListaIrregularidadesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerIrregularidades,
      @NonNull Toolbar toolbarListaIrregularidades) {
    this.rootView = rootView;
    this.recyclerIrregularidades = recyclerIrregularidades;
    this.toolbarListaIrregularidades = toolbarListaIrregularidades;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListaIrregularidadesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListaIrregularidadesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, and added to parent only when attachToParent is true;
    // passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_lista_irregularidades, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListaIrregularidadesBinding bind(@NonNull View rootView) {
    int id;
    // The list is checked before the toolbar, so a layout missing both reports
    // recycler_irregularidades.
    missingId: {
      id = R.id.recycler_irregularidades;
      RecyclerView recyclerIrregularidades = ViewBindings.findChildViewById(rootView, id);
      if (recyclerIrregularidades == null) {
        break missingId;
      }

      id = R.id.toolbar_lista_irregularidades;
      Toolbar toolbarListaIrregularidades = ViewBindings.findChildViewById(rootView, id);
      if (toolbarListaIrregularidades == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ActivityListaIrregularidadesBinding((LinearLayout) rootView,
          recyclerIrregularidades, toolbarListaIrregularidades);
    }
    // id still holds the ID of the lookup that returned null, which turns the failure into a
    // readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
