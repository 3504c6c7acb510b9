/*
 * Holds typed references to the views of the tab_pruebas layout, so callers reach its buttons,
 * text inputs, spinners, lists and containers without repeated lookups. An instance comes from one
 * of the two inflate methods or from bind on a view that is already inflated. Both inflate paths
 * end in bind, which finds every required child by id and hands them all to the private
 * constructor. Once built, the binding does not change: every field is final and set once. If any
 * required id is absent, bind throws instead of returning a partly filled binding.
 */
package sas.sipremcol.co.solscr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sas.sipremcol.co.solscr.R;

public final class TabPruebasBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout, exposed through getRoot; it is the same object that
   * linearTab3 holds.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public final fields let callers read the views directly, for example
   * binding.btnGuardarPruebas, with no getter. Each one refers to a child found by its layout id
   * in bind.
   */
  @NonNull
  public final Button btnAddImgsCargas;

  @NonNull
  public final Button btnAddImgsDosificacion;

  @NonNull
  public final Button btnAddImgsPruebaAlta;

  @NonNull
  public final Button btnAddImgsPruebaBaja;

  @NonNull
  public final Button btnAddImgsPruebaFuncionamiento;

  @NonNull
  public final Button btnGuardarPruebas;

  /**
   * Found by id like its siblings, so the layout must contain card_r even if the caller never
   * touches this field.
   */
  @NonNull
  public final CardView cardR;

  @NonNull
  public final LinearLayout contDosificacion;

  @NonNull
  public final LinearLayout contGiroRozamiento;

  @NonNull
  public final LinearLayout contVoltRs;

  @NonNull
  public final LinearLayout contVoltStYRt;

  @NonNull
  public final EditText edtCorrienteFn;

  @NonNull
  public final EditText edtCorrienteN;

  @NonNull
  public final EditText edtVoltajeNt;

  @NonNull
  public final EditText edtVoltajeRs;

  @NonNull
  public final EditText edtVoltajeRt;

  @NonNull
  public final EditText edtVoltajeSt;

  /**
   * Not looked up by id: bind fills it by casting the root, so it is the same instance that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout linearTab3;

  @NonNull
  public final RecyclerView recyclerCargas;

  @NonNull
  public final RecyclerView recyclerDosificacion;

  @NonNull
  public final RecyclerView recyclerImgsCargas;

  @NonNull
  public final RecyclerView recyclerImgsDosificacion;

  @NonNull
  public final RecyclerView recyclerImgsPruebaAlta;

  @NonNull
  public final RecyclerView recyclerImgsPruebaBaja;

  @NonNull
  public final RecyclerView recyclerImgsPruebaFuncionamiento;

  @NonNull
  public final RecyclerView recyclerPruebasAlta;

  @NonNull
  public final RecyclerView recyclerPruebasBaja;

  @NonNull
  public final Spinner spnConexionesPp;

  @NonNull
  public final Spinner spnContinuidadPp;

  @NonNull
  public final Spinner spnDisplayPp;

  @NonNull
  public final Spinner spnEstadoIntegradorPp;

  @NonNull
  public final Spinner spnGiroPp;

  @NonNull
  public final Spinner spnMedidorPp;

  @NonNull
  public final Spinner spnPruebasPp;

  @NonNull
  public final Spinner spnRequiereRevisionPp;

  @NonNull
  public final Spinner spnRozamientoPp;

  @NonNull
  public final TextView txtNoHayImgsCargas;

  @NonNull
  public final TextView txtNoHayImgsDosificacion;

  @NonNull
  public final TextView txtNoHayImgsPruebaAlta;

  @NonNull
  public final TextView txtNoHayImgsPruebaBaja;

  @NonNull
  public final TextView txtNoHayImgsPruebaFuncionamiento;

  @NonNull
  public final TextView txtTituloItem;

  /**
   * Only stores the arguments. It does no checks of its own, because bind has already rejected any
   * missing view before reaching it.
   */
  private TabPruebasBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddImgsCargas,
      @NonNull Button btnAddImgsDosificacion, @NonNull Button btnAddImgsPruebaAlta,
      @NonNull Button btnAddImgsPruebaBaja, @NonNull Button btnAddImgsPruebaFuncionamiento,
      @NonNull Button btnGuardarPruebas, @NonNull CardView cardR,
      @NonNull LinearLayout contDosificacion, @NonNull LinearLayout contGiroRozamiento,
      @NonNull LinearLayout contVoltRs, @NonNull LinearLayout contVoltStYRt,
      @NonNull EditText edtCorrienteFn, @NonNull EditText edtCorrienteN,
      @NonNull EditText edtVoltajeNt, @NonNull EditText edtVoltajeRs, @NonNull EditText edtVoltajeRt,
      @NonNull EditText edtVoltajeSt, @NonNull LinearLayout linearTab3,
      @NonNull RecyclerView recyclerCargas, @NonNull RecyclerView recyclerDosificacion,
      @NonNull RecyclerView recyclerImgsCargas, @NonNull RecyclerView recyclerImgsDosificacion,
      @NonNull RecyclerView recyclerImgsPruebaAlta, @NonNull RecyclerView recyclerImgsPruebaBaja,
      @NonNull RecyclerView recyclerImgsPruebaFuncionamiento,
      @NonNull RecyclerView recyclerPruebasAlta, @NonNull RecyclerView recyclerPruebasBaja,
      @NonNull Spinner spnConexionesPp, @NonNull Spinner spnContinuidadPp,
      @NonNull Spinner spnDisplayPp, @NonNull Spinner spnEstadoIntegradorPp,
      @NonNull Spinner spnGiroPp, @NonNull Spinner spnMedidorPp, @NonNull Spinner spnPruebasPp,
      @NonNull Spinner spnRequiereRevisionPp, @NonNull Spinner spnRozamientoPp,
      @NonNull TextView txtNoHayImgsCargas, @NonNull TextView txtNoHayImgsDosificacion,
      @NonNull TextView txtNoHayImgsPruebaAlta, @NonNull TextView txtNoHayImgsPruebaBaja,
      @NonNull TextView txtNoHayImgsPruebaFuncionamiento, @NonNull TextView txtTituloItem) {
    this.rootView = rootView;
    this.btnAddImgsCargas = btnAddImgsCargas;
    this.btnAddImgsDosificacion = btnAddImgsDosificacion;
    this.btnAddImgsPruebaAlta = btnAddImgsPruebaAlta;
    this.btnAddImgsPruebaBaja = btnAddImgsPruebaBaja;
    this.btnAddImgsPruebaFuncionamiento = btnAddImgsPruebaFuncionamiento;
    this.btnGuardarPruebas = btnGuardarPruebas;
    this.cardR = cardR;
    this.contDosificacion = contDosificacion;
    this.contGiroRozamiento = contGiroRozamiento;
    this.contVoltRs = contVoltRs;
    this.contVoltStYRt = contVoltStYRt;
    this.edtCorrienteFn = edtCorrienteFn;
    this.edtCorrienteN = edtCorrienteN;
    this.edtVoltajeNt = edtVoltajeNt;
    this.edtVoltajeRs = edtVoltajeRs;
    this.edtVoltajeRt = edtVoltajeRt;
    this.edtVoltajeSt = edtVoltajeSt;
    this.linearTab3 = linearTab3;
    this.recyclerCargas = recyclerCargas;
    this.recyclerDosificacion = recyclerDosificacion;
    this.recyclerImgsCargas = recyclerImgsCargas;
    this.recyclerImgsDosificacion = recyclerImgsDosificacion;
    this.recyclerImgsPruebaAlta = recyclerImgsPruebaAlta;
    this.recyclerImgsPruebaBaja = recyclerImgsPruebaBaja;
    this.recyclerImgsPruebaFuncionamiento = recyclerImgsPruebaFuncionamiento;
    this.recyclerPruebasAlta = recyclerPruebasAlta;
    this.recyclerPruebasBaja = recyclerPruebasBaja;
    this.spnConexionesPp = spnConexionesPp;
    this.spnContinuidadPp = spnContinuidadPp;
    this.spnDisplayPp = spnDisplayPp;
    this.spnEstadoIntegradorPp = spnEstadoIntegradorPp;
    this.spnGiroPp = spnGiroPp;
    this.spnMedidorPp = spnMedidorPp;
    this.spnPruebasPp = spnPruebasPp;
    this.spnRequiereRevisionPp = spnRequiereRevisionPp;
    this.spnRozamientoPp = spnRozamientoPp;
    this.txtNoHayImgsCargas = txtNoHayImgsCargas;
    this.txtNoHayImgsDosificacion = txtNoHayImgsDosificacion;
    this.txtNoHayImgsPruebaAlta = txtNoHayImgsPruebaAlta;
    this.txtNoHayImgsPruebaBaja = txtNoHayImgsPruebaBaja;
    this.txtNoHayImgsPruebaFuncionamiento = txtNoHayImgsPruebaFuncionamiento;
    this.txtTituloItem = txtTituloItem;
  }

  /**
   * Returns the LinearLayout root that callers add to a container or set as the screen content.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach. Without a parent, the layout_ attributes on the
   * XML root have nothing to build layout params from, so the caller must add getRoot() to a
   * container itself.
   */
  @NonNull
  public static TabPruebasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates R.layout.tab_pruebas and then binds it. When attachToParent is true, parent must be
   * non-null, because the method calls parent.addView on it directly.
   */
  @NonNull
  public static TabPruebasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when the caller asks to attach. With true, LayoutInflater
    // would return the parent rather than the inflated root, and bind would search the wrong view.
    // With false, the parent still supplies the layout params.
    View root = inflater.inflate(R.layout.tab_pruebas, parent, false);
    // Attaching happens here, before bind runs. If bind then throws for a missing view, the root
    // has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so the missing-view check applies the same way whichever
    // entry point is used.
    return bind(root);
  }

  /**
   * Can also bind a view inflated elsewhere, as long as it is a LinearLayout that contains every
   * required id. Lookups run in a fixed order, and the first one that returns null stops the
   * search; views after it are not looked for.
   */
  @NonNull
  public static TabPruebasBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A labeled block: any break jumps past the return to the throw below. At that point id still
    // holds the value of the failed lookup, so no flag or second variable is needed.
    missingId: {
      // Each step sets id before the lookup, never after. Reordering these two lines would make
      // the error report the previous view's id instead of the missing one.
      id = R.id.btn_add_imgs_cargas;
      // ViewBindings.findChildViewById searches inside rootView and returns null when no view with
      // that id is found. It does not throw.
      Button btnAddImgsCargas = ViewBindings.findChildViewById(rootView, id);
      if (btnAddImgsCargas == null) {
        break missingId;
      }

      id = R.id.btn_add_imgs_dosificacion;
      Button btnAddImgsDosificacion = ViewBindings.findChildViewById(rootView, id);
      if (btnAddImgsDosificacion == null) {
        break missingId;
      }

      id = R.id.btn_add_imgs_prueba_alta;
      Button btnAddImgsPruebaAlta = ViewBindings.findChildViewById(rootView, id);
      if (btnAddImgsPruebaAlta == null) {
        break missingId;
      }

      id = R.id.btn_add_imgs_prueba_baja;
      Button btnAddImgsPruebaBaja = ViewBindings.findChildViewById(rootView, id);
      if (btnAddImgsPruebaBaja == null) {
        break missingId;
      }

      id = R.id.btn_add_imgs_prueba_funcionamiento;
      Button btnAddImgsPruebaFuncionamiento = ViewBindings.findChildViewById(rootView, id);
      if (btnAddImgsPruebaFuncionamiento == null) {
        break missingId;
      }

      // Only the id names differ in style here: btnGuardarPruebas uses camel case while its
      // neighbours use underscores. The lookup behaves the same.
      id = R.id.btnGuardarPruebas;
      Button btnGuardarPruebas = ViewBindings.findChildViewById(rootView, id);
      if (btnGuardarPruebas == null) {
        break missingId;
      }

      // Worked case: if the layout had every button but no card_r, the six button lookups succeed,
      // id becomes R.id.card_r, the lookup returns null, and the break skips to the throw. The
      // message then names card_r, and none of the later views are searched.
      id = R.id.card_r;
      CardView cardR = ViewBindings.findChildViewById(rootView, id);
      if (cardR == null) {
        break missingId;
      }

      id = R.id.cont_dosificacion;
      LinearLayout contDosificacion = ViewBindings.findChildViewById(rootView, id);
      if (contDosificacion == null) {
        break missingId;
      }

      id = R.id.cont_giro_rozamiento;
      LinearLayout contGiroRozamiento = ViewBindings.findChildViewById(rootView, id);
      if (contGiroRozamiento == null) {
        break missingId;
      }

      id = R.id.cont_volt_rs;
      LinearLayout contVoltRs = ViewBindings.findChildViewById(rootView, id);
      if (contVoltRs == null) {
        break missingId;
      }

      id = R.id.cont_volt_st_y_rt;
      LinearLayout contVoltStYRt = ViewBindings.findChildViewById(rootView, id);
      if (contVoltStYRt == null) {
        break missingId;
      }

      id = R.id.edt_corriente_fn;
      EditText edtCorrienteFn = ViewBindings.findChildViewById(rootView, id);
      if (edtCorrienteFn == null) {
        break missingId;
      }

      id = R.id.edt_corriente_n;
      EditText edtCorrienteN = ViewBindings.findChildViewById(rootView, id);
      if (edtCorrienteN == null) {
        break missingId;
      }

      id = R.id.edt_voltaje_nt;
      EditText edtVoltajeNt = ViewBindings.findChildViewById(rootView, id);
      if (edtVoltajeNt == null) {
        break missingId;
      }

      id = R.id.edt_voltaje_rs;
      EditText edtVoltajeRs = ViewBindings.findChildViewById(rootView, id);
      if (edtVoltajeRs == null) {
        break missingId;
      }

      id = R.id.edt_voltaje_rt;
      EditText edtVoltajeRt = ViewBindings.findChildViewById(rootView, id);
      if (edtVoltajeRt == null) {
        break missingId;
      }

      id = R.id.edt_voltaje_st;
      EditText edtVoltajeSt = ViewBindings.findChildViewById(rootView, id);
      if (edtVoltajeSt == null) {
        break missingId;
      }

      // Cast directly rather than looked up, and id is not updated. If the root were not a
      // LinearLayout, a ClassCastException would be thrown here instead of the missing-view
      // NullPointerException, and it would carry no id.
      LinearLayout linearTab3 = (LinearLayout) rootView;

      // The lookups start again here, in the same set-id-then-check pattern as above.
      id = R.id.recycler_cargas;
      RecyclerView recyclerCargas = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCargas == null) {
        break missingId;
      }

      id = R.id.recycler_dosificacion;
      RecyclerView recyclerDosificacion = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDosificacion == null) {
        break missingId;
      }

      id = R.id.recycler_imgs_cargas;
      RecyclerView recyclerImgsCargas = ViewBindings.findChildViewById(rootView, id);
      if (recyclerImgsCargas == null) {
        break missingId;
      }

      id = R.id.recycler_imgs_dosificacion;
      RecyclerView recyclerImgsDosificacion = ViewBindings.findChildViewById(rootView, id);
      if (recyclerImgsDosificacion == null) {
        break missingId;
      }

      id = R.id.recycler_imgs_prueba_alta;
      RecyclerView recyclerImgsPruebaAlta = ViewBindings.findChildViewById(rootView, id);
      if (recyclerImgsPruebaAlta == null) {
        break missingId;
      }

      id = R.id.recycler_imgs_prueba_baja;
      RecyclerView recyclerImgsPruebaBaja = ViewBindings.findChildViewById(rootView, id);
      if (recyclerImgsPruebaBaja == null) {
        break missingId;
      }

      id = R.id.recycler_imgs_prueba_funcionamiento;
      RecyclerView recyclerImgsPruebaFuncionamiento = ViewBindings.findChildViewById(rootView, id);
      if (recyclerImgsPruebaFuncionamiento == null) {
        break missingId;
      }

      id = R.id.recycler_pruebas_alta;
      RecyclerView recyclerPruebasAlta = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPruebasAlta == null) {
        break missingId;
      }

      id = R.id.recycler_pruebas_baja;
      RecyclerView recyclerPruebasBaja = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPruebasBaja == null) {
        break missingId;
      }

      id = R.id.spnConexionesPp;
      Spinner spnConexionesPp = ViewBindings.findChildViewById(rootView, id);
      if (spnConexionesPp == null) {
        break missingId;
      }

      id = R.id.spnContinuidadPp;
      Spinner spnContinuidadPp = ViewBindings.findChildViewById(rootView, id);
      if (spnContinuidadPp == null) {
        break missingId;
      }

      id = R.id.spnDisplayPp;
      Spinner spnDisplayPp = ViewBindings.findChildViewById(rootView, id);
      if (spnDisplayPp == null) {
        break missingId;
      }

      id = R.id.spnEstadoIntegradorPp;
      Spinner spnEstadoIntegradorPp = ViewBindings.findChildViewById(rootView, id);
      if (spnEstadoIntegradorPp == null) {
        break missingId;
      }

      id = R.id.spnGiroPp;
      Spinner spnGiroPp = ViewBindings.findChildViewById(rootView, id);
      if (spnGiroPp == null) {
        break missingId;
      }

      id = R.id.spnMedidorPp;
      Spinner spnMedidorPp = ViewBindings.findChildViewById(rootView, id);
      if (spnMedidorPp == null) {
        break missingId;
      }

      id = R.id.spnPruebasPp;
      Spinner spnPruebasPp = ViewBindings.findChildViewById(rootView, id);
      if (spnPruebasPp == null) {
        break missingId;
      }

      id = R.id.spnRequiereRevisionPp;
      Spinner spnRequiereRevisionPp = ViewBindings.findChildViewById(rootView, id);
      if (spnRequiereRevisionPp == null) {
        break missingId;
      }

      id = R.id.spnRozamientoPp;
      Spinner spnRozamientoPp = ViewBindings.findChildViewById(rootView, id);
      if (spnRozamientoPp == null) {
        break missingId;
      }

      id = R.id.txt_no_hay_imgs_cargas;
      TextView txtNoHayImgsCargas = ViewBindings.findChildViewById(rootView, id);
      if (txtNoHayImgsCargas == null) {
        break missingId;
      }

      id = R.id.txt_no_hay_imgs_dosificacion;
      TextView txtNoHayImgsDosificacion = ViewBindings.findChildViewById(rootView, id);
      if (txtNoHayImgsDosificacion == null) {
        break missingId;
      }

      id = R.id.txt_no_hay_imgs_prueba_alta;
      TextView txtNoHayImgsPruebaAlta = ViewBindings.findChildViewById(rootView, id);
      if (txtNoHayImgsPruebaAlta == null) {
        break missingId;
      }

      id = R.id.txt_no_hay_imgs_prueba_baja;
      TextView txtNoHayImgsPruebaBaja = ViewBindings.findChildViewById(rootView, id);
      if (txtNoHayImgsPruebaBaja == null) {
        break missingId;
      }

      id = R.id.txt_no_hay_imgs_prueba_funcionamiento;
      TextView txtNoHayImgsPruebaFuncionamiento = ViewBindings.findChildViewById(rootView, id);
      if (txtNoHayImgsPruebaFuncionamiento == null) {
        break missingId;
      }

      // Last required view. Reaching past this check means every lookup in the block succeeded.
      id = R.id.txt_titulo_item;
      TextView txtTituloItem = ViewBindings.findChildViewById(rootView, id);
      if (txtTituloItem == null) {
        break missingId;
      }

      // Casts the root again for the rootView field. The same object is also passed as linearTab3,
      // so binding.getRoot() == binding.linearTab3.
      return new TabPruebasBinding((LinearLayout) rootView, btnAddImgsCargas,
          btnAddImgsDosificacion, btnAddImgsPruebaAlta, btnAddImgsPruebaBaja,
          btnAddImgsPruebaFuncionamiento, btnGuardarPruebas, cardR, contDosificacion,
          contGiroRozamiento, contVoltRs, contVoltStYRt, edtCorrienteFn, edtCorrienteN,
          edtVoltajeNt, edtVoltajeRs, edtVoltajeRt, edtVoltajeSt, linearTab3, recyclerCargas,
          recyclerDosificacion, recyclerImgsCargas, recyclerImgsDosificacion,
          recyclerImgsPruebaAlta, recyclerImgsPruebaBaja, recyclerImgsPruebaFuncionamiento,
          recyclerPruebasAlta, recyclerPruebasBaja, spnConexionesPp, spnContinuidadPp,
          spnDisplayPp, spnEstadoIntegradorPp, spnGiroPp, spnMedidorPp, spnPruebasPp,
          spnRequiereRevisionPp, spnRozamientoPp, txtNoHayImgsCargas, txtNoHayImgsDosificacion,
          txtNoHayImgsPruebaAlta, txtNoHayImgsPruebaBaja, txtNoHayImgsPruebaFuncionamiento,
          txtTituloItem);
    }
    // Runs only after a break. getResourceName turns the numeric id into its resource name, so the
    // message shows something readable ending in id/card_r rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers cannot catch a missing view separately from other
    // null failures. The binding is never returned in this case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
