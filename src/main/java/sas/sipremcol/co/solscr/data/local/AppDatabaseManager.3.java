package sas.sipremcol.co.solscr.data.local;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import sas.sipremcol.co.solscr.domain.models.FormVerOrdenMovil;

public class AppDatabaseManager implements Serializable {

    private SQLiteDatabase sqLiteDatabase;

    /**
     * Metodo encargado de retornar la información completa de una orden de TRABAJO ASIGNADA al funcionario
     *
     * @param num_orden String
     * @param user      String
     * @return FormVerOrdenMovil
     */
    public FormVerOrdenMovil getVerOrdenMovil(String num_orden, String user) {

        FormVerOrdenMovil formVerOrdenMovil = new FormVerOrdenMovil();
        sqLiteDatabase = this.abrirEnModoLectura();
        // The later code reads this row by column position, so the positions follow the order of
        // this SELECT list: 1 NUM_OS, 2 TIP_OS, 7 NUM_LOTE, 10 REF_DIR, 12 COD_TAR, 13 MUNICIPIO,
        // 20 DIRECCION, 21 APE1_CLI, 22 APE2_CLI, 23 NOM_CLI, 24 NIC, 25 TFNO_CLI. Adding,
        // removing or reordering a column shifts these positions, so every getString(n) below must
        // be updated with it.
        String orden = "SELECT " +
                "   open_ordenes.F_GEN," +
                "   open_ordenes.NUM_OS," +
                "   open_ordenes.TIP_OS," +
                "   open_ordenes.F_ESTM_REST," +
                "   open_ordenes.HORA_CITA," +
                "   open_ordenes.COMENT_OS," +
                "   open_ordenes.COD_EMP_ASIG," +
                "   open_ordenes.NUM_LOTE," +
                "   open_ordenes.NIS_RAD," +
                "   open_ordenes.USUARIO," +
                "   open_datosum.REF_DIR," +
                "   open_ordenes.ESTADO2," +
                "   open_datosum.COD_TAR," +
                "   open_datosum.MUNICIPIO," +
                "   open_datosum.LOCALIDAD," +
                "   open_datosum.DEPARTAMENTO," +
                "   open_datosum.TIP_VIA," +
                "   open_datosum.CALLE ," +
                "   open_datosum.DUPLICADOR," +
                "   open_datosum.NUM_PUERTA," +
                "   open_datosum.DIRECCION," +
                "   open_datosum.APE1_CLI," +
                "   open_datosum.APE2_CLI," +
                "   open_datosum.NOM_CLI," +
                "   open_datosum.NIC," +
                "   open_datosum.TFNO_CLI," +
                "   open_datosum.POT," +
                "    open_ordenes.TIPO_SUSPENSION," +
                "    open_ordenes.DESC_TIPO_SUSPENSION " +
                "FROM" +
                " open_ordenes, open_datosum" +
                " WHERE" +
                "    open_ordenes.NUM_OS = ?" +
                "    AND open_ordenes.USUARIO = ?" +
                "    AND open_ordenes.NIC = open_datosum.NIC" +
                "    AND open_ordenes.NUM_LOTE = open_datosum.NUM_LOTE " +
                "LIMIT 1";
        // Every query is run before any result is read, and all cursors stay open until the block
        // of close() calls at the end.
        Cursor cursorOrden = sqLiteDatabase.rawQuery(orden, new String[]{num_orden, user});
        // SQLite's SUM over no rows gives NULL, not 0, so an order without receipts leaves deuda
        // as null through getString.
        String sqlCursorOrden = "SELECT SUM(IMP_TOT_REC - IMP_CTA) as deuda FROM open_recibos WHERE NUM_OS = ?";
        Cursor cursorDeuda = sqLiteDatabase.rawQuery(sqlCursorOrden, new String[]{num_orden});
        String sqlCantFacturas = "SELECT SIMBOLO_VAR FROM open_recibos WHERE NUM_OS = ?";
        Cursor cursor = sqLiteDatabase.rawQuery(sqlCantFacturas, new String[]{num_orden});
        // Only receipts with a positive balance (IMP_TOT_REC - IMP_CTA > 0) are counted. With no
        // such receipts the count is 0 and cant_fact becomes "0".
        String sqlComp = "SELECT COUNT(*) AS ven FROM open_recibos WHERE NUM_OS = ? AND (IMP_TOT_REC - IMP_CTA) > 0";
        Cursor curComp = sqLiteDatabase.rawQuery(sqlComp, new String[]{num_orden});
        // The count is stored as text because the model takes a String, for example 3 becomes "3".
        if (curComp.moveToFirst()) formVerOrdenMovil.setCant_fact(curComp.getInt(curComp.getColumnIndex("ven")) + "");
        curComp.close();
        Cursor cur = null;
        Cursor cursorDescripcion = null;
        Cursor cursorTipoOrden = null;
        // Both the rate lookup and the type lookups need values from the order row, so they only
        // run when that row exists. Otherwise their cursors stay null, and the later null checks
        // account for that.
        if (cursorOrden.moveToFirst()) {
            // Column 12 is open_datosum.COD_TAR, the key into open_tarifas.
            String tarifa = cursorOrden.getString(12);
            String sqlCursor = "SELECT DESC_TAR FROM open_tarifas WHERE COD_TAR = ?";
            cur = sqLiteDatabase.rawQuery(sqlCursor, new String[]{String.valueOf(tarifa)});
            String sqlCursor2 = "SELECT DESC_TIPO FROM open_tipos WHERE TIPO = ?";
            cursorDescripcion = sqLiteDatabase.rawQuery(sqlCursor2, new String[]{String.valueOf(cursorOrden.getString(2))});
            String sqlCursor3 = "SELECT DESC_TIPO FROM open_tipos WHERE TIPO = ?";
            cursorTipoOrden = sqLiteDatabase.rawQuery(sqlCursor3, new String[]{String.valueOf(cursorOrden.getString(16))});
        }
        String sqlCursorMedidor = "SELECT NUM_APA,CO_MARCA,TIP_CSMO,NUM_RUE,LECT, F_LECT FROM open_apaconen WHERE NUM_OS = ? LIMIT 1";
        Cursor cursorMedidor = sqLiteDatabase.rawQuery(sqlCursorMedidor, new String[]{num_orden});
        String sqlCursorAparato = "SELECT TIP_APA,TIP_FASE FROM open_aparatos WHERE NUM_OS = ? LIMIT 1";
        Cursor cursorAparato = sqLiteDatabase.rawQuery(sqlCursorAparato, new String[]{num_orden});
        String sqlPrincipal = "SELECT COUNT(*) as total FROM principal  WHERE ca_orden = ?";
        Cursor cursorPrincipal = sqLiteDatabase.rawQuery(sqlPrincipal, new String[]{num_orden});
        Cursor curMarca = null;
        if (cursorMedidor.moveToFirst()) {
            formVerOrdenMovil.setCO_MARCA(cursorMedidor.getString(cursorMedidor.getColumnIndex("CO_MARCA")));
            formVerOrdenMovil.setTIP_CSMO(cursorMedidor.getString(cursorMedidor.getColumnIndex("TIP_CSMO")));
            formVerOrdenMovil.setLECT(cursorMedidor.getString(cursorMedidor.getColumnIndex("LECT")));
            formVerOrdenMovil.setF_LECT(cursorMedidor.getString(cursorMedidor.getColumnIndex("F_LECT")));
            String sqlCurMarca = "SELECT DESC_COD FROM open_codigos WHERE COD = ?";
            // Column 1 of the meter query is CO_MARCA, which is looked up in open_codigos to get
            // the brand description.
            curMarca = sqLiteDatabase.rawQuery(sqlCurMarca, new String[]{String.valueOf(cursorMedidor.getString(1))});
        }
        Cursor cursorActa;
        // The certificate number is only looked up when principal already has a row for this
        // order. With no rows the field is the literal "N.A.". cursorActa is set to null in that
        // branch so the final close can skip it.
        if (cursorPrincipal.moveToFirst() && cursorPrincipal.getInt(0) > 0) {
            String sqlCursorActa = "SELECT ca_acta FROM principal WHERE ca_orden = ?";
            cursorActa = sqLiteDatabase.rawQuery(sqlCursorActa, new String[]{num_orden});
            if (cursorActa.moveToFirst()) {
                formVerOrdenMovil.setActa(cursorActa.getString(cursorActa.getColumnIndex("ca_acta")));
            }
        } else {
            formVerOrdenMovil.setActa("N.A.");
            cursorActa = null;
        }
        if (cursorOrden.moveToFirst()) {
            formVerOrdenMovil.setNorden(cursorOrden.getString(1));
            formVerOrdenMovil.setTipoOs(cursorOrden.getString(2));
            formVerOrdenMovil.setNic(cursorOrden.getString(24));
            // The client name is built as NOM_CLI, APE1_CLI, APE2_CLI separated by spaces. A null
            // part appears as the text "null" through string concatenation.
            formVerOrdenMovil.setCliente(cursorOrden.getString(23) + " " + cursorOrden.getString(21) + " " + cursorOrden.getString(22));
            formVerOrdenMovil.setMunicipio(cursorOrden.getString(13));
            formVerOrdenMovil.setDireccion(cursorOrden.getString(20));
            formVerOrdenMovil.setDir_ref(cursorOrden.getString(cursorOrden.getColumnIndex("REF_DIR")));
            formVerOrdenMovil.setComentario(cursorOrden.getString(cursorOrden.getColumnIndex("COMENT_OS")));
            formVerOrdenMovil.setEstado(cursorOrden.getInt(cursorOrden.getColumnIndex("ESTADO2")));
            formVerOrdenMovil.setTelefono(cursorOrden.getString(25));
            // This setter runs a second time with column 10, the REF_DIR column, so the value it
            // leaves is the one read here.
            formVerOrdenMovil.setDir_ref(cursorOrden.getString(10));
            formVerOrdenMovil.setNumLote(cursorOrden.getString(7));
            formVerOrdenMovil.setNIS_RAD(cursorOrden.getString(cursorOrden.getColumnIndex("NIS_RAD")));
            formVerOrdenMovil.setF_ESTM_REST(cursorOrden.getString(cursorOrden.getColumnIndex("F_ESTM_REST")));
            formVerOrdenMovil.setCOD_EMP_ASIG(cursorOrden.getString(cursorOrden.getColumnIndex("COD_EMP_ASIG")));
            formVerOrdenMovil.setLOCALIDAD(cursorOrden.getString(cursorOrden.getColumnIndex("LOCALIDAD")));
            formVerOrdenMovil.setPOT(cursorOrden.getString(cursorOrden.getColumnIndex("POT")));
            formVerOrdenMovil.setTIP_SUSPENSION(cursorOrden.getString(cursorOrden.getColumnIndex("TIPO_SUSPENSION")));
            formVerOrdenMovil.setDESC_TIP_SUSPENSION(cursorOrden.getString(cursorOrden.getColumnIndex("DESC_TIPO_SUSPENSION")));
        }

        if (cursorDeuda.moveToFirst()) {
            // This can be null when the order has no receipts, as noted at the SUM query.
            formVerOrdenMovil.setDeuda(cursorDeuda.getString(0));
        }
        if (cursor.moveToFirst()) {
            ArrayList<String> listado = new ArrayList<>();
            do {
                listado.add(cursor.getString(0));
            } while (cursor.moveToNext());
            // The invoice list is prefixed with its size, for example rows "A" and "B" give "[2]
            // A, B". With no receipts the field is not set.
            formVerOrdenMovil.setN_FACTURAS("[" + listado.size() + "] " +String.join(", ", listado));
        }
        if (cursorMedidor.moveToFirst()) {
            formVerOrdenMovil.setMedidor(cursorMedidor.getString(cursorMedidor.getColumnIndex("NUM_APA")));
        } else {
            // A missing meter gives an empty string rather than null. The same applies to TIP_APA
            // and TIP_FASE below.
            formVerOrdenMovil.setMedidor("");
        }

        if (cursorDescripcion != null) {
            if (cursorDescripcion.moveToFirst()) {
                formVerOrdenMovil.setDescripcion(cursorDescripcion.getString(cursorDescripcion.getColumnIndex("DESC_TIPO")));
            }
        }
        if (curMarca != null) {
            if (curMarca.moveToFirst()) {
                formVerOrdenMovil.setMarca(curMarca.getString(0));
            }
        }

        if (cur != null) {

            if (cur.moveToFirst()) {
                formVerOrdenMovil.setTarifa(cur.getString(0));
            }
        }

        if (cursorAparato.moveToFirst()) {
            formVerOrdenMovil.setTIP_APA(cursorAparato.getString(cursorAparato.getColumnIndex("TIP_APA")));
            formVerOrdenMovil.setTIP_FASE(cursorAparato.getString(cursorAparato.getColumnIndex("TIP_FASE")));
        } else {
            formVerOrdenMovil.setTIP_FASE("");
            formVerOrdenMovil.setTIP_APA("");
        }
        // All cursors opened above are closed here. The optional ones were created only in some
        // branches and are null otherwise.
        cursorOrden.close();
        cursorDeuda.close();
        cursor.close();
        if (cur != null) cur.close();
        if (cursorDescripcion != null) cursorDescripcion.close();
        if (cursorTipoOrden != null) cursorTipoOrden.close();
        cursorMedidor.close();
        cursorAparato.close();
        cursorPrincipal.close();
        if (curMarca != null) curMarca.close();
        if (cursorActa != null) cursorActa.close();
        return formVerOrdenMovil;
    }

