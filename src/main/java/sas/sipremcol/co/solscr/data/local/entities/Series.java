/*
 * Each instance is both a row of TABLE_SERIES and the access object for that table, calling the
 * inherited initWriteableDatabase or initReadableDatabase before it uses sqLiteDatabase. Writes
 * map all thirteen columns, id included. Update finds its row by id, while delete finds rows by
 * serie. Reads go through getBy, which runs a caller-supplied WHERE clause, turns each row into a
 * new instance and closes the cursor; getByCodarticulo and verifyExist are fixed filters on top of
 * it. The database methods pass this instance's context, which only the Context constructor sets,
 * so rows returned by a query carry a null context.
 */
package sas.sipremcol.co.solscr.data.local.entities;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.io.Serializable;
import java.util.ArrayList;

import sas.sipremcol.co.solscr.data.local.utils.AppDatabaseAccess;
import sas.sipremcol.co.solscr.data.local.utils.DBConstantsHelper;

public class Series extends AppDatabaseAccess implements Serializable {
    private int id;
    private int codarticulo;
    private String serie;
    private String codmarca;
    private int codproveedor;
    private int codalbaranalta;
    private int id_linea_albaranalta;
    private int codtecnico;
    private int codmovinterno;
    private String actalega;
    private String orden;
    private String usuariolega;
    private int codalbaranbaja;
    /**
     * Set only by the Context constructor, and no setter exists, so an instance for database calls
     * comes from new Series(context).
     */
    private Context context;

    public Series() {
    }

    public Series(Context context) {
        this.context = context;
    }

    /**
     * Used by fromCursor; leaves context null.
     */
    public Series(int id, int codarticulo, String serie, String codmarca, int codproveedor, int codalbaranalta, int id_linea_albaranalta, int codtecnico, int codmovinterno, String actalega, String orden, String usuariolega, int codalbaranbaja) {
        this.id = id;
        this.codarticulo = codarticulo;
        this.serie = serie;
        this.codmarca = codmarca;
        this.codproveedor = codproveedor;
        this.codalbaranalta = codalbaranalta;
        this.id_linea_albaranalta = id_linea_albaranalta;
        this.codtecnico = codtecnico;
        this.codmovinterno = codmovinterno;
        this.actalega = actalega;
        this.orden = orden;
        this.usuariolega = usuariolega;
        this.codalbaranbaja = codalbaranbaja;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCodarticulo() {
        return codarticulo;
    }

    public void setCodarticulo(int codarticulo) {
        this.codarticulo = codarticulo;
    }

    public String getSerie() {
        return serie;
    }

    public void setSerie(String serie) {
        this.serie = serie;
    }

    public String getCodmarca() {
        return codmarca;
    }

    public void setCodmarca(String codmarca) {
        this.codmarca = codmarca;
    }

    public int getCodproveedor() {
        return codproveedor;
    }

    public void setCodproveedor(int codproveedor) {
        this.codproveedor = codproveedor;
    }

    public int getCodalbaranalta() {
        return codalbaranalta;
    }

    public void setCodalbaranalta(int codalbaranalta) {
        this.codalbaranalta = codalbaranalta;
    }

    public int getId_linea_albaranalta() {
        return id_linea_albaranalta;
    }

    public void setId_linea_albaranalta(int id_linea_albaranalta) {
        this.id_linea_albaranalta = id_linea_albaranalta;
    }

    public int getCodtecnico() {
        return codtecnico;
    }

    public void setCodtecnico(int codtecnico) {
        this.codtecnico = codtecnico;
    }

    public int getCodmovinterno() {
        return codmovinterno;
    }

    public void setCodmovinterno(int codmovinterno) {
        this.codmovinterno = codmovinterno;
    }

    public String getActalega() {
        return actalega;
    }

    public void setActalega(String actalega) {
        this.actalega = actalega;
    }

    public String getOrden() {
        return orden;
    }

    public void setOrden(String orden) {
        this.orden = orden;
    }

    public String getUsuariolega() {
        return usuariolega;
    }

    public void setUsuariolega(String usuariolega) {
        this.usuariolega = usuariolega;
    }

    public int getCodalbaranbaja() {
        return codalbaranbaja;
    }

    public void setCodalbaranbaja(int codalbaranbaja) {
        this.codalbaranbaja = codalbaranbaja;
    }

    /**
     * id is written as well, so insert stores the caller's id as given, and update sets id to the
     * same value it matched on.
     */
    private ContentValues toContentValues(Series series) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("id", series.getId());
        contentValues.put("codarticulo", series.getCodarticulo());
        contentValues.put("serie", series.getSerie());
        contentValues.put("codmarca", series.getCodmarca());
        contentValues.put("codproveedor", series.getCodproveedor());
        contentValues.put("codalbaranalta", series.getCodalbaranalta());
        contentValues.put("id_linea_albaranalta", series.getId_linea_albaranalta());
        contentValues.put("codtecnico", series.getCodtecnico());
        contentValues.put("codmovinterno", series.getCodmovinterno());
        contentValues.put("actalega", series.getActalega());
        contentValues.put("orden", series.getOrden());
        contentValues.put("usuariolega", series.getUsuariolega());
        contentValues.put("codalbaranbaja", series.getCodalbaranbaja());
        return contentValues;
    }

