/*
 * Drives step 4 of an order, where the technician records the materials installed on it and can
 * also record a meter the user supplied. On every resume, mainProccess reloads the order and acta
 * data into fields and builds the picker of materials that the order's steps allow and the
 * technician holds. It also redraws the list of installed lines and the user's contribution, or
 * jumps to Paso6Activity when the order allows no material at all. metodoAgregar checks and writes
 * a new line, or passes a serialized article to AgregarSerieMovilActivity; eliminarMaterial undoes
 * a line; guardarAporteUsuario and eliminarAporteMaterial write and remove the contribution rows.
 * These methods read fields that mainProccess fills (orden, acta, numlote, nisrad, codtecnico,
 * hoy), and after a write the screen is rebuilt by another mainProccess call or by onResume.
 * Exceptions in the two main paths are logged to Crashlytics and to the local exception table, and
 * then TutorialEnviarBDActivity replaces this screen.
 */
package sas.sipremcol.co.solscr.ui.activities;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import sas.sipremcol.co.solscr.R;
import sas.sipremcol.co.solscr.data.local.AppDatabaseManager;
import sas.sipremcol.co.solscr.domain.models.Aporte;
import sas.sipremcol.co.solscr.domain.models.FormVerOrdenMovil;
import sas.sipremcol.co.solscr.domain.models.ItemMateriales;
import sas.sipremcol.co.solscr.domain.models.Principal;
import sas.sipremcol.co.solscr.ui.adapters.AporteAdapter;
import sas.sipremcol.co.solscr.ui.adapters.MaterialeslAdapter;
import sas.sipremcol.co.solscr.utils.ManagerLogin;
import sas.sipremcol.co.solscr.utils.ManagerOrden;

/**
 * The activity is its own click listener for the three buttons and the AporteAdapter listener for
 * the contribution picker. It is also the long-press listener of aportadosAdapter, so long presses
 * on contributed items reach longClickMaterial below. The installed-material list uses a separate
 * anonymous listener built in mainProccess.
 */
public class Paso4Activity extends AppCompatActivity implements View.OnClickListener, AporteAdapter.Listener, MaterialeslAdapter.ListenerClikMateriales {

