package sas.sipremcol.co.solscr.data.local;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import sas.sipremcol.co.solscr.domain.models.Material;
import sas.sipremcol.co.solscr.domain.models.PeticionOrden;
import sas.sipremcol.co.solscr.domain.models.PrincipalDatoAcometida;
import sas.sipremcol.co.solscr.domain.models.PrincipalPruebasBaja;
import sas.sipremcol.co.solscr.domain.models.PruebasRST;
import sas.sipremcol.co.solscr.domain.models.TipoIrregularidad;

public class AppDatabaseManager implements Serializable {
    private SQLiteDatabase sqLiteDatabase;

    public PrincipalPruebasBaja consultarPrincipalPruebasBaja(String idOrden){
        sqLiteDatabase = abrirEnModoLectura();
        Cursor cursor = sqLiteDatabase.query("principal_pruebas_baja",
                null,
                "ca_orden = ?",
                new String[]{idOrden},
                null, null, null);

        PrincipalPruebasBaja pruebasBaja = null;

        // Only the first row is read when several rows share the same ca_orden; with no match the
        // method returns null.
        if (cursor.moveToFirst()){
            pruebasBaja = PrincipalPruebasBaja.cursorToPrincipalPruebasBaja(cursor);
        }
        cursor.close();
        return pruebasBaja;
    }

    /**
     * Maps every row of the cursor to a PruebasRST and returns an empty list when the cursor has
     * no rows. The cursor is left open for the caller to close.
     */
    private ArrayList<PruebasRST> cursorToPruebasRTS(Cursor cursor) {
        ArrayList<PruebasRST> list = new ArrayList<>();

        if (cursor.moveToFirst()){
            do {
                PruebasRST lista = new PruebasRST();
                lista.setId(cursor.getInt(cursor.getColumnIndex("id_prueba")));
                lista.setValorEdtR(cursor.getString(cursor.getColumnIndex("r")));
                lista.setValorEdtS(cursor.getString(cursor.getColumnIndex("s")));
                lista.setValorEdtT(cursor.getString(cursor.getColumnIndex("t")));

                // Only these ids get phases and prompt flags here; every other id keeps whatever
                // defaults PruebasRST sets. Ids 21 and 22 differ from the first group only by
                // capping the r length at 9.
                switch (lista.getId()) {
                    case 11:
                    case 19:
                    case 20:
                    case 24:
                    case 25:
                        lista.setFases(4);
                        lista.setPedirR(true);
                        lista.setPedirS(false);
                        lista.setPedirT(false);
                        break;

                    case 21:
                    case 22:
                        lista.setFases(4);
                        lista.setPedirR(true);
                        lista.setPedirS(false);
                        lista.setPedirT(false);
                        lista.setMaxLengthR(9);
                        break;
                }

                list.add(lista);
            } while (cursor.moveToNext());
        }

        return list;
    }

    public void insertarPruebas(ArrayList<PruebasRST> list, String idOrden, int fase) {
        sqLiteDatabase = abrirEnModoEscritura();

        for (PruebasRST lista : list) {
            ContentValues values = new ContentValues();
            values.put("id_prueba", lista.getId());
            values.put("ca_orden", idOrden);

            // fase 0 and every fase from 1 up store r, so r is always kept and the else branch is
            // never taken; a negative fase would also store r. A value of "0" is stored as an
            // empty string, and a null r value throws here.
            if ((fase == 0) || (fase >= 1)) {
                values.put("r", (lista.getValorEdtR().equals("0") ? "" : lista.getValorEdtR()));
            } else {
                values.put("r", "");
            }

            // s is kept for fase 0 or fase 2 and above, so fase 1 blanks s; as with r, "0" becomes
            // an empty string.
            if ((fase == 0) || (fase >= 2)) {
                values.put("s", (lista.getValorEdtS().equals("0") ? "" : lista.getValorEdtS()));
            } else {
                values.put("s", "");
            }

            // t is kept only for fase 0 or exactly 3; fase 1, 2 and anything above 3 store an
            // empty t.
            if ((fase == 0) || (fase == 3)) {
                values.put("t", (lista.getValorEdtT().equals("0") ? "" : lista.getValorEdtT()));
            } else {
                values.put("t", "");
            }

            sqLiteDatabase.insert("principal_pruebas", null, values);
        }
    }

