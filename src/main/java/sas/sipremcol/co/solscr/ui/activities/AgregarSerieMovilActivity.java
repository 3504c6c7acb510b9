/*
 * Lets a technician enter one serial number for each unit of a single article. Each serial is
 * checked against the serials still free for that technician, and the used ones are recorded
 * against an act and an order in the local database. onCreate reads the extras, then procesamiento
 * loads the free serials into series and adds one inflated row per unit. Each row's text watcher
 * shows the availability label from buscarSerie, and rows outside family 1 can open
 * DiligenciarSelloActivity, whose returned Sello is stored at the index held in
 * posicionDiligenciar. On save, verificarCampos gates guardarSerie, which writes the serial,
 * material, seal, meter and image rows; layoutsSeries and sellos share indexes, one entry per row.
 */
package sas.sipremcol.co.solscr.ui.activities;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import sas.sipremcol.co.solscr.R;
import sas.sipremcol.co.solscr.data.local.AppDatabaseManager;
import sas.sipremcol.co.solscr.domain.models.Imagen;
import sas.sipremcol.co.solscr.domain.models.PrincipalSellosOrden;
import sas.sipremcol.co.solscr.domain.models.Sello;
import sas.sipremcol.co.solscr.utils.FechaUtils;

public class AgregarSerieMovilActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Request code matched in onActivityResult so that only the seal form's result fills a row.
     */
    private static final int COD_DILIGENCIAR_SELLO = 634;
    private Button btnCancelarSerie, btnGuardarSerie, btnVerSeries;
    private EditText edtSerie, edtObserva;
    private LayoutInflater inflater;
    private ViewGroup layout;
    /**
     * Layout resource id that agregarSeries inflates once per row.
     */
    private int item;
    /**
     * numart is how many leading entries of series are filled, and buscarSerie scans only that
     * prefix; contador counts the distinct available serials saved and becomes the quantity
     * written.
     */
    private int cantidad, seriado = 0, cobro, numart = 0, contador, codarticulo, codfamilia = 0;
    /**
     * series stays empty until procesamiento finds rows, so with no free serials every non-blank
     * entry is reported as not available.
     */
    private String codtecnico, series[] = {}, TAG = "AgregarSerieActi", acta, orden, cobrable;
    private AppDatabaseManager db;
    private String coducc, numlote, nisrad, cod_av = "";
    private LinearLayout linearObserva, serieLayout;
    /**
     * One row per unit, in creation order; index i here matches sellos.get(i) and the posicion
     * captured by that row's listeners.
     */
    private List<LinearLayout> layoutsSeries;
    private TextView txtvDisponibilidad, txtDiligenciaSello;
    /**
     * Holds a null placeholder per row until a seal form returns a Sello for that row.
     */
    private ArrayList<Sello> sellos = new ArrayList<>();
    private CardView cardDiligenciar;
    private Button btnDiligenciarSello;
    private ImageView imgSello;
    /**
     * Index of the row whose seal form is open; it is set just before launching and read back in
     * onActivityResult, so only one pending form is tracked at a time.
     */
    private int posicionDiligenciar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agregar_serie_movil);
        Bundle data = getIntent().getExtras();
        layoutsSeries = new ArrayList<>();

        db = new AppDatabaseManager(this);

        layout = (ViewGroup) findViewById(R.id.contentSeries);
        // Clears the container so it holds only the rows that agregarSeries adds.
        layout.removeAllViews();
        inflater = LayoutInflater.from(this);
        item = R.layout.layout_serie;

        btnCancelarSerie = (Button) findViewById(R.id.btnCancelarSerie);
        btnGuardarSerie = (Button) findViewById(R.id.btnGuardarSerie);
        btnVerSeries = (Button) findViewById(R.id.btn_ver_series);

        btnGuardarSerie.setOnClickListener(this);
        btnCancelarSerie.setOnClickListener(this);
        btnVerSeries.setOnClickListener(this);

        if (data != null) {

            cantidad = data.getInt("cantidad");
            codtecnico = data.getString("codtecnico");
            codarticulo = data.getInt("codarticulo");
            codfamilia = data.getInt("codfamilia");
            cobro = data.getInt("cobro");
            cod_av = data.getString("cod_av");
            coducc = data.getString("coducc");
            acta = data.getString("acta");
            orden = data.getString("orden");
            numlote = data.getString("numlote");
            nisrad = data.getString("nisrad");

            Log.v(TAG, "procesamiento: codarticulo " + codarticulo);
            Log.v(TAG, "procesamiento: codfamilia " + codfamilia);
            Log.v(TAG, "procesamiento: cod_av " + cod_av);
            Log.v(TAG, "procesamiento: coducc " + coducc);
            // Runs after all extras are read because agregarSeries needs codfamilia to decide
            // which parts of each row are shown.
            procesamiento(cantidad, codtecnico, codarticulo);

        } else {
            finish();
            Toast.makeText(this, "bundle nulo", Toast.LENGTH_SHORT).show();
        }
    }

    private void procesamiento(final int cantidad, final String codtecnico, final int codarticulo) {
        // A serial counts as free only while actalega and orden are empty; guardarSerie fills both
        // columns, so a saved serial drops out of later queries.
        String consulta = "SELECT serie FROM series WHERE codtecnico=? AND codarticulo=? AND actalega='' AND orden=''";
        Cursor cur = db.realizarQuery(consulta, new String[]{String.valueOf(codtecnico), codarticulo + ""});
        if (cur.moveToFirst()) {
            numart = 0;
            // Sized by the cursor count, so numart ends equal to that count.
            series = new String[cur.getCount()];
            do {
                series[numart] = cur.getString(cur.getColumnIndex("serie"));
                numart++;
            } while (cur.moveToNext());

        }
        cur.close();
        // Adding null before each row keeps both lists aligned; for example, cantidad 3 gives
        // three rows and sellos [null, null, null].
        for (int i = 0; i < cantidad; i++) {
            sellos.add(null);
            agregarSeries(i);

        }
    }

    private void guardarSerie() {
        contador = 0;
        cobrable = "S";
        // cobro 2 maps to "N" and any other value to "S"; this letter is what goes into
        // openr_sconstr.
        if (cobro == 2) cobrable = "N";
        // Allows only one dato_material line per act, article and order; if one exists, the screen
        // closes without writing anything.
        Cursor c = this.db.realizarQuery("SELECT COUNT(*) as total FROM dato_material WHERE dm_acta=? AND dm_codigo=? AND dm_orden = ?", new String[]{acta, codarticulo + "", orden});
        if (c.moveToFirst() && c.getInt(c.getColumnIndex("total")) > 0) {
            Toast.makeText(AgregarSerieMovilActivity.this, "Ya se ingresó una línea con ese código", Toast.LENGTH_SHORT).show();
            if (!c.isClosed()) {
                c.close();
            }
            AgregarSerieMovilActivity.this.finish();
            return;
        }
        if (!c.isClosed()) {
            c.close();
        }
        String idisp;
        String iserie = "";
        String serieMedidor = "";
        // Maps each serial already saved to its running count, so a serial typed in two rows is
        // updated and counted once; rows A, A, B give contador 2.
        Map<String, Integer> elementos = new HashMap<>();

        for (int i = 0; i < cantidad; i++) {
            iserie = ((EditText) layoutsSeries.get(i).findViewById(R.id.edtSerie)).getText().toString();
            idisp = ((TextView) layoutsSeries.get(i).findViewById(R.id.txtDisponibilidad)).getText().toString();

            Log.v(TAG, "procesamiento: iserie " + iserie + ", idisp " + idisp);
            // Only rows whose label reads DISPONIBLE are saved; blank or unknown serials are
            // skipped without a message, since the label is the watcher's buscarSerie result.
            if (idisp.equals("DISPONIBLE")) {
                if (!elementos.containsKey(iserie)) {
                    Log.v(TAG, "procesamiento: actualizamos series");
                    this.db.ejecutarSQL("UPDATE series SET actalega=?, orden=? WHERE serie=? AND  codarticulo=?", new String[]{acta, orden, iserie, codarticulo + ""});
                    elementos.put(iserie, ++contador);
                    serieMedidor = iserie;
                    // Family 3 also stores the typed observation, with the article description as
                    // type, in principal_sellos.
                    if (codfamilia == 3) {
                        String observacion = ((EditText) layoutsSeries.get(i).findViewById(R.id.edtObserva)).getText().toString();
                        Cursor c2 = this.db.realizarQuery("SELECT descripcion FROM articulos WHERE codarticulo=? LIMIT 1", new String[]{codarticulo + ""});
                        if (c2.moveToFirst()) {
                            String tipo = c2.getString(c2.getColumnIndex("descripcion"));
                            Log.v(TAG, "procesamiento: insertamos en principal_sellos");
                            this.db.ejecutarSQL("INSERT INTO principal_sellos (ca_orden,sello,tipo,observacion) VALUES  (?, ?, ?, ?)", new String[]{orden, iserie, tipo, observacion});
                        }
                        c2.close();
                    }
                }

                // The seal from the form is stored for every available row, including a repeated
                // serial, with the order number set first.
                Sello sello = sellos.get(i);
                if (sello != null) {
                    sello.setNumOrden(orden);
                    db.insertarSelloDiligenciado(sello, 1);
                }
            }
        }
        Log.v(TAG, "procesamiento: contador " + contador);

        // All three writes use contador as the quantity: the material line, the construction line,
        // and a subtraction from the technician's stock. Nothing is written when no row was
        // available.
        if (contador > 0) {
            this.db.ejecutarSQL("INSERT INTO dato_material (dm_acta,dm_codigo,dm_cantmat,dm_orden,dm_codtec,dm_cobrable) VALUES (?, ?, ?, ?, ?, ?)", new String[]{acta, codarticulo + "", contador + "", orden, codtecnico, cobro + ""});

            this.db.ejecutarSQL("INSERT INTO openr_sconstr (NUM_LOTE, NUM_OS, CO_ACCEJE, CO_ELEMENTO,CANTIDAD,COBRABLE) VALUES (?, ?, ?, ?, ?, ?)", new String[]{numlote, orden, cod_av, coducc, contador + "", cobrable});

            this.db.ejecutarSQL("UPDATE articuloscliente SET cantidad_material=(cantidad_material-?) WHERE  codigo_tecnico=? AND codigo_material=?", new String[]{contador + "", codtecnico, codarticulo + ""});

        }
        // Family 1 is handled as a meter; fechanu is today's date as dd/MM/yyyy and fills every
        // date column below.
        if (codfamilia == 1 && contador > 0) {
            Log.v(TAG, "procesamiento: if de por si hay un medidor");
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
            String fechanu = sdf.format(new Date());
            // serieMedidor holds the last accepted DISPONIBLE serial. So this meter lookup and the
            // inserts below use that value only.
            Cursor c3 = this.db.realizarQuery("SELECT codmarca FROM  series WHERE codarticulo=? AND serie=? LIMIT 1", new String[]{codarticulo + "", serieMedidor + ""});
            // If no brand row is found, only the openr_nuevoapa insert is skipped; the two inserts
            // after it still run.
            if (c3.moveToFirst()) {
                String marca = c3.getString(c3.getColumnIndex("codmarca"));
                this.db.ejecutarSQL("INSERT INTO openr_nuevoapa (NUM_LOTE, NUM_OS, NIC, NUM_APA ,CO_MARCA, PROP_APA, AOL_APA, CONS_APARAT, TIP_TENSION, FECHA_INSTA, FECHA_FABR, FECHA_ULT_REVISI, TIPO_REGULADOR, LONGITUD_CONEXION, FECHA_PROXIMA_CALIBRAC, FECHA_PROX_VERIFICAC, TIPO_NATURALEZA, DIAMETRO) VALUES (?, ?, ?, ?, ?,'PA001','10','1','TT001', ?, ?, ?,'RE000','0', ?, ?,'RF001','0')", new String[]{numlote, orden, nisrad, serieMedidor, marca, fechanu, fechanu, fechanu, fechanu, fechanu});

            }
            c3.close();
            this.db.ejecutarSQL("INSERT INTO openr_conapanu (NUM_LOTE, NUM_OS, NIC, TIP_CSMO, NUM_RUEDAS, COEF_PERDIDAS, CONSTANTE, LECTURA) VALUES (?, ?, ?,'CO011','5','0','1','1')", new String[]{numlote, orden, nisrad});
            this.db.ejecutarSQL("INSERT INTO principal_nuevo_medidor (ca_orden,numero,marca,laboratorio,protocolo,tipo,lectura,digitos,  fases,rango) VALUES (?, ?,'','','','','0','0','','')", new String[]{orden, serieMedidor});

        }

        // Images are numbered by row position starting at 1, counting rows without a seal, so row
        // 2's photo is named orden + " SI2".
        int i = 1;
        for (Sello sello : sellos) {
            if (sello != null && sello.getRutaImg() != null)
                new Imagen(db, orden + " SI" + i, "4", sello.getRutaImg(), "", "no_enviada", FechaUtils.extraerFechaTomadaImagen(sello.getRutaImg()), "", orden).insert();
            i++;
        }
    }

    /**
     * Checks rows in order and stops at the first problem. A blank serial gets an error and focus,
     * and a row with a visible seal card must already have a returned Sello. It returns true only
     * when every row passes.
     */
    private boolean verificarCampos() {
        int i = 0;
        for (LinearLayout layoutSerie : layoutsSeries) {
            EditText edtSerie = layoutSerie.findViewById(R.id.edtSerie);
            if (edtSerie.getText().toString().trim().isEmpty()) {
                edtSerie.setError("Campo obligatorio");
                edtSerie.requestFocus();
                return false;
            }
            CardView cardDiligenciar = layoutSerie.findViewById(R.id.card_ir_diligenciar_sello);

            if (cardDiligenciar.getVisibility() == View.VISIBLE && sellos.get(i) == null) {
                edtSerie.requestFocus();
                Toast.makeText(this, "Debe diligenciar el sello " + (i + 1), Toast.LENGTH_SHORT).show();
                return false;
            }
            i++;
        }
        return true;
    }


    /**
     * Builds the row for index posicion and appends it to both layoutsSeries and the container.
     * The view fields are overwritten for each row, so the listeners reach their own views through
     * layoutsSeries.get(posicion).
     */
    private void agregarSeries(final int posicion) {
        serieLayout = (LinearLayout) inflater.inflate(item, null, false);

        edtSerie = serieLayout.findViewById(R.id.edtSerie);
        linearObserva = serieLayout.findViewById(R.id.linearObserva);
        edtObserva = serieLayout.findViewById(R.id.edtObserva);
        txtvDisponibilidad = serieLayout.findViewById(R.id.txtDisponibilidad);
        cardDiligenciar = serieLayout.findViewById(R.id.card_ir_diligenciar_sello);
        imgSello = serieLayout.findViewById(R.id.img_sello);
        txtDiligenciaSello = serieLayout.findViewById(R.id.txt_diligencia_sello);
        btnDiligenciarSello = serieLayout.findViewById(R.id.btn_diligenciar_sello);

        // Family 1 rows hide the seal card, so verificarCampos never asks them for a seal.
        if (codfamilia == 1) {
            cardDiligenciar.setVisibility(View.GONE);
        } else {
            btnDiligenciarSello.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //verificamos que la serie digitada este disponible
                    final String sello = ((EditText) layoutsSeries.get(posicion).findViewById(R.id.edtSerie)).getText().toString().trim();
                    // Rechecks availability from the typed text at click time rather than reading
                    // the label.
                    if (!sello.isEmpty() && buscarSerie(sello).equals("DISPONIBLE")) {
                        Intent intent = new Intent(AgregarSerieMovilActivity.this, DiligenciarSelloActivity.class);
                        intent.putExtra("ARG_ORDEN", orden);
                        intent.putExtra("ARG_TIPO_SELLO", 1);
                        intent.putExtra("ARG_SELLO", sello);
                        intent.putExtra("ARG_POST_FIJO_NOMBRE_IMG", sello);
                        intent.putExtra("ARG_NUM_SELLO", 0);
                        // Stored just before launch so onActivityResult knows which row to fill.
                        posicionDiligenciar = posicion;
                        startActivityForResult(intent, COD_DILIGENCIAR_SELLO);
                    } else {
                        Toast.makeText(AgregarSerieMovilActivity.this, "Debe digitar una serie disponible", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

        edtSerie.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ((TextView) layoutsSeries.get(posicion).findViewById(R.id.txtDisponibilidad)).setText(buscarSerie(s + ""));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The observation field is shown only for family 3, the same case in which guardarSerie
        // reads edtObserva.
        if (codfamilia == 3) {
            Log.v(TAG, "codfamilia = 3, agregamos la observacion");
            linearObserva.setVisibility(View.VISIBLE);
        } else {
            Log.v(TAG, "codfamilia != 3, ocultamos la observacion");
            linearObserva.setVisibility(View.GONE);
        }
        layoutsSeries.add(serieLayout);
        layout.addView(serieLayout);


    }


    /**
     * Returns one of three labels: "DISPONIBILIDAD" for blank input, "DISPONIBLE" for an exact,
     * case-sensitive, untrimmed match among the first numart serials, and "NO DISPONIBLE"
     * otherwise. guardarSerie and the seal button compare against the literal "DISPONIBLE", so
     * these strings must change together.
     */
    private String buscarSerie(final String serie) {
        if (serie.trim().isEmpty()) {
            return "DISPONIBILIDAD";
        }
        for (int j = 0; j < numart; j++) {
            if (series[j].equals(serie)) {
                return "DISPONIBLE";
            }
        }
        return "NO DISPONIBLE";
    }

    private void mostrarDialogListaSeries() {
        // The list is shown read-only because its items have no click listener.
        CharSequence[] lista = db.getSeries();
        AlertDialog.Builder builder = new AlertDialog.Builder(AgregarSerieMovilActivity.this);
        builder.setTitle("Series Disponibles")
                .setItems(lista, null)
                .setPositiveButton("Aceptar", null);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnCancelarSerie:
                finish();
                break;
            case R.id.btnGuardarSerie:
                if (verificarCampos()) {
                    // Disabled before saving so a second tap cannot start another save before
                    // finish runs.
                    btnGuardarSerie.setEnabled(false);
                    guardarSerie();
                    finish();
                }

                break;

            case R.id.btn_ver_series:
                mostrarDialogListaSeries();
                break;


        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with the matching code is used; a cancelled form leaves that row's
        // Sello null.
        if (resultCode == RESULT_OK && requestCode == COD_DILIGENCIAR_SELLO) {
            Sello sello = (Sello) data.getSerializableExtra("ARG_SELLO_DILIGENCIADO");

            // If txtInfoSello is not found, the Sello is still stored below but nothing is
            // displayed and no seal-order row is inserted.
            TextView txtInfoSello = layoutsSeries.get(posicionDiligenciar).findViewById(R.id.txt_diligencia_sello);
            ImageView imgSello = layoutsSeries.get(posicionDiligenciar).findViewById(R.id.img_sello);

            sellos.set(posicionDiligenciar, sello);
            if (txtInfoSello != null) {
                if (sello.getRutaImg() != null) {
                    imgSello.setVisibility(View.VISIBLE);
                    // Caching is off, so a photo retaken at the same path shows the new image.
                    Glide.with(getApplicationContext())
                            .load(sello.getRutaImg())
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .into(imgSello);
                }

                // Estado, posicion, tipo and color are indexes into string arrays, and each must
                // be in range for its array.
                String estado = getResources().getStringArray(R.array.estados_sellos)[sello.getEstado()];
                String posicion = getResources().getStringArray(R.array.posiciones_sellos)[sello.getPosicion()];
                String tipo = getResources().getStringArray(R.array.tipos_sellos)[sello.getTipo()];
                String color = getResources().getStringArray(R.array.colores_sello)[sello.getColor()];

                StringBuilder strInfoSello = new StringBuilder("Estado: " + estado);

                // States 1 and 7 show only the state; any other state also lists position, type
                // and color.
                if (sello.getEstado() != 1 && sello.getEstado() != 7) {
                    strInfoSello.append("Posicion: ");
                    strInfoSello.append(posicion);
                    strInfoSello.append(", Tipo: ");
                    strInfoSello.append(tipo);
                    strInfoSello.append(", Color: ");
                    strInfoSello.append(color);
                }

                // Records the seal as installed for this order as soon as the form returns, before
                // the user saves.
                db.insertSellosOrden(this, orden, sello.getSello(), PrincipalSellosOrden.getINSTALADOS());

                txtInfoSello.setText(strInfoSello.toString());

            }
            Gson gson = new Gson();

            // Logs the whole list as JSON, including null entries for rows without a seal.
            Log.v(TAG, "sellos array: " + gson.toJson(sellos));


        }
    }
}