    //Metodo encargado de verificar si hay ordenes de trabajo sin cerrar. Es decir estas no se habia pulsado Finalizar Orden

    public int consultarOrdenesProceso(String usuario){
        sqLiteDatabase = this.abrirEnModoLectura();
        int total = 0;
        String consulta = "SELECT COUNT(*) as total FROM open_ordenes  WHERE  open_ordenes.usuario=? AND (ESTADO2='2' OR ESTADO2='4')";
        Cursor  cursor = sqLiteDatabase.rawQuery(consulta, new String[]{String.valueOf(usuario)});
        if (cursor.moveToFirst()) {

            total= cursor.getInt(cursor.getColumnIndex("total"));

        }

        cursor.close();
        return total;
    }

    /**
     * Sets ESTADO2 on every open_ordenes row with this NUM_OS. An unknown number updates nothing.
     */
    public  void cambiaEstadoOrden(String nORden, int estado){
        Date dfh = new Date();
        SimpleDateFormat dateFormatFecha = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        dateFormatFecha.format(dfh);
        sqLiteDatabase = this.abrirEnModoEscritura();
        ContentValues valoresEstado = new ContentValues();
        valoresEstado.put("ESTADO2", estado);

        sqLiteDatabase.update("open_ordenes", valoresEstado, "NUM_OS = ?", new String[]{String.valueOf(nORden)});
    }

