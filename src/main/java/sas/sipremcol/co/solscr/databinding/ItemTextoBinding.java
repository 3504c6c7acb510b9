/*
 * Wraps the views of the item_texto layout in typed fields so callers skip repeated view lookups.
 * Both inflate methods end in bind, and bind can also take a view inflated elsewhere. It resolves
 * each required child before the private constructor runs, so a finished instance holds no null
 * view.
 */
package sas.sipremcol.co.solscr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sas.sipremcol.co.solscr.R;

public final class ItemTextoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind fills it by casting the root itself, not by an id lookup.
   */
  @NonNull
  public final LinearLayout contItemTexto;

  @NonNull
  public final TextView itemSubTexto;

  @NonNull
  public final TextView itemTexto;

  private ItemTextoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contItemTexto,
      @NonNull TextView itemSubTexto, @NonNull TextView itemTexto) {
    this.rootView = rootView;
    this.contItemTexto = contItemTexto;
    this.itemSubTexto = itemSubTexto;
    this.itemTexto = itemTexto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new layout's root rather than parent, which is
    // what bind needs. A given parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.item_texto, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView, so attaching
    // requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // A root that is not a LinearLayout ends here with a ClassCastException, before any child
      // lookup.
      LinearLayout contItemTexto = (LinearLayout) rootView;

      id = R.id.item_sub_texto;
      TextView itemSubTexto = ViewBindings.findChildViewById(rootView, id);
      if (itemSubTexto == null) {
        // Leaving the block keeps id at the failed lookup. With item_sub_texto present and
        // item_texto absent, id holds R.id.item_texto when the throw below builds its message.
        break missingId;
      }

      id = R.id.item_texto;
      TextView itemTexto = ViewBindings.findChildViewById(rootView, id);
      if (itemTexto == null) {
        break missingId;
      }

      return new ItemTextoBinding((LinearLayout) rootView, contItemTexto, itemSubTexto, itemTexto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
