/*
 * Gives typed access to the views of the tab_sellos_encontrados layout. The layout is inflated
 * through either inflate overload, and both end in bind. bind looks up every required child by
 * resource id and stops at the first one that is absent, throwing a NullPointerException that
 * names it. Only when every lookup succeeds does it call the private constructor. The result is a
 * single immutable holder whose public fields are all non-null. The root view is cast to
 * LinearLayout and exposed both through getRoot and as linearTab1.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sas.sipremcol.co.solscr.R;

/**
 * Instances come only from bind, so holding one means every listed view was found under the same
 * root.
 */
public final class TabSellosEncontradosBinding implements ViewBinding {
  /**
   * Same object as linearTab1, because bind passes the cast root for both arguments.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDiligenciarSello1;

  @NonNull
  public final Button btnDiligenciarSello2;

  @NonNull
  public final Button btnDiligenciarSello3;

  @NonNull
  public final Button btnDiligenciarSello4;

  @NonNull
  public final Button btnDiligenciarSello5;

  @NonNull
  public final Button btnGuardarSellosEncontrados;

  @NonNull
  public final EditText edtObserSellosVm;

  @NonNull
  public final ImageView imgSello1;

  @NonNull
  public final ImageView imgSello2;

  @NonNull
  public final ImageView imgSello3;

  @NonNull
  public final ImageView imgSello4;

  @NonNull
  public final ImageView imgSello5;

  /**
   * Not found by id: bind fills it with the root view itself, so it is identical to getRoot().
   */
  @NonNull
  public final LinearLayout linearTab1;

  @NonNull
  public final TextView txtCajaVm;

  @NonNull
  public final TextView txtDiligenciaSello1;

  @NonNull
  public final TextView txtDiligenciaSello2;

  @NonNull
  public final TextView txtDiligenciaSello3;

  @NonNull
  public final TextView txtDiligenciaSello4;

  @NonNull
  public final TextView txtDiligenciaSello5;

  @NonNull
  public final TextView txtMedidorBorneraVm;

  @NonNull
  public final TextView txtMedidorTapaVm;

  @NonNull
  public final TextView txtSello4Vm;

  @NonNull
  public final TextView txtSello5Vm;