    private String orden,tecnico,nisrad,cod_emp,acta,tipo,hoy,f_est,numlote,nic,num_apa,marca,hoy2; //De la tabla de las ordenes
    private String censo; //De la tabla principal
    /**
     * UCC code of the material being added or removed. metodoAgregar takes it from codsucc and
     * eliminarMaterial overwrites it from the articles table, so it keeps its last value between
     * calls.
     */
    private String coducc = "";
    /**
     * codarticulo, seriado and codfamilia are filled by the article lookups in metodoAgregar or
     * eliminarMaterial. When a lookup finds no row, they keep whatever the previous call left.
     */
    private int codarticulo = 0;
    /**
     * codtecnico is the technician code read from the principal record (dat2). It is distinct from
     * the logged-in user string held in tecnico, and the stock, series and assignment queries all
     * use it.
     */
    private int lectura ,codtecnico, estado,seriado = 0, codfamilia = 0;
    private RecyclerView recyclerMateriales;
    private FormVerOrdenMovil dat;
    private Principal dat2;
    private ArrayList<ItemMateriales> itemMateriales;
    private Spinner spnMaterial4, spnCobrable4;
    /**
     * Runs parallel to the material spinner: entry n of spnMaterial4 is the description of
     * codsucc.get(n). metodoAgregar relies on this to turn the selected position into a code.
     */
    private ArrayList<String> codsucc;
    private AppDatabaseManager appDatabaseManager;
    private TextView txtvActaPaso4,txtvOrdenPaso4,txtNoHayAportes;
    private EditText edtCantidad4,edtSerieAporte;
    private Button btnAgregar4, btnGuardar4, btnAddAporteUsuario;
    private MaterialeslAdapter aportadosAdapter;
    private RecyclerView recyclerAportados;
    private String TAG = "Paso4Activity";
    private AporteAdapter aportesAdapter;
    /**
     * Full candidate list for the contribution dialog. The search filter builds subsets from it
     * and falls back to it when the search text is blank.
     */
    private ArrayList<Aporte> aportes;
    private LinearLayout layoutMatInst;
    private CardView cardAportes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paso4);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.fondo_item_enviada_oscuro));
        // Must exist before onResume runs, because mainProccess and every button path query
        // through it.
        appDatabaseManager = new AppDatabaseManager(this);
        instanceObjects();
        // The listeners are attached after instanceObjects because the buttons are only found
        // there.
        btnAgregar4.setOnClickListener(this);
        btnGuardar4.setOnClickListener(this);
        btnAddAporteUsuario.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The screen is rebuilt on every resume, not once in onCreate. This refreshes the lists
        // when the user comes back from AgregarSerieMovilActivity or any other screen opened from
        // here.
        mainProccess();
    }

    void instanceObjects(){
        recyclerMateriales = findViewById(R.id.recyclerMateriales);
        cardAportes = findViewById(R.id.card_aportes);

        //recycler con materiales aportados por el usuario
        recyclerAportados = findViewById(R.id.recycler_aportes);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerAportados.setLayoutManager(layoutManager);
        recyclerAportados.setNestedScrollingEnabled(false);
        // Starts empty and is filled by mainProccess with the user's contribution. Passing this as
        // the listener routes its long presses to this activity's longClickMaterial.
        aportadosAdapter = new MaterialeslAdapter(new ArrayList<>(), this);
        recyclerAportados.setAdapter(aportadosAdapter);
        txtNoHayAportes = findViewById(R.id.txt_no_hay_aportes);

        txtvActaPaso4 = findViewById(R.id.txtv_acta_paso4);
        txtvOrdenPaso4 = findViewById(R.id.txtv_orden_paso4);
        spnMaterial4 = findViewById(R.id.spn_material_4);
        edtCantidad4 = findViewById(R.id.edt_cantidad_4);
        spnCobrable4 = findViewById(R.id.spn_cobrable_4);
        btnAgregar4 = findViewById(R.id.btn_agregar_4);
        btnGuardar4 = findViewById(R.id.btn_guardar_4);
        btnAddAporteUsuario = findViewById(R.id.btn_add_aporte_usaurio);
        layoutMatInst = findViewById(R.id.layout_mat_inst);
    }

    private void mainProccess() {
        try {
            final ArrayList<String> materialesArray;
            Cursor curMaterialesInstall, curMat;
            ArrayList<String> regulables;
            Map<String,String> materiales = new HashMap<>();
            ArrayList<ItemMateriales> list2;

            Log.e(TAG, "codcliente: " + appDatabaseManager.clientes().get().getCodcliente());

            Log.v(TAG, "----------------- procesamiento: entra al metodo ----------------");
            // The inputs are reset on each rebuild, so a successful add leaves the quantity empty
            // and both spinners on their first entry.
            edtCantidad4.setText("");
            spnMaterial4.setSelection(0);
            spnCobrable4.setSelection(0);

            // Stores 4 as the order's current page through ManagerOrden.
            ManagerOrden.setPagina(this, 4);

            //Obtener datos de la orden y principal
            dat = new FormVerOrdenMovil();
            dat2 = new Principal();
            orden = ManagerOrden.getOrden(this);
            String tecnico  = ManagerLogin.getUsuarioLogueado(this);
            // The order row is looked up by order number and logged-in user, and its type then
            // selects the matching acta record in dat2.
            dat =  appDatabaseManager.getVerOrdenMovil( orden,tecnico);
            dat2 = appDatabaseManager.verActaOrden(orden, dat.getTipoOs());
            estado = dat.getEstado();
            this.tecnico = tecnico;
            numlote = dat.getNumLote(); cod_emp=dat.getCOD_EMP_ASIG(); nic = dat.getNic(); nisrad = dat.getNIS_RAD(); num_apa = dat.getNUM_APA();
            marca = dat.getMarca(); acta = dat.getActa(); tipo = dat.getTipoOs(); f_est = dat.getF_ESTM_REST();
            // hoy is today's date in yyyy-MM-dd form; guardarAporteUsuario writes it into every
            // date column of the contributed meter.
            hoy = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());


            // tipo ends with the principal record's action type, because this assignment comes
            // after the one from dat.getTipoOs().
            codtecnico = dat2.getCa_cod_tec(); hoy2 = dat2.getCa_f_ejecucion(); tipo = dat2.getCa_tipoacc(); lectura=dat2.getLectura(); censo = dat2.getCenso();

            Log.v(TAG, "procesamiento: Tipo: " + tipo);
            Log.v(TAG, "procesamiento: Orden: " + orden);
            Log.v(TAG, "procesamiento: codTecnico: " + codtecnico);

            // Only a log line runs for this case; the screen carries on for any estado.
            if (dat.getEstado() != 2) {
                Log.v(TAG, "procesamiento: estado es distinto de 2, ir a OrdenesMovil");
            }


            //Genera el arreglo de los materiales que se pueden instalar de acuerdo al tipo de orden
            String query = "SELECT DISTINCT open_mater_i.CO_ELEMENTO AS coducc, open_desc_mi.DESC_ELEMENTO AS descripcion "
                    + "FROM    open_mater_i, openr_nuevoflujopasos, open_desc_mi "
                    + "WHERE    openr_nuevoflujopasos.NUM_OS='"+orden+"' AND "
                    + "open_mater_i.CO_ACCEJE=openr_nuevoflujopasos.COD_AV  AND    open_mater_i.CO_ELEMENTO=open_desc_mi.CO_ELEMENTO  "
                    + "ORDER BY open_desc_mi.DESC_ELEMENTO ASC";

            // kmat counts distinct codes across both queries; it decides below whether the step is
            // skipped.
            int kmat = 0;

            curMaterialesInstall = appDatabaseManager.realizarQuery(query, null);
            if (curMaterialesInstall.moveToFirst()) {
                do {
                    Log.v(TAG, "procesamiento: primera fila, ciclo ");
                    String closure = curMaterialesInstall.getString(curMaterialesInstall.getColumnIndex("coducc"));

                    // The map dedups codes, so a code returned again adds neither an entry nor a
                    // count.
                    if (!materiales.containsKey(closure)) {
                        Log.v(TAG, "procesamiento: primera fila, añadminos un valor al mapa");
                        materiales.put(closure, curMaterialesInstall.getString(curMaterialesInstall.getColumnIndex("descripcion")));
                        kmat++;
                    }

                } while (curMaterialesInstall.moveToNext());
            }

            // Same lookup against openr_pasos, merged into the same map. A code found in both
            // tables keeps the description from the first query and is counted once.
            query = "SELECT DISTINCT open_mater_i.CO_ELEMENTO AS coducc, open_desc_mi.DESC_ELEMENTO AS descripcion "
                    + "FROM    open_mater_i, openr_pasos, open_desc_mi "
                    + "WHERE    openr_pasos.NUM_OS='"+orden+"' AND "
                    + "open_mater_i.CO_ACCEJE=openr_pasos.COD_AV AND    open_mater_i.CO_ELEMENTO=open_desc_mi.CO_ELEMENTO  "
                    + "ORDER BY open_desc_mi.DESC_ELEMENTO ASC";

            curMaterialesInstall = appDatabaseManager.realizarQuery(query, null);
            if (curMaterialesInstall.moveToFirst()) {
                do {
                    Log.v(TAG, "procesamiento: primera fila, ciclo ");
                    String closure = curMaterialesInstall.getString(curMaterialesInstall.getColumnIndex("coducc"));

                    if (!materiales.containsKey(closure)) {
                        Log.v(TAG, "procesamiento: primera fila, añadminos un valor al mapa");
                        materiales.put(closure, curMaterialesInstall.getString(curMaterialesInstall.getColumnIndex("descripcion")));
                        kmat++;
                    }
                } while (curMaterialesInstall.moveToNext());
            }
            curMaterialesInstall.close();

            //Si no hay materiales saltar paso de materiales
            if (kmat == 0) {
                Intent i = new Intent(this, Paso6Activity.class);
                startActivity(i);
                Log.v(TAG, "kmat = 0, mandar a paso 6");
                finish();
                return;
            }

            txtvActaPaso4.setText(acta);
            txtvOrdenPaso4.setText(orden);

            //Reliza la consulta para ver los materiales asignados al tecnico
            Cursor curMateriales = appDatabaseManager.realizarQuery("SELECT articulos.codigoucc as ucc FROM articuloscliente, articulos WHERE articuloscliente.codigo_tecnico = ? "
                            + "AND articuloscliente.codigo_material = articulos.codarticulo " + "AND articulos.borrado = ? "
                            + "ORDER BY articulos.descripcion ASC",
                    new String[]{String.valueOf(codtecnico), String.valueOf(0)});

            materialesArray = new ArrayList<>();
            codsucc = new ArrayList<>();

            if (curMateriales.moveToFirst()) {
                // The cursor advances at the end of each pass, so getCount passes visit each row
                // exactly once after moveToFirst.
                for (int i = 0; i < curMateriales.getCount(); i++) {
                    Log.v(TAG, "procesamiento: recorriendo curMaterales i = " + i);
                    String ucc = curMateriales.getString(curMateriales.getColumnIndex("ucc"));

                    //ANTES DE AÑADIR SE TIENE QUE VERIFICAR QUE EL MATERIAL SEA USADO EN EL FLUJO DE OPEN
                    if (materiales.containsKey(ucc)) {
                        codsucc.add(ucc);
                        materialesArray.add(materiales.get(ucc));

                        Log.v(TAG, "procesamiento: añadido el item " + materiales.get(ucc) + " a materialesArray");
                    }
                    curMateriales.moveToNext();
                }
            }

            curMateriales.close();

            Log.v("old", "MaterialesArray: " + materialesArray.toString());

            ArrayAdapter<String> materialesAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, materialesArray);
            materialesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnMaterial4.setAdapter(materialesAdapter);

            //Materiales regulables (familia 3) asignados al tecnico
            regulables = new ArrayList<>();
            curMat = appDatabaseManager.realizarQuery("SELECT articulos.codigoucc as cucc FROM articuloscliente, articulos " +
                            "WHERE articulos.codfamilia = ? " +
                            "AND articuloscliente.codigo_tecnico = ? " +
                            "AND articuloscliente.codigo_material = articulos.codarticulo " +
                            "AND articulos.borrado = ? " +
                            "ORDER BY articulos.descripcion ASC",
                    new String[]{"3", String.valueOf(codtecnico), "0"});

            if (curMat.moveToFirst()) {
                do {
                    regulables.add(materiales.get(curMat.getString(curMat.getColumnIndex("cucc"))));
                } while (curMat.moveToNext());
            }

            Log.e("own", "Materials: " + materiales.toString());

            // Both adapters hold the same two choices in opposite order, so the spinner's first,
            // default entry can change while metodoAgregar still reads the chosen text.
            ArrayAdapter<String> adapterCobrableInitSi = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"Si", "No"});
            ArrayAdapter<String> adapterCobrableInitNo = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"No", "Si"});
            adapterCobrableInitSi.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            adapterCobrableInitNo.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            spnCobrable4.setAdapter(adapterCobrableInitSi);

            // Any material whose description contains "sello", in any case, defaults the charge
            // spinner to "No"; every other material defaults to "Si". Setting a new adapter resets
            // the selection to its first entry, so picking a "SELLO ..." item shows "No" even if
            // the user chose "Si" earlier.
            spnMaterial4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                    // The position i indexes materialesArray directly, which holds because the
                    // spinner's adapter was built from that same list.
                    Log.v(TAG, "Listening item selected: " + materialesArray.get(i) + ", contains keyword: " + materialesArray.get(i).toLowerCase().contains("sello"));
                    if (materialesArray.get(i).toLowerCase().contains("sello")) {
                        spnCobrable4.setAdapter(adapterCobrableInitNo);
                    }
                    else {
                        spnCobrable4.setAdapter(adapterCobrableInitSi);
                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            //Arma el layout de los materiales instalados
            String sql = "SELECT articulos.codarticulo as codigo,articulos.referencia,articulos.descripcion, " +
                    "dato_material.id, dato_material.dm_cantmat " +
                    " FROM dato_material,articulos WHERE dato_material.dm_acta=? " +
                    "AND articulos.codarticulo=dato_material.dm_codigo AND dato_material.dm_orden=?";

            String[] args = new String[]{acta, orden};
            curMateriales =  appDatabaseManager.realizarQuery(sql,args);
            int cantidad;
            String cad, referencia;
            itemMateriales = new ArrayList<>();
            int id;
            if (curMateriales.moveToFirst()) {
                do {
                    id = curMateriales.getInt(curMateriales.getColumnIndex("id"));
                    referencia = curMateriales.getString(curMateriales.getColumnIndex("referencia"));
                    cad = curMateriales.getString(curMateriales.getColumnIndex("descripcion"));
                    cantidad = curMateriales.getInt(curMateriales.getColumnIndex("dm_cantmat"));
                    // The sign of dm_cantmat sets the label: -1 shows as "Desinstalado", while 0
                    // or any positive amount shows as "Instalado".
                    String estado = cantidad < 0 ? "Desinstalado" : "Instalado";

                    ItemMateriales item = new ItemMateriales(cad, cantidad+"", estado ,referencia);
                    item.setId(id+"");
                    itemMateriales.add(item);
                } while (curMateriales.moveToNext());
            }


            curMateriales.close();
            recyclerMateriales.setHasFixedSize(true);

            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            recyclerMateriales.setLayoutManager(layoutManager);
            // A long press on an installed line asks for confirmation. eliminarMaterial then
            // undoes the line, and mainProccess redraws everything from the database with a new
            // adapter.
            MaterialeslAdapter adapterMaterial = new MaterialeslAdapter(itemMateriales, new MaterialeslAdapter.ListenerClikMateriales() {
                @Override
                public void longClickMaterial(final ItemMateriales material, final int posicion) {
                    AlertDialog.Builder alert = new AlertDialog.Builder(Paso4Activity.this);
                    alert.setMessage("¿Esta seguro de borrar el material "+material.getReferencia()+"?")
                            .setPositiveButton("SI", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The quantity string came from an int, so parsing keeps its
                                    // sign; for negative lines this makes eliminarMaterial skip
                                    // returning stock.
                                    eliminarMaterial(material.getId(), Integer.parseInt(material.getCantidad()),  posicion);
                                    mainProccess();
                                }
                            })
                            .setNegativeButton("NO",null);
                    alert.create().show();
                }


            });

            recyclerMateriales.setAdapter(adapterMaterial);

            // The installed-materials section is hidden when the acta and order have no lines.
            if(!itemMateriales.isEmpty()){
                layoutMatInst.setVisibility(View.VISIBLE);
            }else {
                layoutMatInst.setVisibility(View.GONE);
            }


            list2 = new ArrayList<>();

            // At most one contribution is shown, because getAporteUsuario reads only the first
            // joined row; its quantity is always displayed as "1".
            Aporte aporteUsuario = getAporteUsuario();

            if (aporteUsuario != null) {

                list2.add(new ItemMateriales(aporteUsuario.getDescripcion(), "1", "Instalado", aporteUsuario.getReferencia()));

            }

            aportadosAdapter.setMateriales(list2);

            if (aportadosAdapter.getItemCount() > 0) {
                txtNoHayAportes.setVisibility(View.GONE);
            }
            else {
                txtNoHayAportes.setVisibility(View.VISIBLE);
            }

            // The contribution card appears only when the order has candidate materials for a user
            // contribution.
            cardAportes.setVisibility(appDatabaseManager.getPosiblesMateriales(orden).isEmpty() ? View.GONE : View.VISIBLE);

        } catch (Exception e){
            // Any failure while rebuilding is recorded together with the order, acta and lot.
            // Fields not loaded yet appear as null in datoOrden, and the tutorial screen then
            // replaces this one.
            FirebaseCrashlytics.getInstance().log(e.toString());
            e.printStackTrace();
            String fecha = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date());
            String hora = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
            String datoOrden = "Orden: "+orden+", paso: 4, acta: "+acta+", lote: "+ numlote;
            appDatabaseManager.insertarExcepcion(ManagerLogin.getUsuarioLogueado(this), ManagerLogin.getEmpresa(this)
                    , fecha, hora, String.valueOf(e.getClass()), e.getMessage()
                    , "Error en procesamiento() en el paso 4", datoOrden);
            mostrarTutorialEnviarBD();
        }
    }

    /**
     * Checks the typed quantity and the selected material, then either opens the serial screen or
     * writes the line directly. The checks run in order, and each failure shows a message and
     * stops. They cover a zero quantity or no code, a material the user supplied, a second meter,
     * more than one unit of family 1 or 2, a duplicate line, stock that is too low and a quantity
     * over the article's limit.
     */
    private void metodoAgregar() {

        int cantidad = 0, cobro = 0, minimo = -1;
        String cobrable,codAv = "";
        Cursor curMaterialesInstall, curMateriales, cur;

        try {
            // Text that is not an integer throws here and is handled by the catch, which opens the
            // tutorial screen.
            cantidad = Integer.parseInt(edtCantidad4.getText().toString());
            // With an empty codsucc, coducc is not updated; it stays "" on first use, and the
            // check below then refuses the add.
            if (!codsucc.isEmpty()) {
                coducc = codsucc.get(spnMaterial4.getSelectedItemPosition());
            }

            if (cantidad > 0 && !coducc.equals("")) {
                // A material the user already supplied for this order cannot also be charged from
                // the technician's stock.
                if (verificarSiElMaterialFueAportado(coducc)) {

                    Toast.makeText(this, "Este material fue aportado por el usuario", Toast.LENGTH_SHORT).show();

                    return;

                }
                // cobro is 1 and "S" for the "Si" shown, 2 and "N" for "No".
                cobro = "Si".equals(spnCobrable4.getSelectedItem()) ? 1 : 2;
                cobrable = "S";
                if (cobro == 2) {
                    cobrable = "N";
                }

                //Se busca en openr_nuevoflujopasos para poder registrar el material
                String sql = "SELECT  open_mater_i.CO_ACCEJE AS cod_av FROM open_mater_i,openr_nuevoflujopasos WHERE open_mater_i.CO_ELEMENTO='"+coducc+"' AND open_mater_i.CO_ACCEJE=openr_nuevoflujopasos.COD_AV "
                        + " AND openr_nuevoflujopasos.NUM_OS='"+orden+"' LIMIT 1";
                curMaterialesInstall = appDatabaseManager.realizarQuery(sql, null);
                // If the first table has no row, or its code is empty, the lookup falls back to
                // openr_pasos; if both miss, codAv stays "".
                if (curMaterialesInstall.moveToFirst() && !curMaterialesInstall.getString(curMaterialesInstall.getColumnIndex("cod_av")).equals("")) {
                    codAv = curMaterialesInstall.getString(curMaterialesInstall.getColumnIndex("cod_av"));
                }
                else {
                    curMaterialesInstall = appDatabaseManager.realizarQuery("SELECT  open_mater_i.CO_ACCEJE AS cod_av FROM open_mater_i,openr_pasos WHERE open_mater_i.CO_ELEMENTO='"+coducc+"' AND open_mater_i.CO_ACCEJE=openr_pasos.COD_AV "
                            + " AND openr_pasos.NUM_OS='"+orden+"' LIMIT 1", null);
                    if (curMaterialesInstall.moveToFirst()) {
                        codAv = curMaterialesInstall.getString(curMaterialesInstall.getColumnIndex("cod_av"));
                    }
                }

                //Obtiene la informacion del material
                curMateriales  = appDatabaseManager.realizarQuery("SELECT codarticulo, codfamilia, serie, aviso_minimo FROM articulos WHERE codigoucc = '"+coducc+"' AND borrado = '0' LIMIT 1", null);

                if (curMateriales.moveToFirst()) {
                    codarticulo		=  curMateriales.getInt(curMateriales.getColumnIndex("codarticulo"));
                    seriado			= curMateriales.getInt(curMateriales.getColumnIndex("serie"));
                    codfamilia		=  curMateriales.getInt(curMateriales.getColumnIndex("codfamilia"));
                    minimo			=  curMateriales.getInt(curMateriales.getColumnIndex("aviso_minimo"));
                }

                // chequear si ya se instalo un medidor
                if (codfamilia == 1) {
                    if (hayMedidorInstalado()) {

                        Toast.makeText(this, "Solo puede agregar un medidor", Toast.LENGTH_SHORT).show();

                        return;
                    }
                }


                //Obtiene la cantidad de material asignado al tecnico
                int cantidadBodega = 0;
                String[] args;
                cur = appDatabaseManager.realizarQuery("SELECT cantidad_material FROM articuloscliente WHERE codigo_material='"+codarticulo+"' AND codigo_tecnico='"+codtecnico+"' LIMIT 1",null);
                if (cur.moveToFirst()) {
                    cantidadBodega	= cur.getInt(cur.getColumnIndex("cantidad_material"));
                }
                cur.close();


                //Se añade una validacion para que el tecnico no pueda añadir un medidor o una caja de varios usos
                if(cantidad > 1 && (codfamilia <= 2)){
                    Snackbar.make(findViewById(android.R.id.content), "Solo se puede instalar un medidor y una caja.", Snackbar.LENGTH_LONG).show();
                    return;
                }

                //Se añade validacion para que no se pueda ingresar el mismo material dos veces
                cur = appDatabaseManager.realizarQuery("SELECT COUNT(*) as total FROM dato_material WHERE dm_acta='"+acta+"' "
                        + "AND dm_codigo='"+codarticulo+"' AND dm_orden='"+orden+"'",null);
                if (cur.moveToFirst()) {
                    if (cur.getInt(cur.getColumnIndex("total")) > 0){
                        Snackbar.make(findViewById(android.R.id.content), "Ya se ingresó una línea con ese código.", Snackbar.LENGTH_LONG).show();
                        return;
                    }
                }

                cur.close();

                // Worked example: with 5 in stock, a quantity of 3 passes (5 - 3 = 2), and a
                // quantity of 6 is refused (5 - 6 = -1).
                if((cantidadBodega - cantidad) < 0){
                    Snackbar.make(findViewById(android.R.id.content), "El Técnico no posee esa cantidad en su bodega.", Snackbar.LENGTH_LONG).show();
                    return;
                }

                //Verifica los minimos
                if(minimo>0 && cantidad>minimo){
                    //solo la familia 7 puede superar el maximo, con una advertencia
                    if(codfamilia!=7){

                        Snackbar.make(findViewById(android.R.id.content),"No se puede ingresar más de "+minimo+" del material seleccionado", Snackbar.LENGTH_LONG).show();

                        return;
                    }

                    // The warning dialog does not block, so the code below still records the
                    // family-7 line while the dialog is shown.
                    AlertDialog.Builder alert = new AlertDialog.Builder(this);
                    alert.setTitle("ADVERTENCIA");
                    alert.setMessage("Se ingreso una cantidad superior a la cantidad promedio de "+minimo+".")
                            .setPositiveButton("ok", null);
                    alert.create().show();
                }

                // Serialized articles are not written here. The serial screen receives everything
                // it needs to record the line, and onResume redraws this screen when the user
                // returns.
                if (seriado != 0) {
                    Intent i = new Intent(Paso4Activity.this, AgregarSerieMovilActivity.class);
                    i.putExtra("cantidad", cantidad);
                    i.putExtra("codtecnico", codtecnico+"");
                    i.putExtra("codarticulo", codarticulo);
                    i.putExtra("codfamilia", codfamilia);
                    i.putExtra("cod_av", codAv);
                    i.putExtra("coducc", coducc);
                    i.putExtra("cobro", cobro);
                    i.putExtra("acta", acta);
                    i.putExtra("numlote", numlote);
                    i.putExtra("nisrad", nisrad);
                    i.putExtra("orden", orden);
                    startActivity(i);
                } else { //si no es serial
                    //Registra al material
                    args = new String[]{
                            acta,
                            String.valueOf(codarticulo),
                            String.valueOf(cantidad),
                            orden,
                            String.valueOf(codtecnico),
                            String.valueOf(cobro)};
                    sql = "INSERT INTO dato_material (dm_acta,dm_codigo,dm_cantmat,dm_orden,dm_codtec,dm_cobrable) VALUES (?,?,?,?,?,?)";
                    appDatabaseManager.ejecutarSQL(sql,args);


                    // Insertar en openr_sconstr
                    args = new String[]{

                            numlote,
                            orden,
                            codAv,
                            coducc,
                            cantidad+"",
                            cobrable
                    };
                    sql = "INSERT INTO openr_sconstr (NUM_LOTE,NUM_OS,CO_ACCEJE,CO_ELEMENTO,CANTIDAD,COBRABLE) VALUES (?,?,?,?,?,?)";

                    appDatabaseManager.ejecutarSQL(sql,args);


                    //descuenta material de la bodega
                    args = new String[]{String.valueOf(cantidad)};
                    // Subtracts the quantity bound to ? from the technician's stock; with 5 in
                    // stock and 3 added, 2 remain.
                    sql = "UPDATE articuloscliente SET cantidad_material=(cantidad_material-?) WHERE codigo_tecnico='"+codtecnico+"' AND codigo_material='"+codarticulo+"'";

                    appDatabaseManager.ejecutarSQL(sql,args);


                    // Rebuilding clears the form and shows the new line in the installed list.
                    mainProccess();
                }
            }
            else {
                Toast.makeText(this, getString(R.string.campo_obligatorio), Toast.LENGTH_SHORT).show();
            }

        }
        catch (Exception e){
            FirebaseCrashlytics.getInstance().log(e.toString());
            String fecha = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date());
            String hora = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
            String datoOrden = "Orden: "+ orden +" paso: 4 acta: "+acta+" lote: "+ numlote;
            appDatabaseManager.insertarExcepcion(ManagerLogin.getUsuarioLogueado(this), ManagerLogin.getEmpresa(this)
                    , fecha, hora, String.valueOf(e.getClass()), e.getMessage()
                    , "Error en metodoAgregar() en el paso 4", datoOrden);
            mostrarTutorialEnviarBD();
        }
    }

    //Elimina el material instalado
    private void eliminarMaterial(String id, int cantidad, int posicion) {
        itemMateriales.remove(posicion);
        Cursor curMateriales;
        dat = new FormVerOrdenMovil();
        dat2 = new Principal();
        orden = ManagerOrden.getOrden(this);
        String tecnico = ManagerLogin.getUsuarioLogueado(this);
        dat =	appDatabaseManager.getVerOrdenMovil( orden,tecnico);
        dat2 = appDatabaseManager.verActaOrden(orden, dat.getTipoOs());
        estado = dat.getEstado();
        this.tecnico = tecnico;
        numlote = dat.getNumLote(); cod_emp=dat.getCOD_EMP_ASIG(); nic = dat.getNic(); nisrad = dat.getNIS_RAD(); num_apa = dat.getNUM_APA();
        marca = dat.getMarca(); acta = dat.getActa(); tipo = dat.getTipoOs(); f_est = dat.getF_ESTM_REST();
        hoy = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        codtecnico = dat2.getCa_cod_tec();  hoy2 = dat2.getCa_f_ejecucion(); tipo = dat2.getCa_tipoacc(); lectura=dat2.getLectura(); censo = dat2.getCenso();
        estado = dat.getEstado();
        // The line's id leads to its article code, and the article then gives coducc and
        // codfamilia for the deletions below.
        curMateriales = appDatabaseManager.realizarQuery("SELECT dm_codigo FROM dato_material WHERE id='"+id+"'",null);
        if (curMateriales.moveToFirst()) {
            codarticulo=curMateriales.getInt(curMateriales.getColumnIndex("dm_codigo"));
        }

        curMateriales = appDatabaseManager.realizarQuery("SELECT codigoucc,codfamilia FROM articulos WHERE codarticulo='"+codarticulo+"'",null);
        if (curMateriales.moveToFirst()) {
            coducc=curMateriales.getString(curMateriales.getColumnIndex("codigoucc"));
            codfamilia=curMateriales.getInt(curMateriales.getColumnIndex("codfamilia"));
        }

        //Borra sellos y medidores asociados a las series del material
        curMateriales = appDatabaseManager.realizarQuery("SELECT serie FROM series WHERE codarticulo = ? AND actalega = ? AND orden = ?",
                new String[]{codarticulo + "", acta, orden});

        if (curMateriales.moveToFirst()) {
            do {
                String serie = curMateriales.getString(curMateriales.getColumnIndex("serie"));

                // For each serial number tied to the line, the seal and new-meter rows keyed by
                // that number are deleted, and seal rows in principal_sellos2 only for this order.
                appDatabaseManager.ejecutarSQL("DELETE FROM principal_sellos WHERE sello = ?", new String[] {serie});
                appDatabaseManager.ejecutarSQL("DELETE FROM principal_nuevo_medidor WHERE numero = ?", new String[] {serie});
                appDatabaseManager.ejecutarSQL("DELETE FROM principal_sellos2 WHERE serial = ? AND ca_orden = ?", new String[] {serie, orden});

            } while (curMateriales.moveToNext());
        }

        curMateriales.close();

        //Elimina el registro y el material de la constructora movil, regresa la cantidad descontada en la bodega

        appDatabaseManager.ejecutarSQL("DELETE FROM dato_material WHERE id='"+id+"'", null);


        // Removes every constructor row for this order with the element's UCC code.
        appDatabaseManager.ejecutarSQL("DELETE FROM  openr_sconstr WHERE NUM_OS='"+orden+"' AND CO_ELEMENTO='"+coducc+"'", null);

        // Returns the article's series to the technician by clearing their acta and order.
        appDatabaseManager.ejecutarSQL("UPDATE series SET actalega='',orden='' WHERE actalega='"+acta+"' AND codarticulo='"+codarticulo+"' AND orden='"+orden+"'", null);

        // Removing a family-1 article also deletes the order's new-meter and meter-data rows.
        if(codfamilia==1){

            appDatabaseManager.ejecutarSQL("DELETE FROM  openr_nuevoapa WHERE NUM_OS='"+orden+"'", null);

            appDatabaseManager.ejecutarSQL("DELETE FROM  openr_conapanu WHERE NUM_OS='"+orden+"'", null);

        }

        // Stock comes back only for positive lines: removing a line of 3 adds 3 back, while a line
        // of -1 leaves stock unchanged.
        if(cantidad>0){
            appDatabaseManager.ejecutarSQL("UPDATE articuloscliente SET cantidad_material=cantidad_material + ? WHERE codigo_tecnico='"+codtecnico+"' AND codigo_material='"+codarticulo+"'",
                    new String[] {cantidad + ""});
        }
    }

    //abre la actividad que muestra un tutorial para enviar la base de datos
    private void mostrarTutorialEnviarBD() {
        // Finishing keeps the order screen from staying under the tutorial.
        Intent i = new Intent(this, TutorialEnviarBDActivity.class);
        startActivity(i);
        finish();
    }

    // botones de agregar material, paso siguiente y agregar aporte del usuario
    @Override
    public void onClick(View v) {
        switch (v.getId()){

            case R.id.btn_agregar_4:

                // Only emptiness is checked here; text that is not a number fails later in
                // metodoAgregar.
                if(edtCantidad4.getText().toString().trim().isEmpty()){
                    edtCantidad4.setError("Agregue un número");
                    edtCantidad4.requestFocus();
                    return;
                }

                metodoAgregar();
                break;

            case R.id.btn_guardar_4:

                // Disabling the button stops a second tap from opening Paso5Activity twice before
                // this screen finishes.
                btnGuardar4.setEnabled(false);
                //Ir al paso siguiente

                Intent i = new Intent(Paso4Activity.this, Paso5Activity.class);
                startActivity(i);
                finish();
                break;

            case R.id.btn_add_aporte_usaurio:

                // A user contribution is a meter, so it is refused once any meter row exists for
                // the order.
                if (!hayMedidorInstalado()) {

                    mostarDialogAgregarAporteUsuario();

                }
                else {

                    Toast.makeText(this, "Solo puede agregar un medidor", Toast.LENGTH_SHORT).show();

                }

                break;

            default:
                break;
        }
    }

    /**
     * Builds the picker for a user-supplied material. The list comes fresh from the database each
     * time the dialog opens, a search box filters it, and saving needs a selection plus a serial
     * number that the technician does not hold.
     */
    private void mostarDialogAgregarAporteUsuario() {

        Dialog dialogAporte = new Dialog(Paso4Activity.this);
        dialogAporte.setContentView(R.layout.dialog_add_aporte_usuario);

        RecyclerView recyclerMatAporte = dialogAporte.findViewById(R.id.recycler_mat_aporte);
        recyclerMatAporte.setLayoutManager(new LinearLayoutManager(this));
        recyclerMatAporte.setNestedScrollingEnabled(false);
        aportes = appDatabaseManager.getPosiblesMateriales(orden);
        aportesAdapter = new AporteAdapter(aportes, this);
        recyclerMatAporte.setAdapter(aportesAdapter);

        EditText edtBuscarMat = dialogAporte.findViewById(R.id.edt_buscar_mat_aporte);
        edtBuscarMat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The filter is a case-insensitive substring match on the description: typing
                // "med" keeps "Medidor ...". Blank or whitespace-only text restores the full list.
                String sequence = s + "";

                if (!sequence.trim().isEmpty()) {

                    ArrayList<Aporte> aportesFiltrados = new ArrayList<>();

                    for (Aporte aporte :aportes) {

                        if (aporte.getDescripcion().toLowerCase().contains(sequence.toLowerCase())) {

                            aportesFiltrados.add(aporte);

                        }

                    }

                    aportesAdapter.setAportes(aportesFiltrados);

                }
                else {

                    aportesAdapter.setAportes(aportes);

                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edtSerieAporte = dialogAporte.findViewById(R.id.edt_serie_mat_aporte);


        Button btnCancelar = dialogAporte.findViewById(R.id.btn_cancelar_aporte);
        btnCancelar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Dismissing is skipped once the activity is finishing.
                if (!isFinishing()) {

                    dialogAporte.dismiss();

                }

            }
        });


        Button btnGuardar = dialogAporte.findViewById(R.id.btn_guardar_aporte);
        btnGuardar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The serial number is trimmed before the check and the insert, so " 123 " is
                // stored as "123".
                if (!validarAporteUsuario()) return;

                String serie = edtSerieAporte.getText().toString().trim();

                // A serial number found among the technician's series belongs to the company's
                // stock, so it cannot be registered as supplied by the user.
                if (!tieneEsaSerie(serie)) {

                    guardarAporteUsuario(serie, aportesAdapter.getSeleccionado());

                    if (!isFinishing())
                        dialogAporte.dismiss();

                    mainProccess();

                }
                else {

                    Toast.makeText(Paso4Activity.this, "Usted tiene esta serie asignada", Toast.LENGTH_SHORT).show();

                }

            }
        });


        dialogAporte.show();

    }

    @Override
    public void clickAporte(Aporte aporte, int position) {

        // Selection state lives in the adapter; validarAporteUsuario and the save button read it
        // back from there.
        aportesAdapter.seleccionarAporte(position);

    }

    /**
     * Checks the selection first and then a non-blank serial number; the first failure shows its
     * message and returns false.
     */
    private boolean validarAporteUsuario() {

        if (!aportesAdapter.hayAlgunoSeleccionado()) {

            Toast.makeText(this, "Debe seleccionar un material", Toast.LENGTH_SHORT).show();
            return false;

        }

        if (edtSerieAporte.getText().toString().trim().isEmpty()) {

            edtSerieAporte.setError("Digite la serie");
            edtSerieAporte.requestFocus();

            return false;

        }

        return true;

    }

    /**
     * Writes the user-supplied meter into four tables. It uses numlote, orden, nisrad and hoy as
     * set by mainProccess, and the serial number as the meter number. The fixed literals fill the
     * meter's other columns.
     */
    private void guardarAporteUsuario(String serie, Aporte aporte) {

        appDatabaseManager.ejecutarSQL("INSERT INTO openr_nuevoapa (NUM_LOTE, NUM_OS, NIC, NUM_APA ,CO_MARCA, PROP_APA, AOL_APA, CONS_APARAT, TIP_TENSION, FECHA_INSTA, FECHA_FABR, FECHA_ULT_REVISI, TIPO_REGULADOR, LONGITUD_CONEXION, FECHA_PROXIMA_CALIBRAC, FECHA_PROX_VERIFICAC, TIPO_NATURALEZA, DIAMETRO) " +
                        "VALUES (?, ?, ?, ?, ?,'PA001','10','1','TT001', ?, ?, ?,'RE000','0', ?, ?,'RF001','0')",
                new String[] {numlote, orden, nisrad, serie, aporte.getCodmarca(), hoy, hoy, hoy, hoy, hoy});

        appDatabaseManager.ejecutarSQL("INSERT INTO openr_conapanu (NUM_LOTE, NUM_OS, NIC, TIP_CSMO, NUM_RUEDAS, COEF_PERDIDAS, CONSTANTE, LECTURA) " +
                        "VALUES (?, ?, ?,'CO011','5','0','1','1')",
                new String[] {numlote, orden, nisrad});

        // This row makes hayMedidorInstalado true for the order, so no second meter or
        // contribution can be added after it.
        appDatabaseManager.ejecutarSQL("INSERT INTO principal_nuevo_medidor (ca_orden,numero,marca,laboratorio,protocolo,tipo,lectura,digitos,  fases,rango) " +
                        "VALUES (?, ?,'','','','','0','0','','')",
                new String[] {orden, serie});

        // Links the order to the article, which getAporteUsuario and
        // verificarSiElMaterialFueAportado both read.
        appDatabaseManager.ejecutarSQL("INSERT INTO orden_aporte (num_orden, cod_articulo) " +
                "VALUES (?, ?)", new String[] {orden, aporte.getCodarticulo()});

    }

    /**
     * Returns the first candidate material linked to this order through orden_aporte, or null when
     * there is none.
     */
    public Aporte getAporteUsuario() {

        Cursor cursor = appDatabaseManager.realizarQuery("SELECT posibles_materiales.* " +
                "FROM posibles_materiales, orden_aporte " +
                "WHERE posibles_materiales.codarticulo = orden_aporte.cod_articulo " +
                "AND orden_aporte.num_orden = ?", new String[] {orden});

        Aporte aporte = null;

        if (cursor.moveToFirst()) {

            aporte = new Aporte(
                    cursor.getString(cursor.getColumnIndex("codarticulo")),
                    cursor.getString(cursor.getColumnIndex("referencia")),
                    cursor.getString(cursor.getColumnIndex("descripcion")),
                    cursor.getString(cursor.getColumnIndex("codigoucc")),
                    cursor.getString(cursor.getColumnIndex("codmarca")),
                    cursor.getString(cursor.getColumnIndex("marca"))
            );

        }

        cursor.close();

        return aporte;

    }


    /**
     * True when the material with this UCC code is linked to the order as a user contribution.
     */
    public boolean verificarSiElMaterialFueAportado(String codigoUcc) {

        Cursor cursor = appDatabaseManager.realizarQuery("SELECT posibles_materiales.* " +
                "FROM posibles_materiales, orden_aporte " +
                "WHERE posibles_materiales.codarticulo = orden_aporte.cod_articulo " +
                "AND orden_aporte.num_orden = ? " +
                " AND posibles_materiales.codigoucc = ? " +
                " ", new String[] {orden, codigoUcc});

        boolean hayMaterial = cursor.moveToFirst();
        cursor.close();

        return hayMaterial;

    }




    /**
     * True when the order has any new-meter row, whichever path wrote it.
     */
    public boolean hayMedidorInstalado() {

        Cursor cursor = appDatabaseManager.realizarQuery("SELECT * FROM principal_nuevo_medidor " +
                "WHERE ca_orden = ?", new String[] {orden});

        boolean hayMedidor = cursor.moveToFirst();
        cursor.close();

        return hayMedidor;

    }

    /**
     * True when the technician, by codtecnico, has a series with exactly this serial number.
     */
    private boolean tieneEsaSerie(String serie) {

        Cursor cursor = appDatabaseManager.realizarQuery("SELECT serie FROM series WHERE codtecnico=? AND serie=? ",
                new String[] {codtecnico + "", serie});

        boolean tieneEsaSerie = cursor.moveToFirst();
        cursor.close();

        return tieneEsaSerie;

    }

    /**
     * Removes the contribution by order number: every new-meter, meter-data and meter-detail row
     * for the order, plus its orden_aporte link.
     */
    private void eliminarAporteMaterial(){

        appDatabaseManager.ejecutarSQL("DELETE FROM principal_nuevo_medidor WHERE ca_orden = ?", new String[] {orden});

        appDatabaseManager.ejecutarSQL("DELETE FROM  openr_nuevoapa WHERE NUM_OS=?", new String[] {orden});

        appDatabaseManager.ejecutarSQL("DELETE FROM  openr_conapanu WHERE NUM_OS=?", new String[] {orden});
        appDatabaseManager.ejecutarSQL("DELETE FROM  orden_aporte WHERE num_orden=?", new String[] {orden});

    }

    @Override
    public void longClickMaterial(final ItemMateriales material, final int posicion) {

        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setMessage("¿Esta seguro de borrar el aporte "+material.getReferencia()+"?")
                .setPositiveButton("SI", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        eliminarAporteMaterial();
                        mainProccess();
                    }
                })
                .setNegativeButton("NO",null);
        alert.create().show();
    }


}
