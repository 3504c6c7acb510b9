/*
 * Turns the activity_flujo_inicial layout into one object whose final fields point straight at its
 * views, so screen code can reach each widget by name instead of searching the tree each time.
 * Callers enter through either inflate overload, which builds the view tree and passes its root to
 * bind. They can also call bind themselves on a tree that already exists. bind looks up each
 * required id under that root in a fixed order and throws at the first one it cannot find;
 * otherwise it hands every found view to the private constructor. The resulting object holds only
 * these references, and none of them can be reassigned.
 */
package sas.sipremcol.co.solscr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import sas.sipremcol.co.solscr.R;

/**
 * Implements ViewBinding, so the object can be handled through that interface, whose one method is
 * getRoot. The constructor is private, so an instance can only come from bind, called directly or
 * through inflate. That path is what guarantees every field below refers to a real view of the
 * declared type.
 */
public final class ActivityFlujoInicialBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. It is the same view passed to bind, cast to
     * RelativeLayout, so the outermost element of the layout must be a RelativeLayout for binding
     * to succeed.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public view field is final and non-null once the object exists, because bind throws
     * before construction if any lookup returns null. Field names mirror the layout ids in camel
     * case; for example, the id btn_add_img_soporte_VM becomes btnAddImgSoporteVM. Renaming an id
     * in the layout therefore renames the field its callers use.
     */
    @NonNull
    public final Button btnAddAlarma;

    @NonNull
    public final Button btnAddImgSoporte;

    @NonNull
    public final Button btnAddImgSoporteVM;

    @NonNull
    public final Button btnAddIrregularidades;

    @NonNull
    public final Button btnAgregar6;

    @NonNull
    public final Button btnContinuarFlujo;

    @NonNull
    public final Button btnGuardar;

    @NonNull
    public final Button btnOrdenAnomala;

    @NonNull
    public final Button btnTomarFoto;

    @NonNull
    public final Button buttonAddImagesByStep;

    /**
     * Typed as MaterialButton, unlike the plain Button fields above, so callers can use
     * MaterialButton methods on it without a cast. The layout element with this id must be a
     * MaterialButton or a subclass, or bind fails with a ClassCastException.
     */
    @NonNull
    public final MaterialButton buttonUsoEnergia;

    @NonNull
    public final CardView cardFormIrregularidades;

    @NonNull
    public final CardView cardImagesByStep;

    @NonNull
    public final CardView cardImgPaso;

    @NonNull
    public final CardView cardSelectCaractPredio;

    @NonNull
    public final CardView cardTecnicoSolicitado;

    @NonNull
    public final CardView cardViewEdtLectura;

    @NonNull
    public final CardView cardViewSoporteImgVM;

    @NonNull
    public final LinearLayout contObservacionActual;

    @NonNull
    public final LinearLayout contVoltApm1;

    @NonNull
    public final LinearLayout contVoltApm2;

    @NonNull
    public final LinearLayout contVoltApm3;

    @NonNull
    public final EditText edtApellido1TecnicoSolicitado;

    @NonNull
    public final EditText edtApellido2TecnicoSolicitado;

    @NonNull
    public final EditText edtCalibreAcom;

    @NonNull
    public final EditText edtCantidad6;

    @NonNull
    public final EditText edtCedulaTecnicoSolicitado;

    @NonNull
    public final EditText edtCedulaTestigoVs;

    @NonNull
    public final EditText edtCedulaVs;

    @NonNull
    public final EditText edtComteTecnicoSolicitado;

    @NonNull
    public final EditText edtCtVs;

    @NonNull
    public final EditText edtI1Irregularidad;

    @NonNull
    public final EditText edtI2Irregularidad;

    @NonNull
    public final EditText edtI3Irregularidad;

    @NonNull
    public final EditText edtLecturaVs;

    @NonNull
    public final EditText edtMtVs;

    @NonNull
    public final EditText edtNombreTecnicoSolicitado;

    @NonNull
    public final EditText edtNumMedidorVs;

    @NonNull
    public final EditText edtObservacionPaso;

    @NonNull
    public final EditText edtPersonaVs;

    @NonNull
    public final EditText edtTelefonoPersonaVs;

    @NonNull
    public final EditText edtTestigoVs;

    @NonNull
    public final EditText edtTipoAcom;

    @NonNull
    public final EditText edtV1Irregularidad;

    @NonNull
    public final EditText edtV2Irregularidad;

    @NonNull
    public final EditText edtV3Irregularidad;

    @NonNull
    public final ImageView imgFotoVs;

    @NonNull
    public final LinearLayout linearAccion;

    @NonNull
    public final LinearLayout linearLayoutLectura;

    @NonNull
    public final LinearLayout linearLayoutMdvRetiro;

    @NonNull
    public final LinearLayout linearLayoutTipoVisibilidad;

    @NonNull
    public final LinearLayout linearPasoPruebas;

    @NonNull
    public final LinearLayout linearRi;

    @NonNull
    public final LinearLayout linearSubActividad;

    @NonNull
    public final LinearLayout linearUsoEnergia;

    @NonNull
    public final LinearLayout linearVs;

    /**
     * The RecyclerView fields that follow are only located by this class. Nothing here sets an
     * adapter on any of them, so the code using the binding must do that before any rows can
     * appear.
     */
    @NonNull
    public final RecyclerView recyclerAlarmas;

    @NonNull
    public final RecyclerView recyclerCaractPredio;

    @NonNull
    public final RecyclerView recyclerImgsSoporte;

    @NonNull
    public final RecyclerView recyclerImgsSoporteVM;

    @NonNull
    public final RecyclerView recyclerIrregularidades;

    @NonNull
    public final RecyclerView recyclerMateriales;

    @NonNull
    public final RecyclerView recyclerviewImagesByStep;

    @NonNull
    public final NestedScrollView scrollFlujoInicial;

    @NonNull
    public final Spinner spnAccionPaso;

    @NonNull
    public final Spinner spnEstadoAcometida;

    @NonNull
    public final Spinner spnEstadoPredioVs;

    @NonNull
    public final Spinner spnRelacionPersonConTitular;

    @NonNull
    public final Spinner spnSubActividad;

    @NonNull
    public final Spinner spnTipoAcometida;

    @NonNull
    public final Spinner spnUsoEnergia;

    @NonNull
    public final Spinner spnVisibilityLectura;

    @NonNull
    public final Switch switchCobrablePaso;

    @NonNull
    public final Switch switchEstadoVs;

    @NonNull
    public final Switch switchLecturaVisible;

    @NonNull
    public final Switch switchSolicitudVs;

    /**
     * This TabHost, together with the tabcontent and tabs fields below, is bound as three separate
     * fields. Callers can therefore reach the tab strip and the content frame directly without
     * searching inside the TabHost.
     */
    @NonNull
    public final TabHost tabPruebas;

    /**
     * Found with the platform id android.R.id.tabcontent rather than an id from this app's R
     * class, because TabHost locates its content frame and tab strip by the framework ids
     * tabcontent and tabs. The same applies to the tabs field below.
     */
    @NonNull
    public final FrameLayout tabcontent;

    @NonNull
    public final TabWidget tabs;

    @NonNull
    public final TextView textEmptyCaractPredio;

    @NonNull
    public final TextView textImagesByStepEmpty;

    @NonNull
    public final TextView textViewEstadoAcometida;

    @NonNull
    public final TextView tituloFlujoInicial;

    @NonNull
    public final TextView tvMaterialSeleccionado;

    @NonNull
    public final TextView txtAccionPaso;

    @NonNull
    public final TextView txtNoHayAlarmas;

    @NonNull
    public final TextView txtNoHayImgsSoporte;

    @NonNull
    public final TextView txtNoHayImgsSoporteVM;

    @NonNull
    public final TextView txtNoHayIrregularidades;

    @NonNull
    public final TextView txtObservacionActual;

    @NonNull
    public final TextView txtvActa;

    @NonNull
    public final TextView txtvOrden;

    /**
     * Stores each argument in the field of the same name and performs no checks of its own. It is
     * private so that bind, which has already verified every view, is its only caller. Arguments
     * are matched by position, and many share a type, such as the ten plain Buttons and
     * twenty-four EditTexts. Swapping two of them in the call inside bind would still compile but
     * wire a field to the wrong widget.
     */
    private ActivityFlujoInicialBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btnAddAlarma, @NonNull Button btnAddImgSoporte,
            @NonNull Button btnAddImgSoporteVM, @NonNull Button btnAddIrregularidades,
            @NonNull Button btnAgregar6, @NonNull Button btnContinuarFlujo,
            @NonNull Button btnGuardar, @NonNull Button btnOrdenAnomala,
            @NonNull Button btnTomarFoto, @NonNull Button buttonAddImagesByStep,
            @NonNull MaterialButton buttonUsoEnergia, @NonNull CardView cardFormIrregularidades,
            @NonNull CardView cardImagesByStep, @NonNull CardView cardImgPaso,
            @NonNull CardView cardSelectCaractPredio, @NonNull CardView cardTecnicoSolicitado,
            @NonNull CardView cardViewEdtLectura, @NonNull CardView cardViewSoporteImgVM,
            @NonNull LinearLayout contObservacionActual, @NonNull LinearLayout contVoltApm1,
            @NonNull LinearLayout contVoltApm2, @NonNull LinearLayout contVoltApm3,
            @NonNull EditText edtApellido1TecnicoSolicitado,
            @NonNull EditText edtApellido2TecnicoSolicitado, @NonNull EditText edtCalibreAcom,
            @NonNull EditText edtCantidad6, @NonNull EditText edtCedulaTecnicoSolicitado,
            @NonNull EditText edtCedulaTestigoVs, @NonNull EditText edtCedulaVs,
            @NonNull EditText edtComteTecnicoSolicitado, @NonNull EditText edtCtVs,
            @NonNull EditText edtI1Irregularidad, @NonNull EditText edtI2Irregularidad,
            @NonNull EditText edtI3Irregularidad, @NonNull EditText edtLecturaVs,
            @NonNull EditText edtMtVs, @NonNull EditText edtNombreTecnicoSolicitado,
            @NonNull EditText edtNumMedidorVs, @NonNull EditText edtObservacionPaso,
            @NonNull EditText edtPersonaVs, @NonNull EditText edtTelefonoPersonaVs,
            @NonNull EditText edtTestigoVs, @NonNull EditText edtTipoAcom,
            @NonNull EditText edtV1Irregularidad, @NonNull EditText edtV2Irregularidad,
            @NonNull EditText edtV3Irregularidad, @NonNull ImageView imgFotoVs,
            @NonNull LinearLayout linearAccion, @NonNull LinearLayout linearLayoutLectura,
            @NonNull LinearLayout linearLayoutMdvRetiro,
            @NonNull LinearLayout linearLayoutTipoVisibilidad,
            @NonNull LinearLayout linearPasoPruebas, @NonNull LinearLayout linearRi,
            @NonNull LinearLayout linearSubActividad, @NonNull LinearLayout linearUsoEnergia,
            @NonNull LinearLayout linearVs, @NonNull RecyclerView recyclerAlarmas,
            @NonNull RecyclerView recyclerCaractPredio,
            @NonNull RecyclerView recyclerImgsSoporte,
            @NonNull RecyclerView recyclerImgsSoporteVM,
            @NonNull RecyclerView recyclerIrregularidades,
            @NonNull RecyclerView recyclerMateriales,
            @NonNull RecyclerView recyclerviewImagesByStep,
            @NonNull NestedScrollView scrollFlujoInicial, @NonNull Spinner spnAccionPaso,
            @NonNull Spinner spnEstadoAcometida, @NonNull Spinner spnEstadoPredioVs,
            @NonNull Spinner spnRelacionPersonConTitular, @NonNull Spinner spnSubActividad,
            @NonNull Spinner spnTipoAcometida, @NonNull Spinner spnUsoEnergia,
            @NonNull Spinner spnVisibilityLectura, @NonNull Switch switchCobrablePaso,
            @NonNull Switch switchEstadoVs, @NonNull Switch switchLecturaVisible,
            @NonNull Switch switchSolicitudVs, @NonNull TabHost tabPruebas,
            @NonNull FrameLayout tabcontent, @NonNull TabWidget tabs,
            @NonNull TextView textEmptyCaractPredio, @NonNull TextView textImagesByStepEmpty,
            @NonNull TextView textViewEstadoAcometida, @NonNull TextView tituloFlujoInicial,
            @NonNull TextView tvMaterialSeleccionado, @NonNull TextView txtAccionPaso,
            @NonNull TextView txtNoHayAlarmas, @NonNull TextView txtNoHayImgsSoporte,
            @NonNull TextView txtNoHayImgsSoporteVM, @NonNull TextView txtNoHayIrregularidades,
            @NonNull TextView txtObservacionActual, @NonNull TextView txtvActa,
            @NonNull TextView txtvOrden) {
        // The root is stored apart from the child views. getRoot returns exactly this reference,
        // which is the view bind received, not a new wrapper around it.
        this.rootView = rootView;
        this.btnAddAlarma = btnAddAlarma;
        this.btnAddImgSoporte = btnAddImgSoporte;
        this.btnAddImgSoporteVM = btnAddImgSoporteVM;
        this.btnAddIrregularidades = btnAddIrregularidades;
        this.btnAgregar6 = btnAgregar6;
        this.btnContinuarFlujo = btnContinuarFlujo;
        this.btnGuardar = btnGuardar;
        this.btnOrdenAnomala = btnOrdenAnomala;
        this.btnTomarFoto = btnTomarFoto;
        this.buttonAddImagesByStep = buttonAddImagesByStep;
        this.buttonUsoEnergia = buttonUsoEnergia;
        this.cardFormIrregularidades = cardFormIrregularidades;
        this.cardImagesByStep = cardImagesByStep;
        this.cardImgPaso = cardImgPaso;
        this.cardSelectCaractPredio = cardSelectCaractPredio;
        this.cardTecnicoSolicitado = cardTecnicoSolicitado;
        this.cardViewEdtLectura = cardViewEdtLectura;
        this.cardViewSoporteImgVM = cardViewSoporteImgVM;
        this.contObservacionActual = contObservacionActual;
        this.contVoltApm1 = contVoltApm1;
        this.contVoltApm2 = contVoltApm2;
        this.contVoltApm3 = contVoltApm3;
        this.edtApellido1TecnicoSolicitado = edtApellido1TecnicoSolicitado;
        this.edtApellido2TecnicoSolicitado = edtApellido2TecnicoSolicitado;
        this.edtCalibreAcom = edtCalibreAcom;
        this.edtCantidad6 = edtCantidad6;
        this.edtCedulaTecnicoSolicitado = edtCedulaTecnicoSolicitado;
        this.edtCedulaTestigoVs = edtCedulaTestigoVs;
        this.edtCedulaVs = edtCedulaVs;
        this.edtComteTecnicoSolicitado = edtComteTecnicoSolicitado;
        this.edtCtVs = edtCtVs;
        this.edtI1Irregularidad = edtI1Irregularidad;
        this.edtI2Irregularidad = edtI2Irregularidad;
        this.edtI3Irregularidad = edtI3Irregularidad;
        this.edtLecturaVs = edtLecturaVs;
        this.edtMtVs = edtMtVs;
        this.edtNombreTecnicoSolicitado = edtNombreTecnicoSolicitado;
        this.edtNumMedidorVs = edtNumMedidorVs;
        this.edtObservacionPaso = edtObservacionPaso;
        this.edtPersonaVs = edtPersonaVs;
        this.edtTelefonoPersonaVs = edtTelefonoPersonaVs;
        this.edtTestigoVs = edtTestigoVs;
        this.edtTipoAcom = edtTipoAcom;
        this.edtV1Irregularidad = edtV1Irregularidad;
        this.edtV2Irregularidad = edtV2Irregularidad;
        this.edtV3Irregularidad = edtV3Irregularidad;
        this.imgFotoVs = imgFotoVs;
        this.linearAccion = linearAccion;
        this.linearLayoutLectura = linearLayoutLectura;
        this.linearLayoutMdvRetiro = linearLayoutMdvRetiro;
        this.linearLayoutTipoVisibilidad = linearLayoutTipoVisibilidad;
        this.linearPasoPruebas = linearPasoPruebas;
        this.linearRi = linearRi;
        this.linearSubActividad = linearSubActividad;
        this.linearUsoEnergia = linearUsoEnergia;
        this.linearVs = linearVs;
        this.recyclerAlarmas = recyclerAlarmas;
        this.recyclerCaractPredio = recyclerCaractPredio;
        this.recyclerImgsSoporte = recyclerImgsSoporte;
        this.recyclerImgsSoporteVM = recyclerImgsSoporteVM;
        this.recyclerIrregularidades = recyclerIrregularidades;
        this.recyclerMateriales = recyclerMateriales;
        this.recyclerviewImagesByStep = recyclerviewImagesByStep;
        this.scrollFlujoInicial = scrollFlujoInicial;
        this.spnAccionPaso = spnAccionPaso;
        this.spnEstadoAcometida = spnEstadoAcometida;
        this.spnEstadoPredioVs = spnEstadoPredioVs;
        this.spnRelacionPersonConTitular = spnRelacionPersonConTitular;
        this.spnSubActividad = spnSubActividad;
        this.spnTipoAcometida = spnTipoAcometida;
        this.spnUsoEnergia = spnUsoEnergia;
        this.spnVisibilityLectura = spnVisibilityLectura;
        this.switchCobrablePaso = switchCobrablePaso;
        this.switchEstadoVs = switchEstadoVs;
        this.switchLecturaVisible = switchLecturaVisible;
        this.switchSolicitudVs = switchSolicitudVs;
        this.tabPruebas = tabPruebas;
        this.tabcontent = tabcontent;
        this.tabs = tabs;
        this.textEmptyCaractPredio = textEmptyCaractPredio;
        this.textImagesByStepEmpty = textImagesByStepEmpty;
        this.textViewEstadoAcometida = textViewEstadoAcometida;
        this.tituloFlujoInicial = tituloFlujoInicial;
        this.tvMaterialSeleccionado = tvMaterialSeleccionado;
        this.txtAccionPaso = txtAccionPaso;
        this.txtNoHayAlarmas = txtNoHayAlarmas;
        this.txtNoHayImgsSoporte = txtNoHayImgsSoporte;
        this.txtNoHayImgsSoporteVM = txtNoHayImgsSoporteVM;
        this.txtNoHayIrregularidades = txtNoHayIrregularidades;
        this.txtObservacionActual = txtObservacionActual;
        this.txtvActa = txtvActa;
        this.txtvOrden = txtvOrden;
    }

    /**
     * Narrows the getRoot return type of ViewBinding from View to RelativeLayout, which Java
     * allows as a covariant override, so callers that need RelativeLayout methods avoid a cast.
     * The returned view is the whole inflated layout, and every child field was found beneath it.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for the three-argument overload with no parent and no attaching. With a null
     * parent, the inflater has no parent type to build LayoutParams from for the root element.
     * This overload suits callers that will place the root somewhere themselves.
     */
    @NonNull
    public static ActivityFlujoInicialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Builds the layout and binds it in one step. The parent may be null only when attachToParent
     * is false. With attachToParent true and a null parent, parent.addView throws a
     * NullPointerException after inflation has already happened.
     */
    @NonNull
    public static ActivityFlujoInicialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater, even when the caller wants attaching. With true,
        // LayoutInflater.inflate returns the parent instead of the layout root, and bind would
        // then search for ids and cast to RelativeLayout on the wrong view. Passing parent here
        // still lets the inflater create LayoutParams suited to that parent's type for the root
        // element.
        View root = inflater.inflate(R.layout.activity_flujo_inicial, parent, false);
        // Attaching is done by hand after inflation so that root stays the layout's own
        // RelativeLayout, which is what bind needs.
        if (attachToParent) {
            parent.addView(root);
        }
        // Hands the new tree to bind. A layout missing any required id therefore fails here with
        // the same NullPointerException that bind throws for a tree built elsewhere.
        return bind(root);
    }

    /**
     * Precondition: rootView must be the root of an activity_flujo_inicial tree, or at least a
     * RelativeLayout containing every id bound below. All lookups run first and the cast to
     * RelativeLayout comes only at the end. A view of another class that still holds every id
     * therefore passes every lookup, then fails at the constructor call with a ClassCastException
     * rather than a missing-id error.
     */
    @NonNull
    public static ActivityFlujoInicialBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after any break, it still holds the id of
        // the lookup that failed and the error message below can name it. Each step assigns it
        // just before its search.
        int id;
        // Labeled block used as a single failure exit. Any lookup that returns null breaks out of
        // it, skipping the return at its end, and falls through to the exception. Reaching the
        // return therefore proves that every lookup above it found a view.
        missingId: {
            id = R.id.btn_add_alarma;
            // ViewBindings.findChildViewById searches the views under rootView for this id and
            // returns null when none matches. Its result is generic and takes its type from the
            // assignment. A match of the wrong class, such as a TextView carrying this id, is
            // caught only by the cast Java inserts here, and it raises a ClassCastException
            // instead of the missing-id error.
            Button btnAddAlarma = ViewBindings.findChildViewById(rootView, id);
            // A null result ends binding at once, and later ids are not looked up. A layout
            // missing several views reports only the first one in this order, and fixing that one
            // may uncover the next.
            if (btnAddAlarma == null) {
                break missingId;
            }

            id = R.id.btn_add_img_soporte;
            Button btnAddImgSoporte = ViewBindings.findChildViewById(rootView, id);
            if (btnAddImgSoporte == null) {
                break missingId;
            }

            id = R.id.btn_add_img_soporte_VM;
            Button btnAddImgSoporteVM = ViewBindings.findChildViewById(rootView, id);
            if (btnAddImgSoporteVM == null) {
                break missingId;
            }

            id = R.id.btn_add_irregularidades;
            Button btnAddIrregularidades = ViewBindings.findChildViewById(rootView, id);
            if (btnAddIrregularidades == null) {
                break missingId;
            }

            id = R.id.btn_agregar_6;
            Button btnAgregar6 = ViewBindings.findChildViewById(rootView, id);
            if (btnAgregar6 == null) {
                break missingId;
            }

            id = R.id.btnContinuarFlujo;
            Button btnContinuarFlujo = ViewBindings.findChildViewById(rootView, id);
            if (btnContinuarFlujo == null) {
                break missingId;
            }

            id = R.id.btnGuardar;
            Button btnGuardar = ViewBindings.findChildViewById(rootView, id);
            if (btnGuardar == null) {
                break missingId;
            }

            id = R.id.btnOrdenAnomala;
            Button btnOrdenAnomala = ViewBindings.findChildViewById(rootView, id);
            if (btnOrdenAnomala == null) {
                break missingId;
            }

            id = R.id.btnTomarFoto;
            Button btnTomarFoto = ViewBindings.findChildViewById(rootView, id);
            if (btnTomarFoto == null) {
                break missingId;
            }

            id = R.id.button_add_imagesByStep;
            Button buttonAddImagesByStep = ViewBindings.findChildViewById(rootView, id);
            if (buttonAddImagesByStep == null) {
                break missingId;
            }

            // The element found here is assigned to MaterialButton, so the layout must supply that
            // class or a subclass. A plain Button with this id would fail the inserted cast.
            id = R.id.button_usoEnergia;
            MaterialButton buttonUsoEnergia = ViewBindings.findChildViewById(rootView, id);
            if (buttonUsoEnergia == null) {
                break missingId;
            }

            id = R.id.card_form_irregularidades;
            CardView cardFormIrregularidades = ViewBindings.findChildViewById(rootView, id);
            if (cardFormIrregularidades == null) {
                break missingId;
            }

            id = R.id.card_imagesByStep;
            CardView cardImagesByStep = ViewBindings.findChildViewById(rootView, id);
            if (cardImagesByStep == null) {
                break missingId;
            }

            id = R.id.card_img_paso;
            CardView cardImgPaso = ViewBindings.findChildViewById(rootView, id);
            if (cardImgPaso == null) {
                break missingId;
            }

            id = R.id.card_select_caractPredio;
            CardView cardSelectCaractPredio = ViewBindings.findChildViewById(rootView, id);
            if (cardSelectCaractPredio == null) {
                break missingId;
            }

            id = R.id.card_tecnico_solicitado;
            CardView cardTecnicoSolicitado = ViewBindings.findChildViewById(rootView, id);
            if (cardTecnicoSolicitado == null) {
                break missingId;
            }

            id = R.id.cardView_edtLectura;
            CardView cardViewEdtLectura = ViewBindings.findChildViewById(rootView, id);
            if (cardViewEdtLectura == null) {
                break missingId;
            }

            id = R.id.cardView_soporteImgVM;
            CardView cardViewSoporteImgVM = ViewBindings.findChildViewById(rootView, id);
            if (cardViewSoporteImgVM == null) {
                break missingId;
            }

            id = R.id.cont_observacion_actual;
            LinearLayout contObservacionActual = ViewBindings.findChildViewById(rootView, id);
            if (contObservacionActual == null) {
                break missingId;
            }

            // The three contVoltApm containers have separate ids, and each is checked on its own.
            // Removing any one of them from the layout makes bind throw, even if the other two
            // remain.
            id = R.id.cont_volt_apm_1;
            LinearLayout contVoltApm1 = ViewBindings.findChildViewById(rootView, id);
            if (contVoltApm1 == null) {
                break missingId;
            }

            id = R.id.cont_volt_apm_2;
            LinearLayout contVoltApm2 = ViewBindings.findChildViewById(rootView, id);
            if (contVoltApm2 == null) {
                break missingId;
            }

            id = R.id.cont_volt_apm_3;
            LinearLayout contVoltApm3 = ViewBindings.findChildViewById(rootView, id);
            if (contVoltApm3 == null) {
                break missingId;
            }

            // The EditText lookups follow the same pattern. Each result must be an EditText or a
            // subclass, and each null check sends control to the shared error path with id already
            // set to the failed lookup.
            id = R.id.edt_apellido1_tecnico_solicitado;
            EditText edtApellido1TecnicoSolicitado = ViewBindings.findChildViewById(rootView, id);
            if (edtApellido1TecnicoSolicitado == null) {
                break missingId;
            }

            id = R.id.edt_apellido2_tecnico_solicitado;
            EditText edtApellido2TecnicoSolicitado = ViewBindings.findChildViewById(rootView, id);
            if (edtApellido2TecnicoSolicitado == null) {
                break missingId;
            }

            id = R.id.edtCalibreAcom;
            EditText edtCalibreAcom = ViewBindings.findChildViewById(rootView, id);
            if (edtCalibreAcom == null) {
                break missingId;
            }

            id = R.id.edt_cantidad_6;
            EditText edtCantidad6 = ViewBindings.findChildViewById(rootView, id);
            if (edtCantidad6 == null) {
                break missingId;
            }

            id = R.id.edt_cedula_tecnico_solicitado;
            EditText edtCedulaTecnicoSolicitado = ViewBindings.findChildViewById(rootView, id);
            if (edtCedulaTecnicoSolicitado == null) {
                break missingId;
            }

            id = R.id.edtCedulaTestigoVs;
            EditText edtCedulaTestigoVs = ViewBindings.findChildViewById(rootView, id);
            if (edtCedulaTestigoVs == null) {
                break missingId;
            }

            id = R.id.edtCedulaVs;
            EditText edtCedulaVs = ViewBindings.findChildViewById(rootView, id);
            if (edtCedulaVs == null) {
                break missingId;
            }

            id = R.id.edt_comte_tecnico_solicitado;
            EditText edtComteTecnicoSolicitado = ViewBindings.findChildViewById(rootView, id);
            if (edtComteTecnicoSolicitado == null) {
                break missingId;
            }

            id = R.id.edtCtVs;
            EditText edtCtVs = ViewBindings.findChildViewById(rootView, id);
            if (edtCtVs == null) {
                break missingId;
            }

            id = R.id.edt_i1_irregularidad;
            EditText edtI1Irregularidad = ViewBindings.findChildViewById(rootView, id);
            if (edtI1Irregularidad == null) {
                break missingId;
            }

            id = R.id.edt_i2_irregularidad;
            EditText edtI2Irregularidad = ViewBindings.findChildViewById(rootView, id);
            if (edtI2Irregularidad == null) {
                break missingId;
            }

            id = R.id.edt_i3_irregularidad;
            EditText edtI3Irregularidad = ViewBindings.findChildViewById(rootView, id);
            if (edtI3Irregularidad == null) {
                break missingId;
            }

            id = R.id.edtLectura_Vs;
            EditText edtLecturaVs = ViewBindings.findChildViewById(rootView, id);
            if (edtLecturaVs == null) {
                break missingId;
            }

            id = R.id.edtMtVs;
            EditText edtMtVs = ViewBindings.findChildViewById(rootView, id);
            if (edtMtVs == null) {
                break missingId;
            }

            id = R.id.edt_nombre_tecnico_solicitado;
            EditText edtNombreTecnicoSolicitado = ViewBindings.findChildViewById(rootView, id);
            if (edtNombreTecnicoSolicitado == null) {
                break missingId;
            }

            id = R.id.edtNumMedidorVs;
            EditText edtNumMedidorVs = ViewBindings.findChildViewById(rootView, id);
            if (edtNumMedidorVs == null) {
                break missingId;
            }

            id = R.id.edtObservacionPaso;
            EditText edtObservacionPaso = ViewBindings.findChildViewById(rootView, id);
            if (edtObservacionPaso == null) {
                break missingId;
            }

            id = R.id.edtPersonaVs;
            EditText edtPersonaVs = ViewBindings.findChildViewById(rootView, id);
            if (edtPersonaVs == null) {
                break missingId;
            }

            id = R.id.edtTelefonoPersonaVs;
            EditText edtTelefonoPersonaVs = ViewBindings.findChildViewById(rootView, id);
            if (edtTelefonoPersonaVs == null) {
                break missingId;
            }

            id = R.id.edtTestigoVs;
            EditText edtTestigoVs = ViewBindings.findChildViewById(rootView, id);
            if (edtTestigoVs == null) {
                break missingId;
            }

            id = R.id.edtTipoAcom;
            EditText edtTipoAcom = ViewBindings.findChildViewById(rootView, id);
            if (edtTipoAcom == null) {
                break missingId;
            }

            id = R.id.edt_v1_irregularidad;
            EditText edtV1Irregularidad = ViewBindings.findChildViewById(rootView, id);
            if (edtV1Irregularidad == null) {
                break missingId;
            }

            id = R.id.edt_v2_irregularidad;
            EditText edtV2Irregularidad = ViewBindings.findChildViewById(rootView, id);
            if (edtV2Irregularidad == null) {
                break missingId;
            }

            id = R.id.edt_v3_irregularidad;
            EditText edtV3Irregularidad = ViewBindings.findChildViewById(rootView, id);
            if (edtV3Irregularidad == null) {
                break missingId;
            }

            id = R.id.imgFotoVs;
            ImageView imgFotoVs = ViewBindings.findChildViewById(rootView, id);
            if (imgFotoVs == null) {
                break missingId;
            }

            id = R.id.linearAccion;
            LinearLayout linearAccion = ViewBindings.findChildViewById(rootView, id);
            if (linearAccion == null) {
                break missingId;
            }

            id = R.id.linearLayout_lectura;
            LinearLayout linearLayoutLectura = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutLectura == null) {
                break missingId;
            }

            id = R.id.linearLayout_mdvRetiro;
            LinearLayout linearLayoutMdvRetiro = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutMdvRetiro == null) {
                break missingId;
            }

            id = R.id.linearLayout_tipoVisibilidad;
            LinearLayout linearLayoutTipoVisibilidad = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutTipoVisibilidad == null) {
                break missingId;
            }

            id = R.id.linearPasoPruebas;
            LinearLayout linearPasoPruebas = ViewBindings.findChildViewById(rootView, id);
            if (linearPasoPruebas == null) {
                break missingId;
            }

            id = R.id.linearRi;
            LinearLayout linearRi = ViewBindings.findChildViewById(rootView, id);
            if (linearRi == null) {
                break missingId;
            }

            id = R.id.linear_subActividad;
            LinearLayout linearSubActividad = ViewBindings.findChildViewById(rootView, id);
            if (linearSubActividad == null) {
                break missingId;
            }

            id = R.id.linear_usoEnergia;
            LinearLayout linearUsoEnergia = ViewBindings.findChildViewById(rootView, id);
            if (linearUsoEnergia == null) {
                break missingId;
            }

            id = R.id.linearVs;
            LinearLayout linearVs = ViewBindings.findChildViewById(rootView, id);
            if (linearVs == null) {
                break missingId;
            }

            // The RecyclerView lookups only confirm that these lists exist in the tree. Their
            // contents, adapters and empty-state text are handled by the code that uses the
            // binding.
            id = R.id.recycler_alarmas;
            RecyclerView recyclerAlarmas = ViewBindings.findChildViewById(rootView, id);
            if (recyclerAlarmas == null) {
                break missingId;
            }

            id = R.id.recyclerCaractPredio;
            RecyclerView recyclerCaractPredio = ViewBindings.findChildViewById(rootView, id);
            if (recyclerCaractPredio == null) {
                break missingId;
            }

            id = R.id.recycler_imgs_soporte;
            RecyclerView recyclerImgsSoporte = ViewBindings.findChildViewById(rootView, id);
            if (recyclerImgsSoporte == null) {
                break missingId;
            }

            id = R.id.recycler_imgs_soporte_VM;
            RecyclerView recyclerImgsSoporteVM = ViewBindings.findChildViewById(rootView, id);
            if (recyclerImgsSoporteVM == null) {
                break missingId;
            }

            id = R.id.recycler_irregularidades;
            RecyclerView recyclerIrregularidades = ViewBindings.findChildViewById(rootView, id);
            if (recyclerIrregularidades == null) {
                break missingId;
            }

            id = R.id.recyclerMateriales;
            RecyclerView recyclerMateriales = ViewBindings.findChildViewById(rootView, id);
            if (recyclerMateriales == null) {
                break missingId;
            }

            id = R.id.recyclerview_imagesByStep;
            RecyclerView recyclerviewImagesByStep = ViewBindings.findChildViewById(rootView, id);
            if (recyclerviewImagesByStep == null) {
                break missingId;
            }

            // The scroll container is bound like any other child, so it must sit beneath rootView.
            // Only the RelativeLayout root is cast at the end, so this NestedScrollView cannot
            // serve as the view passed to bind.
            id = R.id.scrollFlujoInicial;
            NestedScrollView scrollFlujoInicial = ViewBindings.findChildViewById(rootView, id);
            if (scrollFlujoInicial == null) {
                break missingId;
            }

            id = R.id.spnAccionPaso;
            Spinner spnAccionPaso = ViewBindings.findChildViewById(rootView, id);
            if (spnAccionPaso == null) {
                break missingId;
            }

            id = R.id.spn_estado_acometida;
            Spinner spnEstadoAcometida = ViewBindings.findChildViewById(rootView, id);
            if (spnEstadoAcometida == null) {
                break missingId;
            }

            id = R.id.spnEstadoPredioVs;
            Spinner spnEstadoPredioVs = ViewBindings.findChildViewById(rootView, id);
            if (spnEstadoPredioVs == null) {
                break missingId;
            }

            id = R.id.spn_relacion_person_con_titular;
            Spinner spnRelacionPersonConTitular = ViewBindings.findChildViewById(rootView, id);
            if (spnRelacionPersonConTitular == null) {
                break missingId;
            }

            id = R.id.spn_subActividad;
            Spinner spnSubActividad = ViewBindings.findChildViewById(rootView, id);
            if (spnSubActividad == null) {
                break missingId;
            }

            id = R.id.spn_tipo_acometida;
            Spinner spnTipoAcometida = ViewBindings.findChildViewById(rootView, id);
            if (spnTipoAcometida == null) {
                break missingId;
            }

            id = R.id.spn_usoEnergia;
            Spinner spnUsoEnergia = ViewBindings.findChildViewById(rootView, id);
            if (spnUsoEnergia == null) {
                break missingId;
            }

            id = R.id.spn_visibilityLectura;
            Spinner spnVisibilityLectura = ViewBindings.findChildViewById(rootView, id);
            if (spnVisibilityLectura == null) {
                break missingId;
            }

            // Switch here is android.widget.Switch, as the imports show. The layout must use that
            // class or a subclass for each of the switch ids below.
            id = R.id.switchCobrablePaso;
            Switch switchCobrablePaso = ViewBindings.findChildViewById(rootView, id);
            if (switchCobrablePaso == null) {
                break missingId;
            }

            id = R.id.switchEstadoVs;
            Switch switchEstadoVs = ViewBindings.findChildViewById(rootView, id);
            if (switchEstadoVs == null) {
                break missingId;
            }

            id = R.id.switch_lecturaVisible;
            Switch switchLecturaVisible = ViewBindings.findChildViewById(rootView, id);
            if (switchLecturaVisible == null) {
                break missingId;
            }

            id = R.id.switchSolicitudVs;
            Switch switchSolicitudVs = ViewBindings.findChildViewById(rootView, id);
            if (switchSolicitudVs == null) {
                break missingId;
            }

            // The TabHost is looked up before its two framework-id children. The lookup order has
            // no effect on which views are found; it only decides which absent id is reported
            // first.
            id = R.id.tab_pruebas;
            TabHost tabPruebas = ViewBindings.findChildViewById(rootView, id);
            if (tabPruebas == null) {
                break missingId;
            }

            // Uses the framework id android.R.id.tabcontent, not an id from this app's R class,
            // because the layout gives the TabHost's content frame that platform id. If this
            // lookup fails, getResourceName reports a name in the android package, such as
            // android:id/tabcontent.
            id = android.R.id.tabcontent;
            FrameLayout tabcontent = ViewBindings.findChildViewById(rootView, id);
            if (tabcontent == null) {
                break missingId;
            }

            // Same rule for the tab strip: a view with android.R.id.tabs must be present and must
            // be a TabWidget, or binding stops here.
            id = android.R.id.tabs;
            TabWidget tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            // The remaining lookups are TextViews. Since TextView is a broad base class, any
            // subclass with the matching id passes the cast, but a view that is not a TextView
            // does not.
            id = R.id.text_empty_caractPredio;
            TextView textEmptyCaractPredio = ViewBindings.findChildViewById(rootView, id);
            if (textEmptyCaractPredio == null) {
                break missingId;
            }

            id = R.id.text_imagesByStep_empty;
            TextView textImagesByStepEmpty = ViewBindings.findChildViewById(rootView, id);
            if (textImagesByStepEmpty == null) {
                break missingId;
            }

            id = R.id.textView_estadoAcometida;
            TextView textViewEstadoAcometida = ViewBindings.findChildViewById(rootView, id);
            if (textViewEstadoAcometida == null) {
                break missingId;
            }

            id = R.id.titulo_flujo_inicial;
            TextView tituloFlujoInicial = ViewBindings.findChildViewById(rootView, id);
            if (tituloFlujoInicial == null) {
                break missingId;
            }

            id = R.id.tv_materialSeleccionado;
            TextView tvMaterialSeleccionado = ViewBindings.findChildViewById(rootView, id);
            if (tvMaterialSeleccionado == null) {
                break missingId;
            }

            id = R.id.txt_accion_paso;
            TextView txtAccionPaso = ViewBindings.findChildViewById(rootView, id);
            if (txtAccionPaso == null) {
                break missingId;
            }

            id = R.id.txt_no_hay_alarmas;
            TextView txtNoHayAlarmas = ViewBindings.findChildViewById(rootView, id);
            if (txtNoHayAlarmas == null) {
                break missingId;
            }

            id = R.id.txt_no_hay_imgs_soporte;
            TextView txtNoHayImgsSoporte = ViewBindings.findChildViewById(rootView, id);
            if (txtNoHayImgsSoporte == null) {
                break missingId;
            }

            id = R.id.txt_no_hay_imgs_soporte_VM;
            TextView txtNoHayImgsSoporteVM = ViewBindings.findChildViewById(rootView, id);
            if (txtNoHayImgsSoporteVM == null) {
                break missingId;
            }

            id = R.id.txt_no_hay_irregularidades;
            TextView txtNoHayIrregularidades = ViewBindings.findChildViewById(rootView, id);
            if (txtNoHayIrregularidades == null) {
                break missingId;
            }

            id = R.id.txt_observacion_actual;
            TextView txtObservacionActual = ViewBindings.findChildViewById(rootView, id);
            if (txtObservacionActual == null) {
                break missingId;
            }

            id = R.id.txtvActa;
            TextView txtvActa = ViewBindings.findChildViewById(rootView, id);
            if (txtvActa == null) {
                break missingId;
            }

            // This is the last required lookup. Once it passes, every local above holds a non-null
            // view of its declared type.
            id = R.id.txtvOrden;
            TextView txtvOrden = ViewBindings.findChildViewById(rootView, id);
            if (txtvOrden == null) {
                break missingId;
            }

            // Reached only when no lookup broke out of the block. The cast of rootView to
            // RelativeLayout happens here, after every search. The arguments must stay in the
            // exact positional order of the constructor's parameters.
            return new ActivityFlujoInicialBinding((RelativeLayout) rootView, btnAddAlarma,
                    btnAddImgSoporte, btnAddImgSoporteVM, btnAddIrregularidades, btnAgregar6,
                    btnContinuarFlujo, btnGuardar, btnOrdenAnomala, btnTomarFoto,
                    buttonAddImagesByStep, buttonUsoEnergia, cardFormIrregularidades,
                    cardImagesByStep, cardImgPaso, cardSelectCaractPredio, cardTecnicoSolicitado,
                    cardViewEdtLectura, cardViewSoporteImgVM, contObservacionActual, contVoltApm1,
                    contVoltApm2, contVoltApm3, edtApellido1TecnicoSolicitado,
                    edtApellido2TecnicoSolicitado, edtCalibreAcom, edtCantidad6,
                    edtCedulaTecnicoSolicitado, edtCedulaTestigoVs, edtCedulaVs,
                    edtComteTecnicoSolicitado, edtCtVs, edtI1Irregularidad, edtI2Irregularidad,
                    edtI3Irregularidad, edtLecturaVs, edtMtVs, edtNombreTecnicoSolicitado,
                    edtNumMedidorVs, edtObservacionPaso, edtPersonaVs, edtTelefonoPersonaVs,
                    edtTestigoVs, edtTipoAcom, edtV1Irregularidad, edtV2Irregularidad,
                    edtV3Irregularidad, imgFotoVs, linearAccion, linearLayoutLectura,
                    linearLayoutMdvRetiro, linearLayoutTipoVisibilidad, linearPasoPruebas,
                    linearRi, linearSubActividad, linearUsoEnergia, linearVs, recyclerAlarmas,
                    recyclerCaractPredio, recyclerImgsSoporte, recyclerImgsSoporteVM,
                    recyclerIrregularidades, recyclerMateriales, recyclerviewImagesByStep,
                    scrollFlujoInicial, spnAccionPaso, spnEstadoAcometida, spnEstadoPredioVs,
                    spnRelacionPersonConTitular, spnSubActividad, spnTipoAcometida, spnUsoEnergia,
                    spnVisibilityLectura, switchCobrablePaso, switchEstadoVs, switchLecturaVisible,
                    switchSolicitudVs, tabPruebas, tabcontent, tabs, textEmptyCaractPredio,
                    textImagesByStepEmpty, textViewEstadoAcometida, tituloFlujoInicial,
                    tvMaterialSeleccionado, txtAccionPaso, txtNoHayAlarmas, txtNoHayImgsSoporte,
                    txtNoHayImgsSoporteVM, txtNoHayIrregularidades, txtObservacionActual, txtvActa,
                    txtvOrden);
        }
        // Runs only after a break, with id still holding the id of the failed lookup.
        // getResourceName turns that integer into its full package:type/entry name, so a missing
        // btn_add_img_soporte is reported by name rather than as an opaque number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws a NullPointerException whose message is "Missing required view with ID: "
        // followed by a name such as the package:id/btn_add_img_soporte form. No partial binding
        // is returned, so callers never receive an object with null fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
