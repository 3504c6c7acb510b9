/*
 * Holds typed references to the views of the activity_pedir_orden layout, so callers need no
 * findViewById calls of their own. Either inflate overload builds the layout and hands its root to
 * bind. bind can also be called on a root that is already inflated. It looks up every required
 * view by id and passes them all to the private constructor. A missing view stops the lookup and
 * raises an exception naming that id, so a returned object always has every field set. The root
 * must be a CoordinatorLayout, and it serves both as the value of getRoot and as the
 * coordinatorlayout field.
 */
package sas.sipremcol.co.solscr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sas.sipremcol.co.solscr.R;

public final class ActivityPedirOrdenBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot; it is the same object as the
   * coordinatorlayout field.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnAddImgPedirOrden;

  @NonNull
  public final Button btnAddIrregularidades;

  @NonNull
  public final Button btnPedirOrden;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout coordinatorlayout;

  @NonNull
  public final EditText edtDireccion;

  @NonNull
  public final EditText edtDireccionReferencia;

  @NonNull
  public final EditText edtNic;

  @NonNull
  public final EditText edtNicReferencia;

  @NonNull
  public final EditText edtNumMedidorMarca;

  @NonNull
  public final ProgressBar progressPedirOrden;

  @NonNull
  public final RecyclerView recyclerImgsPedirOrden;

  @NonNull
  public final RecyclerView recyclerIrregularidades;

  @NonNull
  public final Toolbar toolbarPedirOrden;

  @NonNull
  public final TextView txtNicRepetido;

  @NonNull
  public final TextView txtNoHayImgsPedirOrden;

  @NonNull
  public final TextView txtNoHayIrregularidades;

  /**
   * Private, so the only way to get an instance is through bind, which guarantees that none of
   * these arguments is null.
   */
  private ActivityPedirOrdenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnAddImgPedirOrden, @NonNull Button btnAddIrregularidades,
      @NonNull Button btnPedirOrden, @NonNull CoordinatorLayout coordinatorlayout,
      @NonNull EditText edtDireccion, @NonNull EditText edtDireccionReferencia,
      @NonNull EditText edtNic, @NonNull EditText edtNicReferencia,
      @NonNull EditText edtNumMedidorMarca, @NonNull ProgressBar progressPedirOrden,
      @NonNull RecyclerView recyclerImgsPedirOrden, @NonNull RecyclerView recyclerIrregularidades,
      @NonNull Toolbar toolbarPedirOrden, @NonNull TextView txtNicRepetido,
      @NonNull TextView txtNoHayImgsPedirOrden, @NonNull TextView txtNoHayIrregularidades) {
    this.rootView = rootView;
    this.btnAddImgPedirOrden = btnAddImgPedirOrden;
    this.btnAddIrregularidades = btnAddIrregularidades;
    this.btnPedirOrden = btnPedirOrden;
    this.coordinatorlayout = coordinatorlayout;
    this.edtDireccion = edtDireccion;
    this.edtDireccionReferencia = edtDireccionReferencia;
    this.edtNic = edtNic;
    this.edtNicReferencia = edtNicReferencia;
    this.edtNumMedidorMarca = edtNumMedidorMarca;
    this.progressPedirOrden = progressPedirOrden;
    this.recyclerImgsPedirOrden = recyclerImgsPedirOrden;
    this.recyclerIrregularidades = recyclerIrregularidades;
    this.toolbarPedirOrden = toolbarPedirOrden;
    this.txtNicRepetido = txtNicRepetido;
    this.txtNoHayImgsPedirOrden = txtNoHayImgsPedirOrden;
    this.txtNoHayIrregularidades = txtNoHayIrregularidades;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a binding with no parent, so the root gets no container layout parameters and is not
   * attached anywhere; the caller places getRoot itself.
   */
  @NonNull
  public static ActivityPedirOrdenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPedirOrdenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and adds the view by hand below; parent is still passed
    // so that the root's layout parameters are created for that container type.
    View root = inflater.inflate(R.layout.activity_pedir_orden, parent, false);
    // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPedirOrdenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so when a view is null the break leaves id naming
    // exactly that view; the lookups run in a fixed order, and only the first missing one is
    // reported. Example: if both buttons before it are found but btn_pedir_orden is absent, the
    // block exits with id = R.id.btn_pedir_orden and the two earlier results are discarded.
    missingId: {
      id = R.id.btn_add_img_pedir_orden;
      Button btnAddImgPedirOrden = ViewBindings.findChildViewById(rootView, id);
      if (btnAddImgPedirOrden == null) {
        break missingId;
      }

      id = R.id.btn_add_irregularidades;
      Button btnAddIrregularidades = ViewBindings.findChildViewById(rootView, id);
      if (btnAddIrregularidades == null) {
        break missingId;
      }

      id = R.id.btn_pedir_orden;
      Button btnPedirOrden = ViewBindings.findChildViewById(rootView, id);
      if (btnPedirOrden == null) {
        break missingId;
      }

      // The root itself is taken as coordinatorlayout without a lookup; this cast throws
      // ClassCastException if the layout's top view is not a CoordinatorLayout, before any later
      // id is checked.
      CoordinatorLayout coordinatorlayout = (CoordinatorLayout) rootView;

      id = R.id.edt_direccion;
      EditText edtDireccion = ViewBindings.findChildViewById(rootView, id);
      if (edtDireccion == null) {
        break missingId;
      }

      id = R.id.edt_direccion_referencia;
      EditText edtDireccionReferencia = ViewBindings.findChildViewById(rootView, id);
      if (edtDireccionReferencia == null) {
        break missingId;
      }

      id = R.id.edt_nic;
      EditText edtNic = ViewBindings.findChildViewById(rootView, id);
      if (edtNic == null) {
        break missingId;
      }

      id = R.id.edt_nic_referencia;
      EditText edtNicReferencia = ViewBindings.findChildViewById(rootView, id);
      if (edtNicReferencia == null) {
        break missingId;
      }

      id = R.id.edt_num_medidor_marca;
      EditText edtNumMedidorMarca = ViewBindings.findChildViewById(rootView, id);
      if (edtNumMedidorMarca == null) {
        break missingId;
      }

      id = R.id.progress_pedir_orden;
      ProgressBar progressPedirOrden = ViewBindings.findChildViewById(rootView, id);
      if (progressPedirOrden == null) {
        break missingId;
      }

      id = R.id.recycler_imgs_pedir_orden;
      RecyclerView recyclerImgsPedirOrden = ViewBindings.findChildViewById(rootView, id);
      if (recyclerImgsPedirOrden == null) {
        break missingId;
      }

      id = R.id.recycler_irregularidades;
      RecyclerView recyclerIrregularidades = ViewBindings.findChildViewById(rootView, id);
      if (recyclerIrregularidades == null) {
        break missingId;
      }

      id = R.id.toolbar_pedir_orden;
      Toolbar toolbarPedirOrden = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPedirOrden == null) {
        break missingId;
      }

      id = R.id.txt_nic_repetido;
      TextView txtNicRepetido = ViewBindings.findChildViewById(rootView, id);
      if (txtNicRepetido == null) {
        break missingId;
      }

      id = R.id.txt_no_hay_imgs_pedir_orden;
      TextView txtNoHayImgsPedirOrden = ViewBindings.findChildViewById(rootView, id);
      if (txtNoHayImgsPedirOrden == null) {
        break missingId;
      }

      id = R.id.txt_no_hay_irregularidades;
      TextView txtNoHayIrregularidades = ViewBindings.findChildViewById(rootView, id);
      if (txtNoHayIrregularidades == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for the private rootView
      // field.
      return new ActivityPedirOrdenBinding((CoordinatorLayout) rootView, btnAddImgPedirOrden,
          btnAddIrregularidades, btnPedirOrden, coordinatorlayout, edtDireccion,
          edtDireccionReferencia, edtNic, edtNicReferencia, edtNumMedidorMarca, progressPedirOrden,
          recyclerImgsPedirOrden, recyclerIrregularidades, toolbarPedirOrden, txtNicRepetido,
          txtNoHayImgsPedirOrden, txtNoHayIrregularidades);
    }
    // getResourceName turns the numeric id into its full package:type/name form, so the message
    // names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying that name; nothing is returned for a layout that
    // only partly matches.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