    /**
     * A null where clause makes the update apply to every row of open_ordenes, whatever its user
     * or order.
     */
    public void cambiarEstadoATodasLasOrdenes(int nuevoEstado) {
        sqLiteDatabase = this.abrirEnModoEscritura();
        ContentValues valoresEstado = new ContentValues();
        valoresEstado.put("ESTADO2", nuevoEstado);
        sqLiteDatabase.update("open_ordenes", valoresEstado, null, null);
    }

    /**
     * Returns an empty string when the order does not exist, so callers cannot tell a missing
     * order from an empty state.
     */
    public  String getEstadoOrden(String nORden ) {

        String estado = "";
        sqLiteDatabase = this.abrirEnModoLectura();
        String sqlOrdenAsignadas = "SELECT ESTADO2 FROM open_ordenes WHERE NUM_OS=?";

        Cursor cursor = sqLiteDatabase.rawQuery(sqlOrdenAsignadas, new String[]{nORden});
        if (cursor.moveToFirst()) {
            estado = cursor.getString(cursor.getColumnIndex("ESTADO2"));
        }
        cursor.close();
        return  estado;
    }

    /**
     * Removes every order in state '5' or '6' together with its related rows in the other tables.
     */
    public  void eliminarOrdenesEstado5y6(){
        Cursor c;

        sqLiteDatabase = this.abrirEnModoLectura();

        c = sqLiteDatabase.rawQuery("SELECT NUM_OS, NIC, NUM_LOTE FROM open_ordenes WHERE ESTADO2='5' OR ESTADO2='6'", null);
        sqLiteDatabase = this.abrirEnModoEscritura();
        // NUM_OS, NIC and NUM_LOTE are read from the current row before any delete of that
        // iteration runs.
        if(c.moveToFirst() && (c.getCount() > 0)) {
            do {
                ArrayList<String> borrados = new ArrayList<>();
                String nOrden =c.getString(c.getColumnIndex("NUM_OS"));
                String nic = c.getString(c.getColumnIndex("NIC"));
                String nLote= c.getString(c.getColumnIndex("NUM_LOTE"));

                // Client data is removed by NIC and lot together, so other lots with the same NIC
                // keep their open_datosum rows.
                sqLiteDatabase.delete("open_datosum", "NIC = ? AND NUM_LOTE = ?",
                        new String[]{String.valueOf(nic), String.valueOf(nLote)});

                // Cada entrada es "tabla:condicion"
                borrados.add("series:orden=?");
                // Only the steps of this order with IND_AV='1' are removed.
                borrados.add("openr_pasos:IND_AV='1' AND NUM_OS=?");
                borrados.add("open_ordenes:NUM_OS=?");
                borrados.add("dato_manoobra:do_orden=?");
                borrados.add("dato_material:dm_orden=?");
                borrados.add("dato_material_ret:orden=?");
                borrados.add("openr_anomalia:NUM_OS=?");
                borrados.add("openr_conapanu:NUM_OS=?");
                borrados.add("openr_lectuapa:NUM_OS=?");
                borrados.add("openr_nuevoapa:NUM_OS=?");
                borrados.add("openr_nuevoflujopasos:NUM_OS=?");
                borrados.add("openr_observa:NUM_OS=?");
                borrados.add("openr_precirel:NUM_OS=?");
                borrados.add("openr_resulord:NUM_OS=?");
                borrados.add("openr_sconstr:NUM_OS=?");
                borrados.add("openr_tipopago:NUM_OS=?");
                borrados.add("openr_visita:NUM_OS=?");
                borrados.add("principal:ca_orden=?");
                borrados.add("principal_2:ca_orden=?");
                borrados.add("principal_censo_datos:ca_orden=?");
                borrados.add("principal_control:ca_orden=?");
                borrados.add("principal_encuesta:ca_orden=?");
                borrados.add("principal_normal:ca_orden=?");
                borrados.add("principal_nuevo_medidor:ca_orden=?");
                borrados.add("principal_pruebas_alta:ca_orden=?");
                borrados.add("principal_pruebas_baja:ca_orden=?");
                borrados.add("principal_sellos:ca_orden=?");
                borrados.add("clave_orden:num_orden=?");
                borrados.add("persona_atiende:num_orden=?");

                for(String borrado: borrados){
                    String[] sql = borrado.split(":");
                    sqLiteDatabase.delete(sql[0], sql[1], new String[]{String.valueOf(nOrden)});
                }

            } while (c.moveToNext());
        }
        c.close();
    }