    //Tipo de Irregularidades
    public ArrayList<TipoIrregularidad> consultarTipoIrregularidadesDePeticion(int idPeticion) {
        sqLiteDatabase = abrirEnModoLectura();

        // The inner join drops irregularity links whose type id has no row in
        // irregularidades_tipo. observacion is read from the link table and not from the type.
        Cursor cursor = sqLiteDatabase.rawQuery("SELECT it.*, poi.observacion " +
                "  FROM irregularidades_tipo it, peticion_orden_irregularidad poi " +
                " WHERE it.id = poi.id_tipo_irregularidad " +
                " AND poi.id_peticion = ?", new String[]{""+idPeticion});

        ArrayList<TipoIrregularidad> list = new ArrayList<>();
        if (cursor.moveToFirst()) {

            do {
                TipoIrregularidad tipoIrreg = TipoIrregularidad.cursorToTipoIrregularidad(cursor);
                tipoIrreg.setObservacion(cursor.getString(cursor.getColumnIndex("observacion")));
                list.add(tipoIrreg);
            } while (cursor.moveToNext());

        }
        cursor.close();
        return list;
    }

    public ArrayList<TipoIrregularidad> consultarTipoIrregularidadesDeUnaOrden(String orden) {
        sqLiteDatabase = abrirEnModoLectura();

        Cursor cursor = sqLiteDatabase.rawQuery("SELECT it.*, pi.observacion " +
                "  FROM irregularidades_tipo it, principal_irregularidades pi " +
                " WHERE it.id = pi.codigo_irreg " +
                " AND pi.numorden = ?", new String[]{orden});

        ArrayList<TipoIrregularidad> list = new ArrayList<>();
        if (cursor.moveToFirst()) {

            do {
                TipoIrregularidad tipoIrreg = TipoIrregularidad.cursorToTipoIrregularidad(cursor);
                tipoIrreg.setObservacion(cursor.getString(cursor.getColumnIndex("observacion")));
                list.add(tipoIrreg);
            } while (cursor.moveToNext());

        }
        cursor.close();
        return list;
    }

    /******* Tabla de peticiones de ordenes****/
    public long insertarPeticionOrden(PeticionOrden peticionOrden) {

        sqLiteDatabase = abrirEnModoEscritura();
        // insert returns -1 on failure, and the loop below still links the irregularities with
        // that id. The int cast truncates row ids above Integer.MAX_VALUE.
        long idPeticion = sqLiteDatabase.insert("peticiones_ordenes", null, peticionOrden.toContentValues());

        // The child rows need the id of the parent row, so they must be inserted after it.
        for (TipoIrregularidad i : peticionOrden.getTipoIrregularidades()) {
            i.setIdPeticion((int) idPeticion);
            sqLiteDatabase.insert("peticion_orden_irregularidad", null, i.toContentValues());
        }

        return idPeticion;
    }

    /**
     * Returns the first matching row in whatever order SQLite yields, or null when nothing
     * matches.
     */
    public PeticionOrden consultarUnaPeticionesDeOrden(String where, String[] args) {
        ArrayList<PeticionOrden> list =  consultarPeticionesDeOrden(where, args);
        return list.isEmpty() ? null : list.get(0);
    }

    public ArrayList<PeticionOrden> consultarPeticionesDeOrden() {
        return consultarPeticionesDeOrden(null,null);
    }

