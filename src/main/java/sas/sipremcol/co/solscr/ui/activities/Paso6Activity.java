/*
 * Runs step 6 of an order, where the technician records materials removed from the order and,
 * unless the action line is "SCR", one meter bag identified by a serial. procesamiento() reloads
 * the order and acta from the local database, fills the material spinner and rebuilds both lists.
 * Each add or delete writes to the database first and then calls procesamiento() again, so the
 * screen always shows the stored rows. The spinner entries and codsUcc are filled together at the
 * same indexes, and agregar() relies on that. The save button moves on to Paso7Activity, and an
 * exception inside procesamiento() sends the user to TutorialEnviarBDActivity.
 */
package sas.sipremcol.co.solscr.ui.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import sas.sipremcol.co.solscr.R;
import sas.sipremcol.co.solscr.data.local.AppDatabaseManager;
import sas.sipremcol.co.solscr.domain.models.FormVerOrdenMovil;
import sas.sipremcol.co.solscr.domain.models.ItemMateriales;
import sas.sipremcol.co.solscr.domain.models.Principal;
import sas.sipremcol.co.solscr.ui.adapters.MaterialeslAdapter;
import sas.sipremcol.co.solscr.utils.ManagerLogin;
import sas.sipremcol.co.solscr.utils.ManagerOrden;

public class Paso6Activity extends AppCompatActivity implements View.OnClickListener {
    private AppDatabaseManager appDatabaseManager;
    /**
     * Element codes at the same indexes as the spinner entries; agregar() turns the selected
     * spinner position into a code through this list.
     */
    private ArrayList<String> codsUcc;
    private TextView txtvActaPaso6, txtvOrdenPaso6;

    private String orden, acta, numlote, cod_emp, nic, nisrad, num_apa, marca, tecnico, tipo, f_est, hoy, hoy2, censo, ca_lineaac, co_acceje;
    /**
     * Article reference of the meter bag, used to find its codarticulo in articulos and to select
     * the installed bag rows of this acta.
     */
    private String refbolsa = "474647";

    /**
     * Set by agregarSerie() from the articulos lookup; if no article has the reference it keeps
     * its previous value, which starts at 0.
     */
    private int codarticulo = 0;
    private int estado, codtecnico;
    private Spinner spnMaterial6;
    private EditText edtCantidad6, edtSerie;
    private Button btnAgregar6, btnGuardar6, btnAgregarSerie, btnVerSeries;
    private FormVerOrdenMovil ordenMovil;
    private Principal principal;
    private String serie = "";
    private String coducc = "";
    private String id_mr = "";
    /**
     * Holds the amount typed by the user; agregar() negates it before storing.
     */
    private int cantidad = 0;
    private int lectura;
    private LinearLayout linearBolsas;
    private RecyclerView recyclerMateriales, recyclerSeries; // Listas de materiales y series
    /**
     * Both lists are replaced on every procesamiento() call, and the delete dialogs index them by
     * the adapter position they receive.
     */
    private  ArrayList<ItemMateriales> materialesArray=new ArrayList<>(); // Listado de materiales de la base de datos
    private  ArrayList<ItemMateriales> seriesArray=new ArrayList<>(); // Listado de series de la base de datos
    private MaterialeslAdapter materialesAdapter; // Adaptador para estar pendiente de los materiales
    private MaterialeslAdapter seriesAdapter; // Adaptador para estar pendiente de las series