    /**
     * Empties the listed tables completely. open_ordenes, open_datosum, posiciones and excepciones
     * are not in the list and keep their rows.
     */
    public  void limpiarTodaLaBaseDeDatos(){

        sqLiteDatabase = this.abrirEnModoEscritura();
        ArrayList<String> borrados = new ArrayList<>();
        borrados.add("dato_manoobra");
        borrados.add("dato_material");
        borrados.add("dato_material_ret");
        borrados.add("openr_anomalia");
        borrados.add("openr_conapanu");
        borrados.add("openr_lectuapa");
        borrados.add("openr_nuevoapa");
        borrados.add("openr_nuevoflujopasos");
        borrados.add("openr_observa");
        borrados.add("openr_precirel");
        borrados.add("openr_resulord");
        borrados.add("openr_sconstr");
        borrados.add("openr_tipopago");
        borrados.add("openr_visita");
        borrados.add("principal");
        borrados.add("principal_2");
        borrados.add("principal_censo_datos");
        borrados.add("principal_control");
        borrados.add("principal_encuesta");
        borrados.add("principal_normal");
        borrados.add("principal_nuevo_medidor");
        borrados.add("principal_pruebas_alta");
        borrados.add("principal_pruebas_baja");
        borrados.add("principal_sellos");
        borrados.add("actividades_eco");
        borrados.add("actividades_tipo_eco");

        for(String borrado: borrados){
            // The table name is concatenated into the statement, so the list must hold only table
            // names.
            String consultaSql = "DELETE FROM "+borrado;
            sqLiteDatabase.execSQL(consultaSql);
        }
    }

