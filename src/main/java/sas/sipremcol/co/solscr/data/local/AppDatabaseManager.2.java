package sas.sipremcol.co.solscr.data.local;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.util.Log;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import sas.sipremcol.co.solscr.domain.models.FormVerOrdenMovil;
import sas.sipremcol.co.solscr.domain.models.OpenOrdenes;
import sas.sipremcol.co.solscr.domain.models.PrincipalPreguntasSeguridad;
import sas.sipremcol.co.solscr.domain.models.PrincipalRespuestasSeguridad;
import sas.sipremcol.co.solscr.domain.models.TensionTrafo;
import sas.sipremcol.co.solscr.domain.models.UbicacionMed;
import sas.sipremcol.co.solscr.utils.ManagerLogin;

public class AppDatabaseManager implements Serializable {

    private SQLiteDatabase sqLiteDatabase;

    /**
     * Inserts the act header into principal and a matching empty row in principal_4 keyed by order
     * number. updatePrincipal4 only changes rows that already exist, so it depends on that second
     * insert. The two inserts are not in a transaction, so a failure between them leaves principal
     * without its principal_4 row.
     */
    public void crearActa(FormVerOrdenMovil principal, Context context, Location loc) {

        sqLiteDatabase = abrirEnModoEscritura();

        String fecha = "";
        @SuppressLint("SimpleDateFormat") SimpleDateFormat formatoFecha = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        fecha += formatoFecha.format(new Date());

        String hora = "";
        @SuppressLint("SimpleDateFormat") SimpleDateFormat formatoHora = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        hora += formatoHora.format(new Date());

        String lineaAccion = verLineaAcc(principal.getTipoOs());

        // "NA" is stored in both coordinate columns when no location fix is given.
        String lat = "NA", longitu = "NA";

        if (loc != null) {
            lat = loc.getLatitude() + "";//Latitud
            longitu = loc.getLongitude() + "";//Longitud
            // Cuts coordinate strings longer than 10 characters down to their first 9 characters,
            // for example "10.98765432" becomes "10.987654". Strings of exactly 10 characters stay
            // as they are.
            if (lat.length() > 10) {
                lat = lat.substring(0, 9);
            }
            if (longitu.length() > 10) {
                longitu = longitu.substring(0, 9);
            }
        }

        //agrega column principal
        ContentValues cvp = new ContentValues();

        cvp.put("ca_acta", principal.getActa());
        cvp.put("ca_nic", principal.getNic());
        cvp.put("ca_orden", principal.getNorden());
        cvp.put("ca_cod_tec", principal.getCliente());//ca_cod_tec = cliente
        cvp.put("ca_lineaac", lineaAccion);// ca_lineaac = linea accion
        cvp.put("ca_usugraba", ManagerLogin.getUsuarioLogueado(context));
        // The same device date is used as codification, execution and legalization date.
        cvp.put("ca_f_codifica", fecha);
        cvp.put("ca_f_ejecucion", fecha);
        cvp.put("ca_f_legalizacion", fecha);
        cvp.put("ca_hora_legaliza", hora);
        cvp.put("ca_placa", "");
        cvp.put("ca_tipoacc", principal.getTipoOs());
        cvp.put("ca_observacion", "");
        cvp.put("censo", 0);
        cvp.put("lectura", 0);
        cvp.put("med_num", principal.getMedidor());
        cvp.put("med_tipo", "");
        cvp.put("med_marca", principal.getCO_MARCA());
        cvp.put("latitud", lat);//Latitud
        cvp.put("longitud", longitu);//Longitud

        sqLiteDatabase.insert("principal", null, cvp);

        //agregar column principal_4
        ContentValues cvp4 = new ContentValues();
        cvp4.put("ca_orden", principal.getNorden());

        sqLiteDatabase.insert("principal_4", null, cvp4);
    }

    /**
     * Counts rows by stepping through every one. Returns 0 when the act has none.
     */
    public int getManoObras(String acta) {

        sqLiteDatabase = abrirEnModoLectura();
        int contador = 0;
        String query = "SELECT * FROM " + "dato_manoobra" + " WHERE " + "do_acta" + " = ?";
        Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{acta});

