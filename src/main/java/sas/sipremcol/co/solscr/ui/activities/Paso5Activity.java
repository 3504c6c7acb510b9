/*
 * Runs step five of a multi-step order form, where the technician enters a meter's data, up to two
 * seals and the meter's location, and saves them to the local database before moving on to
 * Paso6Activity. onCreate binds the views, restores any seals already filled in, and calls
 * procesamiento, which loads the order and then validarPaso. validarPaso either fills the text
 * fields and spinners from the saved openr_nuevoapa and openr_conapanu rows or, when no usable row
 * exists, skips straight to step 6. Each seal button opens DiligenciarSelloActivity, and its
 * result is kept in selloDiligenciado1 or selloDiligenciado2 and shown on screen. The save button
 * validates the form, stores the seal images and runs metodosGuardar. Failures while loading or
 * saving are logged to Crashlytics and to a local exception table, and then the tutorial screen
 * opens.
 */
package sas.sipremcol.co.solscr.ui.activities;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import sas.sipremcol.co.solscr.R;
import sas.sipremcol.co.solscr.data.local.AppDatabaseManager;
import sas.sipremcol.co.solscr.domain.models.FormVerOrdenMovil;
import sas.sipremcol.co.solscr.domain.models.Imagen;
import sas.sipremcol.co.solscr.domain.models.OpenCodigos;
import sas.sipremcol.co.solscr.domain.models.OpenTipos;
import sas.sipremcol.co.solscr.domain.models.Principal;
import sas.sipremcol.co.solscr.domain.models.Sello;
import sas.sipremcol.co.solscr.domain.models.TextAndCod;
import sas.sipremcol.co.solscr.domain.models.UbicacionMed;
import sas.sipremcol.co.solscr.ui.adapters.TextAndCodSpinnerAdapter;
import sas.sipremcol.co.solscr.utils.FechaUtils;
import sas.sipremcol.co.solscr.utils.ManagerLogin;
import sas.sipremcol.co.solscr.utils.ManagerOrden;

/**
 * The activity is its own click listener for the save button and both seal buttons, and onClick
 * tells them apart by view id.
 */
public class Paso5Activity extends AppCompatActivity implements View.OnClickListener{
    private String TAG = "Paso5Activity";
    /**
     * Request code given to startActivityForResult when the seal screen opens, and checked again
     * in onActivityResult; the two places must use the same value.
     */
    private static final int COD_DILIGENCIAR_SELLO = 534;