    /**
     * Metodo encargado de eliminar los registros asociados a una orden de trabajo
     * @param orden String
     */
    public void eliminarTablasSegunOrden(String orden) {
        sqLiteDatabase = this.abrirEnModoEscritura();

        ArrayList<String> sqls = new ArrayList<>();
        sqls.add("ordenes:orden=?");
        sqls.add("series:orden=?");
        // "1=1" has no '?', so all rows of articuloscliente are deleted regardless of the order.
        sqls.add("articuloscliente:1=1");
        // This condition has no '?' either, so every openr_pasos row with IND_AV=1 is deleted, not
        // only those of this order.
        sqls.add("openr_pasos:IND_AV=1");

        for (String borrado : sqls) {
            String[] sql = borrado.split(":");
            // Arguments are passed only when the condition has a '?', because the number of bound
            // arguments must match the placeholders.
            String[] argumentos = sql[1].contains("?") ? new String[]{orden} : null;
            sqLiteDatabase.delete(sql[0], sql[1], argumentos);
        }

        // The NIC must be read before open_ordenes is deleted further down. After that delete this
        // lookup would find nothing and open_datosum would be left.
        Cursor c = sqLiteDatabase.rawQuery("SELECT NIC FROM open_ordenes WHERE NUM_OS=?", new String[]{orden});
        ArrayList<String> borrados = new ArrayList<>();
        if (c.moveToFirst()) {
            // Here client data is removed by NIC alone, so every lot with that NIC loses its
            // open_datosum rows.
            sqLiteDatabase.delete("open_datosum", "NIC = ?",
                    new String[]{String.valueOf(c.getString(c.getColumnIndex("NIC")))});
        }
        c.close();
        borrados.add("open_ordenes:NUM_OS=?");
        borrados.add("dato_manoobra:do_orden=?");
        borrados.add("dato_material:dm_orden=?");
        borrados.add("dato_material_ret:orden=?");
        borrados.add("openr_anomalia:NUM_OS=?");
        borrados.add("openr_conapanu:NUM_OS=?");
        borrados.add("openr_lectuapa:NUM_OS=?");
        borrados.add("openr_nuevoapa:NUM_OS=?");
        borrados.add("openr_nuevoflujopasos:NUM_OS=?");
        borrados.add("openr_observa:NUM_OS=?");
        borrados.add("openr_precirel:NUM_OS=?");
        borrados.add("openr_resulord:NUM_OS=?");
        borrados.add("openr_sconstr:NUM_OS=?");
        borrados.add("openr_tipopago:NUM_OS=?");
        borrados.add("openr_visita:NUM_OS=?");
        borrados.add("principal:ca_orden=?");
        borrados.add("principal_2:ca_orden=?");
        borrados.add("principal_censo_datos:ca_orden=?");
        borrados.add("principal_control:ca_orden=?");
        borrados.add("principal_encuesta:ca_orden=?");
        borrados.add("principal_normal:ca_orden=?");
        borrados.add("principal_nuevo_medidor:ca_orden=?");
        borrados.add("principal_pruebas_alta:ca_orden=?");
        borrados.add("principal_pruebas_baja:ca_orden=?");
        borrados.add("principal_sellos:ca_orden=?");

        for (String borrado : borrados) {
            String[] sql = borrado.split(":");
            sqLiteDatabase.delete(sql[0], sql[1], new String[]{orden});
        }
    }

