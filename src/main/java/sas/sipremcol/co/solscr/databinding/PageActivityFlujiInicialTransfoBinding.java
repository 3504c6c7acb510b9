/*
 * Holds typed references to the views of the page_activity_fluji_inicial_transfo layout so callers
 * read fields instead of repeating id lookups. Either inflate overload builds the view tree and
 * hands it to bind, which looks up seven child views by id in a fixed order and constructs the
 * holder only once all of them are present. getRoot then returns the FrameLayout at the top of
 * that tree.
 */
package sas.sipremcol.co.solscr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sas.sipremcol.co.solscr.R;

public final class PageActivityFlujiInicialTransfoBinding implements ViewBinding {
  /**
   * Top of the bound tree; bind casts the view it receives to FrameLayout, so binding a tree with
   * another root type ends in ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button buttonDiligenciarTransfo;

  @NonNull
  public final CardView cardViewAdicional;

  @NonNull
  public final LinearLayout linearLayoutTransfoFail;

  @NonNull
  public final LinearLayout linearLayoutTransfoOk;

  @NonNull
  public final TextView textViewCt;

  @NonNull
  public final TextView textViewDireccion;

  @NonNull
  public final TextView textViewMt;

  /**
   * Private so that instances come only from bind, which passes a view only after finding it; the
   * public fields are therefore never null.
   */
  private PageActivityFlujiInicialTransfoBinding(@NonNull FrameLayout rootView,
      @NonNull Button buttonDiligenciarTransfo, @NonNull CardView cardViewAdicional,
      @NonNull LinearLayout linearLayoutTransfoFail, @NonNull LinearLayout linearLayoutTransfoOk,
      @NonNull TextView textViewCt, @NonNull TextView textViewDireccion,
      @NonNull TextView textViewMt) {
    this.rootView = rootView;
    this.buttonDiligenciarTransfo = buttonDiligenciarTransfo;
    this.cardViewAdicional = cardViewAdicional;
    this.linearLayoutTransfoFail = linearLayoutTransfoFail;
    this.linearLayoutTransfoOk = linearLayoutTransfoOk;
    this.textViewCt = textViewCt;
    this.textViewDireccion = textViewDireccion;
    this.textViewMt = textViewMt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageActivityFlujiInicialTransfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container and is returned
    // detached, so the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageActivityFlujiInicialTransfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach always false and adds the view below instead, so the returned root is
    // the layout's own root rather than the parent; a non-null parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.page_activity_fluji_inicial_transfo, parent, false);
    if (attachToParent) {
      // Needs a non-null parent: attachToParent true with a null parent fails here with
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageActivityFlujiInicialTransfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.button_diligenciarTransfo;
      Button buttonDiligenciarTransfo = ViewBindings.findChildViewById(rootView, id);
      if (buttonDiligenciarTransfo == null) {
        break missingId;
      }

      id = R.id.cardView_adicional;
      CardView cardViewAdicional = ViewBindings.findChildViewById(rootView, id);
      if (cardViewAdicional == null) {
        break missingId;
      }

      id = R.id.linearLayout_transfoFail;
      LinearLayout linearLayoutTransfoFail = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTransfoFail == null) {
        break missingId;
      }

      id = R.id.linearLayout_transfoOk;
      LinearLayout linearLayoutTransfoOk = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTransfoOk == null) {
        break missingId;
      }

      id = R.id.textView_ct;
      TextView textViewCt = ViewBindings.findChildViewById(rootView, id);
      if (textViewCt == null) {
        break missingId;
      }

      id = R.id.textView_direccion;
      TextView textViewDireccion = ViewBindings.findChildViewById(rootView, id);
      if (textViewDireccion == null) {
        break missingId;
      }

      id = R.id.textView_mt;
      TextView textViewMt = ViewBindings.findChildViewById(rootView, id);
      if (textViewMt == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root cast sits here, after them, so a
      // missing id is reported before a wrong root type.
      return new PageActivityFlujiInicialTransfoBinding((FrameLayout) rootView, buttonDiligenciarTransfo,
          cardViewAdicional, linearLayoutTransfoFail, linearLayoutTransfoOk, textViewCt,
          textViewDireccion, textViewMt);
    }
    // id still holds the lookup that failed: if cardView_adicional is absent, the button was
    // found, id became R.id.cardView_adicional, and the message ends with that resource name in
    // package:id/cardView_adicional form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