    private Button btnDiligenciarSello1, btnDiligenciarSello2, btnGuardar5;
    private EditText edtNumMedidor5, edtAOL5, edtConstante5, edtLongitud5, edtDiametro5, edtNumRuedas5, edtCoeficiente5, edtSello15, edtSello25,edtLaboratorio,edtProtocolo;
    private Spinner spnMarca5, spnTipoMedidor5, spnPropiedadMed5, spnTipoFase5, spnTipoTension5, spnTipoIntensidad5, spnTipoRegulador5, spnTipoMaterial5, spnTipoNaturaleza5, spnTipoCSMO5, spnUbiacionMed;
    private EditText edtLectura5;
    private TextView txtvActa5, txtvOrden5, txtvNic5;
    private FormVerOrdenMovil dat;
    private Principal dat2;
    private String nic,acta,orden,nisrad,num_apa,marca,numlote,cod_emp,tecnico,f_est,hoy,hoy2,tipo,censo;
    private int estado, lectura,codtecnico;
    private AppDatabaseManager db;
    private ImageView imgSello1;
    private TextView txtDiligenciaSello1;
    private ImageView imgSello2;
    private TextView txtDiligenciaSello2;
    /**
     * Seals returned by DiligenciarSelloActivity for the first and second seal fields. Each stays
     * null until that screen returns OK. validarCampos checks them, and they are written to the
     * instance state so they survive recreation of the activity.
     */
    private Sello selloDiligenciado1, selloDiligenciado2;
    /**
     * Holds 1 or 2 for the seal whose screen is open. onClick sets it before launching, and
     * onActivityResult reads it to decide where the returned seal goes.
     */
    private int tipoSelloDiligenciar;
    /**
     * Meter values as text or codes. validarPaso reads them from the database, and metodosGuardar
     * overwrites them from the form just before writing.
     */
    String aol_apa, co_marca, tip_apa,prop_apa, tip_fase, tip_tension,tip_inten,constante,tip_regula,longitud,tipo_mate,
            tipo_nat,diametro,tip_csmo,num_ruedas,coeficiente,sello1,sello2;
    /**
     * Each table has one [code, description] row per spinner item, in the same order, so a spinner
     * position p maps to a code through table[p][0].
     */
    String[][] fila, filasTipMedidor, filasPropMedidor,filasTipoFase,filasTipoTension,filasTipoIntensidad ,filasTipoRegula,filasTipoMate,filasTipoNatura,filasTiposCSMO;
    /**
     * Items for the location spinner. Index 0 is a placeholder with code "0", so real locations
     * start at position 1, and validarCampos rejects position 0.
     */
    private ArrayList<TextAndCod> ubicacionList = new ArrayList<>();
    String ubicacion_med;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paso5);
        db = new AppDatabaseManager(this);
        // The views must be bound before the listener below is set and before procesamiento writes
        // text into them.
        referenciarVistas();
        // Listeners
        btnGuardar5.setOnClickListener(this);
        // The seal state is restored before any result can arrive, so onActivityResult after a
        // recreation still routes to the right seal and validarCampos sees seals that were already
        // filled.
        if (savedInstanceState != null) {
            tipoSelloDiligenciar = savedInstanceState.getInt("tipoSelloDiligenciar");
            selloDiligenciado1 = (Sello) savedInstanceState.getSerializable("selloDiligenciado1");
            selloDiligenciado2 = (Sello) savedInstanceState.getSerializable("selloDiligenciado2");
        }
        procesamiento();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read back in onCreate.
        outState.putInt("tipoSelloDiligenciar", tipoSelloDiligenciar);
        outState.putSerializable("selloDiligenciado1", selloDiligenciado1);
        outState.putSerializable("selloDiligenciado2", selloDiligenciado2);
    }
    /**
     * Binds every field and spinner. Only the two seal buttons get their listener here; the save
     * button gets its listener in onCreate.
     */
    private void referenciarVistas() {
        txtvActa5 = findViewById(R.id.txtvActa5);
        txtvOrden5 = findViewById(R.id.txtvOrden5);
        txtvNic5 = findViewById(R.id.txtvNic5);
        edtSello25 = findViewById(R.id.edtSello25);
        edtSello15 = findViewById(R.id.edtSello15);
        edtDiametro5 = findViewById(R.id.edtDiametro5);
        edtLongitud5 = findViewById(R.id.edtLongitud5);
        edtConstante5 = findViewById(R.id.edtConstante5);
        edtAOL5 = findViewById(R.id.edtAOL5);
        edtLectura5 = findViewById(R.id.edt_Lectura5);
        edtCoeficiente5 = findViewById(R.id.edtCoeficiente5);
        edtNumRuedas5 = findViewById(R.id.edtNumRuedas5);
        edtNumMedidor5 = findViewById(R.id.edtNumMedidor5);
        edtProtocolo = findViewById(R.id.edtProtocolo5);
        edtLaboratorio = findViewById(R.id.edtLaboratorio5);
        spnMarca5 = findViewById(R.id.spnMarca5);
        spnTipoMedidor5 = findViewById(R.id.spnTipoMedidor5);
        spnPropiedadMed5 = findViewById(R.id.spnPropiedadMed5);
        spnTipoCSMO5 = findViewById(R.id.spnTipoCSMO5);
        spnTipoFase5 = findViewById(R.id.spnTipoFase5);
        spnTipoTension5 = findViewById(R.id.spnTipoTension5);
        spnTipoIntensidad5 = findViewById(R.id.spnTipoIntensidad5);
        spnTipoRegulador5 = findViewById(R.id.spnTipoRegulador5);
        spnTipoMaterial5 = findViewById(R.id.spnTipoMaterial5);
        spnTipoNaturaleza5 = findViewById(R.id.spnTipoNaturaleza5);
        spnUbiacionMed = findViewById(R.id.spinner_ubicacionMed);
        imgSello1 = findViewById(R.id.img_sello_1);
        txtDiligenciaSello1 = findViewById(R.id.txt_diligencia_sello1);
        btnDiligenciarSello1 = findViewById(R.id.btn_diligenciar_sello1);
        imgSello2 = findViewById(R.id.img_sello_2);
        txtDiligenciaSello2 = findViewById(R.id.txt_diligencia_sello2);
        btnDiligenciarSello2 = findViewById(R.id.btn_diligenciar_sello2);
        btnGuardar5 = findViewById(R.id.btnGuardar5);
        btnDiligenciarSello1.setOnClickListener(this);
        btnDiligenciarSello2.setOnClickListener(this);


    }
    private void procesamiento() {
        // Records 5 as the current page of the order through ManagerOrden.
        ManagerOrden.setPagina(this, 5);

        dat = new FormVerOrdenMovil();
        dat2 = new Principal();
        orden = ManagerOrden.getOrden(this);
        tecnico = ManagerLogin.getUsuarioLogueado(this);
        // The order row is looked up by order number and logged-in user, and the getters below
        // copy its values into fields.
        dat = db.getVerOrdenMovil(orden, tecnico);
        // The acta row for the order is looked up with an empty second argument.
        dat2 = db.verActaOrden(orden, "");
        estado = dat.getEstado();
        numlote = dat.getNumLote();
        cod_emp = dat.getCOD_EMP_ASIG();
        nic = dat.getNic();
        nisrad = dat.getNIS_RAD();
        num_apa = dat.getNUM_APA();
        marca = dat.getMarca();
        acta = dat.getActa();
        tipo= dat.getTipoOs();
        f_est = dat.getF_ESTM_REST();
        // Today's date is formatted as day/month/four-digit year in the device locale.
        this.hoy = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date());
        codtecnico=dat2.getCa_cod_tec();
        hoy2=dat2.getCa_f_ejecucion();
        // This replaces the tipo taken from the order row on an earlier line with the acta's
        // value.
        tipo=dat2.getCa_tipoacc();
        // The reading from the acta is replaced in validarPaso when an openr_conapanu row exists
        // for the order.
        lectura=dat2.getLectura();
        censo=dat2.getCenso();

        txtvActa5.setText(acta);
        txtvOrden5.setText(orden);
        txtvNic5.setText(nic);

        // Whatever the estado is, control reaches validarPaso; a value other than 2 is only
        // logged.
        if (estado == 2) {
           // ok seguir normal
        } else {

            Log.v(TAG, "procesamiento: estado != 2, mandar a activityMain");
        }

        // validarPaso decides whether this step is shown or skipped.
        validarPaso();
    }

    /**
     * Writes the form to several tables in order and then opens step 6. Any exception is caught at
     * the end of the method.
     */
    private void metodosGuardar(){
        try {
            // Clears this order's openr_precirel rows so that the seal inserts below become the
            // order's current seal list in that table.
            db.realizarDelete("openr_precirel", "NUM_OS=?",orden);

            num_apa=edtNumMedidor5.getText().toString();
            // The selected position indexes the parallel code table; for example, position 3 picks
            // fila[3][0], the code of the fourth brand. With an empty list the position is -1, the
            // index throws, and the catch below handles it.
            co_marca= fila[spnMarca5.getSelectedItemPosition()][0];
            tip_apa=filasTipMedidor[spnTipoMedidor5.getSelectedItemPosition()][0];
            prop_apa=filasPropMedidor[spnPropiedadMed5.getSelectedItemPosition()][0];
            // The location code is read from the TextAndCod list. The placeholder's "0" cannot
            // reach this point because validarCampos rejects position 0.
            ubicacion_med = ubicacionList.get(spnUbiacionMed.getSelectedItemPosition()).getCodigo();
            aol_apa=edtAOL5.getText().toString();
            tip_fase=filasTipoFase[spnTipoFase5.getSelectedItemPosition()][0];
            tip_tension=filasTipoTension[spnTipoTension5.getSelectedItemPosition()][0];
            tip_inten=filasTipoIntensidad[spnTipoIntensidad5.getSelectedItemPosition()][0];
            constante=edtConstante5.getText().toString();
            tip_regula=filasTipoRegula[spnTipoRegulador5.getSelectedItemPosition()][0];
            longitud=edtLongitud5.getText().toString();
            tipo_mate=filasTipoMate[spnTipoMaterial5.getSelectedItemPosition()][0];
            tipo_nat=filasTipoNatura[spnTipoNaturaleza5.getSelectedItemPosition()][0];
            diametro=edtDiametro5.getText().toString();
            tip_csmo=filasTiposCSMO[spnTipoCSMO5.getSelectedItemPosition()][0];
            num_ruedas=edtNumRuedas5.getText().toString();
            coeficiente=edtCoeficiente5.getText().toString();
            // Text that is not a whole int, such as "", "12.5" or a number too large for int,
            // flags the field and returns, so nothing further is written and the screen stays on
            // step 5.
            try {
                lectura = Integer.parseInt(edtLectura5.getText().toString());

            } catch (NumberFormatException nfe) {
                edtLectura5.setError("La lectura debe ser un numero entero.");
                edtLectura5.requestFocus();
                return;
            }
            sello1 = edtSello15.getText().toString();
            sello2 = edtSello25.getText().toString();
            // The date is refreshed at save time, so it reflects the moment of saving rather than
            // the moment the screen opened.
            this.hoy = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date());

            // A blank or whitespace-only seal is skipped. Each non-blank seal gets one row in each
            // of the two tables, with the same order and date.
            if(!sello1.trim().equals("")){

                db.ejecutarSQL("INSERT INTO  openr_precirel (NUM_LOTE,NUM_OS,NUMAPA,MARCA,SELLO,FECHA) VALUES (?,?,?,?,?,?)", new String[]{numlote,orden,num_apa, co_marca,sello1,this.hoy});
                db.ejecutarSQL("INSERT INTO principal_sellos (ca_orden,sello,tipo,observacion) VALUES (?,?,?,?)", new String[]{orden,sello1,"","En Nuevo Medidor"});
            }
            if(!sello2.trim().equals("")){
                db.ejecutarSQL("INSERT INTO  openr_precirel (NUM_LOTE,NUM_OS,NUMAPA,MARCA,SELLO,FECHA) VALUES (?,?,?,?,?,?)", new String[]{numlote,orden,num_apa, co_marca,sello2,this.hoy});
                db.ejecutarSQL("INSERT INTO principal_sellos (ca_orden,sello,tipo,observacion) VALUES (?,?,?,?)", new String[]{orden,sello2,"","En Nuevo Medidor"});
            }

            // The reading goes back to text because ejecutarSQL takes all its arguments as
            // strings.
            db.ejecutarSQL("UPDATE openr_conapanu SET NUM_APA=?,CO_MARCA=?,TIP_CSMO=?,NUM_RUEDAS=?,COEF_PERDIDAS=?,CONSTANTE=?,LECTURA=? WHERE NUM_OS=?", new String[]{ num_apa, co_marca,tip_csmo,num_ruedas,coeficiente,constante,String.valueOf(lectura), this.orden});
            // The install, fabrication, last review, next calibration and next verification dates
            // are all set to today's date.
            db.ejecutarSQL("UPDATE openr_nuevoapa SET NUM_APA=?,CO_MARCA=?,TIP_APA=?,PROP_APA=?,AOL_APA=?,TIP_FASE=?,TIP_TENSION=?,FECHA_INSTA=?,TIP_INTENSIDAD=?,CONS_APARAT=?,FECHA_FABR=?,FECHA_ULT_REVISI=?,TIPO_REGULADOR=?,LONGITUD_CONEXION=?,FECHA_PROXIMA_CALIBRAC=?,FECHA_PROX_VERIFICAC=?,TIPO_MATERIAL=?,TIPO_NATURALEZA=?,DIAMETRO=? WHERE NUM_OS=?",
                    new String[]{ num_apa, co_marca,tip_apa,prop_apa,aol_apa,tip_fase,tip_tension,this.hoy, tip_inten, constante, this.hoy, this.hoy, tip_regula,longitud, this.hoy, this.hoy, tipo_mate, tipo_nat, diametro, this.orden });
            // guardamos en principal_nuevo_medidor, los datos del medidor
            String marca = db.buscarCodigoOpen(co_marca);
            String tipo = db.buscarTipoOpen(tip_apa);
            String fases = db.buscarTipoOpen(tip_fase);
            String rango = db.buscarTipoOpen(tip_inten);

            // The number of wheels is stored as digitos. Laboratorio and protocolo are trimmed
            // before storing.
            db.ejecutarSQL("UPDATE principal_nuevo_medidor SET marca=?,tipo=?,lectura=?,digitos=?,fases=?,rango=?,laboratorio=?,protocolo=?  WHERE ca_orden=?",new String[]{marca,tipo,String.valueOf(lectura),num_ruedas,fases,rango,edtLaboratorio.getText().toString().trim(),edtProtocolo.getText().toString().trim(),this.orden});

            // The chosen location code is stored in the cod_ubicacion_med column through
            // updatePrincipal4.
            db.updatePrincipal4(this.orden, "cod_ubicacion_med", ubicacion_med);

            Log.v(TAG, "procesamiento: mandamos al paso 6");

            // Only seals that came back from the seal screen are inserted, and both are passed
            // with the same second argument, 1.
            if (selloDiligenciado1 != null) {
                db.insertarSelloDiligenciado(selloDiligenciado1, 1);
            }
            if (selloDiligenciado2 != null) {
                db.insertarSelloDiligenciado(selloDiligenciado2, 1);
            }

            // Finishing removes this step from the back stack, so pressing back on step 6 does not
            // return to it.
            startActivity(new Intent(this, Paso6Activity.class));
            finish();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(e.toString());
            String fecha = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date());
            String hora = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
            String observacion = "Orden: " + this.orden + " paso: 5 acta: " + this.acta + " lote: " + this.numlote;
            this.db.insertarExcepcion(ManagerLogin.getUsuarioLogueado(this), ManagerLogin.getEmpresa(this), fecha, hora, "" + e.getClass(), e.getMessage(), "Error en validarPaso() en el paso 5", observacion);
            mostrarTutorialEnviarBD();
        }
    }
    /**
     * Shows this step only when openr_nuevoapa has a row for the order with a non-empty NIC;
     * otherwise it jumps to step 6. When the step is shown, it fills the text fields and then
     * builds every spinner with its saved code preselected.
     */
    private void validarPaso() {
        try {
            // consultamos los datos si están guardados en openr_nuevoapa
            Cursor cNuevoApa = this.db.realizarQuery("SELECT * FROM openr_nuevoapa WHERE NUM_OS=?", new String[]{this.orden});
            // With no row, moveToFirst is false and control takes the else branch to step 6. Only
            // the first row is read.
            if (cNuevoApa.moveToFirst() && !cNuevoApa.getString(cNuevoApa.getColumnIndex("NIC")).equals("")) {

                this.num_apa = cNuevoApa.getString(cNuevoApa.getColumnIndex("NUM_APA"));
                this.co_marca = cNuevoApa.getString(cNuevoApa.getColumnIndex("CO_MARCA"));
                this.tip_apa = cNuevoApa.getString(cNuevoApa.getColumnIndex("TIP_APA"));
                this.prop_apa = cNuevoApa.getString(cNuevoApa.getColumnIndex("PROP_APA"));
                this.aol_apa = cNuevoApa.getString(cNuevoApa.getColumnIndex("AOL_APA"));
                this.tip_fase = cNuevoApa.getString(cNuevoApa.getColumnIndex("TIP_FASE"));
                this.tip_tension = cNuevoApa.getString(cNuevoApa.getColumnIndex("TIP_TENSION"));
                this.tip_inten = cNuevoApa.getString(cNuevoApa.getColumnIndex("TIP_INTENSIDAD"));
                this.constante = cNuevoApa.getString(cNuevoApa.getColumnIndex("CONS_APARAT"));
                this.tip_regula = cNuevoApa.getString(cNuevoApa.getColumnIndex("TIPO_REGULADOR"));
                this.longitud = cNuevoApa.getString(cNuevoApa.getColumnIndex("LONGITUD_CONEXION"));
                this.tipo_mate = cNuevoApa.getString(cNuevoApa.getColumnIndex("TIPO_MATERIAL"));
                this.tipo_nat = cNuevoApa.getString(cNuevoApa.getColumnIndex("TIPO_NATURALEZA"));
                this.diametro = cNuevoApa.getString(cNuevoApa.getColumnIndex("DIAMETRO"));
                // Only the meter number is set at this point; the other fields from openr_nuevoapa
                // are set after the openr_conapanu query.
                edtNumMedidor5.setText(num_apa);
                // consultamos los datos guardados en openr_conapanu
                Cursor cConapanu = this.db.realizarQuery("SELECT * FROM openr_conapanu WHERE NUM_OS=?", new String[]{this.orden});
                // The consumption type, wheels, coefficient and reading come from openr_conapanu.
                // Without a row these fields keep their earlier values, and the three text fields
                // below stay as the layout left them.
                if (cConapanu.moveToFirst()) {
                    this.tip_csmo = cConapanu.getString(cConapanu.getColumnIndex("TIP_CSMO"));
                    this.num_ruedas = cConapanu.getString(cConapanu.getColumnIndex("NUM_RUEDAS"));
                    this.coeficiente = cConapanu.getString(cConapanu.getColumnIndex("COEF_PERDIDAS"));
                    this.lectura = cConapanu.getInt(cConapanu.getColumnIndex("LECTURA"));
                    edtNumRuedas5.setText(num_ruedas);
                    edtCoeficiente5.setText(coeficiente);
                    // Concatenating with "" turns the int reading into text for the field.
                    edtLectura5.setText(""+lectura);


                }
                cConapanu.close();
                // se ponen todos los edt con informacion tomada en openr_nuevoapa
                edtAOL5.setText(aol_apa);
                edtConstante5.setText(constante);
                edtLongitud5.setText(longitud);
                edtDiametro5.setText(diametro);



                // Spinner Marcas
                int i;

                // Every spinner block follows the same pattern. It builds the code table and the
                // label array in the same order and notes the index whose code equals the saved
                // code. If the saved code is null or matches nothing, item 0 is selected; if codes
                // repeat, the last match wins. For example, a saved brand matching the third code
                // gives posSelect 2.
                ArrayList<OpenCodigos> datos = db.listarOpenCodigos("MC");
                fila = new String[datos.size()][2];

                String[] arrayMarcas = new String[datos.size()];
                int posSelect = 0;
                for (i = 0; i < datos.size(); i++) {
                    fila[i][0] =    datos.get(i).getCOD();
                    fila[i][1] =    datos.get(i).getDESC_COD();
                    // In Java source "\\n" is a backslash followed by n, so this removes that
                    // two-character sequence from labels rather than real line breaks.
                    arrayMarcas[i] = datos.get(i).getDESC_COD().replace("\\n", "");
                    if (this.co_marca != null) {

                        if (this.co_marca.equals(datos.get(i).getCOD())) {
                            posSelect = i;
                        }

                    }
                }
                ArrayAdapter<String> adapterM = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, arrayMarcas);
                adapterM.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spnMarca5.setAdapter(adapterM);
                // The selection is set after setAdapter, so the index refers to the new items.
                spnMarca5.setSelection(posSelect);

                // Spinner TIPO TA
                ArrayList<OpenTipos> datos2 = db.listarOpenTipos("TA");
                filasTipMedidor = new String[datos2.size()][2];

                String[] arrayTipMed = new String[datos2.size()];
                posSelect = 0;
                for (i = 0; i < datos2.size(); i++) {
                    filasTipMedidor[i][0] = datos2.get(i).getTIPO();
                    filasTipMedidor[i][1] = datos2.get(i).getDESC_TIPO();
                    arrayTipMed[i] = datos2.get(i).getDESC_TIPO().replace("\\n", "");

                    if (this.tip_apa != null) {
                        if (this.tip_apa.equals(datos2.get(i).getTIPO())) {
                            posSelect = i;
                        }
                    }
                }

                ArrayAdapter<String> adapterTM = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, arrayTipMed);
                adapterTM.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spnTipoMedidor5.setAdapter(adapterTM);
                spnTipoMedidor5.setSelection(posSelect);

                // The location spinner is built from getUbicacionMed, with the placeholder added
                // first at index 0.
                ArrayList<UbicacionMed> ubicacionMedArrayList = db.getUbicacionMed();
                ubicacionList.add(new TextAndCod("Seleccione una opción.", "0"));
                for (int j=0; j < ubicacionMedArrayList.size(); j++){
                    ubicacionList.add(new TextAndCod(ubicacionMedArrayList.get(j).getDescUbicacion(), ubicacionMedArrayList.get(j).getCodUbicacion()));
                }
                TextAndCodSpinnerAdapter adapterUbi = new TextAndCodSpinnerAdapter(this, ubicacionList);
                // No saved location is preselected, so the spinner starts on the placeholder and
                // the user must choose before saving.
                spnUbiacionMed.setAdapter(adapterUbi);

                if (datos.size() > 0) {
                    datos.clear();
                }

                /*Propiedad del medidor*/
                datos = db.listarOpenCodigos("PA");
                filasPropMedidor = new String[datos.size()][2];

                String[] arrayPropMed = new String[datos.size()];
                posSelect = 0;
                for (i = 0; i < datos.size(); i++) {
                    filasPropMedidor[i][0] = datos.get(i).getCOD();
                    filasPropMedidor[i][1] = datos.get(i).getDESC_COD();
                    arrayPropMed[i] = datos.get(i).getDESC_COD().replace("\\n", "");
                    if (this.prop_apa != null) {

                        if (this.prop_apa.equals(datos.get(i).getCOD())) {
                            posSelect = i;
                        }

                    }
                }

                ArrayAdapter<String> adapterPM = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, arrayPropMed);
                adapterPM.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spnPropiedadMed5.setAdapter(adapterPM);
                spnPropiedadMed5.setSelection(posSelect);


                if (datos2.isEmpty()) {

                } else {
                    datos2.clear();
                }
                /*Tipo CSMO*/

                datos2 = db.listarOpenTipos("CO");
                filasTiposCSMO = new String[datos2.size()][2];

                String[] arrayTipCmso = new String[datos2.size()];
                posSelect=0;
                for (i = 0; i < datos2.size(); i++) {
                    filasTiposCSMO[i][0] = datos2.get(i).getTIPO();
                    filasTiposCSMO[i][1] = datos2.get(i).getDESC_TIPO();
                    arrayTipCmso[i] = datos2.get(i).getDESC_TIPO().replace("\\n", "");
                    if (this.tip_csmo!= null) {

                        if (this.tip_csmo.equals(datos2.get(i).getTIPO())) {
                            posSelect = i;
                        }

                    }
                }
                ArrayAdapter<String> adapterTCSMO = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, arrayTipCmso);
                adapterTCSMO.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spnTipoCSMO5.setAdapter(adapterTCSMO);
                spnTipoCSMO5.setSelection(posSelect);

                if (datos2.isEmpty()) {

                } else {
                    datos2.clear();
                }
                /*Tipo fase*/

                datos2 = db.listarOpenTipos("FA");
                filasTipoFase = new String[datos2.size()][2];

                String[] arrayTipoFase = new String[datos2.size()];
                posSelect= 0;
                for (i = 0; i < datos2.size(); i++) {
                    filasTipoFase[i][0] = datos2.get(i).getTIPO();
                    filasTipoFase[i][1] = datos2.get(i).getDESC_TIPO();
                    arrayTipoFase[i] = datos2.get(i).getDESC_TIPO().replace("\\n", "");
                    if (this.tip_fase!= null) {

                        if (this.tip_fase.equals(datos2.get(i).getTIPO())) {
                            posSelect = i;
                        }

                    }
                }
                ArrayAdapter<String> adapterTFase = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, arrayTipoFase);
                adapterTFase.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spnTipoFase5.setAdapter(adapterTFase);
                spnTipoFase5.setSelection(posSelect);

                if (datos2.isEmpty()) {

                } else {
                    datos2.clear();
                }
                /*Tipo tension*/

                datos2 = db.listarOpenTipos("TT");
                filasTipoTension = new String[datos2.size()][2];

                String[] arrayTipoTension = new String[datos2.size()];
                posSelect= 0;
                for (i = 0; i < datos2.size(); i++) {
                    filasTipoTension[i][0] = datos2.get(i).getTIPO();
                    arrayTipoTension[i] = datos2.get(i).getDESC_TIPO().replace("\\n", "");
                    if (this.tip_tension != null) {

                        if (this.tip_tension.equals(datos2.get(i).getTIPO())) {
                            posSelect = i;
                        }

                    }
                }
                ArrayAdapter<String> adapterTT = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, arrayTipoTension);
                adapterTT.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spnTipoTension5.setAdapter(adapterTT);
                spnTipoTension5.setSelection(posSelect);

                if (datos2.isEmpty()) {

                } else {
                    datos2.clear();
                }
                /*Tipo intensidad*/

                datos2 = db.listarOpenTipos("AP");
                filasTipoIntensidad = new String[datos2.size()][2];

                String[] arrayTipoIntensidad = new String[datos2.size()];
                posSelect= 0;
                for (i = 0; i < datos2.size(); i++) {
                    filasTipoIntensidad[i][0] = datos2.get(i).getTIPO();
                    filasTipoIntensidad[i][1] = datos2.get(i).getDESC_TIPO();
                    arrayTipoIntensidad[i] = datos2.get(i).getDESC_TIPO().replace("\\n", "");
                    if (this.tip_inten != null) {

                        if (this.tip_inten.equals(datos2.get(i).getTIPO())) {
                            posSelect = i;
                        }

                    }
                }
                ArrayAdapter<String> adapterTIn = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, arrayTipoIntensidad);
                adapterTIn.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spnTipoIntensidad5.setAdapter(adapterTIn);
                spnTipoIntensidad5.setSelection(posSelect);

                if (datos2.isEmpty()) {

                } else {
                    datos2.clear();
                }
                /*Tipo Regulador*/

                datos2 = db.listarOpenTipos("RE");
                filasTipoRegula = new String[datos2.size()][2];

                String[] arrayTipReg = new String[datos2.size()];
                posSelect= 0;
                for (i = 0; i < datos2.size(); i++) {
                    filasTipoRegula[i][0] = datos2.get(i).getTIPO();
                    arrayTipReg[i] = datos2.get(i).getDESC_TIPO().replace("\\n", "");
                    if (this.tip_regula != null) {
                        if (this.tip_regula.equals(datos2.get(i).getTIPO())) {
                            posSelect = i;
                        }
                    }
                }
                ArrayAdapter<String> adapterTReg = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, arrayTipReg);
                adapterTReg.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spnTipoRegulador5.setAdapter(adapterTReg);
                spnTipoRegulador5.setSelection(posSelect);

                if (datos2.isEmpty()) {

                } else {
                    datos2.clear();
                }
                /*Tipo Material*/

                datos2 = db.listarOpenTipos("MA");
                filasTipoMate = new String[datos2.size()][2];

                String[] arrayTipMat = new String[datos2.size()];
                posSelect= 0;
                for (i = 0; i < datos2.size(); i++) {
                    filasTipoMate[i][0] = datos2.get(i).getTIPO();
                    arrayTipMat[i] = datos2.get(i).getDESC_TIPO().replace("\\n", "");
                    if (this.tipo_mate!= null) {

                        if (this.tipo_mate.equals(datos2.get(i).getTIPO())) {
                            posSelect = i;
                        }

                    }
                }
                ArrayAdapter<String> adapterTMat = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, arrayTipMat);
                adapterTMat.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spnTipoMaterial5.setAdapter(adapterTMat);
                spnTipoMaterial5.setSelection(posSelect);

                if (datos2.isEmpty()) {

                } else {
                    datos2.clear();
                }
                /*Tipo Naturaleza*/

                datos2 = db.listarOpenTipos("RF");
                filasTipoNatura = new String[datos2.size()][2];

                String[] arrayTipoNa = new String[datos2.size()];
                posSelect= 0;
                for (i = 0; i < datos2.size(); i++) {
                    filasTipoNatura[i][0] = datos2.get(i).getTIPO();
                    filasTipoNatura[i][1] = datos2.get(i).getDESC_TIPO();
                    arrayTipoNa[i] = datos2.get(i).getDESC_TIPO().replace("\\n", "");
                    if (this.tipo_nat!= null) {

                        if (this.tipo_nat.equals(datos2.get(i).getTIPO())) {
                            posSelect = i;
                        }

                    }
                }
                ArrayAdapter<String> adapterTNa = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, arrayTipoNa);
                adapterTNa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spnTipoNaturaleza5.setAdapter(adapterTNa);
                spnTipoNaturaleza5.setSelection(posSelect);



            } else {
                // With no saved meter data for the order, this step is skipped entirely.
                Log.v(TAG, "procesamiento: no entró al if NIC distinto de vacio, ir a Paso 6");
                startActivity(new Intent(this, Paso6Activity.class));
                finish();
            }
            // The cursor is closed after either branch.
            cNuevoApa.close();
        } catch (Exception e) {
            // Same logging as in metodosGuardar, then the tutorial screen, which finishes this
            // activity.
            FirebaseCrashlytics.getInstance().log(e.toString());
            String fecha = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date());
            String hora = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
            String observacion = "Orden: " + this.orden + ", paso: 5, acta: " + this.acta + ", lote: " + this.numlote;
            this.db.insertarExcepcion(ManagerLogin.getUsuarioLogueado(this), ManagerLogin.getEmpresa(this), fecha, hora, "" + e.getClass(), e.getMessage(), "Error en validarPaso() en el paso 5", observacion);
            mostrarTutorialEnviarBD();
        }
    }
    @Override
    public void onClick(View view) {
        // The seal buttons leave the switch with the seal text and its number (1 or 2) set, and
        // then share the launch code below. The save button returns inside the switch.
        String sello = null;
        int numSello = -1;
        switch (view.getId()) {
            case R.id.btnGuardar5:
                // If validation fails, a toast explains why and nothing is saved. Images are
                // inserted before metodosGuardar, so they are stored even if that method later
                // stops on a bad reading.
                if(validarCampos()) {
                    guardarImagenes();
                    metodosGuardar();
                }
                return;
            case R.id.btn_diligenciar_sello1:
                sello = edtSello15.getText().toString().trim();
                numSello = 1;
                break;
            case R.id.btn_diligenciar_sello2:
                sello = edtSello25.getText().toString().trim();
                numSello = 2;
                break;
        }

        // Empty or blank seal text, or a view id not handled above, shows a toast and opens
        // nothing.
        if (sello != null && !sello.trim().isEmpty()) {
            Intent i = new Intent(this, DiligenciarSelloActivity.class);
            i.putExtra("ARG_ORDEN", orden);
            // Both seals are sent with ARG_TIPO_SELLO 1, and the seal text doubles as the image
            // name suffix.
            i.putExtra("ARG_TIPO_SELLO", 1);
            i.putExtra("ARG_SELLO", sello);
            i.putExtra("ARG_NUM_SELLO", numSello);
            i.putExtra("ARG_POST_FIJO_NOMBRE_IMG", sello);
            // The seal number is recorded before launching so onActivityResult can route the
            // returned seal.
            this.tipoSelloDiligenciar = numSello;

            startActivityForResult(i, COD_DILIGENCIAR_SELLO);
        } else {
            Toast.makeText(this, "Debe digitar el sello", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Checks are made in order, and the first failure shows its toast and returns false. For
     * example, with a location chosen and seal 1 typed but never filled in, the message is "Debe
     * diligenciar el sello 1". Seal fields left blank need no filling in.
     */
    private boolean validarCampos(){
        if (spnUbiacionMed.getSelectedItemPosition() == 0){
            Toast.makeText(this, "Debe seleccionar una ubicación", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!edtSello15.getText().toString().trim().isEmpty() && selloDiligenciado1 == null){
            Toast.makeText(this, "Debe diligenciar el sello 1", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!edtSello25.getText().toString().trim().isEmpty() && selloDiligenciado2 == null){
            Toast.makeText(this, "Debe diligenciar el sello 2", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Opens the tutorial screen and finishes this step, so back does not return here.
     */
    private void mostrarTutorialEnviarBD(){
        Intent intent = new Intent(this, TutorialEnviarBDActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Each filled seal with an image path becomes an Imagen row for page "5" with state
     * "no_enviada" and a date read from the path by FechaUtils. It is named after the order plus "
     * SE1" or " SE2", so order 123 gives "123 SE1".
     */
    private void guardarImagenes() {
        if (selloDiligenciado1 != null && selloDiligenciado1.getRutaImg() != null) {
            Imagen imagen = new Imagen(db, orden + " SE1", "5", selloDiligenciado1.getRutaImg(), "", "no_enviada", FechaUtils.extraerFechaTomadaImagen(selloDiligenciado1.getRutaImg()),"", orden);
            imagen.insert();
        }
        if (selloDiligenciado2 != null && selloDiligenciado2.getRutaImg() != null) {
            Imagen imagen = new Imagen(db, orden + " SE2", "5", selloDiligenciado2.getRutaImg(), "", "no_enviada", FechaUtils.extraerFechaTomadaImagen(selloDiligenciado2.getRutaImg()),"", orden);
            imagen.insert();
        }
    }

    /**
     * Only a RESULT_OK reply to the seal request is handled. A cancelled screen leaves any earlier
     * seal and its display as they were.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            if (requestCode == COD_DILIGENCIAR_SELLO) {
                final Sello selloDiligenciado = (Sello) data.getSerializableExtra("ARG_SELLO_DILIGENCIADO");

                ImageView imgSello = null;
                TextView txtDiligencia = null;

                // Asignar el sello diligenciado y sus vistas
                switch (this.tipoSelloDiligenciar) {
                    case 1:
                        // The returned seal is tied to the current order before it is stored.
                        this.selloDiligenciado1 = selloDiligenciado;
                        selloDiligenciado1.setNumOrden(orden);
                        imgSello = imgSello1;
                        txtDiligencia = txtDiligenciaSello1;
                        break;
                    case 2:
                        this.selloDiligenciado2 = selloDiligenciado;
                        selloDiligenciado2.setNumOrden(orden);
                        imgSello = imgSello2;
                        txtDiligencia = txtDiligenciaSello2;
                        break;
                }

                // Setear textos e imagenes
                if (txtDiligencia != null) {
                    // The image is made visible first and hidden again below when the seal has no
                    // path.
                    imgSello.setVisibility(View.VISIBLE);
                    if (selloDiligenciado.getRutaImg() != null) {
                        // Caching is turned off on disk and in memory, so Glide loads the photo
                        // from the file each time rather than from a cached copy.
                        Glide.with(this.getApplicationContext())
                                .load(selloDiligenciado.getRutaImg())
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .skipMemoryCache(true)
                                .into(imgSello);
                    } else {
                        imgSello.setVisibility(View.GONE);
                    }

                    // The seal's state, position, type and color are ints used directly as indexes
                    // into these resource arrays, so each must be within its array's bounds.
                    String[] estados = getResources().getStringArray(R.array.estados_sellos);
                    String estadoDesc = estados[selloDiligenciado.getEstado()];

                    String[] posiciones = getResources().getStringArray(R.array.posiciones_sellos);
                    String posDesc = posiciones[selloDiligenciado.getPosicion()];

                    String[] tipos = getResources().getStringArray(R.array.tipos_sellos);
                    String tipoDesc = tipos[selloDiligenciado.getTipo()];

                    String[] colores = getResources().getStringArray(R.array.colores_sello);
                    String colorDesc = colores[selloDiligenciado.getColor()];

                    StringBuilder builder = new StringBuilder();
                    builder.append("Estado: ").append(estadoDesc);

                    // For states 1 and 7 only the state is shown. Other states produce text like
                    // "Estado: a, Posicion: b, Tipo: c, Color: d".
                    if (selloDiligenciado.getEstado() != 1 && selloDiligenciado.getEstado() != 7) {
                        builder.append(", Posicion: ").append(posDesc)
                                .append(", Tipo: ").append(tipoDesc)
                                .append(", Color: ").append(colorDesc);
                    }

                    txtDiligencia.setText(builder.toString());
                }
            }
        }
    }
}