    /**
     * Latitude and longitude are stored as text. A null for either one throws on length().
     */
    public  void insertarPosiciones(String latitud,String longitud,String fecha,String  hora ,String usuario, String imei,String bd ){


        // Values longer than 10 characters are cut to their first 9, for example "10.12345678901"
        // (14 chars) becomes "10.123456". A value of exactly 10 characters is kept whole.
        if(latitud.length()>10){
            latitud  =latitud.substring(0, 9);
        }

        if(longitud.length()>10){
            longitud =longitud.substring(0, 9);
        }

        sqLiteDatabase = this.abrirEnModoEscritura();

        ContentValues valores = new ContentValues();

        valores.put("latitud",latitud);
        valores.put("longitud",longitud);
        valores.put("fecha",fecha);
        valores.put("hora",hora);
        valores.put("usuario",usuario);
        valores.put("imei",imei);
        valores.put("bd",bd);
        sqLiteDatabase.insert("posiciones",null , valores);
    }




    /*******************************************************************************************************************************************
     *******************************************************************************************************************************************
     *   INSERTAR EXCEPCIONES REGISTRADAS POR LA APP
     */

    public  void insertarExcepcion(String usuario , String empresa , String fecha , String hora , String clase, String mensaje , String observacion ,String datos_adicionales ){


        ContentValues valores = new ContentValues();

        valores.put("usuario",usuario);
        valores.put("empresa",empresa);
        valores.put("fecha",fecha);
        valores.put("hora",hora);
        valores.put("clase",clase);
        valores.put("mensaje",mensaje);
        valores.put("observacion",observacion);
        valores.put("datos_adicionales",datos_adicionales);

        sqLiteDatabase = this.abrirEnModoEscritura();
        sqLiteDatabase.insert("excepciones",null , valores);
    }



