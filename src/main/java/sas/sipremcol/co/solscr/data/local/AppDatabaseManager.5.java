package sas.sipremcol.co.solscr.data.local;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteCantOpenDatabaseException;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import sas.sipremcol.co.solscr.data.remote.responses.MensajeTecnico;
import sas.sipremcol.co.solscr.domain.models.FormIrregularidades;
import sas.sipremcol.co.solscr.domain.models.ItemImagen;
import sas.sipremcol.co.solscr.domain.models.ItemMensaje;
import sas.sipremcol.co.solscr.domain.models.ManoObras;
import sas.sipremcol.co.solscr.domain.models.OpenCodigos;
import sas.sipremcol.co.solscr.domain.models.OpenOsaccionFlujo;
import sas.sipremcol.co.solscr.domain.models.OpenPasosFlujo;
import sas.sipremcol.co.solscr.domain.models.OpenRPasos;
import sas.sipremcol.co.solscr.domain.models.OpenTipos;

public class AppDatabaseManager implements Serializable {
    /**
     * Every method below replaces this field with the handle it just opened, so it always holds
     * the last one used.
     */
    private SQLiteDatabase sqLiteDatabase;

    /**
     * Obtiene el tipo de flujo para una orden.
     */
    public String tipoFlujoMovil(String os, String tipoOs) {
        String queryCoAv,queryTipoFlujo;
        Cursor cursorCoAv,cursorTipoFlujo;
        // The first lookup reads COD_AV from step 2 of the order. The flow type is then found by
        // pairing that code with the order type. If the order has no step 2 row, or no flow
        // matches the pair, the method returns "0".
        SQLiteDatabase db = sqLiteDatabase = abrirEnModoLectura();
        // "0" is the value callers receive when no flow could be resolved, so it must stay
        // distinct from any real TIP_FLUJO value.
        String tipo_flujo = "0";
        queryCoAv = "SELECT COD_AV FROM openr_pasos WHERE NUM_OS=? AND NO_PASO='2'";
        cursorCoAv = db.rawQuery(queryCoAv, new String[]{String.valueOf(os)});
        if (cursorCoAv.moveToFirst()) {
            queryTipoFlujo = "SELECT TIP_FLUJO FROM open_osflujo WHERE TIP_OS=? AND CO_ACCEJE=?";
            // COD_AV is taken from the first matching row only. If several step 2 rows exist for
            // the order, the rest are never seen.
            cursorTipoFlujo = db.rawQuery(queryTipoFlujo, new String[]{String.valueOf(tipoOs),
                    String.valueOf(cursorCoAv.getString(cursorCoAv.getColumnIndex("COD_AV")))});
            if(cursorTipoFlujo.moveToFirst()){
                tipo_flujo =cursorTipoFlujo.getString(cursorTipoFlujo.getColumnIndex("TIP_FLUJO"));
            }
            cursorTipoFlujo.close();
        }
        cursorCoAv.close();
        return tipo_flujo;
    }
    /**
     * Empties five tables with no filter and no transaction. If one delete throws, the tables
     * before it are already emptied.
     */
    public void borrarTablasReenviadas(){
        SQLiteDatabase db = sqLiteDatabase = abrirEnModoLectura();
        db.delete("open_mater_i", null, null);
        db.delete("open_mater_r", null, null);
        db.delete("open_desc_mi", null, null);
        db.delete("open_desc_mr", null, null);
        db.delete("open_pasosFlujo", null, null);
    }
    /**
     * Cuenta el numero de pasos que tiene un tipo de flujo en particular.
     */
    public int contarNumPasosFlujo(String os, String flujo) {
        SQLiteDatabase db = sqLiteDatabase = abrirEnModoLectura();
        int numPasos = 0;
        String selectQuery = "SELECT COUNT(*) as numpasos FROM open_pasosflujo WHERE TIP_FLUJO=? ";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(flujo)});
        if (cursor.moveToFirst()) {
            numPasos = cursor.getInt(0);
        }
        cursor.close();
        return numPasos;
    }

    /**
     * Lista las posibles acciones del paso 2 de acuerdo al tipo de orden.
     */
    public ArrayList<OpenOsaccionFlujo> listarAvPaso2(String tipoOrden, String os) {
        SQLiteDatabase db = sqLiteDatabase = abrirEnModoLectura();
        ArrayList<OpenOsaccionFlujo> list = new ArrayList<OpenOsaccionFlujo>();
        String selectQuery = "SELECT CO_ACCEJE,IND_LIQUIDABLE FROM open_osaccionflujo " +
                "WHERE TIP_OS=? ORDER BY CO_ACCEJE ASC";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(tipoOrden)});
        if (cursor.moveToFirst()) {
            do {
                OpenOsaccionFlujo pregunta = new OpenOsaccionFlujo();
                pregunta.setCO_ACCEJE(cursor.getString(cursor.getColumnIndex("CO_ACCEJE")));
                pregunta.setIND_LIQUIDABLE(cursor.getString(cursor.getColumnIndex("IND_LIQUIDABLE")));
                list.add(pregunta);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }

    /**
     * Cuenta las posibles acciones del paso 2 para un tipo de orden.
     */
    public int contarAvPaso2(String tipoOrden, String os) {
        SQLiteDatabase db = sqLiteDatabase = abrirEnModoLectura();
        int numPasos = 0;
        String selectQuery = "SELECT count(*) as numpasos FROM open_osaccionflujo WHERE TIP_OS=?";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(tipoOrden)});
        if (cursor.moveToFirst()) {
            numPasos = cursor.getInt(0);
        }
        cursor.close();
        return numPasos;
    }


    /**
     * Obtiene un paso de un tipo de flujo.
     *
     * @return OpenPasosFlujo
     */
    public OpenPasosFlujo verPasoOrdenNuevoFlujo(String os, String tipoFlujo, int NoPaso1) {
        SQLiteDatabase db = sqLiteDatabase = abrirEnModoLectura();
        OpenPasosFlujo openRPasos = new OpenPasosFlujo();
        // NoPaso1 is an int, so the concatenated literal can hold only digits and a minus sign.
        String selectQuery = "SELECT * FROM open_pasosflujo WHERE TIP_FLUJO=? AND NUM_PASO='" + NoPaso1 + "'";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(tipoFlujo)});
        if (cursor.moveToFirst()) {
            openRPasos.setNUM_LOTE(cursor.getString(cursor.getColumnIndex("NUM_LOTE")));
            openRPasos.setTIP_FLUJO(cursor.getString(cursor.getColumnIndex("TIP_FLUJO")));
            openRPasos.setNUM_PASO(cursor.getInt(cursor.getColumnIndex("NUM_PASO")));
            openRPasos.setOPCOND(cursor.getInt(cursor.getColumnIndex("OPCOND")));
            openRPasos.setDESCRIPCION(cursor.getString(cursor.getColumnIndex("DESCRIPCION")));
            openRPasos.setCONDICION(cursor.getInt(cursor.getColumnIndex("CONDICION")));
            openRPasos.setELSEACCION(cursor.getInt(cursor.getColumnIndex("ELSEACCION")));
            openRPasos.setCO_ACCEJE(cursor.getString(cursor.getColumnIndex("CO_ACCEJE")));
        }
        cursor.close();
        return openRPasos;
    }


    /**
     * As in verPasoOrdenNuevoFlujo, a missing step yields an empty OpenRPasos rather than null.
     */
    public OpenRPasos verPasoOrden(String os, int NoPaso) {
        SQLiteDatabase db = sqLiteDatabase = abrirEnModoLectura();
        OpenRPasos openRPasos = new OpenRPasos();
        String selectQuery = "SELECT * FROM openr_pasos  WHERE  NUM_OS=? AND NO_PASO='" + NoPaso + "'";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(os)});
        if (cursor.moveToFirst()) {
            openRPasos.setNUM_LOTE(cursor.getString(cursor.getColumnIndex("NUM_LOTE")));
            openRPasos.setNUM_OS(cursor.getString(cursor.getColumnIndex("NUM_OS")));
            openRPasos.setNO_PASO(cursor.getInt(cursor.getColumnIndex("NO_PASO")));
            openRPasos.setOPCOND(cursor.getString(cursor.getColumnIndex("OPCOND")));
            openRPasos.setPASO(cursor.getString(cursor.getColumnIndex("PASO")));
            openRPasos.setCONDICION(cursor.getString(cursor.getColumnIndex("CONDICION")));
            openRPasos.setCUMPLIDO(cursor.getString(cursor.getColumnIndex("CUMPLIDO")));
            openRPasos.setIND_AV(cursor.getString(cursor.getColumnIndex("IND_AV")));
            openRPasos.setCOD_AV(cursor.getString(cursor.getColumnIndex("COD_AV")));
        }
        cursor.close();
        return openRPasos;
    }

    /**
     * Reads columns by position, so the irregularidades table must keep id first and the
     * description second.
     */
    public ArrayList<FormIrregularidades> listarIrregularidades(){
        SQLiteDatabase db = sqLiteDatabase = abrirEnModoLectura();
        ArrayList<FormIrregularidades> list = new ArrayList<FormIrregularidades>();
        String selectQuery = "SELECT * FROM irregularidades ORDER BY id ASC";
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                FormIrregularidades pregunta = new FormIrregularidades();
                // Position 0 is taken as the id and position 1 as the text, following the table's
                // column order.
                pregunta.setId(cursor.getInt(0));
                pregunta.setIrregularidad(cursor.getString(1));
                list.add(pregunta);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }

    public int realizarDelete(String tabla, String where, String id) {
        SQLiteDatabase db = sqLiteDatabase = abrirEnModoEscritura();
        // The where clause and id must be given together or left out together. Both null deletes
        // every row of the table. A where clause with a null id, or the other way round, goes to
        // the bound form with a one-element argument array.
        if( where == null && id == null) return db.delete(tabla, null, null);
        else return db.delete(tabla, where, new String[]{id});
    }

    public int realizarUpdate(String table, ContentValues values, String whereClause, String[] whereArgs) {
        return (sqLiteDatabase = abrirEnModoEscritura()).update(table, values, whereClause, whereArgs);
    }

    /**
     * The caller owns the returned cursor and must close it. No other method here closes it.
     */
    public Cursor realizarQuery(String sql, String[] args) {
        SQLiteDatabase db = sqLiteDatabase = abrirEnModoLectura();
        return db.rawQuery(sql, args);
    }

    /**
     * Metodo para saber el numero de ordenes estado 3.
     */
    public int getCantidadOrdenesEstado3() {
        SQLiteDatabase db = sqLiteDatabase = abrirEnModoLectura();
        String query = "SELECT COUNT(*) as total FROM open_ordenes WHERE ESTADO2='3'";
        Cursor cursor = null;
        int cantidad = 0;
        try {
            cursor = db.rawQuery(query, null);
            if (cursor.moveToFirst()) {
                cantidad = cursor.getInt(cursor.getColumnIndex("total"));
            }
        }catch(SQLiteCantOpenDatabaseException crashException){
            FirebaseCrashlytics.getInstance().log(crashException.toString());
        }finally {
            if (cursor != null)
                cursor.close();
        }
        return cantidad;
    }

    /**
     * Metodo general para insertar datos en cualquier tabla.
     */
    public long ejecutarInsert(String TABLA_DESTINO, ContentValues values) {
        // Same contract as realizarInsert, returning -1 when the row could not be inserted.
        SQLiteDatabase db = sqLiteDatabase = abrirEnModoEscritura();
        // insert row
        return db.insert(TABLA_DESTINO, null, values);
    }
    
    public ArrayList<ManoObras> getWithAvm(String tipo){
        SQLiteDatabase db = sqLiteDatabase = abrirEnModoLectura();
        ArrayList<ManoObras> manoObras = new ArrayList<>();
        // A null tipo would fail at binding, because the query has one placeholder that must be
        // filled.
        String selectQuery = "SELECT * FROM mano_obras WHERE mo_tipo = ?";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{tipo});
        if (cursor.moveToFirst()) {
            do {
                ManoObras manoObra = new ManoObras();
                manoObra.setMoDescrip(cursor.getString(cursor.getColumnIndex("mo_descrip")));
                manoObra.setMoTipo(cursor.getString(cursor.getColumnIndex("mo_tipo")));
                manoObra.setMoValor(cursor.getString(cursor.getColumnIndex("mo_valor")));
                manoObra.setMo_codigo(cursor.getString(cursor.getColumnIndex("mo_codigo")));
                manoObras.add(manoObra);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return manoObras;
    }

    public String getActividad(String codAct) {
        String descAct = "";
        SQLiteDatabase db = sqLiteDatabase = abrirEnModoLectura();
        // Only the first matching activity is used, and no match returns "".
        String selectQuery = "SELECT * FROM actividades_eco WHERE cod_act_eco = ?";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{codAct});
        if (cursor.moveToFirst()) {
            descAct = cursor.getString(cursor.getColumnIndex("desc_act_eco"));
        }
        cursor.close();
        return descAct;
    }

    /**
     * A SQLiteConstraintException from execSQL reaches the caller unchanged.
     */
    public void ejecutarSQL(String sql, String[] bindArgs) throws SQLiteConstraintException {
        // A null or empty statement returns without opening the database. A null bindArgs uses the
        // unbound execSQL overload, since the bound one needs an argument array.
        if (sql == null || sql.isEmpty()) return;
        sqLiteDatabase = this.abrirEnModoEscritura();
        if (bindArgs == null)
            sqLiteDatabase.execSQL(sql);
        else
            sqLiteDatabase.execSQL(sql, bindArgs);
    }

    public long ejecutarDelete(String TABLA_DESTINO) {
        SQLiteDatabase db = sqLiteDatabase = abrirEnModoEscritura();
        // A null where clause deletes every row, and the return value is the number of rows
        // removed.
        return db.delete(TABLA_DESTINO, null, null);
    }

    private String getUsuarioLogueado() {
        String usuario = "";
        Cursor cursor = null;
        try {
            // The row with the highest contador among the "login" actions is treated as the
            // current session. With no such row the result is "".
            cursor = realizarQuery("SELECT usuario FROM login WHERE accion=?  ORDER BY contador DESC LIMIT 1", new String[]{"login"});
            if (cursor.moveToFirst()) {
                usuario = cursor.getString(cursor.getColumnIndex("usuario"));
            }
        } catch (SQLiteCantOpenDatabaseException ex) {
            FirebaseCrashlytics.getInstance().log(ex.toString());
        } finally {
            if(cursor != null)
                cursor.close();
        }
        return usuario;
    }

    public String getEmpresaDeUsuario() {
        String empresa = "";
        // Uses the same latest-login rule as getUsuarioLogueado. Unlike that method, an open
        // failure here is not caught.
        Cursor cursor = realizarQuery("SELECT empresa FROM login WHERE accion=? ORDER BY contador DESC LIMIT 1", new String[]{"login"});
        if (cursor.moveToFirst()) {
            empresa = cursor.getString(cursor.getColumnIndex("empresa"));
        }
        cursor.close();
        return empresa;
    }

    /**
     * Insertar en base de datos
     */
    public Long realizarInsert(String tabla, ContentValues valores) {
        SQLiteDatabase db = sqLiteDatabase = abrirEnModoEscritura();
        // Returns the new row id, or -1 when insert fails. That is why the result is a boxed Long
        // that callers unbox.
        return db.insert(tabla, null, valores);
    }

    public int ejecutarDelete(String TABLA_DESTINO, String whereClause, String[] whereArgs) {
        SQLiteDatabase db = sqLiteDatabase = abrirEnModoLectura();
        return db.delete(TABLA_DESTINO, whereClause, whereArgs);
    }

    public String getNombreTecnico(String nif) {
        String nombre = "";
        SQLiteDatabase db = sqLiteDatabase = abrirEnModoLectura();
        String selectQuery = "SELECT nombre FROM clientes WHERE nif=?";
        Cursor cursor = db.rawQuery(selectQuery, new String[] {nif});
        if (cursor.moveToFirst()) {
            nombre = cursor.getString(cursor.getColumnIndex("nombre"));
            // The cursor is closed on both exits. A match returns its name, which may be null if
            // the column is null. No match returns "".
            cursor.close();
            return nombre;
        }
        cursor.close();
        return "";
    }

    public ArrayList<ItemMensaje> getMensajesSiprem() {
        SQLiteDatabase db = sqLiteDatabase = abrirEnModoLectura();
        ArrayList<ItemMensaje> listaTecnicos = new ArrayList<>();
        String selectQuery = "SELECT * FROM mensajes_siprem";
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                ItemMensaje itempMensaje = new ItemMensaje();
                itempMensaje.setId(cursor.getInt(cursor.getColumnIndex("id")));
                itempMensaje.setTitulo(cursor.getString(cursor.getColumnIndex("titulo")));
                itempMensaje.setSubtitulo(cursor.getString(cursor.getColumnIndex("subtitulo")));
                itempMensaje.setFecha(cursor.getString(cursor.getColumnIndex("fecha")));
                itempMensaje.setHora(cursor.getString(cursor.getColumnIndex("hora")));
                listaTecnicos.add(itempMensaje);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return listaTecnicos;
    }

    public String getMensajesEnCadena() {
        SQLiteDatabase db = sqLiteDatabase = abrirEnModoLectura();
        String selectQuery = "SELECT id FROM mensajes_siprem";
        String listaTecnicosEnCadena = "";
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                listaTecnicosEnCadena += cursor.getString(0)+",";
            } while (cursor.moveToNext());
            // Drops the comma left after the last id, so ids 4, 7 and 9 give "4,7,9". This only
            // runs inside the non-empty branch, so an empty table returns "" and never reaches
            // substring with a length of zero.
            listaTecnicosEnCadena = listaTecnicosEnCadena.substring(0,listaTecnicosEnCadena.length()-1);
        }
        cursor.close();
        return listaTecnicosEnCadena;
    }

    public void insertarListaMensajes(List<MensajeTecnico> mList) {
        sqLiteDatabase = abrirEnModoEscritura();
        // Each message chooses its own target table. There is no transaction or constraint
        // handling here, so a failure partway leaves the earlier inserts in place. A null list
        // throws before anything is written.
        for (MensajeTecnico mt : mList){
            sqLiteDatabase.insert(mt.getNombreTabla(), null, mt.toContentValues());
        }
    }

    public void insertarMensaje(MensajeTecnico mMensaje) {
        sqLiteDatabase = abrirEnModoEscritura();
            try {
                sqLiteDatabase.insert(mMensaje.getNombreTabla(),null,mMensaje.toContentValues());
            }catch (SQLiteConstraintException ignored){
        }
    }


    public String getContenidoMensaje(int id) {
        String contenido = "";
        SQLiteDatabase db = sqLiteDatabase = abrirEnModoLectura();
        String selectQuery = "SELECT contenido FROM mensajes_siprem WHERE id=?";
        // The int id is passed as a string bind argument. A missing id returns "".
        Cursor cursor = db.rawQuery(selectQuery, new String[] {""+id});
        if (cursor.moveToFirst()) {
            contenido = cursor.getString(0);
        }
        cursor.close();
        return contenido;
    }

    /**
     * Obtiene la descripcion de un codigo especifico de la tabla open_codigos.
     *
     * @param cod [codigo open]
     * @return [String]
     */
    public String buscarCodigoOpen(String cod) {
        SQLiteDatabase db = sqLiteDatabase = abrirEnModoLectura();
        String descCod = "";
        // LIMIT 1 makes a duplicated COD return just one description. A missing code returns "".
        String query = "SELECT DESC_COD FROM open_codigos WHERE COD=?" + " LIMIT 1";
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(cod)});
        if (cursor.moveToFirst()) descCod = cursor.getString(cursor.getColumnIndex("DESC_COD"));
        cursor.close();
        return descCod;
    }

    public String buscarTipoOpen(String tipo) {
        SQLiteDatabase db = sqLiteDatabase = abrirEnModoLectura();
        String descTipo = "";
        // LIMIT 1 makes a duplicated TIPO return just one description. A missing tipo returns "".
        String query = "SELECT DESC_TIPO FROM open_tipos WHERE TIPO=?" + " LIMIT 1";
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(tipo)});
        if (cursor.moveToFirst()) descTipo = cursor.getString(cursor.getColumnIndex("DESC_TIPO"));
        cursor.close();
        return descTipo;
    }

    public ArrayList<OpenCodigos> listarOpenCodigos(String likeDescCod) {
        SQLiteDatabase db = sqLiteDatabase = abrirEnModoLectura();
        ArrayList<OpenCodigos> list = new ArrayList<>();
        // DISTINCT over every column removes only fully identical rows. Results are sorted by
        // description, not by code.
        String selectQuery = "SELECT DISTINCT * FROM " +
                "open_codigos WHERE COD like ? ORDER BY DESC_COD ASC";
        // Matches the text anywhere in COD, so "12" also finds "A120". A null argument becomes the
        // pattern "%null%".
        Cursor cursor = db.rawQuery(selectQuery, new String[]{"%" + likeDescCod + "%"});
        if (cursor.moveToFirst()) {
            do {
                OpenCodigos cods = new OpenCodigos();
                cods.setCOD(cursor.getString(cursor.getColumnIndex("COD")));
                cods.setDESC_COD(cursor.getString(cursor.getColumnIndex("DESC_COD")));
                list.add(cods);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }

    public ArrayList<OpenTipos> listarOpenTipos(String likeDescTipo) {
        SQLiteDatabase db = sqLiteDatabase = abrirEnModoLectura();
        ArrayList<OpenTipos> list = new ArrayList<>();
        String selectQuery = "SELECT DISTINCT * FROM " +
                "open_tipos WHERE TIPO like ? ORDER BY DESC_TIPO ASC";
        // Matches the text anywhere in TIPO, and a null argument becomes the pattern "%null%".
        Cursor cursor = db.rawQuery(selectQuery, new String[]{"%" + likeDescTipo + "%"});
        if (cursor.moveToFirst()) {
            do {
                OpenTipos tipos = new OpenTipos();
                tipos.setTIPO(cursor.getString(cursor.getColumnIndex("TIPO")));
                tipos.setDESC_TIPO(cursor.getString(cursor.getColumnIndex("DESC_TIPO")));
                list.add(tipos);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }

    public String getObservacionPrincipal(String actaId, String orden) {
        String observacion = "";
        SQLiteDatabase db = sqLiteDatabase = abrirEnModoLectura();
        String sql = "SELECT ca_observacion FROM principal WHERE ca_acta=? AND ca_orden=?";
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, new String[]{actaId, orden});
            if (cursor.moveToFirst()) {
                observacion = cursor.getString(cursor.getColumnIndex("ca_observacion"));
            }
        } catch (SQLiteException ex) {
            FirebaseCrashlytics.getInstance().log(ex.toString());
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return observacion;
    }

    public String getCadenaListaImagenes() {
        SQLiteDatabase db = sqLiteDatabase = abrirEnModoLectura();
        String listaImagenes = "";
        Cursor cursor = db.rawQuery("SELECT * FROM imagenes", null);
        if (cursor.moveToFirst()) {
            do {
                // Each row becomes "ruta, estado" followed by "#", so callers that split this
                // string must split rows on "#" and fields on ", ".
                listaImagenes += cursor.getString(cursor.getColumnIndex("ruta")) + ", " +
                        cursor.getString(cursor.getColumnIndex("estado")) + "#";
            } while (cursor.moveToNext());
            // Drops the final "#" separator, so two rows give "a.jpg, no_enviada#b.jpg, enviada".
            // This only runs when at least one row was read, and an empty table returns "".
            listaImagenes = listaImagenes.substring(0, listaImagenes.length() - 1);
        }
        cursor.close();
        return listaImagenes;
    }

    public ArrayList<ItemImagen> getImagenesRecycler() {
        SQLiteDatabase db = sqLiteDatabase = abrirEnModoLectura();
        ArrayList<ItemImagen> list = new ArrayList<>();
        // Leaves out images whose estado is 'enviada' or 'borrada'. Rows with a null estado are
        // also left out, because comparing null with <> is never true.
        String query = "SELECT * FROM imagenes  WHERE estado <> 'enviada' AND estado <> 'borrada' ORDER BY estado";
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            do {
                // The first two ItemImagen fields are passed as empty strings. Only ruta and
                // estado come from the table.
                ItemImagen itemImagen = new ItemImagen("", "",
                        cursor.getString(cursor.getColumnIndex("ruta")),
                        cursor.getString(cursor.getColumnIndex("estado")));
                list.add(itemImagen);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }

    public ArrayList<ItemImagen> getImagenesNoEnviadas() {
        SQLiteDatabase db = sqLiteDatabase = abrirEnModoLectura();
        ArrayList<ItemImagen> list = new ArrayList<>();
        String selectQuery = "SELECT * FROM imagenes  WHERE estado = ?";
        // Only rows marked exactly "no_enviada" are returned.
        Cursor cursor = db.rawQuery(selectQuery, new String[]{"no_enviada"});
        if (cursor.moveToFirst()) {
            do {
                ItemImagen itemImagen = new ItemImagen("", "",
                        cursor.getString(cursor.getColumnIndex("ruta")),
                        cursor.getString(cursor.getColumnIndex("estado")));
                list.add(itemImagen);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }



}
