/*
 * Binds the fragment_tabs_pruebas layout, a LinearLayout root holding a TabLayout and four
 * FrameLayout containers. The root is also exposed as linearPasoPruebas. inflate creates the tree
 * and passes it to bind, which finds the four containers and the tab bar by id and fails on the
 * first one missing. The FrameLayout fields are plain views here, and what they hold is up to the
 * code that uses the binding after it is built.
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

import com.google.android.material.tabs.TabLayout;

import sas.sipremcol.co.solscr.R;

public final class FragmentTabsPruebasBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contFragmentCenso;

  @NonNull
  public final FrameLayout contFragmentDatosMedidor;

  @NonNull
  public final FrameLayout contFragmentPruebasMedidor;

  @NonNull
  public final FrameLayout contFragmentSellosEncontrados;

  /**
   * The same object as the root: bind assigns it without a lookup, so it has no id check of its
   * own.
   */
  @NonNull
  public final LinearLayout linearPasoPruebas;

  @NonNull
  public final TabLayout tabs;

  private FragmentTabsPruebasBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contFragmentCenso, @NonNull FrameLayout contFragmentDatosMedidor,
      @NonNull FrameLayout contFragmentPruebasMedidor,
      @NonNull FrameLayout contFragmentSellosEncontrados, @NonNull LinearLayout linearPasoPruebas,
      @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.contFragmentCenso = contFragmentCenso;
    this.contFragmentDatosMedidor = contFragmentDatosMedidor;
    this.contFragmentPruebasMedidor = contFragmentPruebasMedidor;
    this.contFragmentSellosEncontrados = contFragmentSellosEncontrados;
    this.linearPasoPruebas = linearPasoPruebas;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabsPruebasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabsPruebasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout's own root. addView below attaches it,
    // and it needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tabs_pruebas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabsPruebasBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The containers are checked first, in the order censo, datos_medidor, pruebas_medidor,
    // sellos_encontrados, and tabs comes last. If both cont_fragment_censo and tabs were missing,
    // only cont_fragment_censo would be reported, since the break stops the search at the first
    // gap.
    missingId: {
      id = R.id.cont_fragment_censo;
      FrameLayout contFragmentCenso = ViewBindings.findChildViewById(rootView, id);
      if (contFragmentCenso == null) {
        break missingId;
      }

      id = R.id.cont_fragment_datos_medidor;
      FrameLayout contFragmentDatosMedidor = ViewBindings.findChildViewById(rootView, id);
      if (contFragmentDatosMedidor == null) {
        break missingId;
      }

      id = R.id.cont_fragment_pruebas_medidor;
      FrameLayout contFragmentPruebasMedidor = ViewBindings.findChildViewById(rootView, id);
      if (contFragmentPruebasMedidor == null) {
        break missingId;
      }

      id = R.id.cont_fragment_sellos_encontrados;
      FrameLayout contFragmentSellosEncontrados = ViewBindings.findChildViewById(rootView, id);
      if (contFragmentSellosEncontrados == null) {
        break missingId;
      }

      // This cast runs before the tabs lookup, so a root of the wrong type throws
      // ClassCastException even if tabs would also be missing.
      LinearLayout linearPasoPruebas = (LinearLayout) rootView;

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as linearPasoPruebas, so both fields reference
      // one LinearLayout.
      return new FragmentTabsPruebasBinding((LinearLayout) rootView, contFragmentCenso,
          contFragmentDatosMedidor, contFragmentPruebasMedidor, contFragmentSellosEncontrados,
          linearPasoPruebas, tabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