    /*******************************************************************************************************************************************
     *******************************************************************************************************************************************
     *   OBTENER EXCEPCIONES REGISTRADAS POR LA APP
     *
     */




    public String getCadenaExcepciones(){

        String cadena ="";
        sqLiteDatabase = this.abrirEnModoLectura();
        Cursor c = sqLiteDatabase.rawQuery("SELECT * FROM excepciones",null);

        if(c.moveToFirst()){
            do{

                // Records are separated by '#' and fields by ','. A null field is written as the
                // text "null".
                cadena=cadena+c.getString(c.getColumnIndex("usuario"))+","+
                        c.getString(c.getColumnIndex("empresa"))+","+
                        c.getString(c.getColumnIndex("fecha"))+","+
                        c.getString(c.getColumnIndex("hora"))+","+
                        c.getString(c.getColumnIndex("clase"))+","+
                        c.getString(c.getColumnIndex("mensaje"))+","+
                        c.getString(c.getColumnIndex("observacion"))+","+
                        c.getString(c.getColumnIndex("datos_adicionales"))
                        +"#";

            }while(c.moveToNext());
            // This drops the trailing '#' of the last record. With an empty table the loop never
            // runs and the result is "".
            cadena=cadena.substring(0,cadena.length()-1);
        }

        c.close();
        return cadena;
    }

