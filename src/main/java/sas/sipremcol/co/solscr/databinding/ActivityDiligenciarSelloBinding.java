/*
 * Binds the eleven required views of the activity_diligenciar_sello layout to typed final fields.
 * The inflate overloads create the layout and delegate to bind, which looks up each id beneath the
 * root in declaration order. bind constructs an instance only after every lookup returns a view,
 * so none of the fields is null. A missing view ends the lookups with an exception naming its
 * resource. getRoot hands back the root passed to bind, and nothing else is stored.
 */
package sas.sipremcol.co.solscr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sas.sipremcol.co.solscr.R;

public final class ActivityDiligenciarSelloBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts it to LinearLayout, so the layout's root must be that
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every view field is final and assigned once by the constructor, and bind supplies only
   * non-null views, so callers can use these fields without null checks.
   */
  @NonNull
  public final Button btnAddImgSello;

  @NonNull
  public final CardView cardContImg;

  @NonNull
  public final LinearLayout contDatosSello;

  @NonNull
  public final LinearLayout contEstado;

  @NonNull
  public final EditText edtSello;

  @NonNull
  public final ImageView imgSello;

  /**
   * The four spinners are bound as plain Spinner views; the binding sets no adapters and no
   * selection on them.
   */
  @NonNull
  public final Spinner spnColoresSello;

  @NonNull
  public final Spinner spnEstadosSello;

  @NonNull
  public final Spinner spnPosicionesSello;

  @NonNull
  public final Spinner spnTiposSello;

  /**
   * Typed as the androidx.appcompat Toolbar, so the view under this id in the layout must be that
   * class.
   */
  @NonNull
  public final Toolbar toolbarGestionSello;

  /**
   * Private, so construction goes through bind, which has checked every view before passing it.
   */
  private ActivityDiligenciarSelloBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAddImgSello, @NonNull CardView cardContImg,
      @NonNull LinearLayout contDatosSello, @NonNull LinearLayout contEstado,
      @NonNull EditText edtSello, @NonNull ImageView imgSello, @NonNull Spinner spnColoresSello,
      @NonNull Spinner spnEstadosSello, @NonNull Spinner spnPosicionesSello,
      @NonNull Spinner spnTiposSello, @NonNull Toolbar toolbarGestionSello) {
    this.rootView = rootView;
    this.btnAddImgSello = btnAddImgSello;
    this.cardContImg = cardContImg;
    this.contDatosSello = contDatosSello;
    this.contEstado = contEstado;
    this.edtSello = edtSello;
    this.imgSello = imgSello;
    this.spnColoresSello = spnColoresSello;
    this.spnEstadosSello = spnEstadosSello;
    this.spnPosicionesSello = spnPosicionesSello;
    this.spnTiposSello = spnTiposSello;
    this.toolbarGestionSello = toolbarGestionSello;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiligenciarSelloBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-based layout parameters, since no container is
    // given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiligenciarSelloBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root rather than parent; a non-null
    // parent is still used for layout parameters, and attaching happens below.
    View root = inflater.inflate(R.layout.activity_diligenciar_sello, parent, false);
    // If attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing view throws even though the root may
    // already be in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDiligenciarSelloBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    // The ids are checked in field order and the search stops at the first one missing, so any
    // later missing views go unreported.
    missingId: {
      id = R.id.btn_add_img_sello;
      Button btnAddImgSello = ViewBindings.findChildViewById(rootView, id);
      if (btnAddImgSello == null) {
        break missingId;
      }

      id = R.id.card_cont_img;
      CardView cardContImg = ViewBindings.findChildViewById(rootView, id);
      if (cardContImg == null) {
        break missingId;
      }

      id = R.id.cont_datos_sello;
      LinearLayout contDatosSello = ViewBindings.findChildViewById(rootView, id);
      if (contDatosSello == null) {
        break missingId;
      }

      id = R.id.cont_estado;
      LinearLayout contEstado = ViewBindings.findChildViewById(rootView, id);
      if (contEstado == null) {
        break missingId;
      }

      id = R.id.edt_sello;
      EditText edtSello = ViewBindings.findChildViewById(rootView, id);
      if (edtSello == null) {
        break missingId;
      }

      id = R.id.img_sello;
      ImageView imgSello = ViewBindings.findChildViewById(rootView, id);
      if (imgSello == null) {
        break missingId;
      }

      id = R.id.spn_colores_sello;
      Spinner spnColoresSello = ViewBindings.findChildViewById(rootView, id);
      if (spnColoresSello == null) {
        break missingId;
      }

      id = R.id.spn_estados_sello;
      Spinner spnEstadosSello = ViewBindings.findChildViewById(rootView, id);
      if (spnEstadosSello == null) {
        break missingId;
      }

      id = R.id.spn_posiciones_sello;
      Spinner spnPosicionesSello = ViewBindings.findChildViewById(rootView, id);
      if (spnPosicionesSello == null) {
        break missingId;
      }

      id = R.id.spn_tipos_sello;
      Spinner spnTiposSello = ViewBindings.findChildViewById(rootView, id);
      if (spnTiposSello == null) {
        break missingId;
      }

      id = R.id.toolbar_gestion_sello;
      // The lookup takes the type of the local it is assigned to, so a view of another Toolbar
      // class under this id throws ClassCastException instead of being reported as missing.
      Toolbar toolbarGestionSello = ViewBindings.findChildViewById(rootView, id);
      if (toolbarGestionSello == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeeded.
      return new ActivityDiligenciarSelloBinding((LinearLayout) rootView, btnAddImgSello,
          cardContImg, contDatosSello, contEstado, edtSello, imgSello, spnColoresSello,
          spnEstadosSello, spnPosicionesSello, spnTiposSello, toolbarGestionSello);
    }
    // The numeric id becomes its full resource name. For example, if spn_estados_sello is the
    // first id not found, the lookups for spn_posiciones_sello and later are skipped and the
    // message ends with a name of the form package:id/spn_estados_sello.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
