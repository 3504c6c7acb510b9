package sas.sipremcol.co.solscr.data.local;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteCantOpenDatabaseException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import sas.sipremcol.co.solscr.domain.models.FormVerOrdenMovil;
import sas.sipremcol.co.solscr.domain.models.Principal;
import sas.sipremcol.co.solscr.domain.models.Principal2;
import sas.sipremcol.co.solscr.domain.models.PrincipalPreguntas;

/**
 * Local SQLite access for orders, survey answers and lookup tables. Each method reopens the
 * database through abrirEnModoLectura or abrirEnModoEscritura and keeps the handle in
 * sqLiteDatabase. No method here closes that handle; only cursors are closed.
 */
public class AppDatabaseManager implements Serializable {

    private SQLiteDatabase sqLiteDatabase;


    /**
     * Inserts one principal_encuesta row per call. Each of pre1 to pre11 is the answer to the
     * question with the same number, plus the free-text observation.
     */
    public void llenaEncuestaOrden(String ca_orden, int pre1, int pre2, int pre3, int pre4, int pre5, int pre6, int pre7, int pre8, int pre9, int pre10, int pre11, String aObservacion) {
        sqLiteDatabase = abrirEnModoEscritura();
        ContentValues values = new ContentValues();
        values.put("ca_orden", ca_orden);
        values.put("pre1", pre1);
        values.put("pre2", pre2);
        values.put("pre3", pre3);
        values.put("pre4", pre4);
        values.put("pre5", pre5);
        values.put("pre6", pre6);
        values.put("pre7", pre7);
        values.put("pre8", pre8);
        values.put("pre9", pre9);
        values.put("pre10", pre10);
        values.put("pre11", pre11);
        values.put("observacion", aObservacion);
        sqLiteDatabase.insert("principal_encuesta", null, values);
    }

    /**
     * Starts the second part of an act by inserting a principal_2 row with the order and the
     * current local time (HH:mm:ss) as start time.
     */
    public void iniciarActaPrincipal2(String orden) {
        sqLiteDatabase = abrirEnModoEscritura();

        final SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        String horaInicio =  df.format(new Date());

        ContentValues values = new ContentValues();
        values.put("ca_orden", orden);
        values.put("hora_inicio", horaInicio);
        sqLiteDatabase.insert("principal_2", null, values);
    }