    /**
     * Builds one instance per row in cursor order, and an empty cursor gives an empty list. The
     * cursor is closed here, so it must not be used afterwards.
     */
    private ArrayList<Series> fromCursor(Cursor cursor) {
        ArrayList<Series> serieList = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                serieList.add(new Series(
                        cursor.getInt(cursor.getColumnIndex("id")),
                        cursor.getInt(cursor.getColumnIndex("codarticulo")),
                        cursor.getString(cursor.getColumnIndex("serie")),
                        cursor.getString(cursor.getColumnIndex("codmarca")),
                        cursor.getInt(cursor.getColumnIndex("codproveedor")),
                        cursor.getInt(cursor.getColumnIndex("codalbaranalta")),
                        cursor.getInt(cursor.getColumnIndex("id_linea_albaranalta")),
                        cursor.getInt(cursor.getColumnIndex("codtecnico")),
                        cursor.getInt(cursor.getColumnIndex("codmovinterno")),
                        cursor.getString(cursor.getColumnIndex("actalega")),
                        cursor.getString(cursor.getColumnIndex("orden")),
                        cursor.getString(cursor.getColumnIndex("usuariolega")),
                        cursor.getInt(cursor.getColumnIndex("codalbaranbaja"))));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return serieList;
    }

    /**
     * The result of SQLiteDatabase.insert is not returned, so callers cannot tell whether a row
     * was added.
     */
    public void insert(Series series) {
        initWriteableDatabase(context);
        sqLiteDatabase.insert(DBConstantsHelper.TABLE_SERIES,
                null,
                toContentValues(series));
    }

    /**
     * Matches on id, so a Series whose id was never set, and is therefore 0, updates only a row
     * whose id is 0.
     */
    public void update(Series series) {
        initWriteableDatabase(context);
        sqLiteDatabase.update(DBConstantsHelper.TABLE_SERIES,
                toContentValues(series),
                "id = ?",
                new String[]{String.valueOf(series.getId())});
    }

    /**
     * Matches on serie rather than id, so every row sharing that serie text is removed. A null
     * serie becomes the text "null" through String.valueOf.
     */
    public void delete(Series series) {
        initWriteableDatabase(context);
        sqLiteDatabase.delete(DBConstantsHelper.TABLE_SERIES,
                "serie = ?",
                new String[]{String.valueOf(series.getSerie())});
    }

    /**
     * where is joined into the SQL as it stands, so it must be a valid condition with one ? for
     * each element of args. Example: getBy("codarticulo = ?", new String[]{"5"}) returns every row
     * whose codarticulo is 5.
     */
    public ArrayList<Series> getBy(String where, String[] args) {
        initReadableDatabase(context);
        String sql = "SELECT * FROM " + DBConstantsHelper.TABLE_SERIES + " WHERE " + where;
        return fromCursor(sqLiteDatabase.rawQuery(sql, args));
    }

    /**
     * The int is turned into text and bound to the ? placeholder.
     */
    public ArrayList<Series> getByCodarticulo(int codarticulo) {
        return  getBy("codarticulo = ?",
                new String[]{String.valueOf(codarticulo)});
    }

    /**
     * True when at least one row has exactly this serie; every matching row is loaded just to
     * count them.
     */
    public boolean verifyExist(String serie) {
        return getBy("serie = ?",
                new String[]{serie}).size() > 0;
    }

}