    /*******************************************************************************************************************************************
     *******************************************************************************************************************************************
     *   BORRAR EXCEPCIONES
     *
     *
     */


    public  void borrarExcepciones(){

        sqLiteDatabase = this.abrirEnModoEscritura();
        sqLiteDatabase.delete("excepciones", null, null);
    }

    /*******************************************************************************************************************************************
     *******************************************************************************************************************************************
     *   OBTENER POSICIONES REGISTRADAS POR LA APP
     *
     */




    public String getCadenaPosiciones(){

        String cadena ="";
        sqLiteDatabase = this.abrirEnModoLectura();
        Cursor c = sqLiteDatabase.rawQuery("SELECT * FROM posiciones",null);

        if(c.moveToFirst()){
            do{

                // This uses the same format as the exceptions string: fields joined by ',',
                // records ended by '#'. A null field is written as "null".
                cadena=cadena+c.getString(c.getColumnIndex("latitud"))+","+
                        c.getString(c.getColumnIndex("longitud"))+","+
                        c.getString(c.getColumnIndex("fecha"))+","+
                        c.getString(c.getColumnIndex("hora"))+","+
                        c.getString(c.getColumnIndex("usuario"))+","+
                        c.getString(c.getColumnIndex("imei"))+","+
                        c.getString(c.getColumnIndex("bd"))
                        +"#";

            }while(c.moveToNext());
            // This removes the last '#'. An empty table returns "".
            cadena=cadena.substring(0, cadena.length()-1);
        }

        c.close();
        return cadena;
    }

    /*******************************************************************************************************************************************
     *******************************************************************************************************************************************
     *   BORRAR POSICIONES
     *
     *
     */


    public  void borrarPosiciones(){
        sqLiteDatabase = this.abrirEnModoEscritura();
        sqLiteDatabase.delete("posiciones", null, null);
    }

    /**
     * When the order is not found, a model with no fields set is returned instead of null.
     */
    public FormVerOrdenMovil datosOrden (String nOrden){
        FormVerOrdenMovil formVerOrdenMovil = new FormVerOrdenMovil();


        sqLiteDatabase = this.abrirEnModoLectura();
        String orden = "SELECT NUM_OS,NIC,ESTADO2,TIP_OS,COD_EMP_ASIG,NUM_LOTE,F_GEN FROM open_ordenes WHERE NUM_OS=?";
        Cursor c = sqLiteDatabase.rawQuery(orden, new String[]{String.valueOf(nOrden)});
        if (c.moveToFirst()) {
            formVerOrdenMovil.setNorden(c.getString(c.getColumnIndex("NUM_OS")));
            formVerOrdenMovil.setNic(c.getString(c.getColumnIndex("NIC")));
            formVerOrdenMovil.setEstado(c.getInt(c.getColumnIndex("ESTADO2")));
            formVerOrdenMovil.setTipoOs(c.getString(c.getColumnIndex("TIP_OS")));
            formVerOrdenMovil.setCOD_EMP_ASIG(c.getString(c.getColumnIndex("COD_EMP_ASIG")));
            formVerOrdenMovil.setNumLote(c.getString(c.getColumnIndex("NUM_LOTE")));
            formVerOrdenMovil.setF_GEN(c.getString(c.getColumnIndex("F_GEN")));
        }
        c.close();
        return formVerOrdenMovil;
    }

}