    /**
     * Returns the safety questions ordered by id, so they keep the 1 to 11 order of the seed.
     * Returns an empty list when the table has no rows.
     */
    public ArrayList<PrincipalPreguntas> listarPreguntasSeguridad() {
        sqLiteDatabase = abrirEnModoLectura();
        ArrayList<PrincipalPreguntas> objPreguntas = new ArrayList<>();
        String sql = "SELECT * FROM principal_preguntas ORDER BY id ASC";
        Cursor cursor = sqLiteDatabase.rawQuery(sql, null);

        if (cursor.moveToFirst()) {
            do {
                PrincipalPreguntas objPregunta = new PrincipalPreguntas();
                objPregunta.setId(cursor.getInt(cursor.getColumnIndex("id")));
                objPregunta.setPregunta(cursor.getString(cursor.getColumnIndex("pregunta")));
                objPregunta.setOpcion(cursor.getString(cursor.getColumnIndex("opcion")));
                objPreguntas.add(objPregunta);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return objPreguntas;
    }

    /**
     * Returns an open cursor with codcliente and codsupervisor of the non-deleted clients with
     * this nif. The caller must close it.
     */
    public Cursor verClienteMovil(String nif) {
        sqLiteDatabase = abrirEnModoLectura();
        String sqLiteQuery = "SELECT codcliente, codsupervisor FROM clientes WHERE nif=? AND borrado!='1'";
        return sqLiteDatabase.rawQuery(sqLiteQuery, new String[]{nif});
    }

    /**
     * Seeds the appliance census table with code, name and watts per unit, but only when the table
     * is empty. The seed is therefore written at most once per database.
     */
    public void llenarTablaCenso() {
        sqLiteDatabase = abrirEnModoLectura();
        try {
            Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM censo", null);
            if (cursor.moveToFirst()) {
                // Any existing row means the table was already seeded, so nothing is inserted.
                if (cursor.getCount() > 0) {
                    cursor.close();
                    return;
                }
            }
            cursor.close();
        } catch (SQLiteException e) {
            FirebaseCrashlytics.getInstance().log(e.toString());
        }

        sqLiteDatabase = abrirEnModoEscritura();
        // All 73 rows go in with one statement and fixed codigo values 1 to 73. The codes, names
        // and wattages are kept exactly as listed.
        sqLiteDatabase.execSQL("INSERT INTO `censo` (`codigo`, `equipo`, `watunidad`) VALUES" +
                " (1, 'ABANICO DE TECHO', 167)," +
                " (2, 'ABANICO DE MESA', 57)," +
                " (3, 'AIRE ACOND 3/4 HP', 710)," +
                " (4, 'AIRE ACOND 1 HP', 1700)," +
                " (5, 'AIRE ACOND 1.5 HP', 2251)," +
                " (6, 'AIRE ACOND 2 HP', 2654)," +
                " (7, 'ASADOR', 1500)," +
                " (8, 'ASPIRADORA ', 435)," +
                " (9, 'BATIDORA', 151)," +
                " (10, 'BRILLADORA', 150)," +
                " (11, 'BOTELLERO GDE 19 PIES', 493)," +
                " (12, 'BOTELLERO MED 10 PIES', 464)," +
                " (13, 'BOTELLERO PQÑ 7 PIES', 303)," +
                " (14, 'CAFETERA', 625)," +
                " (15, 'CALENTADOR', 1755)," +
                " (16, 'COMPUTADOR', 100)," +
                " (17, 'CONGELADOR GRANDE', 417)," +
                " (18, 'CONGELADOR PQÑ', 250)," +
                " (19, 'EQUIPO DE SONIDO', 60)," +
                " (20, 'ESTUFA 1 HORNILLA', 1085)," +
                " (21, 'ESTUFA 2 HORNILLA', 2170)," +
                " (22, 'ESTUFA 3 HORNILLA', 3255)," +
                " (23, 'ESTUFA 4 HORNILLA', 4340)," +
                " (24, 'ENFRIADOR 2 CUERPOS (COOLER BANK)', 987)," +
                " (25, 'ENFRIADOR 3 CUERPOS (COOLER BANK)', 2831)," +
                " (26, 'FOCO (BONBILLO) 60W', 60)," +
                " (27, 'FOCO (BONBILLO) 100W', 100)," +
                " (28, 'FOTOCOPIADORA PEQUEÑA', 700)," +
                " (29, 'FOTOCOPIADORA GRANDE', 1102)," +
                " (30, 'GRABADORA', 22)," +
                " (31, 'HORNO ELECTRICO', 2400)," +
                " (32, 'HORNO MICROONDAS', 770)," +
                " (33, 'LAMPARA FLUORES 20 W', 20)," +
                " (34, 'LAMPARA FLUORES 40 W', 40)," +
                " (35, 'LAMPARA FLUORES 96 W', 75)," +
                " (36, 'LAVADORA DE ROPA PQÑ', 330)," +
                " (37, 'LAVADORA DE ROPA GDE', 450)," +
                " (38, 'LAVADOR PLATOS AUT.', 450)," +
                " (39, 'LICUADORA', 100)," +
                " (40, 'MAQUINA DE COSER', 110)," +
                " (41, 'ELECTROBOMBA 1 HP', 746)," +
                " (42, 'ELECTROBOMBA 1.5 HP', 1200)," +
                " (43, 'ELECTROBOMBA 2 HP', 1500)," +
                " (44, 'NEVERA MOSTRADOR DOBLE', 776)," +
                " (45, 'NEVERA MOSTRADOR SENCILLA', 426)," +
                " (46, 'NEVERA GRANDE', 227)," +
                " (47, 'NEVERA MEDIANA', 189)," +
                " (48, 'NEVERA PEQUEÑA', 140)," +
                " (49, 'PLANCHA', 1100)," +
                " (50, 'RADIO', 22)," +
                " (51, 'REPRODUCTOR DE DVD', 25)," +
                " (52, 'REGISTRADORA', 40)," +
                " (53, 'SECADOR DE PELO', 516)," +
                " (54, 'SECADOR DE ROPA', 1500)," +
                " (55, 'SOLDADOR', 2000)," +
                " (56, 'TALADRO', 150)," +
                " (57, 'TOSTADORA DE PAN', 750)," +
                " (58, 'TRITURADORA', 550)," +
                " (59, 'TELEVISOR GRANDE', 100)," +
                " (60, 'TELEVISOR PEQUEÑO', 55)," +
                " (61, 'TELEVISOR LCD 19pg', 100)," +
                " (62, 'TELEVISOR LCD 26pg', 124)," +
                " (63, 'TELEVISOR LCD 32pg', 155)," +
                " (64, 'TELEVISOR PLASMA 32pg', 190)," +
                " (65, 'TELEVISOR PLASMA 42pg', 330)," +
                " (66, 'VENTILADOR PATTON PQÑ', 160)," +
                " (67, 'VENTILADOR PATTON GND', 240)," +
                " (68, 'VITRINA CALENADORA', 100)," +
                " (69, 'VITRINA ENFRIADORA ', 278)," +
                " (70, 'VIDEO', 60)," +
                " (71, 'WAFLERA', 1100)," +
                " (72, 'ESPRIMIDOR', 125)," +
                " (73, 'IMPRESORA RESIDENCIAL', 180);");
    }

    /**
     * Seeds the eleven safety questions only when principal_preguntas has no rows.
     */
    public void llenarTablaCuestionarioCrearActa() {
        sqLiteDatabase = abrirEnModoLectura();
        String sqLiteQuery = "SELECT * FROM principal_preguntas";
        Cursor cursor = sqLiteDatabase.rawQuery(sqLiteQuery, null);
        if (cursor.moveToFirst()) {
            // Existen registros en la tabla principal_preguntas
            if (cursor.getCount() > 0) {
                cursor.close();
                return;
            }
        }
        cursor.close();

        sqLiteDatabase = abrirEnModoEscritura();
        // Eleven questions with ids 1 to 11. This matches the eleven answers pre1 to pre11 that
        // llenaEncuestaOrden stores per order. Each opcion is a pipe-separated triple of 0 or 1
        // values.
        sqLiteDatabase.execSQL("INSERT INTO `principal_preguntas` (`id`, `pregunta`, `opcion`) VALUES" +
                " (1, '¿Es posible el acceso al lugar de trabajo?', '0|0|1')," +
                "(2, 'En trabajos a la interperie, ¿Las condiciones climáticas permiten la ejecución con seguridad?', '0|0|0')," +
                "(3, '¿Existe trabajo en altura? ¿Existe riesgo de trabajo en altura?', '0|0|1')," +
                "(4, '¿Se encuentra la instalación en correcto estado antes de iniciar los trabajos?', '0|0|1')," +
                "(5, '¿Es necesaria la supervisión (Auxiliar de brigada) de un recurso preventivo?', '0|0|1')," +
                "(6, '¿Es necesaria la delimitación y/o señalización de la zona de trabajo? ¿El tráfico de vehículos puede incidir en la seguridad a la hora de realizar los trabajos?', '0|0|0')," +
                "(7, '¿Se ha realizado el corte de tensión previo a la realización de los trabajos?', '0|0|0')," +
                "(8, '¿Se ha verificado ausencia de tensión?', '0|0|0')," +
                "(9, '¿Se han tomado medidas para evitar una retroalimentación accidental de la tensión?', '0|0|0')," +
                "(10, 'En trabajos en tensión, ¿se han protegido las partes activas de la instalación? (Entramados, armarios de chapa, ...)', '0|0|0')," +
                "(11, 'En trabajos en tensión, ¿se dispone y porta los equipos de protección individual?', '0|0|0');");
    }

    /**
     * Inserts one openr_resulord row for the given order. The row has the current time as
     * appointment hour and the rewritten company code.
     */
    public void llenarResolurod(FormVerOrdenMovil objVerOrden) {
        sqLiteDatabase = abrirEnModoEscritura();

        // Only the local time of day is stored as HORA_CITA, with no date. For example 14:05:09 is
        // stored as "14:05:09".
        final SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        String horaCita = df.format(new Date());
        // Replaces the first two characters of the assigned company code with "11", so "05123" is
        // stored as "11123". A code shorter than two characters throws
        // StringIndexOutOfBoundsException, and a null code throws NullPointerException, before
        // anything is inserted.
        String codEmpresaAsignada = "11" + objVerOrden.getCOD_EMP_ASIG().substring(2);

        ContentValues values = new ContentValues();
        values.put("NUM_LOTE", objVerOrden.getNumLote());
        values.put("NUM_OS", objVerOrden.getNorden());
        values.put("NIS_RAD", objVerOrden.getNIS_RAD());
        values.put("NIC", objVerOrden.getNic());
        values.put("F_ESTM_REST", objVerOrden.getF_ESTM_REST());
        values.put("HORA_CITA", horaCita);
        values.put("COD_EMP_ASIG", codEmpresaAsignada);
        sqLiteDatabase.insert("openr_resulord", null, values);
    }


    /**
     * Looks up the program of a work-order type code. Returns null when the code is not in
     * tipo_os.
     */
    public String verLineaAcc(String codigoServAcc) {
        abrirEnModoLectura();

        Cursor cursor = sqLiteDatabase.rawQuery("SELECT to_programa FROM tipo_os WHERE to_codigo=?", new String[]{codigoServAcc});
        if (cursor.moveToFirst()) {
            String lineaAcc = cursor.getString(cursor.getColumnIndex("to_programa"));
            cursor.close();
            return lineaAcc;
        }
        cursor.close();
        return null;
    }

    /**
     * Reads the first principal row of the order and adds the action line from tipo_os. The two
     * lookups are independent, so an order without a principal row still returns an object with
     * only ca_lineaac set.
     */
    public Principal verActaOrden(String nOrden, String nOrdenTrab) {
        Principal objPrincipal = new Principal();

        sqLiteDatabase = abrirEnModoLectura();
        String sqLiteQuery;

        sqLiteQuery = "SELECT * FROM principal WHERE ca_orden=? LIMIT 1";
        Cursor cPrincipal = sqLiteDatabase.rawQuery(sqLiteQuery, new String[]{String.valueOf(nOrden)});
        sqLiteQuery = "SELECT to_programa FROM tipo_os WHERE to_codigo=?";
        // nOrdenTrab is trimmed, so surrounding spaces do not prevent a match. A null value throws
        // NullPointerException.
        Cursor cLineaAccion = sqLiteDatabase.rawQuery(sqLiteQuery, new String[]{nOrdenTrab.trim()});
        if (cLineaAccion.moveToFirst()) {
            objPrincipal.setCa_lineaac(cLineaAccion.getString(cLineaAccion.getColumnIndex("to_programa")));
        }

        // When no row matches, every other field keeps the default of a new Principal.
        if (cPrincipal.moveToFirst()) {
            objPrincipal.setId(cPrincipal.getInt(cPrincipal.getColumnIndex("id")));
            objPrincipal.setCa_acta(cPrincipal.getString(cPrincipal.getColumnIndex("ca_acta")));
            objPrincipal.setCa_nic(cPrincipal.getString(cPrincipal.getColumnIndex("ca_nic")));
            objPrincipal.setCa_orden(cPrincipal.getString(cPrincipal.getColumnIndex("ca_orden")));
            objPrincipal.setCa_cod_tec(cPrincipal.getInt(cPrincipal.getColumnIndex("ca_cod_tec")));
            objPrincipal.setCa_codsup(cPrincipal.getInt(cPrincipal.getColumnIndex("ca_codsup")));
            objPrincipal.setCa_usugraba(cPrincipal.getString(cPrincipal.getColumnIndex("ca_usugraba")));
            objPrincipal.setCa_usumodifica(cPrincipal.getString(cPrincipal.getColumnIndex("ca_usumodifica")));
            objPrincipal.setCa_f_codifica(cPrincipal.getString(cPrincipal.getColumnIndex("ca_f_codifica")));
            objPrincipal.setCa_f_ejecucion(cPrincipal.getString(cPrincipal.getColumnIndex("ca_f_ejecucion")));
            objPrincipal.setCa_f_legalizacion(cPrincipal.getString(cPrincipal.getColumnIndex("ca_f_legalizacion")));
            objPrincipal.setCa_codingeniero(cPrincipal.getString(cPrincipal.getColumnIndex("ca_codingeniero")));
            objPrincipal.setCa_hora_legaliza(cPrincipal.getString(cPrincipal.getColumnIndex("ca_hora_legaliza")));
            objPrincipal.setCa_f_modif(cPrincipal.getString(cPrincipal.getColumnIndex("ca_f_modif")));
            objPrincipal.setCa_f_resolucion(cPrincipal.getString(cPrincipal.getColumnIndex("ca_f_resolucion")));
            objPrincipal.setCa_tipoacc(cPrincipal.getString(cPrincipal.getColumnIndex("ca_tipoacc")));
            objPrincipal.setCa_campa(cPrincipal.getString(cPrincipal.getColumnIndex("ca_campa")));
            objPrincipal.setCa_placa(cPrincipal.getString(cPrincipal.getColumnIndex("ca_placa")));
            objPrincipal.setCa_envioacta(cPrincipal.getInt(cPrincipal.getColumnIndex("ca_envioacta")));
            objPrincipal.setCa_codirregularidad(cPrincipal.getInt(cPrincipal.getColumnIndex("ca_codirregularidad")));
            objPrincipal.setCa_observacion(cPrincipal.getString(cPrincipal.getColumnIndex("ca_observacion")));
            objPrincipal.setLectura(cPrincipal.getInt(cPrincipal.getColumnIndex("lectura")));
            objPrincipal.setCenso(cPrincipal.getString(cPrincipal.getColumnIndex("censo")));
            objPrincipal.setMed_num(cPrincipal.getString(cPrincipal.getColumnIndex("med_num")));
            objPrincipal.setMed_tipo(cPrincipal.getString(cPrincipal.getColumnIndex("med_tipo")));
            objPrincipal.setMed_marca(cPrincipal.getString(cPrincipal.getColumnIndex("med_marca")));
        }

        cPrincipal.close();
        cLineaAccion.close();

        return objPrincipal;
    }

    /**
     * Returns the first principal_2 row of the order. When no row exists, a new Principal2 with
     * only its default values is returned.
     */
    public Principal2 verPrincipal2(String nOrden) {
        Principal2 objPrincipal2 = new Principal2();

        sqLiteDatabase = abrirEnModoLectura();

        String sqLiteQuery = "SELECT * FROM principal_2 WHERE ca_orden=? LIMIT 1";
        Cursor cursor = sqLiteDatabase.rawQuery(sqLiteQuery, new String[]{String.valueOf(nOrden)});
        if (cursor.moveToFirst()) {
            objPrincipal2.setId(cursor.getInt(cursor.getColumnIndex("id")));
            objPrincipal2.setCa_orden(cursor.getString(cursor.getColumnIndex("ca_orden")));
            objPrincipal2.setCliente(cursor.getString(cursor.getColumnIndex("cliente")));
            objPrincipal2.setTarifa(cursor.getString(cursor.getColumnIndex("tarifa")));
            objPrincipal2.setCiudad(cursor.getString(cursor.getColumnIndex("ciudad")));
            objPrincipal2.setDireccion(cursor.getString(cursor.getColumnIndex("direccion")));
            objPrincipal2.setBarrio(cursor.getString(cursor.getColumnIndex("barrio")));
            objPrincipal2.setHora_inicio(cursor.getString(cursor.getColumnIndex("hora_inicio")));
            // The column hora_final is copied through setHora_fina.
            objPrincipal2.setHora_fina(cursor.getString(cursor.getColumnIndex("hora_final")));
            objPrincipal2.setObser_irreg(cursor.getString(cursor.getColumnIndex("obser_irreg")));
            objPrincipal2.setSolicita_acesoria(cursor.getInt(cursor.getColumnIndex("solicita_asesoria")));
            objPrincipal2.setAlarma(cursor.getInt(cursor.getColumnIndex("alarma")));
            objPrincipal2.setMed_digitos(cursor.getInt(cursor.getColumnIndex("med_digitos")));
            objPrincipal2.setMed_kh(cursor.getString(cursor.getColumnIndex("med_kh")));
            objPrincipal2.setMed_kd(cursor.getString(cursor.getColumnIndex("med_kd")));
            objPrincipal2.setMed_corriente(cursor.getString(cursor.getColumnIndex("med_corriente")));
            objPrincipal2.setMed_fases(cursor.getString(cursor.getColumnIndex("med_fases")));
            objPrincipal2.setSello_tapa(cursor.getString(cursor.getColumnIndex("sello_tapa")));
            objPrincipal2.setSello_bornera(cursor.getString(cursor.getColumnIndex("sello_bornera")));
            objPrincipal2.setSello_caja(cursor.getString(cursor.getColumnIndex("sello_caja")));
            objPrincipal2.setSello_custodia(cursor.getString(cursor.getColumnIndex("sello_custodia")));
            objPrincipal2.setObser_sellos(cursor.getString(cursor.getColumnIndex("obser_sellos")));
            objPrincipal2.setCarga_kva(cursor.getInt(cursor.getColumnIndex("carga_kva")));
            objPrincipal2.setEs_predio(cursor.getInt(cursor.getColumnIndex("es_predio")));
            objPrincipal2.setEs_servicio(cursor.getInt(cursor.getColumnIndex("es_servicio")));
            objPrincipal2.setUsuario(cursor.getString(cursor.getColumnIndex("usuario")));
            objPrincipal2.setCc_usuario(cursor.getString(cursor.getColumnIndex("cc_usuario")));
            objPrincipal2.setTecnico(cursor.getString(cursor.getColumnIndex("tecnico")));
            objPrincipal2.setCc_tenico(cursor.getString(cursor.getColumnIndex("cc_tecnico")));
            objPrincipal2.setTestigo(cursor.getString(cursor.getColumnIndex("testigo")));
            objPrincipal2.setCc_testigo(cursor.getString(cursor.getColumnIndex("cc_testigo")));
            objPrincipal2.setCt(cursor.getString(cursor.getColumnIndex("ct")));
            objPrincipal2.setMt(cursor.getString(cursor.getColumnIndex("mt")));
            objPrincipal2.setSello_4(cursor.getString(cursor.getColumnIndex("sello_4")));
            objPrincipal2.setSello_5(cursor.getString(cursor.getColumnIndex("sello_5")));
        }
        cursor.close();

        return objPrincipal2;
    }

    /**
     * The whole mapping from the cursor is done by Principal.fromCursor, including the case with
     * no row. The cursor is closed here after the mapping.
     */
    public Principal verPrincipal(String nOrden) {
        Principal objPrincipal = new Principal();

        sqLiteDatabase = abrirEnModoLectura();

        String sqLiteQuery = "SELECT * FROM principal WHERE ca_orden=? LIMIT 1";
        Cursor cursor = sqLiteDatabase.rawQuery(sqLiteQuery, new String[]{String.valueOf(nOrden)});
        objPrincipal = objPrincipal.fromCursor(cursor);
        cursor.close();

        return objPrincipal;
    }

    /**
     * Returns the NUM_OS of every order whose ESTADO2 is not '6', separated by commas, for example
     * "101,102". Returns "" when none match or the database cannot be opened.
     */
    public String getNumOrdenesEnCadena() {
        sqLiteDatabase = abrirEnModoLectura();
        Cursor mCursor = null;
        String cadenaNumOS = "";

        try {
            // Orders with ESTADO2 equal to '6' are left out of the list.
            String sqLiteQuery = "SELECT NUM_OS FROM open_ordenes WHERE ESTADO2<>'6'";
            mCursor = sqLiteDatabase.rawQuery(sqLiteQuery, null);

            if (mCursor.moveToFirst()) {
                do {
                    cadenaNumOS = cadenaNumOS + mCursor.getString(mCursor.getColumnIndex("NUM_OS")) + ",";
                } while (mCursor.moveToNext());
                // Drops the trailing comma added by the loop, so "101,102," becomes "101,102".
                // This runs only when at least one row exists, so no rows gives "".
                cadenaNumOS = cadenaNumOS.substring(0, cadenaNumOS.length() - 1);
            }
        } catch (SQLiteCantOpenDatabaseException e) {
            FirebaseCrashlytics.getInstance().log(e.toString());
        } finally {
            if (mCursor != null) {
                mCursor.close();
            }
        }

        return cadenaNumOS;
    }

    /**
     * Builds "NUM_OS:ESTADO2" pairs separated by commas, for orders whose ESTADO2 is not '6'.
     */
    public String getNumOrdenesConEstadoEnCadena() {
        sqLiteDatabase = abrirEnModoLectura();
        Cursor mCursor = null;
        String cadenaNumOS = "";

        try {
            String sqLiteQuery = "SELECT NUM_OS, ESTADO2 FROM open_ordenes WHERE ESTADO2<>'6'";
            mCursor = sqLiteDatabase.rawQuery(sqLiteQuery, null);

            if (mCursor.moveToFirst()) {
                do {
                    cadenaNumOS = cadenaNumOS + mCursor.getString(mCursor.getColumnIndex("NUM_OS")) + ":" + mCursor.getString(mCursor.getColumnIndex("ESTADO2")) + ",";
                } while (mCursor.moveToNext());
                // Drops the trailing comma, so "101:2,102:3," becomes "101:2,102:3". No matching
                // orders gives "".
                cadenaNumOS = cadenaNumOS.substring(0, cadenaNumOS.length() - 1);
            }
        } catch (SQLiteCantOpenDatabaseException e) {
            Log.e("getNumOrdenesCadena", "No se pudo abrir la base de datos");
            FirebaseCrashlytics.getInstance().log(e.toString());
        } finally {
            if (mCursor != null) {
                mCursor.close();
            }
        }

        return cadenaNumOS;
    }

    /**
     * Counts the openr_pasos rows of one order within one lot (route). Both values are trimmed
     * before they are compared.
     */
    public int contarNumPasos(String nOrden, String nRuta) {
        sqLiteDatabase = abrirEnModoLectura();
        String query = "SELECT COUNT(*) as numpasos FROM openr_pasos WHERE NUM_OS=? AND NUM_LOTE=?";

        Cursor c = sqLiteDatabase.rawQuery(query, new String[]{nOrden.trim(), nRuta.trim()});
        int numpasos = 0;
        // COUNT(*) always returns one row, so with no matching steps the result is 0.
        if (c.moveToFirst()) {
            numpasos = c.getInt(c.getColumnIndex("numpasos"));
        }

        c.close();

        return numpasos;
    }

}
