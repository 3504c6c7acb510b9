/*
 * Maps rows of the TABLE_ARTICULOSCLIENTE table to ArticulosCliente objects and back, and inserts,
 * updates, deletes and queries them through the sqLiteDatabase handle inherited from
 * AppDatabaseAccess. The one class is both the row value, built with the four-int constructor, and
 * the accessor, built with the Context constructor. Each database method first initialises the
 * database with the stored context. Writes go through toContentValues, and reads come back from
 * fromCursor as a list.
 */
package sas.sipremcol.co.solscr.data.local.entities;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.io.Serializable;
import java.util.ArrayList;

import sas.sipremcol.co.solscr.data.local.utils.AppDatabaseAccess;
import sas.sipremcol.co.solscr.data.local.utils.DBConstantsHelper;

public class ArticulosCliente extends AppDatabaseAccess implements Serializable {

    private int id;
    private int codigo_tecnico;
    private int codigo_material;
    private int cantidad_material;

    /**
     * Set only by the Context constructor; the other two constructors leave it null, so database
     * calls belong on an instance made with a Context.
     */
    private Context context;

    public ArticulosCliente() {
    }

    public ArticulosCliente(Context context) {
        this.context = context;
    }

    //constructor normal para pasar la entity por parametros
    public ArticulosCliente(int id, int codigo_tecnico, int codigo_material, int cantidad_material) {
        this.id = id;
        this.codigo_tecnico = codigo_tecnico;
        this.codigo_material = codigo_material;
        this.cantidad_material = cantidad_material;
    }

    //getters & setters
    public int getId() {
        return id;
    }

    public void setId(int id_articuloscli) {
        this.id = id_articuloscli;
    }

    public int getCodigo_tecnico() {
        return codigo_tecnico;
    }

    public void setCodigo_tecnico(int codigo_tecnico) {
        this.codigo_tecnico = codigo_tecnico;
    }

    public int getCodigo_material() {
        return codigo_material;
    }

    public void setCodigo_material(int codigo_material) {
        this.codigo_material = codigo_material;
    }

    public int getCantidad_material() {
        return cantidad_material;
    }

    public void setCantidad_material(int cantidad_material) {
        this.cantidad_material = cantidad_material;
    }

    /**
     * The id column is left out, so insert leaves the key to the table and update never rewrites
     * it; the other three ints are stored under their field names.
     */
    private ContentValues toContentValues(ArticulosCliente articulosCliente) {
        ContentValues values = new ContentValues();
        values.put("codigo_tecnico", articulosCliente.getCodigo_tecnico());
        values.put("codigo_material", articulosCliente.getCodigo_material());
        values.put("cantidad_material", articulosCliente.getCantidad_material());
        return values;
    }

    /**
     * Walks every row from the first, builds one object per row with the four-int constructor, and
     * closes the cursor before returning; an empty result gives an empty list, not null.
     */
    private ArrayList<ArticulosCliente> fromCursor(Cursor cursor) {
        ArrayList<ArticulosCliente> articulosClientes = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                articulosClientes.add(new ArticulosCliente(
                        cursor.getInt(cursor.getColumnIndex("id")),
                        cursor.getInt(cursor.getColumnIndex("codigo_tecnico")),
                        cursor.getInt(cursor.getColumnIndex("codigo_material")),
                        cursor.getInt(cursor.getColumnIndex("cantidad_material"))
                ));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return articulosClientes;
    }

    public void insert(ArticulosCliente articulosCliente) {
        initWriteableDatabase(context);
        sqLiteDatabase.insert(DBConstantsHelper.TABLE_ARTICULOSCLIENTE, null, toContentValues(articulosCliente));
    }

    /**
     * Matches on the argument's id, not this instance's, so the argument must carry the id read
     * from the table; its other three values replace the stored ones.
     */
    public void update(ArticulosCliente articulosCliente) {
        initWriteableDatabase(context);
        sqLiteDatabase.update(DBConstantsHelper.TABLE_ARTICULOSCLIENTE, toContentValues(articulosCliente), "id = ?", new String[]{String.valueOf(articulosCliente.getId())});
    }

    public void delete(ArticulosCliente articulosCliente) {
        initWriteableDatabase(context);
        sqLiteDatabase.delete(DBConstantsHelper.TABLE_ARTICULOSCLIENTE, "id = ?", new String[]{String.valueOf(articulosCliente.getId())});
    }

    /**
     * The caller's where text goes after WHERE as it stands, and each entry of condition fills one
     * ? in order; for example, where "codigo_tecnico = ?" with {"7"} returns every row whose
     * codigo_tecnico is 7.
     */
    public ArrayList<ArticulosCliente> getBy(String where, String[] condition) {
        initReadableDatabase(context);
        return fromCursor(sqLiteDatabase.rawQuery("SELECT * FROM " + DBConstantsHelper.TABLE_ARTICULOSCLIENTE + " WHERE " + where, condition));
    }

    public ArticulosCliente getByCodarticulo(int id_descripcion) {
        // Gives null when no row has that material code.
        ArrayList<ArticulosCliente> encontrados = getBy("codigo_material = ? LIMIT 1", new String[]{String.valueOf(id_descripcion)});
        return encontrados.isEmpty() ? null : encontrados.get(0);
    }

}
