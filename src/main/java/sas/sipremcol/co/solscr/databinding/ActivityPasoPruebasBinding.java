/*
 * Binds the activity_paso_pruebas layout: its root LinearLayout plus eight child views, among them
 * a TabHost with its tab strip and content frame, and three LinearLayout tab pages. inflate builds
 * the tree and passes it to bind, which looks each id up in order and throws naming the first
 * absent one, so every field is non-null.
 */
package sas.sipremcol.co.solscr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sas.sipremcol.co.solscr.R;

/**
 * The private constructor and final class leave bind as the only factory, so the fields never hold
 * null.
 */
public final class ActivityPasoPruebasBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtR;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final LinearLayout tab1;

  @NonNull
  public final LinearLayout tab2;

  @NonNull
  public final LinearLayout tab3;

  @NonNull
  public final TabHost tabPruebas;

  @NonNull
  public final FrameLayout tabcontent;

  @NonNull
  public final TabWidget tabs;

  private ActivityPasoPruebasBinding(@NonNull LinearLayout rootView, @NonNull EditText edtR,
      @NonNull RecyclerView recyclerview, @NonNull LinearLayout tab1, @NonNull LinearLayout tab2,
      @NonNull LinearLayout tab3, @NonNull TabHost tabPruebas, @NonNull FrameLayout tabcontent,
      @NonNull TabWidget tabs) {
    this.rootView = rootView;
    this.edtR = edtR;
    this.recyclerview = recyclerview;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab3 = tab3;
    this.tabPruebas = tabPruebas;
    this.tabcontent = tabcontent;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasoPruebasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasoPruebasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the result; attachToParent true needs a non-null
    // parent for the addView call below.
    View root = inflater.inflate(R.layout.activity_paso_pruebas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a LinearLayout root; a root of another type passes every lookup and then fails at the
   * cast in the return with ClassCastException.
   */
  @NonNull
  public static ActivityPasoPruebasBinding bind(@NonNull View rootView) {
    // On the first view not found, leaves the block with its id in "id".
    int id;
    missingId: {
      id = R.id.edt_r;
      EditText edtR = ViewBindings.findChildViewById(rootView, id);
      if (edtR == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tab1;
      LinearLayout tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab2;
      LinearLayout tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.tab3;
      LinearLayout tab3 = ViewBindings.findChildViewById(rootView, id);
      if (tab3 == null) {
        break missingId;
      }

      id = R.id.tab_pruebas;
      TabHost tabPruebas = ViewBindings.findChildViewById(rootView, id);
      if (tabPruebas == null) {
        break missingId;
      }

      // These two ids come from the platform's android.R, not the app's R, because TabHost
      // requires its tab widget and content frame to carry android.R.id.tabs and
      // android.R.id.tabcontent.
      id = android.R.id.tabcontent;
      FrameLayout tabcontent = ViewBindings.findChildViewById(rootView, id);
      if (tabcontent == null) {
        break missingId;
      }

      id = android.R.id.tabs;
      TabWidget tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      return new ActivityPasoPruebasBinding((LinearLayout) rootView, edtR, recyclerview, tab1, tab2,
          tab3, tabPruebas, tabcontent, tabs);
    }
    // id holds the first id that was not found; getResourceName resolves platform ids such as
    // android.R.id.tabs as well as app ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
