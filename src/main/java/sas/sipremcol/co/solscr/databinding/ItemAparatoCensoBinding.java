/*
 * Wraps the item_aparato_censo layout, a LinearLayout root with one EditText and one TextView, as
 * typed references. inflate inflates and optionally attaches the view, then hands it to bind. bind
 * resolves both children by id before the private constructor keeps them. Once built, the binding
 * holds the same two views for its whole lifetime.
 */
package sas.sipremcol.co.solscr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sas.sipremcol.co.solscr.R;

public final class ItemAparatoCensoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtCantidadAparato;

  @NonNull
  public final TextView txtNombreAparato;

  /**
   * Private, so every instance passes through bind and holds non-null views for both children.
   */
  private ItemAparatoCensoBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtCantidadAparato, @NonNull TextView txtNombreAparato) {
    this.rootView = rootView;
    this.edtCantidadAparato = edtCantidadAparato;
    this.txtNombreAparato = txtNombreAparato;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAparatoCensoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAparatoCensoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated LinearLayout, which bind casts. Attaching happens
    // through addView only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_aparato_censo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAparatoCensoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // edt_cantidad_aparato is checked before txt_nombre_aparato, so if both are absent the
    // exception names edt_cantidad_aparato only.
    missingId: {
      id = R.id.edt_cantidad_aparato;
      EditText edtCantidadAparato = ViewBindings.findChildViewById(rootView, id);
      if (edtCantidadAparato == null) {
        break missingId;
      }

      id = R.id.txt_nombre_aparato;
      TextView txtNombreAparato = ViewBindings.findChildViewById(rootView, id);
      if (txtNombreAparato == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after both lookups succeed. A different root type
      // throws ClassCastException rather than the missing-view exception.
      return new ItemAparatoCensoBinding((LinearLayout) rootView, edtCantidadAparato,
          txtNombreAparato);
    }
    // getResourceName converts the id that caused the break into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