        if (cursor.moveToFirst()) {
            do {
                contador++;
            } while (cursor.moveToNext());
        }
        return contador;
    }

    /**
     * Deletes every question row with no filter, before a fresh set is loaded.
     */
    public void borrarPreguntasCuestionario() {
        sqLiteDatabase = abrirEnModoEscritura();
        sqLiteDatabase.delete("principal_preguntas_seguridad", null, null);
    }

    /**
     * Deletes every stored answer, for all users and all dates.
     */
    public void borrarRespuestasAnterioresCuestionario() {
        sqLiteDatabase = abrirEnModoEscritura();
        sqLiteDatabase.delete("principal_respuestas_seguridad", null, null);
    }

    /**
     * Returns "" both when the code is not found and when its description is null.
     */
    public String getDescripcionOpenCodigos(String codigo) {

        String query = "SELECT DESC_COD FROM open_codigos WHERE COD=?";
        sqLiteDatabase = abrirEnModoLectura();
        Cursor to_return = sqLiteDatabase.rawQuery(query, new String[]{codigo});
        if (to_return.moveToFirst()) {
            final String DESC_COD = to_return.getString(to_return.getColumnIndex("DESC_COD"));
            if (DESC_COD != null) {
                to_return.close();
                return DESC_COD;
            }
        }
        to_return.close();
        return "";
    }

    /**
     * Returns "" both when the type is not found and when its description is null.
     */
    public String getDescripcionOpenTipos(String tipo) {

        String query = "SELECT DESC_TIPO FROM open_tipos WHERE TIPO=?";
        sqLiteDatabase = abrirEnModoLectura();
        Cursor to_return = sqLiteDatabase.rawQuery(query, new String[]{tipo});
        if (to_return.moveToFirst()) {
            final String DESC_TIPO = to_return.getString(to_return.getColumnIndex("DESC_TIPO"));
            if (DESC_TIPO != null) {
                to_return.close();
                return DESC_TIPO;
            }
        }
        to_return.close();
        return "";
    }

    public ArrayList<TensionTrafo> getTensionTrafo() {

        final String query = "SELECT * FROM tension_trafo ORDER BY cod_tension_trafo ASC";
        sqLiteDatabase = abrirEnModoLectura();
        final ArrayList<TensionTrafo> to_return = new ArrayList<>();
        final Cursor cursor = sqLiteDatabase.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            do {
                TensionTrafo tensionTrafo = new TensionTrafo();
                tensionTrafo.setIdTension(cursor.getInt(cursor.getColumnIndex("id_tension_trafo")));
                tensionTrafo.setCodTension(cursor.getString(cursor.getColumnIndex("cod_tension_trafo")));
                tensionTrafo.setDescTension(cursor.getString(cursor.getColumnIndex("desc_tension_trafo")));
                to_return.add(tensionTrafo);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return to_return;
    }

    public ArrayList<UbicacionMed> getUbicacionMed() {

        final String query = "SELECT * FROM ubicacion_medidor ORDER BY id_ubicacion_med ASC";
        sqLiteDatabase = abrirEnModoLectura();
        final ArrayList<UbicacionMed> to_return = new ArrayList<>();
        final Cursor cursor = sqLiteDatabase.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            do {
                UbicacionMed ubicacionMed = new UbicacionMed();
                ubicacionMed.setIdUbicacion(cursor.getInt(cursor.getColumnIndex("id_ubicacion_med")));
                ubicacionMed.setCodUbicacion(cursor.getString(cursor.getColumnIndex("cod_ubicacion_med")));
                ubicacionMed.setDescUbicacion(cursor.getString(cursor.getColumnIndex("desc_ubicacion_med")));
                to_return.add(ubicacionMed);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return to_return;
    }

    /**
     * titulo is used as the column name, so it must be an existing column of principal_4. Only
     * rows whose ca_orden equals num_os are changed. If no row matches, nothing is updated.
     */
    public void updatePrincipal4(String num_os, String titulo, String valor) {
        sqLiteDatabase = abrirEnModoEscritura();

        ContentValues cv = new ContentValues();
        cv.put(titulo, valor);

        sqLiteDatabase.update("principal_4", cv, "ca_orden = ?", new String[]{num_os});
    }

    public ArrayList<PrincipalPreguntasSeguridad> getPreguntasSeguridad() {

        final String query = "SELECT * FROM principal_preguntas_seguridad ORDER BY id ASC";
        sqLiteDatabase = abrirEnModoLectura();
        ArrayList<PrincipalPreguntasSeguridad> to_return = new ArrayList<>();
        final Cursor cursor = sqLiteDatabase.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            do {
                PrincipalPreguntasSeguridad preguntam = new PrincipalPreguntasSeguridad();
                preguntam.setId(cursor.getInt(cursor.getColumnIndex("id")));
                preguntam.setPregunta(cursor.getString(cursor.getColumnIndex("pregunta")));
                preguntam.setOpcion(cursor.getInt(cursor.getColumnIndex("opcion")));
                to_return.add(preguntam);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return to_return;
    }

    /**
     * Returns the open cursor already on its first row, or past the end if the user has no answers
     * for today. The caller must check and close it. The date key uses the same yyyy-MM-dd format
     * as the stored fecha, so both must keep matching.
     */
    public Cursor getRespuestasCuestionarioInicial(String usuario) {

        sqLiteDatabase = abrirEnModoLectura();
        final String query = "SELECT * FROM principal_respuestas_seguridad" +
                " WHERE usuario=?" +
                " AND fecha=? LIMIT 1";

        // Today's date on the device in yyyy-MM-dd form, the same format crearActa writes.
        String fecha = "";
        @SuppressLint("SimpleDateFormat") SimpleDateFormat formatoFecha = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        fecha += formatoFecha.format(new Date());

        final ArrayList<PrincipalRespuestasSeguridad> to_return = new ArrayList<>();
        final Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{usuario, fecha});
        cursor.moveToFirst();
        return cursor;
    }

    /**
     * Matches the row by usuario and fecha, so at most the answers of one user for one day are
     * changed.
     */
    public void actualizarRespuestasSeguridad(PrincipalRespuestasSeguridad principalRespuestasSeguridad) {
        sqLiteDatabase = abrirEnModoEscritura();
        sqLiteDatabase.update(
                principalRespuestasSeguridad.getNombreTabla(),
                principalRespuestasSeguridad.toContentValuesToUpdate(),
                "usuario=? AND fecha=?",
                new String[]{principalRespuestasSeguridad.getUsuario(), principalRespuestasSeguridad.getFecha()}
        );
    }

    /**
     * Counts every row in open_ordenes; the usuario argument does not filter the count.
     */
    public int getNumeroDeOrdenes(String usuario) {
        String query = "SELECT COUNT(*) FROM open_ordenes";
        sqLiteDatabase = abrirEnModoLectura();
        Cursor cursor = sqLiteDatabase.rawQuery(query, null);
        int cantidadOrdenes = 0;
        cursor.moveToFirst();
        cantidadOrdenes = cursor.getInt(0);
        cursor.close();
        return cantidadOrdenes;
    }

    /**
     * Selects only orders whose ESTADO2 is "3", the state these rows must be in to be returned as
     * ready to send.
     */
    public ArrayList<OpenOrdenes> getOrdenesListasParaEnviar() {

        final String query = "SELECT NUM_OS, NUM_LOTE, NIC FROM open_ordenes WHERE ESTADO2= ?";
        sqLiteDatabase = abrirEnModoLectura();
        final Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{"3"});

        ArrayList<OpenOrdenes> to_return = new ArrayList<>();

        if (cursor.moveToFirst()) {
            do {
                String NUM_OS = cursor.getString(cursor.getColumnIndex("NUM_OS"));
                String NUM_LOTE = cursor.getString(cursor.getColumnIndex("NUM_LOTE"));
                String NIC = cursor.getString(cursor.getColumnIndex("NIC"));

                OpenOrdenes ordenesComplementarios = new OpenOrdenes();
                ordenesComplementarios.setNUM_OS(NUM_OS);
                ordenesComplementarios.setNUM_LOTE(NUM_LOTE);
                ordenesComplementarios.setNIC(NIC);
                to_return.add(ordenesComplementarios);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return to_return;
    }

    /**
     * Lists the user's orders with ESTADO2 below 12, joined to their address data on NIC and
     * NUM_LOTE and sorted by address. An order with no open_datosum row is left out.
     */
    public ArrayList<OpenOrdenes> getOrdenesMovil(String usuario) {
        ArrayList<OpenOrdenes> Ordenes = new ArrayList<>();

        sqLiteDatabase = abrirEnModoLectura();
        // Columns are read by position (0–13), so their order in this SELECT must match the
        // getString indexes below.
        String query = "SELECT DISTINCT open_ordenes.NUM_LOTE,open_ordenes.F_GEN,open_ordenes.NUM_OS,open_ordenes.NIC,open_ordenes.TIP_OS,open_ordenes.USUARIO,open_ordenes.ESTADO2, open_datosum.DEPARTAMENTO,open_datosum.MUNICIPIO,open_datosum.LOCALIDAD,open_datosum.TIP_VIA, open_datosum.CALLE ,open_datosum.DUPLICADOR, open_datosum.NUM_PUERTA FROM open_ordenes,open_datosum WHERE  open_ordenes.USUARIO=? AND ESTADO2<12 AND open_ordenes.NIC=open_datosum.NIC AND open_ordenes.NUM_LOTE = open_datosum.NUM_LOTE ORDER BY open_datosum.DEPARTAMENTO,open_datosum.MUNICIPIO ASC,open_datosum.LOCALIDAD ASC,open_datosum.TIP_VIA ASC, open_datosum.CALLE ASC,open_datosum.DUPLICADOR ASC, open_datosum.NUM_PUERTA ASC";
        final Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{usuario});

        if (cursor.moveToFirst()) {
            do {
                Log.e("getDatos", "una orden sacada");
                OpenOrdenes orden = new OpenOrdenes();
                orden.setNUM_LOTE(cursor.getString(0));
                orden.setF_GEN(cursor.getString(1));
                orden.setNUM_OS(cursor.getString(2));
                orden.setNIC(cursor.getString(3));
                orden.setTIP_OS(cursor.getString(4));
                orden.setUSUARIO(cursor.getString(5));
                orden.setESTADO2(cursor.getString(6));

                // Matches the street type by substring with LIKE '%…%', not by equality, so an
                // empty TIP_VIA matches any row. With several matches, only the first row returned
                // is used.
                final Cursor c1 = sqLiteDatabase.rawQuery("SELECT DISTINCT TIPO,DESC_TIPO FROM open_tipos WHERE TIPO LIKE ?", new String[]{"%" + cursor.getString(10) + "%"});

                if (c1.moveToFirst()) {
                    String DESC_TIPO = c1.getString(1);
                    // Drops the last two characters of the type description before it goes into
                    // the address. A description shorter than two characters makes substring
                    // throw.
                    DESC_TIPO = DESC_TIPO.substring(0, DESC_TIPO.length() - 2);
                    // Address layout is department - municipality - locality - street type
                    // description, then street, "No." and duplicator, then door number. The
                    // address is set only when a street type matched, otherwise it stays unset.
                    orden.setDIRECCION(cursor.getString(7) + " - " + cursor.getString(8) + " - " + cursor.getString(9) + " - " + DESC_TIPO + " " + cursor.getString(11) + " No. " + cursor.getString(12) + " - " + cursor.getString(13));
                }

                Ordenes.add(orden);

                // Setting this after the order is added still takes effect, because the list holds
                // the same object.
                orden.setCantidadImgPendientes(0);
                //Consultar Imagenes pendientes por enviar
                Cursor cursorCantidadImg = sqLiteDatabase.rawQuery("SELECT COUNT(*) FROM imagenes WHERE num_orden = ? AND (estado = ? OR estado = ?)", new String[]{orden.getNUM_OS(), "no_enviada", "ruta_nula"} );

                if ( cursorCantidadImg.moveToFirst() ) {
                        orden.setCantidadImgPendientes(cursorCantidadImg.getInt(0));
                }
                cursorCantidadImg.close();
                c1.close();

            } while (cursor.moveToNext());
        }
        cursor.close();
        return Ordenes;
    }

    /**
     * Returns the order for the logged-in user with ESTADO2 below 7. The cutoff is stricter than
     * getOrdenesMovil's limit of 12. If several joined rows match, the last one read is returned.
     * Returns null when nothing matches.
     */
    public OpenOrdenes getDatosOrden(String norden) {
        OpenOrdenes orden = null;

        sqLiteDatabase = abrirEnModoLectura();
        String query = "SELECT DISTINCT open_ordenes.NUM_LOTE,open_ordenes.F_GEN,open_ordenes.NUM_OS," +
                "open_ordenes.NIC,open_ordenes.TIP_OS,open_ordenes.USUARIO,open_ordenes.ESTADO2, " +
                " open_datosum.DEPARTAMENTO,open_datosum.MUNICIPIO,open_datosum.LOCALIDAD,open_datosum.TIP_VIA, " +
                "open_datosum.CALLE ,open_datosum.DUPLICADOR, open_datosum.NUM_PUERTA " +
                " FROM open_ordenes,open_datosum " +
                "WHERE  open_ordenes.USUARIO=? AND ESTADO2<7  AND open_ordenes.NIC=open_datosum.NIC " +
                "AND open_ordenes.NUM_LOTE = open_datosum.NUM_LOTE AND open_ordenes.NUM_OS = ?  " +
                "ORDER BY open_datosum.DEPARTAMENTO,open_datosum.MUNICIPIO ASC,open_datosum.LOCALIDAD " +
                "ASC,open_datosum.TIP_VIA ASC, open_datosum.CALLE ASC,open_datosum.DUPLICADOR  ASC, " +
                "open_datosum.NUM_PUERTA ASC";
        // The user comes from getUsuarioLogueado() rather than a parameter like the other methods
        // take.
        final Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{getUsuarioLogueado(), norden});

        if (cursor.moveToFirst()) {
            do {
                orden = new OpenOrdenes();
                orden.setNUM_LOTE(cursor.getString(0));
                orden.setF_GEN(cursor.getString(1));
                orden.setNUM_OS(cursor.getString(2));
                orden.setNIC(cursor.getString(3));
                orden.setTIP_OS(cursor.getString(4));
                orden.setUSUARIO(cursor.getString(5));
                orden.setESTADO2(cursor.getString(6));

                final Cursor c1 = sqLiteDatabase.rawQuery("SELECT DISTINCT TIPO,DESC_TIPO FROM open_tipos WHERE TIPO LIKE ?", new String[]{"%" + cursor.getString(10) + "%"});

                if (c1.moveToFirst()) {
                    String DESC_TIPO = c1.getString(1);
                    DESC_TIPO = DESC_TIPO.substring(0, DESC_TIPO.length() - 2);
                    orden.setDIRECCION(cursor.getString(7) + " - " + cursor.getString(8) + " - " + cursor.getString(9) + " - " + DESC_TIPO + " " + cursor.getString(11) + " No. " + cursor.getString(12) + " - " + cursor.getString(13));
                }

                orden.setCantidadImgPendientes(0);

                //Consultar Imagenes pendientes por enviar
                Cursor cursorCantidadImg = sqLiteDatabase.rawQuery("SELECT COUNT(*) FROM imagenes WHERE num_orden = ? AND (estado = ? OR estado = ?)", new String[]{orden.getNUM_OS(), "no_enviada", "ruta_nula"} );

                if ( cursorCantidadImg.moveToFirst() ) {
                    orden.setCantidadImgPendientes(cursorCantidadImg.getInt(0));
                }

                cursorCantidadImg.close();
                c1.close();

            } while (cursor.moveToNext());
        }
        cursor.close();
        return orden;
    }

    public void insertarPaqueteEnviado(String json, String Date) {
        sqLiteDatabase = abrirEnModoEscritura();
        ContentValues cv = new ContentValues();
        cv.put("fecha", Date);
        cv.put("datos", json);
        sqLiteDatabase.insert("paquetesjson_enviados", null, cv);
    }

    /**
     * Builds one display line per article reference, as "ref - desc - Series: s1, s2.". It runs
     * one query per reference, so the number of queries grows with the number of references.
     */
    public CharSequence[] getSeries() {

        sqLiteDatabase = abrirEnModoLectura();
        String query_retrive = "SELECT articulos.referencia, articulos.descripcion FROM " +
                "series, articulos WHERE series.codarticulo=articulos.codarticulo GROUP BY articulos.referencia";
        Cursor cursor = sqLiteDatabase.rawQuery(query_retrive, null);

        String[] ref = new String[cursor.getCount()];
        String[] desc = new String[cursor.getCount()];
        String serie[];

        CharSequence[] datosParaMostrar;

        if (cursor.moveToFirst()) {
            // Walks the cursor by count instead of by moveToNext's result. ref and desc were sized
            // to the same count, so every index is filled.
            for (int i = 0; i < cursor.getCount(); i++) {

                ref[i] = cursor.getString(cursor.getColumnIndex("referencia"));
                desc[i] = cursor.getString(cursor.getColumnIndex("descripcion"));
                cursor.moveToNext();
            }
        }
        cursor.close();
        serie = new String[ref.length];
        datosParaMostrar = new CharSequence[ref.length];

        for (int h = 0; h < ref.length; h++) {
            cursor = sqLiteDatabase.rawQuery("SELECT series.serie FROM series, articulos " +
                    "WHERE series.codarticulo=articulos.codarticulo AND articulos.referencia=?", new String[]{ref[h]});
            if (cursor.moveToFirst()) {
                serie[h] = "";

                for (int n = 0; n < cursor.getCount(); n++) {
                    serie[h] = serie[h] + cursor.getString(cursor.getColumnIndex("serie")) + ", ";
                    cursor.moveToNext();
                }
                // Swaps the trailing ", " for a period, for example "A1, B2, " becomes "A1, B2.".
                // This runs only when at least one serie was read, so a reference with no series
                // keeps serie[h] null and is shown as "null".
                serie[h] = serie[h].substring(0, serie[h].length() - 2) + ".";
            }
            cursor.close();
        }

        for (int l = 0; l < ref.length; l++) {
            datosParaMostrar[l] = ref[l] + " - " + desc[l] + " - Series: " + serie[l];
        }

        return datosParaMostrar;
    }

}
