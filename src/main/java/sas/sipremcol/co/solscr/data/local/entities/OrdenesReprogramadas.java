/*
 * Each instance is both a row of TABLE_ORDENES_REPROGRAMADAS and the access object that reads and
 * writes that table, calling the inherited initWriteableDatabase or initReadableDatabase before it
 * uses sqLiteDatabase. Writes map an instance to ContentValues without its id and match rows by
 * num_orden. Reads run a query and turn each cursor row into a new instance, closing the cursor.
 * The estado column drives sending: getAllNotSent fetches rows at 1, and changeStateToSent moves
 * the listed ones to 2. The database methods pass this instance's context, so they are called on
 * an instance built with the Context constructor or given one by setContext.
 */
package sas.sipremcol.co.solscr.data.local.entities;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import sas.sipremcol.co.solscr.data.local.utils.AppDatabaseAccess;
import sas.sipremcol.co.solscr.data.local.utils.DBConstantsHelper;

public class OrdenesReprogramadas extends AppDatabaseAccess implements Serializable {
    private int id;
    private String num_orden;
    private String acta;
    private String tipo_os;
    private String lote;
    private String fecha_reprogramacion;
    private String tecnico;
    private String cod;
    private String desc_cod;
    private String observaciones;
    /**
     * Only 1 is queried by getAllNotSent and only 2 is written by changeStateToSent. The numOrden
     * constructor leaves 0, which is neither, so such a row is never returned as pending.
     */
    private int estado; // 1 -> Por enviar, 2 -> Enviada
    /**
     * Used only as the argument to the inherited database-opening calls; instances built from a
     * cursor leave it null.
     */
    private Context context;

    public OrdenesReprogramadas() {
    }

    public OrdenesReprogramadas(Context context) {
        this.context = context;
    }

    /**
     * This is enough as a key for delete, which matches on num_orden alone. Passed to update, it
     * would write its null fields and estado 0 over every matched row.
     */
    public OrdenesReprogramadas(String numOrden) {
        this.num_orden = numOrden;
        this.estado = 0;
    }

    public OrdenesReprogramadas(String num_orden, String acta, String tipo_os, String lote, String fecha_reprogramacion, String tecnico, String cod, String desc_cod, String observaciones, int estado) {
        this.num_orden = num_orden;
        this.acta = acta;
        this.tipo_os = tipo_os;
        this.lote = lote;
        this.fecha_reprogramacion = fecha_reprogramacion;
        this.tecnico = tecnico;
        this.cod = cod;
        this.desc_cod = desc_cod;
        this.observaciones = observaciones;
        this.estado = estado;
    }