    public ArrayList<PeticionOrden> consultarPeticionesDeOrden(String where, String[] args) {
        sqLiteDatabase = abrirEnModoLectura();
        Cursor cursor = sqLiteDatabase.query("peticiones_ordenes",null,where,args,null,null,null);
        ArrayList<PeticionOrden> list = new ArrayList<>();

        if (cursor.moveToFirst()){
            do {
                PeticionOrden p = PeticionOrden.cursorToPeticionOrden(cursor);
                list.add(p);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }

    /**
     * Each row is matched by id_server, not by the local row id; a row with no match is silently
     * left unchanged.
     */
    public void actualizarEstadoPeticiones(ArrayList<PeticionOrden> list) {
        sqLiteDatabase = abrirEnModoEscritura();
        for (PeticionOrden i : list) {
            actualizarEstadoPeticion(i.getIdServer(),
                    i.getEstado(),
                    i.getOrden(),
                    i.getObservacionDeAnalista());
        }
    }

    public void actualizarEstadoPeticion(int idServer, int estado, String orden, String observacion) {
        sqLiteDatabase = abrirEnModoEscritura();
        ContentValues values = new ContentValues();
        values.put("orden", orden);
        values.put("estado", estado);
        values.put("observacion_de_analista", observacion);
        sqLiteDatabase.update("peticiones_ordenes", values, "id_server = ?", new String[]{""+idServer});
    }

    /**
     * Builds "id_server:estado" pairs joined by commas, for example rows (5,1) and (8,2) give
     * "5:1,8:2". An empty table gives an empty string.
     */
    public String getPeticionesConEstadoEnCadena() {
        sqLiteDatabase = abrirEnModoLectura();
        Cursor cursor = sqLiteDatabase.query("peticiones_ordenes", new String[]{"id_server", "estado"},
                null, null, null, null, null);
        StringBuilder cadena = new StringBuilder("");
        if (cursor.moveToFirst()){
            do {
                cadena.append(cursor.getInt(cursor.getColumnIndex("id_server")));
                cadena.append(":");
                cadena.append(cursor.getInt(cursor.getColumnIndex("estado")));
                cadena.append(",");
            } while (cursor.moveToNext());
        }
        cadena = new StringBuilder(cadena.toString());
        // Quita la coma final
        cadena = new StringBuilder((cadena.length() > 0 ? cadena.substring(0, cadena.length() - 1) : cadena.toString()));
        cursor.close();
        return cadena.toString();
    }

    /*********** Lista de Materiales ***********/
    public ArrayList<Material> queryMaterials() {
        sqLiteDatabase = abrirEnModoEscritura();
        ArrayList<Material> list = new ArrayList<>();
        Cursor cursor = sqLiteDatabase.query("articulos", null,
                null, null, null,
                null, null);

        if (cursor.moveToFirst()){
            do {
                Cursor cursor1 = sqLiteDatabase.rawQuery("SELECT cantidad_material as c " +
                                "FROM articuloscliente " +
                                "WHERE codigo_material = ? " +
                                "LIMIT 1",
                        new String[]{cursor.getString(cursor.getColumnIndex("codarticulo"))});

                if (cursor1.moveToFirst()){
                    list.add(new Material(cursor.getString(cursor.getColumnIndex("descripcion")),
                            cursor.getInt(cursor.getColumnIndex("referencia")),
                            cursor1.getInt(cursor1.getColumnIndex("c"))));
                }
                // The inner cursor is closed on every pass so one cursor is not leaked per
                // article.
                cursor1.close();
            } while (cursor.moveToNext());
        }

        cursor.close();
        return list;
    }


    public void insertarLog(String cls, String function, String message) {
        sqLiteDatabase = abrirEnModoEscritura();
        ContentValues values = new ContentValues();
        // Date and time are formatted from two separate Date objects, so around midnight the pair
        // can straddle two days.
        String fecha = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        String hora = new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date());
        values.put("fecha", fecha);
        values.put("hora", hora);
        values.put("clase", cls);
        values.put("funcion", function);
        values.put("log", message);
        sqLiteDatabase.insert("logger", null, values);
    }

    public void insertarDatosAcom(String orden, PrincipalDatoAcometida acometida){
        sqLiteDatabase = abrirEnModoEscritura();

        ContentValues values = new ContentValues();
        values.put("ca_orden", orden);
        values.put("estado_acometida", acometida.getEstadoAcom());
        values.put("tipo_acometida", acometida.getTipoAcom());
        values.put("calibre_acometida", acometida.getCalibreAcom());

        sqLiteDatabase.insert("principal_datos_acometida", null, values);
    }

    public String getDescripcionTipo(String tipo) {
        // Uses whatever database an earlier call opened; calling this before any abrir method
        // leaves sqLiteDatabase null.
        Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM open_tipos WHERE TIPO = ?", new String[]{tipo});
        String descripcion = "";
        if (cursor.moveToFirst())
            descripcion = cursor.getString(cursor.getColumnIndex("DESC_TIPO"));
        cursor.close();
        return descripcion;
    }

    /**
     * Returns an empty string when the order has no irregularities; otherwise each entry ends with
     * ", ", including the last one. Like getDescripcionTipo, it depends on a database opened by an
     * earlier call.
     */
    public String searchIr(String orden) {

        Cursor cursor = sqLiteDatabase.rawQuery("SELECT ir.irregularidad as nomir, irt.descripcion as subir, pir.observacion as obsIr " +
                "FROM principal_irregularidades as pir INNER JOIN  irregularidades_tipo as irt ON pir.codigo_irreg = irt.id\n" +
                "INNER JOIN irregularidades as ir ON irt.cod_irreg = ir.id\n" +
                "WHERE pir.numorden = ? ", new String[]{orden});

        String result = "";
        if (cursor.moveToFirst()) {
            result = "Irregularidades: ";
            do {
                result += cursor.getString(cursor.getColumnIndex("nomir")) + " con tipología: ";
                result += cursor.getString(cursor.getColumnIndex("subir")) + " y observación: ";
                result += cursor.getString(cursor.getColumnIndex("obsIr")) + ", ";
            } while (cursor.moveToNext());
        }
        cursor.close();
        return result;
    }
}