     private final String TAG = Paso6Activity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paso6);
        appDatabaseManager = new AppDatabaseManager(this);
        referenciaVistas();
        // btnVerSeries is wired inside referenciaVistas(); these three buttons share this
        // activity's onClick switch.
        btnAgregar6.setOnClickListener(this);
        btnAgregarSerie.setOnClickListener(this);
        btnGuardar6.setOnClickListener(this);
        // Runs after the views exist, because it writes into the text views, spinner and adapters.
        procesamiento();
    }

    void referenciaVistas(){
        txtvActaPaso6 = (TextView) findViewById(R.id.txtv_acta_paso_6);
        txtvOrdenPaso6 = (TextView) findViewById(R.id.txtv_orden_paso_6);
        spnMaterial6 = (Spinner) findViewById(R.id.spn_material_6);
        edtCantidad6 = (EditText) findViewById(R.id.edt_cantidad_6);
        btnAgregar6 = (Button) findViewById(R.id.btn_agregar_6);
        btnGuardar6 = (Button) findViewById(R.id.btn_guardar_6);

        linearBolsas = (LinearLayout) findViewById(R.id.linearBolsas);
        edtSerie = (EditText) findViewById(R.id.edtSerie);
        btnAgregarSerie = (Button) findViewById(R.id.btnAgregarSerie);

        btnVerSeries = findViewById(R.id.btnVerrSerie);
        btnVerSeries.setOnClickListener((v)->mostrarDialogListaSeries());

        recyclerMateriales = findViewById(R.id.recyclerMateriales);
        recyclerMateriales.setNestedScrollingEnabled(false); // Linea para dar scroll al activity
        RecyclerView.LayoutManager lManager = new LinearLayoutManager(this);
        recyclerMateriales.setLayoutManager(lManager);
        // Long-press delete for removed materials. An empty item id marks a removal line built
        // from openr_sconstr; a non-empty id is a dato_material row id, which is handled as a bag.
        materialesAdapter = new MaterialeslAdapter(new ArrayList<>(), (item,posicion) ->{
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("¿Esta seguro de borrar el material "+item.getReferencia()+"?")
                    .setPositiveButton("SI", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if(materialesArray.get(posicion).getId().equals("")){
                                eliminarMaterialRetirado(item.getCodigo());
                            }else{
                                eliminarBolsaMedidor(Integer.parseInt(item.getId()));
                            }
                            // The row is deleted from the database before procesamiento() runs,
                            // because that call rebuilds the list from the tables.
                            materialesArray.remove(posicion);
                            procesamiento();
                        }
                    }).setNegativeButton("NO",null);
            AlertDialog alertDialog =builder.create();
            alertDialog.show();
        });
        recyclerMateriales.setAdapter(materialesAdapter);

        recyclerSeries =  findViewById(R.id.recycler_series);
        RecyclerView.LayoutManager lManager2 = new LinearLayoutManager(this);
        recyclerSeries.setLayoutManager(lManager2);
        recyclerSeries.setNestedScrollingEnabled(false); // Linea para dar scroll al activity
        seriesAdapter = new MaterialeslAdapter(new ArrayList<>(), new MaterialeslAdapter.ListenerClikMateriales() {
            @Override
            public void longClickMaterial(ItemMateriales item, int posicion) {
                AlertDialog.Builder builder = new AlertDialog.Builder(Paso6Activity.this);
                builder.setMessage("¿Esta seguro de borrar el material "+item.getReferencia()+"?")
                        .setPositiveButton("SI", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Every row in seriesArray is built with a dato_material id in
                                // procesamiento(), so the else branch is the one these rows take.
                                if(seriesArray.get(posicion).getId().equals("")){
                                    eliminarMaterialRetirado(item.getCodigo());
                                }else{
                                    eliminarBolsaMedidor(Integer.parseInt(item.getId()));
                                }
                                seriesArray.remove(posicion);
                                procesamiento();
                            }
                        }).setNegativeButton("NO",null);
                AlertDialog alertDialog =builder.create();
                alertDialog.show();
            }
        });
        recyclerSeries.setAdapter(seriesAdapter);
    }

    // Este metodo muestra la información de las series del inventario del tecnico
    private void mostrarDialogListaSeries() {
        // The dialog lists the serials that getSeries() returns, with no click handler; it only
        // displays them.
        CharSequence[] series = appDatabaseManager.getSeries();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle("Series Disponibles")
                .setItems(series, null)
                .setPositiveButton("Aceptar", null);
        builder.create().show();
    }

    private void procesamiento() {
        try {
            // Stores 6 as the current step of the order through ManagerOrden.
            ManagerOrden.setPagina(this,6);
            orden = ManagerOrden.getOrden(this);


            tecnico = ManagerLogin.getUsuarioLogueado(this);
            // If either lookup returns null, the next getter throws and the catch block sends the
            // user to the tutorial screen.
            ordenMovil = appDatabaseManager.getVerOrdenMovil(orden, tecnico);
            principal = appDatabaseManager.verActaOrden(orden, ordenMovil.getTipoOs());

            estado = ordenMovil.getEstado();
            numlote = ordenMovil.getNumLote();
            cod_emp = ordenMovil.getCOD_EMP_ASIG();
            nic = ordenMovil.getNic();
            nisrad = ordenMovil.getNIS_RAD();
            num_apa = ordenMovil.getNUM_APA();
            marca = ordenMovil.getMarca();
            acta = ordenMovil.getActa();
            tipo = ordenMovil.getTipoOs();
            f_est = ordenMovil.getF_ESTM_REST();

            SimpleDateFormat fecha = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            hoy = fecha.format(new Date());

            codtecnico = principal.getCa_cod_tec();
            hoy2 = principal.getCa_f_ejecucion();
            // Replaces the tipo value read from ordenMovil just above, so tipo ends up holding
            // ca_tipoacc.
            tipo = principal.getCa_tipoacc();
            lectura = principal.getLectura();
            censo = principal.getCenso();
            ca_lineaac = principal.getCa_lineaac();

            // A state other than 2 only writes a log line; the screen still loads.
            if (estado!=2){
                Log.v("Paso6Activity","procesamiento: Lo mando a Ordenes Movil");
            }
            txtvActaPaso6.setText(acta);
            txtvOrdenPaso6.setText(orden);

            // Only the line "SCR" hides the bag section; any other value shows it. A null
            // ca_lineaac throws here and goes to the catch block.
            if (!ca_lineaac.equals("SCR")) {
                linearBolsas.setVisibility(View.VISIBLE);
            } else {
                linearBolsas.setVisibility(View.GONE);
            }

            codsUcc = new ArrayList<>();
            ArrayList<String> listado = new ArrayList<String>();
            // A code is skipped only when it equals the code of the row just before it, and
            // anterior carries over from the first query into the second. Codes A, A, B give A, B;
            // codes A, B, A give all three, since rows are ordered by description.
            String anterior = "";
            String coducc2;
            String coducc3;

            //MR
            String query = "SELECT  DISTINCT open_desc_mr.DESC_ELEMENTO AS descripcion,open_mater_r.CO_ELEMENTO AS coducc FROM open_mater_r,openr_nuevoflujopasos,open_desc_mr WHERE openr_nuevoflujopasos.NUM_OS=? AND open_mater_r.CO_ACCEJE=openr_nuevoflujopasos.COD_AV " +
                    " AND open_mater_r.CO_ELEMENTO=open_desc_mr.CO_ELEMENTO " +
                    " ORDER BY open_desc_mr.DESC_ELEMENTO ASC";
            Cursor cursor = appDatabaseManager.realizarQuery(query, new String[]{orden});
            if (cursor.moveToFirst()) {
                do {
                    coducc2 = cursor.getString(cursor.getColumnIndex("coducc"));
                    coducc3 = cursor.getString(cursor.getColumnIndex("descripcion"));
                    if (!anterior.equals(coducc2)) {
                        codsUcc.add(coducc2);
                        listado.add(coducc3);
                    }
                    anterior = coducc2;
                } while (cursor.moveToNext());
            }

            //general
            String query2 = "SELECT  DISTINCT open_desc_mr.DESC_ELEMENTO AS descripcion,open_mater_r.CO_ELEMENTO AS coducc FROM open_mater_r,openr_pasos,open_desc_mr WHERE openr_pasos.NUM_OS=? AND open_mater_r.CO_ACCEJE=openr_pasos.COD_AV " +
                    " AND open_mater_r.CO_ELEMENTO=open_desc_mr.CO_ELEMENTO " +
                    " ORDER BY open_desc_mr.DESC_ELEMENTO ASC";
            Cursor cursor2 = appDatabaseManager.realizarQuery(query2, new String[]{orden});

            if (cursor2.moveToFirst()) {
                do {
                    coducc2 = cursor2.getString(cursor2.getColumnIndex("coducc"));
                    coducc3 = cursor2.getString(cursor2.getColumnIndex("descripcion"));
                    if (!anterior.equals(coducc2)) {
                        codsUcc.add(coducc2);
                        listado.add(coducc3);
                    }
                    anterior = coducc2;
                } while (cursor2.moveToNext());
            }

            // The spinner shows listado, whose positions match codsUcc.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, listado);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnMaterial6.setAdapter(adapter);


            // Fresh lists on each call, so rows are not counted twice after a reload.
            materialesArray = new ArrayList<>();
            seriesArray = new ArrayList<>();

            // As in step 4, the step is skipped when the order's actions offer no material to
            // remove. finish() does not stop this method. The queries below still run and fill the
            // lists of this instance.
            if (codsUcc.isEmpty()) {
                startActivity(new Intent(this,Paso7Activity.class));
                Log.v("Paso6Activity","procesamiento: Lo mando al paso 7");
                finish();
            }

            // Consulta los materiales retirados de la orden
            int i = 0;
            // agregar() stores removal quantities as negative numbers, and this filter picks those
            // rows.
            String queryMaterialesRetirado = "SELECT DISTINCT CO_ELEMENTO,CANTIDAD FROM openr_sconstr WHERE NUM_OS=? AND CANTIDAD<'0'";
            cursor = appDatabaseManager.realizarQuery(queryMaterialesRetirado,new String[]{orden});
            if(cursor.moveToFirst()){
                do{
                    i++;
                    String codigo = cursor.getString(cursor.getColumnIndex("CO_ELEMENTO"));
                    int cantidad = cursor.getInt(cursor.getColumnIndex("CANTIDAD"));
                    String queryDesc = "SELECT DESC_ELEMENTO FROM open_desc_mr WHERE CO_ELEMENTO=? LIMIT 1";
                    Cursor cursorDesc = appDatabaseManager.realizarQuery(queryDesc,new String[]{codigo});
                    String descrip = "";
                    if(cursorDesc.moveToFirst()){
                        descrip = cursorDesc.getString(0);
                    }
                    cursorDesc.close();
                    String decEstado;
                    // A negative quantity is labelled Desinstalado; for example a stored -3 shows
                    // as Desinstalado with quantity -3.
                    if (cantidad<0){
                        decEstado = "Desinstalado";
                    }else {
                        decEstado = "Instalado";
                    }
                    // The empty second argument is the id; the delete dialogs read it to treat the
                    // row as a removal line.
                    ItemMateriales item = new ItemMateriales(i+"","",codigo,descrip, cantidad+"", decEstado);
                    materialesArray.add(item);
                }while (cursor.moveToNext());
            }

            // Consulta las bolsas instaladas en el acta de la orden
            String queryBolsasInstaladas = "SELECT articulos.codarticulo as codigo,articulos.referencia,articulos.descripcion,dato_material.id,dato_material.dm_cantmat FROM dato_material, articulos WHERE dato_material.dm_acta=? AND dato_material.dm_codigo=articulos.codarticulo AND articulos.referencia=? AND dato_material.dm_orden=?";
            // Bag rows are matched by acta, the bag reference and the order.
            cursor = appDatabaseManager.realizarQuery(queryBolsasInstaladas,new String[]{acta, refbolsa, orden});
            if(cursor.moveToFirst()){
                do{
                    i++;
                    int id = cursor.getInt(cursor.getColumnIndex("id"));
                    String codigo = cursor.getString(cursor.getColumnIndex("referencia"));
                    String descrip = cursor.getString(cursor.getColumnIndex("descripcion"));
                    int cantidad = cursor.getInt(cursor.getColumnIndex("dm_cantmat"));
                    // The id is the dato_material row id that eliminarBolsaMedidor() receives when
                    // the row is deleted.
                    ItemMateriales item = new ItemMateriales(i+"",id+"",codigo,descrip, cantidad+"", "Instalado");
                    seriesArray.add(item);
                }while (cursor.moveToNext());
            }
            if (!cursor.isClosed()) {
                cursor.close();
            }

            // Actualiza los datos de los materiales
            materialesAdapter.setMateriales(materialesArray);
            seriesAdapter.setMateriales(seriesArray);
        } catch (Exception e) {
            // The exception is logged to Crashlytics and to the local exception table, with the
            // order, acta and lot as context, before the user is sent to the tutorial screen.
            FirebaseCrashlytics.getInstance().log(e.toString());
            SimpleDateFormat fecha = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
            String fechaActual = fecha.format(new Date());
            SimpleDateFormat hora = new SimpleDateFormat("HH:mm", Locale.getDefault());
            String horaActual = hora.format(new Date());
            String material = "Orden: " + orden + " paso: 6 acta: " + acta + " lote: " + numlote;
            appDatabaseManager.insertarExcepcion(ManagerLogin.getUsuarioLogueado(this), ManagerLogin.getEmpresa(this),
                    fechaActual, horaActual, "" + e.getClass(), e.getMessage(),
                    "Error en procesamiento() en el paso 6",
                    material);
            mostrarTutorialEnviarBD();
        }
    }

    /**
     * Returns false only when a bag is already recorded for this acta and order. It returns true
     * otherwise, including when the serial is not available, so the caller reloads in both cases.
     */
    private boolean agregarSerie(){
        serie = edtSerie.getText().toString();
        // Looks up the article code of the bag reference, which the count and the updates below
        // use.
        String queryReferencia = "SELECT codarticulo FROM articulos WHERE referencia='"+refbolsa+"' LIMIT 1";
        Cursor cursor = appDatabaseManager.realizarQuery(queryReferencia,null);
        if(cursor.moveToFirst()){
            codarticulo = cursor.getInt(cursor.getColumnIndex("codarticulo"));
        }
        // Only one bag is allowed per acta and order, so any existing dato_material row with that
        // code stops the add.
        String queryVerSoporteIngresado = "SELECT COUNT(*) as total FROM dato_material WHERE dm_acta=? AND dm_codigo=? AND dm_orden =?";
        cursor = appDatabaseManager.realizarQuery(queryVerSoporteIngresado,new String[]{acta, String.valueOf(codarticulo), orden});
        if(cursor.moveToFirst()){
            if(cursor.getInt(0)>0){
                Snackbar.make(findViewById(android.R.id.content),"Ya se ingreso una bolsa para medidores.", Snackbar.LENGTH_LONG)
                        .setAction("Aceptar", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        }).setActionTextColor(getResources().getColor(R.color.colorAccent)).show();
                cursor.close();
                return false;
            }
        }
        // The serial must belong to this technician and this article and must not be tied yet to
        // an acta or order (both columns empty).
        String queryCountSerie = "SELECT COUNT(*) as total FROM series WHERE codtecnico=? AND codarticulo=? AND serie=? AND actalega='' AND orden=''";
        cursor = appDatabaseManager.realizarQuery(queryCountSerie,new String[]{String.valueOf(codtecnico), String.valueOf(codarticulo), serie});
        if(cursor.moveToFirst() && cursor.getInt(0)>0){
            String[] parametrosSe = {acta,orden,String.valueOf(codarticulo),serie};
            // Tying the serial to the acta and order, inserting one unit into dato_material with
            // dm_cobrable "0" and taking one unit from the technician's stock;
            // eliminarBolsaMedidor() undoes these three writes.
            appDatabaseManager.ejecutarSQL("UPDATE series SET actalega=?,orden=? WHERE codarticulo=? AND serie=?",parametrosSe);
            String[] parametrosMa = {acta,String.valueOf(codarticulo),"1",orden,String.valueOf(codtecnico),"0"};
            appDatabaseManager.ejecutarSQL("INSERT INTO dato_material (dm_acta,dm_codigo,dm_cantmat,dm_orden,dm_codtec,dm_cobrable) VALUES (?,?,?,?,?,?)",parametrosMa);
            String queryCantidadMaterial = "UPDATE articuloscliente SET cantidad_material=(cantidad_material-1) WHERE codigo_tecnico=? AND codigo_material=?";
            appDatabaseManager.ejecutarSQL(queryCantidadMaterial,new String[]{String.valueOf(codtecnico), String.valueOf(codarticulo)});
            String[] parametros = {serie, orden};
            String setSerieEnPrincipal = "UPDATE principal_2 SET sello_custodia=? WHERE ca_orden=?";
            // The serial is also saved as sello_custodia on the principal_2 row of this order.
            appDatabaseManager.ejecutarSQL(setSerieEnPrincipal, parametros);
            Toast.makeText(this,"Registro Actualizado",Toast.LENGTH_SHORT).show();
        }else{
            Toast.makeText(this,"La serie no se encuentra disponible para el tecnico",Toast.LENGTH_SHORT).show();
        }
        if(!cursor.isClosed()){
            cursor.close();
        }
        return true;
    }

    //Agrega un material y lo asocia con el acta del operario
    private boolean agregar() {
        // onClick only calls this when the field is not blank.
        cantidad = Integer.parseInt(edtCantidad6.getText().toString());
        // Spinner position n picks codsUcc at n; for example the third entry picks the third code.
        coducc = codsUcc.get(spnMaterial6.getSelectedItemPosition());
        if (cantidad <= 0) {
            edtCantidad6.setError("La cantidad no puede ser Cero (0)", getResources().getDrawable(android.R.drawable.stat_notify_error));
            Toast.makeText(this, "La cantidad no puede ser Cero (0)", Toast.LENGTH_SHORT).show();
            return false;
        }

        // Stored negative: entering 5 saves -5, which is what the CANTIDAD filter and the
        // Desinstalado label in procesamiento() look for.
        cantidad = cantidad*-1;

        if (coducc.equals("")) {
            Toast.makeText(this, "No existe el codigo UCC", Toast.LENGTH_SHORT).show();
        }

        // Only one line per element code is allowed in an order; on a duplicate it returns false,
        // so the caller neither clears the form nor reloads.
        String queryLineaEnOrden = "SELECT COUNT(*) as ingresado FROM openr_sconstr WHERE NUM_OS=? AND CO_ELEMENTO=?";
        Cursor cursor = appDatabaseManager.realizarQuery(queryLineaEnOrden,new String[]{orden, coducc});
        if(cursor.moveToFirst()){
            if(cursor.getInt(0)>0){
                Snackbar.make(findViewById(android.R.id.content),"Ya se ingresó una línea con ese código.",Snackbar.LENGTH_LONG).show();
                return false;
            }
        }

        // Consulta el CO_ACCEJE del elemento
        String queryCoAcceje = "SELECT CO_ACCEJE FROM  open_mater_r WHERE CO_ELEMENTO=? LIMIT 1";
        cursor = appDatabaseManager.realizarQuery(queryCoAcceje,new String[]{coducc});
        // If no row matches, co_acceje stays null.
        co_acceje = null;
        if (cursor.moveToFirst()){
            co_acceje = cursor.getString(0);
        }
        // Añade el material retirado a la orden
        String[] parametros1=new String[]{numlote, orden, co_acceje, coducc, cantidad + "", "N"};
        // The removal line carries the order's lot number and COBRABLE "N".
        String queryMaterialOrden = "INSERT INTO openr_sconstr (NUM_LOTE, NUM_OS, CO_ACCEJE, CO_ELEMENTO, CANTIDAD, COBRABLE) VALUES (?,?,?,?,?,?)";
        appDatabaseManager.ejecutarSQL(queryMaterialOrden, parametros1);

        // Consulta el id_mr de acuerdo al material retirado
        String consultarMaterial = "SELECT id_mr FROM  material_retirado WHERE codigoucc=? LIMIT 1";
        // id_mr links the element code to material_retirado and keys the second record below.
        cursor = appDatabaseManager.realizarQuery(consultarMaterial,new String[]{coducc});
        // id_mr stays empty when no material_retirado row matches.
        id_mr = "";
        if(cursor.moveToFirst()){
            id_mr = cursor.getString(0);
        }

        // Guardado el material retirado en la base de datos
        String[] paramotros=new String[]{acta, id_mr, String.valueOf(cantidad), orden, String.valueOf(codtecnico)};
        // A second record of the same removal goes to dato_material_ret;
        // eliminarMaterialRetirado() deletes both records.
        String queryInsertarMaterialEnBaseDatos = "INSERT INTO dato_material_ret (acta,id_mr,cantidad,orden,codtecnico) VALUES (?,?,?,?,?)";
        appDatabaseManager.ejecutarSQL(queryInsertarMaterialEnBaseDatos, paramotros);
        return true;
    }

    // Este metodo remueve un material de la base de datos
    private void eliminarMaterialRetirado(String codigo){
        // Deletes the removal line by order and code. The dato_material_ret row is deleted only
        // when material_retirado has an id_mr for the code. This also overwrites the id_mr field.
        String queryBorrarLineaOpenrSconstr = "DELETE FROM  openr_sconstr WHERE NUM_OS=? AND CO_ELEMENTO=?";
        appDatabaseManager.ejecutarSQL(queryBorrarLineaOpenrSconstr, new String[]{orden, codigo});
        String queryIdMr = "SELECT id_mr FROM  material_retirado WHERE codigoucc=? LIMIT 1";
        Cursor cursor = appDatabaseManager.realizarQuery(queryIdMr, new String[]{codigo});
        if(cursor.moveToFirst()){
            id_mr = cursor.getString(0);
            String queryBorrarDatoMaterialRetirado = "DELETE FROM  dato_material_ret WHERE orden=? AND id_mr=?";
            appDatabaseManager.ejecutarSQL(queryBorrarDatoMaterialRetirado, new String[]{orden, id_mr});
        }
        cursor.close();
    }

    /**
     * Undoes agregarSerie() for one dato_material row; if no row has this id, nothing is changed.
     */
    private void eliminarBolsaMedidor(int id){
        Cursor cursor = appDatabaseManager.realizarQuery("SELECT dm_codigo FROM dato_material WHERE id=?",new String[]{String.valueOf(id)});
        if(cursor.moveToFirst()){
            String codigo = cursor.getString(0);
            //eliminamos de la instalación
            String queryBorrarLineaDatoMaterial = "DELETE FROM dato_material WHERE id=?";
            appDatabaseManager.ejecutarSQL(queryBorrarLineaDatoMaterial, new String[]{String.valueOf(id)});
            //liberamos la serie
            String queryActualizarActaSerie = "UPDATE series SET actalega='',orden='' WHERE actalega=? AND codarticulo=? AND orden=?";
            // The release matches by acta and order using the deleted row's dm_codigo.
            appDatabaseManager.ejecutarSQL(queryActualizarActaSerie,new String[]{acta, codigo, orden});
            //devolvemos una unidad a cantidad_material
            String queryCantidadMaterial = "UPDATE articuloscliente SET cantidad_material=(cantidad_material+1) WHERE codigo_tecnico=? AND codigo_material=?";
            appDatabaseManager.ejecutarSQL(queryCantidadMaterial,new String[]{String.valueOf(codtecnico), codigo});
        }
    }

    private void mostrarTutorialEnviarBD() {
        // finish() removes step 6 from the back stack, so Back does not return to it.
        startActivity(new Intent(this, TutorialEnviarBDActivity.class));
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_agregar_6:
                // A blank field is rejected here, so agregar() never parses empty text.
                if (edtCantidad6.getText().toString().trim().isEmpty()) {
                    edtCantidad6.setError("Completa este campo");
                    edtCantidad6.requestFocus();
                } else {
                    if (agregar()) {
                        // The form is reset and the screen reloaded only after agregar() succeeds,
                        // so rejected input stays in place.
                        spnMaterial6.setSelection(0);
                        edtCantidad6.setText("");
                        procesamiento();
                    }
                }
                break;
            case R.id.btn_guardar_6:
                // Saving only moves on to step 7, because every add and delete has already been
                // written to the database.
                startActivity(new Intent(this, Paso7Activity.class));
                finish();
                break;
            case R.id.btnAgregarSerie:
                if(edtSerie.getText().toString().trim().isEmpty()){
                    edtSerie.setError("Completa este campo");
                    edtSerie.requestFocus();
                } else {
                    // agregarSerie() returns true even when the serial is rejected, so the lists
                    // reload in that case too.
                    if (agregarSerie()){
                        procesamiento();
                    }
                }
                break;
        }
    }


}
