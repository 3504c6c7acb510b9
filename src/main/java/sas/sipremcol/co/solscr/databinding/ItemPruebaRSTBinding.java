/*
 * Builds a typed holder for the item_prueba_r_s_t layout. It holds three CardView and EditText
 * pairs, named r, s and t, plus a title text view. inflate creates the view tree and passes its
 * root to bind, which finds all seven children by id in field order. It throws at the first
 * missing one, so a returned instance never holds a null field.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sas.sipremcol.co.solscr.R;

public final class ItemPruebaRSTBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardR;

  @NonNull
  public final CardView cardS;

  @NonNull
  public final CardView cardT;

  /**
   * The three EditText fields give callers direct access to the entry fields, so they need no
   * lookup of their own.
   */
  @NonNull
  public final EditText edtR;

  @NonNull
  public final EditText edtS;

  @NonNull
  public final EditText edtT;

  @NonNull
  public final TextView txtTituloItem;

  private ItemPruebaRSTBinding(@NonNull LinearLayout rootView, @NonNull CardView cardR,
      @NonNull CardView cardS, @NonNull CardView cardT, @NonNull EditText edtR,
      @NonNull EditText edtS, @NonNull EditText edtT, @NonNull TextView txtTituloItem) {
    this.rootView = rootView;
    this.cardR = cardR;
    this.cardS = cardS;
    this.cardT = cardT;
    this.edtR = edtR;
    this.edtS = edtS;
    this.edtT = edtT;
    this.txtTituloItem = txtTituloItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPruebaRSTBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPruebaRSTBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attach false, so parent only supplies layout params. addView then
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_prueba_r_s_t, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPruebaRSTBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still holding the missing id. For example, if edt_s is
    // absent, all three cards and edt_r have been found, and edt_t and the title are never
    // checked.
    missingId: {
      id = R.id.card_r;
      CardView cardR = ViewBindings.findChildViewById(rootView, id);
      if (cardR == null) {
        break missingId;
      }

      id = R.id.card_s;
      CardView cardS = ViewBindings.findChildViewById(rootView, id);
      if (cardS == null) {
        break missingId;
      }

      id = R.id.card_t;
      CardView cardT = ViewBindings.findChildViewById(rootView, id);
      if (cardT == null) {
        break missingId;
      }

      id = R.id.edt_r;
      EditText edtR = ViewBindings.findChildViewById(rootView, id);
      if (edtR == null) {
        break missingId;
      }

      id = R.id.edt_s;
      EditText edtS = ViewBindings.findChildViewById(rootView, id);
      if (edtS == null) {
        break missingId;
      }

      id = R.id.edt_t;
      EditText edtT = ViewBindings.findChildViewById(rootView, id);
      if (edtT == null) {
        break missingId;
      }

      id = R.id.txt_titulo_item;
      TextView txtTituloItem = ViewBindings.findChildViewById(rootView, id);
      if (txtTituloItem == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemPruebaRSTBinding((LinearLayout) rootView, cardR, cardS, cardT, edtR, edtS,
          edtT, txtTituloItem);
    }
    // Converts the missing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