    public OrdenesReprogramadas(int id, String num_orden, String acta, String tipo_os, String lote, String fecha_reprogramacion, String tecnico, String cod, String desc_cod, String observaciones, int estado) {
        this.id = id;
        this.num_orden = num_orden;
        this.acta = acta;
        this.tipo_os = tipo_os;
        this.lote = lote;
        this.fecha_reprogramacion = fecha_reprogramacion;
        this.tecnico = tecnico;
        this.cod = cod;
        this.desc_cod = desc_cod;
        this.observaciones = observaciones;
        this.estado = estado;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNum_orden() {
        return num_orden;
    }

    public void setNum_orden(String num_orden) {
        this.num_orden = num_orden;
    }

    public String getActa() {
        return acta;
    }

    public void setActa(String acta) {
        this.acta = acta;
    }

    public String getTipo_os() {
        return tipo_os;
    }

    public void setTipo_os(String tipo_os) {
        this.tipo_os = tipo_os;
    }

    public String getLote() {
        return lote;
    }

    public void setLote(String lote) {
        this.lote = lote;
    }

    public String getFecha_reprogramacion() {
        return fecha_reprogramacion;
    }

    public void setFecha_reprogramacion(String fecha_reprogramacion) {
        this.fecha_reprogramacion = fecha_reprogramacion;
    }

    public String getTecnico() {
        return tecnico;
    }

    public void setTecnico(String tecnico) {
        this.tecnico = tecnico;
    }

    public String getCod() {
        return cod;
    }

    public void setCod(String cod) {
        this.cod = cod;
    }

    public String getDesc_cod() {
        return desc_cod;
    }

    public void setDesc_cod(String desc_cod) {
        this.desc_cod = desc_cod;
    }

    public String getObservaciones() {
        return observaciones;
    }

    public void setObservaciones(String observaciones) {
        this.observaciones = observaciones;
    }

    public int getEstado() {
        return estado;
    }

    public void setEstado(int estado) {
        this.estado = estado;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Every column except id is mapped, so insert leaves the id to the table and update never
     * changes it. The argument is read, not this, so the calling instance and the row can differ.
     */
    private ContentValues toContentValues(OrdenesReprogramadas ordenesReprogramadas) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("num_orden", ordenesReprogramadas.getNum_orden());
        contentValues.put("acta", ordenesReprogramadas.getActa());
        contentValues.put("tipo_os", ordenesReprogramadas.getTipo_os());
        contentValues.put("lote", ordenesReprogramadas.getLote());
        contentValues.put("fecha_reprogramacion", ordenesReprogramadas.getFecha_reprogramacion());
        contentValues.put("tecnico", ordenesReprogramadas.getTecnico());
        contentValues.put("cod", ordenesReprogramadas.getCod());
        contentValues.put("desc_cod", ordenesReprogramadas.getDesc_cod());
        contentValues.put("observaciones", ordenesReprogramadas.getObservaciones());
        contentValues.put("estado", ordenesReprogramadas.getEstado());
        return contentValues;
    }

    /**
     * Builds one instance per row in cursor order, and an empty cursor gives an empty list. The
     * cursor is closed here, so it must not be used afterwards.
     */
    private ArrayList<OrdenesReprogramadas> fromCursor(Cursor cursor) {
        ArrayList<OrdenesReprogramadas> ordenesReprogramadasArrayList = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                ordenesReprogramadasArrayList.add(new OrdenesReprogramadas(
                        cursor.getInt(cursor.getColumnIndex("id")),
                        cursor.getString(cursor.getColumnIndex("num_orden")),
                        cursor.getString(cursor.getColumnIndex("acta")),
                        cursor.getString(cursor.getColumnIndex("tipo_os")),
                        cursor.getString(cursor.getColumnIndex("lote")),
                        cursor.getString(cursor.getColumnIndex("fecha_reprogramacion")),
                        cursor.getString(cursor.getColumnIndex("tecnico")),
                        cursor.getString(cursor.getColumnIndex("cod")),
                        cursor.getString(cursor.getColumnIndex("desc_cod")),
                        cursor.getString(cursor.getColumnIndex("observaciones")),
                        cursor.getInt(cursor.getColumnIndex("estado"))));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return ordenesReprogramadasArrayList;
    }

    /**
     * Walks every row but keeps only the last one, so the result is null for an empty cursor;
     * getBy's LIMIT 1 means at most one row arrives. Also closes the cursor.
     */
    private OrdenesReprogramadas fromCursorSingle(Cursor cursor) {
        OrdenesReprogramadas ordenesReprogramadas = null;
        if (cursor.moveToFirst()) {
            do {
                ordenesReprogramadas = new OrdenesReprogramadas(
                        cursor.getInt(cursor.getColumnIndex("id")),
                        cursor.getString(cursor.getColumnIndex("num_orden")),
                        cursor.getString(cursor.getColumnIndex("acta")),
                        cursor.getString(cursor.getColumnIndex("tipo_os")),
                        cursor.getString(cursor.getColumnIndex("lote")),
                        cursor.getString(cursor.getColumnIndex("fecha_reprogramacion")),
                        cursor.getString(cursor.getColumnIndex("tecnico")),
                        cursor.getString(cursor.getColumnIndex("cod")),
                        cursor.getString(cursor.getColumnIndex("desc_cod")),
                        cursor.getString(cursor.getColumnIndex("observaciones")),
                        cursor.getInt(cursor.getColumnIndex("estado")));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return ordenesReprogramadas;
    }

    /**
     * Returns the result of SQLiteDatabase.insert: the new row id, or -1 if the insert failed.
     */
    public long insert(OrdenesReprogramadas ordenesReprogramadas) {
        initWriteableDatabase(context);
        return sqLiteDatabase.insert(DBConstantsHelper.TABLE_ORDENES_REPROGRAMADAS, null,
                toContentValues(ordenesReprogramadas));
    }

    /**
     * Every row whose num_orden equals the argument's has all ten mapped columns overwritten, and
     * the number of rows changed is returned. String.valueOf turns a null num_orden into the text
     * "null", which does not match SQL NULL.
     */
    public long update(OrdenesReprogramadas ordenesReprogramadas) {
        initWriteableDatabase(context);
        return sqLiteDatabase.update(DBConstantsHelper.TABLE_ORDENES_REPROGRAMADAS,
                toContentValues(ordenesReprogramadas),
                "num_orden = ?",
                new String[]{String.valueOf(ordenesReprogramadas.getNum_orden())});
    }

    /**
     * Removes every row with the argument's num_orden, whatever its estado, and returns how many
     * went; 0 means no match.
     */
    public long delete(OrdenesReprogramadas ordenesReprogramadas) {
        initWriteableDatabase(context);
        return sqLiteDatabase.delete(DBConstantsHelper.TABLE_ORDENES_REPROGRAMADAS,
                "num_orden = ?",
                new String[]{String.valueOf(ordenesReprogramadas.getNum_orden())});
    }

    /**
     * Returns the matching row as a new instance, or null when numOrden has no row. numOrden is
     * bound as a query argument rather than joined into the SQL.
     */
    public OrdenesReprogramadas getBy(String numOrden) {
        initReadableDatabase(context);
        String SQL = "SELECT * FROM " + DBConstantsHelper.TABLE_ORDENES_REPROGRAMADAS + " WHERE "
                + "num_orden = ? LIMIT 1";
        String[] SelectionArgs = new String[] {numOrden};
        return fromCursorSingle(sqLiteDatabase.rawQuery(SQL, SelectionArgs));
    }

    /**
     * Returns an empty list when no row is at estado 1.
     */
    public ArrayList<OrdenesReprogramadas> getAllNotSent() {
        initReadableDatabase(context);
        String SQL = "SELECT * FROM " + DBConstantsHelper.TABLE_ORDENES_REPROGRAMADAS + " WHERE "
                + "estado = ?";
        String[] SelectionArgs = new String[] {"1"};
        return fromCursor(sqLiteDatabase.rawQuery(SQL, SelectionArgs));
    }

    /**
     * Each pending row among the given orders (those of the package sent) is updated separately
     * by num_orden, without a transaction. If it fails partway, some rows stay at 1 and are picked
     * up again next time.
     */
    public void changeStateToSent(List<String> ordenes) {
        // Pending rows are read first, so each update writes back the full row with only estado
        // changed. Example: with A, B and C pending and ordenes [B, C, D], B and C go to 2, A
        // stays at 1, and D is skipped because it is not pending.
        ArrayList<OrdenesReprogramadas> notSent = getAllNotSent();
        for (OrdenesReprogramadas reprogramadas : notSent) {
            // contains uses equals, so order numbers must match exactly, including case and
            // spaces.
            if (!ordenes.contains(reprogramadas.num_orden)) continue;
            reprogramadas.setEstado(2);
            // Update matches by num_orden, so if two pending rows share it, the first pass already
            // sets both to 2 and the second pass writes them again.
            update(reprogramadas);
        }
    }
}
