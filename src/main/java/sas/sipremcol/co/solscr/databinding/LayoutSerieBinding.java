/*
 * Binds the layout_serie layout to typed public fields: a button, a card, two edit texts, an
 * image, an inner LinearLayout and two text views. Both inflate overloads funnel into bind. bind
 * resolves the eight children one by one, throws on the first absent id and casts the root to
 * LinearLayout only at the end. A returned binding therefore always carries all eight views.
 */
package sas.sipremcol.co.solscr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sas.sipremcol.co.solscr.R;

public final class LayoutSerieBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDiligenciarSello;

  @NonNull
  public final CardView cardIrDiligenciarSello;

  @NonNull
  public final EditText edtObserva;

  @NonNull
  public final EditText edtSerie;

  @NonNull
  public final ImageView imgSello;

  /**
   * Found by id among the root's children, so it is a LinearLayout below the root, not the root
   * itself.
   */
  @NonNull
  public final LinearLayout linearObserva;

  @NonNull
  public final TextView txtDiligenciaSello;

  @NonNull
  public final TextView txtDisponibilidad;

  private LayoutSerieBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDiligenciarSello, @NonNull CardView cardIrDiligenciarSello,
      @NonNull EditText edtObserva, @NonNull EditText edtSerie, @NonNull ImageView imgSello,
      @NonNull LinearLayout linearObserva, @NonNull TextView txtDiligenciaSello,
      @NonNull TextView txtDisponibilidad) {
    this.rootView = rootView;
    this.btnDiligenciarSello = btnDiligenciarSello;
    this.cardIrDiligenciarSello = cardIrDiligenciarSello;
    this.edtObserva = edtObserva;
    this.edtSerie = edtSerie;
    this.imgSello = imgSello;
    this.linearObserva = linearObserva;
    this.txtDiligenciaSello = txtDiligenciaSello;
    this.txtDisponibilidad = txtDisponibilidad;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSerieBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters from the XML are not resolved
    // against any container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSerieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's root. With true the inflater would return
    // parent, and bind would search for children in the wrong view.
    View root = inflater.inflate(R.layout.layout_serie, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSerieBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before each of the eight lookups, so after a break it still names the one
    // that returned null. If edtSerie is the first missing view, the three earlier lookups pass
    // and id equals R.id.edtSerie at the throw.
    missingId: {
      id = R.id.btn_diligenciar_sello;
      // The result is cast to Button by the assignment, so a view with this id but an unrelated
      // class fails with ClassCastException, not the missing-view error.
      Button btnDiligenciarSello = ViewBindings.findChildViewById(rootView, id);
      if (btnDiligenciarSello == null) {
        break missingId;
      }

      id = R.id.card_ir_diligenciar_sello;
      CardView cardIrDiligenciarSello = ViewBindings.findChildViewById(rootView, id);
      if (cardIrDiligenciarSello == null) {
        break missingId;
      }

      id = R.id.edtObserva;
      EditText edtObserva = ViewBindings.findChildViewById(rootView, id);
      if (edtObserva == null) {
        break missingId;
      }

      id = R.id.edtSerie;
      EditText edtSerie = ViewBindings.findChildViewById(rootView, id);
      if (edtSerie == null) {
        break missingId;
      }

      id = R.id.img_sello;
      ImageView imgSello = ViewBindings.findChildViewById(rootView, id);
      if (imgSello == null) {
        break missingId;
      }

      id = R.id.linearObserva;
      LinearLayout linearObserva = ViewBindings.findChildViewById(rootView, id);
      if (linearObserva == null) {
        break missingId;
      }

      id = R.id.txt_diligencia_sello;
      TextView txtDiligenciaSello = ViewBindings.findChildViewById(rootView, id);
      if (txtDiligenciaSello == null) {
        break missingId;
      }

      id = R.id.txtDisponibilidad;
      TextView txtDisponibilidad = ViewBindings.findChildViewById(rootView, id);
      if (txtDisponibilidad == null) {
        break missingId;
      }

      // The root cast sits after every lookup, so a non-LinearLayout root whose children are all
      // present fails here with ClassCastException.
      return new LayoutSerieBinding((LinearLayout) rootView, btnDiligenciarSello,
          cardIrDiligenciarSello, edtObserva, edtSerie, imgSello, linearObserva,
          txtDiligenciaSello, txtDisponibilidad);
    }
    // Reached only through a break; getResourceName maps the saved id to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
