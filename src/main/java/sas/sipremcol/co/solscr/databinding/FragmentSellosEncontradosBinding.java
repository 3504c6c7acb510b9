/*
 * Binds the fragment_sellos_encontrados layout to twenty-three typed view references. For each of
 * five numbered entries there is a button, an EditText, an ImageView and a TextView. On top of
 * those come a save button, an observation EditText, and the root LinearLayout exposed again as
 * linearTab1. inflate produces the tree and hands it to bind, which looks up twenty-two children
 * by id in a fixed order and builds the instance only once every lookup succeeds. The fields are
 * final and set once by the private constructor, so a binding always refers to the views of the
 * tree it was bound to.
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

public final class FragmentSellosEncontradosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The numbered views are kept as separate fields with no array or list, so code that treats all
   * five entries alike must name each field in turn.
   */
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
  public final EditText edtObservacionSellosEncontrados;

  @NonNull
  public final EditText edtSello1;

  @NonNull
  public final EditText edtSello2;

  @NonNull
  public final EditText edtSello3;

  @NonNull
  public final EditText edtSello4;

  @NonNull
  public final EditText edtSello5;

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
   * linearTab1 is not a separate child. bind assigns it the root view itself, so it is the same
   * object getRoot returns.
   */
  @NonNull
  public final LinearLayout linearTab1;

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

  /**
   * Private, so instances come only from bind, which has already confirmed every argument was
   * found. Many parameters share a type, so the argument order here, in the assignments below, and
   * in the call from bind must stay aligned or views would land in the wrong fields without a
   * compile error.
   */
  private FragmentSellosEncontradosBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDiligenciarSello1, @NonNull Button btnDiligenciarSello2,
      @NonNull Button btnDiligenciarSello3, @NonNull Button btnDiligenciarSello4,
      @NonNull Button btnDiligenciarSello5, @NonNull Button btnGuardarSellosEncontrados,
      @NonNull EditText edtObservacionSellosEncontrados, @NonNull EditText edtSello1,
      @NonNull EditText edtSello2, @NonNull EditText edtSello3, @NonNull EditText edtSello4,
      @NonNull EditText edtSello5, @NonNull ImageView imgSello1, @NonNull ImageView imgSello2,
      @NonNull ImageView imgSello3, @NonNull ImageView imgSello4, @NonNull ImageView imgSello5,
      @NonNull LinearLayout linearTab1, @NonNull TextView txtDiligenciaSello1,
      @NonNull TextView txtDiligenciaSello2, @NonNull TextView txtDiligenciaSello3,
      @NonNull TextView txtDiligenciaSello4, @NonNull TextView txtDiligenciaSello5) {
    this.rootView = rootView;
    this.btnDiligenciarSello1 = btnDiligenciarSello1;
    this.btnDiligenciarSello2 = btnDiligenciarSello2;
    this.btnDiligenciarSello3 = btnDiligenciarSello3;
    this.btnDiligenciarSello4 = btnDiligenciarSello4;
    this.btnDiligenciarSello5 = btnDiligenciarSello5;
    this.btnGuardarSellosEncontrados = btnGuardarSellosEncontrados;
    this.edtObservacionSellosEncontrados = edtObservacionSellosEncontrados;
    this.edtSello1 = edtSello1;
    this.edtSello2 = edtSello2;
    this.edtSello3 = edtSello3;
    this.edtSello4 = edtSello4;
    this.edtSello5 = edtSello5;
    this.imgSello1 = imgSello1;
    this.imgSello2 = imgSello2;
    this.imgSello3 = imgSello3;
    this.imgSello4 = imgSello4;
    this.imgSello5 = imgSello5;
    this.linearTab1 = linearTab1;
    this.txtDiligenciaSello1 = txtDiligenciaSello1;
    this.txtDiligenciaSello2 = txtDiligenciaSello2;
    this.txtDiligenciaSello3 = txtDiligenciaSello3;
    this.txtDiligenciaSello4 = txtDiligenciaSello4;
    this.txtDiligenciaSello5 = txtDiligenciaSello5;
  }

  /**
   * Returns the same LinearLayout object that linearTab1 holds.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSellosEncontradosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSellosEncontradosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached so that root is the LinearLayout itself. Attaching
    // is done separately by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sellos_encontrados, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSellosEncontradosBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first null result leaves id set to that view's resource id and breaks here, skipping
    // every later lookup. For example, if edt_sello_3 were absent, the six button lookups, the
    // observation field, edt_sello_1 and edt_sello_2 would all succeed, and the exception would
    // name edt_sello_3.
    missingId: {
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

      id = R.id.btn_guardar_sellos_encontrados;
      Button btnGuardarSellosEncontrados = ViewBindings.findChildViewById(rootView, id);
      if (btnGuardarSellosEncontrados == null) {
        break missingId;
      }

      id = R.id.edt_observacion_sellos_encontrados;
      EditText edtObservacionSellosEncontrados = ViewBindings.findChildViewById(rootView, id);
      if (edtObservacionSellosEncontrados == null) {
        break missingId;
      }

      // The five edt_sello ids use an underscore before the digit, unlike the
      // btn_diligenciar_sello and txt_diligencia_sello ids. A renamed id in the layout must match
      // these spellings exactly, or the lookup returns null.
      id = R.id.edt_sello_1;
      EditText edtSello1 = ViewBindings.findChildViewById(rootView, id);
      if (edtSello1 == null) {
        break missingId;
      }

      id = R.id.edt_sello_2;
      EditText edtSello2 = ViewBindings.findChildViewById(rootView, id);
      if (edtSello2 == null) {
        break missingId;
      }

      id = R.id.edt_sello_3;
      EditText edtSello3 = ViewBindings.findChildViewById(rootView, id);
      if (edtSello3 == null) {
        break missingId;
      }

      id = R.id.edt_sello_4;
      EditText edtSello4 = ViewBindings.findChildViewById(rootView, id);
      if (edtSello4 == null) {
        break missingId;
      }

      id = R.id.edt_sello_5;
      EditText edtSello5 = ViewBindings.findChildViewById(rootView, id);
      if (edtSello5 == null) {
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

      // linearTab1 is the root itself, so this step sets no id and cannot break. The cast throws
      // ClassCastException if the root is not a LinearLayout, before any txt_diligencia lookup
      // runs.
      LinearLayout linearTab1 = (LinearLayout) rootView;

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

      // The root is cast again for the rootView argument, so rootView and linearTab1 end up as the
      // same object.
      return new FragmentSellosEncontradosBinding((LinearLayout) rootView, btnDiligenciarSello1,
          btnDiligenciarSello2, btnDiligenciarSello3, btnDiligenciarSello4, btnDiligenciarSello5,
          btnGuardarSellosEncontrados, edtObservacionSellosEncontrados, edtSello1, edtSello2,
          edtSello3, edtSello4, edtSello5, imgSello1, imgSello2, imgSello3, imgSello4, imgSello5,
          linearTab1, txtDiligenciaSello1, txtDiligenciaSello2, txtDiligenciaSello3,
          txtDiligenciaSello4, txtDiligenciaSello5);
    }
    // Only a break reaches this point, so the exception always reports the first missing view's
    // resource name as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
