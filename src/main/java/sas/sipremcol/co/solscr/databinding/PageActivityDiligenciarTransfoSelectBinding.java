/*
 * Binds the page_activity_diligenciar_transfo_select layout: a root LinearLayout, two material
 * buttons, a RecyclerView and a text view. The inflate overloads create the layout and pass its
 * root to bind. bind casts the root first, then looks up the four children in order and throws on
 * the first absent one, so a returned binding never carries a null field.
 */
package sas.sipremcol.co.solscr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import sas.sipremcol.co.solscr.R;

public final class PageActivityDiligenciarTransfoSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView; bind takes it from the root cast, not from an id.
   */
  @NonNull
  public final LinearLayout linearLayoutSelect;

  @NonNull
  public final MaterialButton materialButtonBlank;

  @NonNull
  public final MaterialButton materialButtonContinue;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textViewCount;

  private PageActivityDiligenciarTransfoSelectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayoutSelect, @NonNull MaterialButton materialButtonBlank,
      @NonNull MaterialButton materialButtonContinue, @NonNull RecyclerView recyclerView,
      @NonNull TextView textViewCount) {
    this.rootView = rootView;
    this.linearLayoutSelect = linearLayoutSelect;
    this.materialButtonBlank = materialButtonBlank;
    this.materialButtonContinue = materialButtonContinue;
    this.recyclerView = recyclerView;
    this.textViewCount = textViewCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageActivityDiligenciarTransfoSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the returned view is not attached to
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageActivityDiligenciarTransfoSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the layout root, so bind searches the right
    // hierarchy.
    View root = inflater.inflate(R.layout.page_activity_diligenciar_transfo_select, parent, false);
    // true needs a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageActivityDiligenciarTransfoSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Cast before any lookup, so a root of another type throws ClassCastException before any
      // child is searched.
      LinearLayout linearLayoutSelect = (LinearLayout) rootView;

      id = R.id.materialButton_blank;
      MaterialButton materialButtonBlank = ViewBindings.findChildViewById(rootView, id);
      if (materialButtonBlank == null) {
        break missingId;
      }

      id = R.id.materialButton_continue;
      MaterialButton materialButtonContinue = ViewBindings.findChildViewById(rootView, id);
      if (materialButtonContinue == null) {
        break missingId;
      }

      // If recyclerView is the first missing view, id holds R.id.recyclerView after the two button
      // lookups succeed, and the message names it.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textView_count;
      TextView textViewCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewCount == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as linearLayoutSelect.
      return new PageActivityDiligenciarTransfoSelectBinding((LinearLayout) rootView,
          linearLayoutSelect, materialButtonBlank, materialButtonContinue, recyclerView,
          textViewCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