  /**
   * Private, so callers cannot build a binding with missing views; bind reaches this only after
   * all lookups passed.
   */
  private TabSellosEncontradosBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDiligenciarSello1, @NonNull Button btnDiligenciarSello2,
      @NonNull Button btnDiligenciarSello3, @NonNull Button btnDiligenciarSello4,
      @NonNull Button btnDiligenciarSello5, @NonNull Button btnGuardarSellosEncontrados,
      @NonNull EditText edtObserSellosVm, @NonNull ImageView imgSello1,
      @NonNull ImageView imgSello2, @NonNull ImageView imgSello3, @NonNull ImageView imgSello4,
      @NonNull ImageView imgSello5, @NonNull LinearLayout linearTab1, @NonNull TextView txtCajaVm,
      @NonNull TextView txtDiligenciaSello1, @NonNull TextView txtDiligenciaSello2,
      @NonNull TextView txtDiligenciaSello3, @NonNull TextView txtDiligenciaSello4,
      @NonNull TextView txtDiligenciaSello5, @NonNull TextView txtMedidorBorneraVm,
      @NonNull TextView txtMedidorTapaVm, @NonNull TextView txtSello4Vm,
      @NonNull TextView txtSello5Vm) {
    this.rootView = rootView;
    this.btnDiligenciarSello1 = btnDiligenciarSello1;
    this.btnDiligenciarSello2 = btnDiligenciarSello2;
    this.btnDiligenciarSello3 = btnDiligenciarSello3;
    this.btnDiligenciarSello4 = btnDiligenciarSello4;
    this.btnDiligenciarSello5 = btnDiligenciarSello5;
    this.btnGuardarSellosEncontrados = btnGuardarSellosEncontrados;
    this.edtObserSellosVm = edtObserSellosVm;
    this.imgSello1 = imgSello1;
    this.imgSello2 = imgSello2;
    this.imgSello3 = imgSello3;
    this.imgSello4 = imgSello4;
    this.imgSello5 = imgSello5;
    this.linearTab1 = linearTab1;
    this.txtCajaVm = txtCajaVm;
    this.txtDiligenciaSello1 = txtDiligenciaSello1;
    this.txtDiligenciaSello2 = txtDiligenciaSello2;
    this.txtDiligenciaSello3 = txtDiligenciaSello3;
    this.txtDiligenciaSello4 = txtDiligenciaSello4;
    this.txtDiligenciaSello5 = txtDiligenciaSello5;
    this.txtMedidorBorneraVm = txtMedidorBorneraVm;
    this.txtMedidorTapaVm = txtMedidorTapaVm;
    this.txtSello4Vm = txtSello4Vm;
    this.txtSello5Vm = txtSello5Vm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabSellosEncontradosBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view tree: there is no parent to take layout params from and nothing to
    // attach to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabSellosEncontradosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, then attaches by hand below. This way the returned
    // root is the inflated layout and not the parent, which is what bind must receive. When
    // attachToParent is true, parent must be non-null, or the addView call throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.tab_sellos_encontrados, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run against the inflated root, whether or not it was just added to a parent.
    return bind(root);
  }

  /**
   * Works on any view that already holds this layout, for example one inflated elsewhere. The root
   * must be a LinearLayout, or the casts throw ClassCastException.
   */
  @NonNull
  public static TabSellosEncontradosBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labelled block, leaving id set to the view that was
    // not found. Falling out of the block therefore always means an error.
    missingId: {
      // id is written before every lookup so that, after a break, it names exactly the failing
      // view and not an earlier one.
      id = R.id.btn_diligenciar_sello1;
      Button btnDiligenciarSello1 = ViewBindings.findChildViewById(rootView, id);
      if (btnDiligenciarSello1 == null) {
        break missingId;
      }

      id = R.id.btn_diligenciar_sello2;
      Button btnDiligenciarSello2 = ViewBindings.findChildViewById(rootView, id);
      if (btnDiligenciarSello2 == null) {
        break missingId;
      }

      id = R.id.btn_diligenciar_sello3;
      Button btnDiligenciarSello3 = ViewBindings.findChildViewById(rootView, id);
      if (btnDiligenciarSello3 == null) {
        break missingId;
      }

      id = R.id.btn_diligenciar_sello4;
      Button btnDiligenciarSello4 = ViewBindings.findChildViewById(rootView, id);
      if (btnDiligenciarSello4 == null) {
        break missingId;
      }

      id = R.id.btn_diligenciar_sello5;
      Button btnDiligenciarSello5 = ViewBindings.findChildViewById(rootView, id);
      if (btnDiligenciarSello5 == null) {
        break missingId;
      }

      id = R.id.btnGuardarSellosEncontrados;
      Button btnGuardarSellosEncontrados = ViewBindings.findChildViewById(rootView, id);
      if (btnGuardarSellosEncontrados == null) {
        break missingId;
      }

      id = R.id.edtObserSellosVm;
      EditText edtObserSellosVm = ViewBindings.findChildViewById(rootView, id);
      if (edtObserSellosVm == null) {
        break missingId;
      }

      id = R.id.img_sello_1;
      ImageView imgSello1 = ViewBindings.findChildViewById(rootView, id);
      if (imgSello1 == null) {
        break missingId;
      }

      id = R.id.img_sello_2;
      ImageView imgSello2 = ViewBindings.findChildViewById(rootView, id);
      if (imgSello2 == null) {
        break missingId;
      }

      id = R.id.img_sello_3;
      ImageView imgSello3 = ViewBindings.findChildViewById(rootView, id);
      if (imgSello3 == null) {
        break missingId;
      }

      id = R.id.img_sello_4;
      ImageView imgSello4 = ViewBindings.findChildViewById(rootView, id);
      if (imgSello4 == null) {
        break missingId;
      }

      id = R.id.img_sello_5;
      ImageView imgSello5 = ViewBindings.findChildViewById(rootView, id);
      if (imgSello5 == null) {
        break missingId;
      }

      // No lookup or null check here: the root is used directly, so this step cannot trigger the
      // break.
      LinearLayout linearTab1 = (LinearLayout) rootView;

      id = R.id.txtCajaVm;
      TextView txtCajaVm = ViewBindings.findChildViewById(rootView, id);
      if (txtCajaVm == null) {
        break missingId;
      }

      id = R.id.txt_diligencia_sello1;
      TextView txtDiligenciaSello1 = ViewBindings.findChildViewById(rootView, id);
      if (txtDiligenciaSello1 == null) {
        break missingId;
      }

      id = R.id.txt_diligencia_sello2;
      TextView txtDiligenciaSello2 = ViewBindings.findChildViewById(rootView, id);
      if (txtDiligenciaSello2 == null) {
        break missingId;
      }

      id = R.id.txt_diligencia_sello3;
      TextView txtDiligenciaSello3 = ViewBindings.findChildViewById(rootView, id);
      if (txtDiligenciaSello3 == null) {
        break missingId;
      }

      id = R.id.txt_diligencia_sello4;
      TextView txtDiligenciaSello4 = ViewBindings.findChildViewById(rootView, id);
      if (txtDiligenciaSello4 == null) {
        break missingId;
      }

      id = R.id.txt_diligencia_sello5;
      TextView txtDiligenciaSello5 = ViewBindings.findChildViewById(rootView, id);
      if (txtDiligenciaSello5 == null) {
        break missingId;
      }

      id = R.id.txtMedidorBorneraVm;
      TextView txtMedidorBorneraVm = ViewBindings.findChildViewById(rootView, id);
      if (txtMedidorBorneraVm == null) {
        break missingId;
      }

      id = R.id.txtMedidorTapaVm;
      TextView txtMedidorTapaVm = ViewBindings.findChildViewById(rootView, id);
      if (txtMedidorTapaVm == null) {
        break missingId;
      }

      id = R.id.txtSello4Vm;
      TextView txtSello4Vm = ViewBindings.findChildViewById(rootView, id);
      if (txtSello4Vm == null) {
        break missingId;
      }

      id = R.id.txtSello5Vm;
      TextView txtSello5Vm = ViewBindings.findChildViewById(rootView, id);
      if (txtSello5Vm == null) {
        break missingId;
      }

      // Reached only if all twenty-two lookups returned non-null views.
      return new TabSellosEncontradosBinding((LinearLayout) rootView, btnDiligenciarSello1,
          btnDiligenciarSello2, btnDiligenciarSello3, btnDiligenciarSello4, btnDiligenciarSello5,
          btnGuardarSellosEncontrados, edtObserSellosVm, imgSello1, imgSello2, imgSello3, imgSello4,
          imgSello5, linearTab1, txtCajaVm, txtDiligenciaSello1, txtDiligenciaSello2,
          txtDiligenciaSello3, txtDiligenciaSello4, txtDiligenciaSello5, txtMedidorBorneraVm,
          txtMedidorTapaVm, txtSello4Vm, txtSello5Vm);
    }
    // Turns the numeric id into its resource name so the message says which view is absent, e.g.
    // the name for btn_diligenciar_sello3 if that was the first lookup to fail.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups stop at the first absent view, so only that one is reported even if later ones are
    // also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
