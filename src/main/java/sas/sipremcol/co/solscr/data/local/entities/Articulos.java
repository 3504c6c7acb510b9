/*
 * Models one row of the articles table and also reaches SQLite through the inherited
 * AppDatabaseAccess helpers. Each column has a field with a getter and setter. toContentValues
 * turns an instance into column/value pairs, and fromCursor turns each row of a result back into
 * instances. insert, update and delete, plus verifyExist through getBy, first open the database
 * with initWriteableDatabase or initReadableDatabase using the stored context, then act on the
 * inherited sqLiteDatabase. Those calls therefore depend on the context passed to the one-argument
 * constructor, since the other two constructors leave it null.
 */
package sas.sipremcol.co.solscr.data.local.entities;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.io.Serializable;
import java.util.ArrayList;

import sas.sipremcol.co.solscr.data.local.utils.AppDatabaseAccess;
import sas.sipremcol.co.solscr.data.local.utils.DBConstantsHelper;

/**
 * One class serves two roles: a context-holding instance runs the database calls, and field-filled
 * instances are the rows passed to and returned from them.
 */
public class Articulos extends AppDatabaseAccess implements Serializable {

    //Estructura Modelo de la Tabla
    private int codarticulo;
    /**
     * Each field below maps to the column of the same name, as spelled in toContentValues and
     * fromCursor.
     */
    private int codfamilia;
    private String referencia;
    private String descripcion;
    private int impuesto;

    private int codproveedor1;
    private int codproveedor2;
    private String descripcion_corta;
    private int codubicacion;
    private int stock;
    private int stock_minimo;

    private String aviso_minimo;
    private String datos_producto;
    /**
     * Held as text. No date parsing or checking happens in this class.
     */
    private String fecha_alta;

    private int codembalaje;
    private int unidades_caja;
    /**
     * Text, unlike the other price columns, which are ints.
     */
    private String precio_ticket;

    private String modificar_ticket;
    private String observaciones;
    /**
     * Int prices are read with Cursor.getInt, so a NULL in the table comes back as 0.
     */
    private int precio_compra;
    private int precio_almacen;
    private int precio_tienda;

    private int precio_pvp;
    private int precio_iva;
    private int iva;
    private String imagen;
    /**
     * Only stored and read here. verifyExist matches a row whatever this column holds.
     */
    private String borrado;

    private int serie;
    private String codigoucc;

    /**
     * Used only to open the database. It is not written to ContentValues or read from the cursor.
     */
    private Context context;

    /**
     * Leaves context null, so the instance is fit only to carry row values.
     */
    public Articulos() {
    }

    /**
     * The instance to use for insert, update, delete and verifyExist. Its column fields stay at
     * their defaults.
     */
    public Articulos(Context context) {
        this.context = context;
    }


    /**
     * The parameter order matches the column order fromCursor reads. context stays null, so these
     * instances hold data only.
     */
    public Articulos(int codarticulo, int codfamilia, String referencia, String descripcion, int impuesto, int codproveedor1, int codproveedor2, String descripcion_corta, int codubicacion, int stock, int stock_minimo, String aviso_minimo, String datos_producto, String fecha_alta, int codembalaje, int unidades_caja, String precio_ticket, String modificar_ticket, String observaciones, int precio_compra, int precio_almacen, int precio_tienda, int precio_pvp, int precio_iva, int iva, String imagen, String borrado, int serie, String codigoucc) {
        this.codarticulo = codarticulo;
        this.codfamilia = codfamilia;
        this.referencia = referencia;
        this.descripcion = descripcion;
        this.impuesto = impuesto;
        this.codproveedor1 = codproveedor1;
        this.codproveedor2 = codproveedor2;
        this.descripcion_corta = descripcion_corta;
        this.codubicacion = codubicacion;
        this.stock = stock;
        this.stock_minimo = stock_minimo;
        this.aviso_minimo = aviso_minimo;
        this.datos_producto = datos_producto;
        this.fecha_alta = fecha_alta;
        this.codembalaje = codembalaje;
        this.unidades_caja = unidades_caja;
        this.precio_ticket = precio_ticket;
        this.modificar_ticket = modificar_ticket;
        this.observaciones = observaciones;
        this.precio_compra = precio_compra;
        this.precio_almacen = precio_almacen;
        this.precio_tienda = precio_tienda;
        this.precio_pvp = precio_pvp;
        this.precio_iva = precio_iva;
        this.iva = iva;
        this.imagen = imagen;
        this.borrado = borrado;
        this.serie = serie;
        this.codigoucc = codigoucc;
    }

    // Getters y Setters
    public int getCodarticulo() {
        return codarticulo;
    }

    /**
     * update and delete locate the row by this value, so changing it before update targets a
     * different row.
     */
    public void setCodarticulo(int codarticulo) {
        this.codarticulo = codarticulo;
    }

    public int getCodfamilia() {
        return codfamilia;
    }

    public void setCodfamilia(int codfamilia) {
        this.codfamilia = codfamilia;
    }

    public String getReferencia() {
        return referencia;
    }

    public void setReferencia(String referencia) {
        this.referencia = referencia;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public int getImpuesto() {
        return impuesto;
    }

    public void setImpuesto(int impuesto) {
        this.impuesto = impuesto;
    }

    public int getCodproveedor1() {
        return codproveedor1;
    }

    public void setCodproveedor1(int codproveedor1) {
        this.codproveedor1 = codproveedor1;
    }

    public int getCodproveedor2() {
        return codproveedor2;
    }

    public void setCodproveedor2(int codproveedor2) {
        this.codproveedor2 = codproveedor2;
    }

    public String getDescripcion_corta() {
        return descripcion_corta;
    }

    public void setDescripcion_corta(String descripcion_corta) {
        this.descripcion_corta = descripcion_corta;
    }

    public int getCodubicacion() {
        return codubicacion;
    }

    public void setCodubicacion(int codubicacion) {
        this.codubicacion = codubicacion;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public int getStock_minimo() {
        return stock_minimo;
    }

    public void setStock_minimo(int stock_minimo) {
        this.stock_minimo = stock_minimo;
    }

    public String getAviso_minimo() {
        return aviso_minimo;
    }

    public void setAviso_minimo(String aviso_minimo) {
        this.aviso_minimo = aviso_minimo;
    }

    public String getDatos_producto() {
        return datos_producto;
    }

    public void setDatos_producto(String datos_producto) {
        this.datos_producto = datos_producto;
    }

    public String getFecha_alta() {
        return fecha_alta;
    }

    public void setFecha_alta(String fecha_alta) {
        this.fecha_alta = fecha_alta;
    }

    public int getCodembalaje() {
        return codembalaje;
    }

    public void setCodembalaje(int codembalaje) {
        this.codembalaje = codembalaje;
    }

    public int getUnidades_caja() {
        return unidades_caja;
    }

    public void setUnidades_caja(int unidades_caja) {
        this.unidades_caja = unidades_caja;
    }

    public String getPrecio_ticket() {
        return precio_ticket;
    }

    public void setPrecio_ticket(String precio_ticket) {
        this.precio_ticket = precio_ticket;
    }

    public String getModificar_ticket() {
        return modificar_ticket;
    }

    public void setModificar_ticket(String modificar_ticket) {
        this.modificar_ticket = modificar_ticket;
    }

    public String getObservaciones() {
        return observaciones;
    }

    public void setObservaciones(String observaciones) {
        this.observaciones = observaciones;
    }

    public int getPrecio_compra() {
        return precio_compra;
    }

    public void setPrecio_compra(int precio_compra) {
        this.precio_compra = precio_compra;
    }

    public int getPrecio_almacen() {
        return precio_almacen;
    }

    public void setPrecio_almacen(int precio_almacen) {
        this.precio_almacen = precio_almacen;
    }

    public int getPrecio_tienda() {
        return precio_tienda;
    }

    public void setPrecio_tienda(int precio_tienda) {
        this.precio_tienda = precio_tienda;
    }

    public int getPrecio_pvp() {
        return precio_pvp;
    }

    public void setPrecio_pvp(int precio_pvp) {
        this.precio_pvp = precio_pvp;
    }

    public int getPrecio_iva() {
        return precio_iva;
    }

    public void setPrecio_iva(int precio_iva) {
        this.precio_iva = precio_iva;
    }

    public int getIva() {
        return iva;
    }

    public void setIva(int iva) {
        this.iva = iva;
    }

    public String getImagen() {
        return imagen;
    }

    public void setImagen(String imagen) {
        this.imagen = imagen;
    }

    public String getBorrado() {
        return borrado;
    }

    public void setBorrado(String borrado) {
        this.borrado = borrado;
    }

    public int getSerie() {
        return serie;
    }

    public void setSerie(int serie) {
        this.serie = serie;
    }

    public String getCodigoucc() {
        return codigoucc;
    }

    public void setCodigoucc(String codigoucc) {
        this.codigoucc = codigoucc;
    }

    //Aqui se Convierten los datos en formato ContentValues
    public ContentValues toContentValues(Articulos articulos) {
        // Reads from the argument, not from this, so a context-holding instance can convert any
        // Articulos. All 29 columns are written, codarticulo included, so insert stores the given
        // key rather than letting SQLite choose one. A null String is stored as SQL NULL; for
        // example, a null imagen puts imagen to NULL.
        ContentValues values = new ContentValues();
        values.put("codarticulo", articulos.getCodarticulo());
        values.put("codfamilia", articulos.getCodfamilia());
        values.put("referencia", articulos.getReferencia());
        values.put("descripcion", articulos.getDescripcion());
        values.put("impuesto", articulos.getImpuesto());
        values.put("codproveedor1", articulos.getCodproveedor1());
        values.put("codproveedor2", articulos.getCodproveedor2());
        values.put("descripcion_corta", articulos.getDescripcion_corta());
        values.put("codubicacion", articulos.getCodubicacion());
        values.put("stock", articulos.getStock());
        values.put("stock_minimo", articulos.getStock_minimo());

        values.put("aviso_minimo", articulos.getAviso_minimo());
        values.put("datos_producto", articulos.getDatos_producto());
        values.put("fecha_alta", articulos.getFecha_alta());
        values.put("codembalaje", articulos.getCodembalaje());
        values.put("unidades_caja", articulos.getUnidades_caja());
        values.put("precio_ticket", articulos.getPrecio_ticket());

        values.put("modificar_ticket", articulos.getModificar_ticket());
        values.put("observaciones", articulos.getObservaciones());
        values.put("precio_compra", articulos.getPrecio_compra());
        values.put("precio_almacen", articulos.getPrecio_almacen());
        values.put("precio_tienda", articulos.getPrecio_tienda());
        values.put("precio_pvp", articulos.getPrecio_pvp());
        values.put("precio_iva", articulos.getPrecio_iva());

        values.put("iva", articulos.getIva());
        values.put("imagen", articulos.getImagen());
        values.put("borrado", articulos.getBorrado());
        values.put("serie", articulos.getSerie());
        values.put("codigoucc", articulos.getCodigoucc());
        return values;
    }

    //Aqui se lee el Cursor
    public ArrayList<Articulos> fromCursor(Cursor cursor) {
        // An empty result makes moveToFirst return false, and the method returns an empty list.
        ArrayList<Articulos> lista = new ArrayList<>();
        Articulos articulos;
        if (cursor.moveToFirst()) {
            do {
                // Each column is looked up by name, so the query must return every column listed
                // here; the SELECT * in getBy does. A NULL in an int column comes back as 0, and a
                // NULL text column comes back as null.
                articulos = new Articulos(
                        cursor.getInt(cursor.getColumnIndex("codarticulo")),
                        cursor.getInt(cursor.getColumnIndex("codfamilia")),
                        cursor.getString(cursor.getColumnIndex("referencia")),
                        cursor.getString(cursor.getColumnIndex("descripcion")),
                        cursor.getInt(cursor.getColumnIndex("impuesto")),
                        cursor.getInt(cursor.getColumnIndex("codproveedor1")),
                        cursor.getInt(cursor.getColumnIndex("codproveedor2")),
                        cursor.getString(cursor.getColumnIndex("descripcion_corta")),
                        cursor.getInt(cursor.getColumnIndex("codubicacion")),
                        cursor.getInt(cursor.getColumnIndex("stock")),
                        cursor.getInt(cursor.getColumnIndex("stock_minimo")),
                        cursor.getString(cursor.getColumnIndex("aviso_minimo")),
                        cursor.getString(cursor.getColumnIndex("datos_producto")),
                        cursor.getString(cursor.getColumnIndex("fecha_alta")),
                        cursor.getInt(cursor.getColumnIndex("codembalaje")),
                        cursor.getInt(cursor.getColumnIndex("unidades_caja")),
                        cursor.getString(cursor.getColumnIndex("precio_ticket")),
                        cursor.getString(cursor.getColumnIndex("modificar_ticket")),
                        cursor.getString(cursor.getColumnIndex("observaciones")),
                        cursor.getInt(cursor.getColumnIndex("precio_compra")),
                        cursor.getInt(cursor.getColumnIndex("precio_almacen")),
                        cursor.getInt(cursor.getColumnIndex("precio_tienda")),
                        cursor.getInt(cursor.getColumnIndex("precio_pvp")),
                        cursor.getInt(cursor.getColumnIndex("precio_iva")),
                        cursor.getInt(cursor.getColumnIndex("iva")),
                        cursor.getString(cursor.getColumnIndex("imagen")),
                        cursor.getString(cursor.getColumnIndex("borrado")),
                        cursor.getInt(cursor.getColumnIndex("serie")),
                        cursor.getString(cursor.getColumnIndex("codigoucc"))
                );
                lista.add(articulos);
            } while (cursor.moveToNext());
        }
        // Closes the cursor it was handed, so the caller must not read it afterwards.
        cursor.close();
        return lista;
    }

    //Insertar Datos de Articulos
    public long insert(Articulos articulos) {
        // Returns the new row id, or -1 if SQLiteDatabase.insert fails. A duplicate codarticulo
        // would cause such a failure if the table declares it unique.
        initWriteableDatabase(context);
        long id = sqLiteDatabase.insert(DBConstantsHelper.TABLE_ARTICULOS, null, toContentValues(articulos));
        return id;
    }

    //Actualizar Datos de Articulos
    public long update(Articulos articulos) {
        // Writes every column, including codarticulo unchanged, to rows matching the key. The
        // result is the number of rows changed, 0 when no row has that codarticulo.
        initWriteableDatabase(context);
        ContentValues values = toContentValues(articulos);
        String whereClause = "codarticulo = ?";
        String[] whereArgs = {String.valueOf(articulos.getCodarticulo())};
        return sqLiteDatabase.update(DBConstantsHelper.TABLE_ARTICULOS, values, whereClause, whereArgs);
    }

    //Eliminar Datos de Articulos
    public long delete(int id) {
        // Returns the number of rows removed, 0 when the id is absent.
        long value;
        initWriteableDatabase(context);
        value = sqLiteDatabase.delete(DBConstantsHelper.TABLE_ARTICULOS,
                "codarticulo = ?",
                new String[]{String.valueOf(id)});
        return value;
    }

    //Seleccionar Datos de Articulos
    private ArrayList<Articulos> getBy(String key, String[] arg) {
        // key is raw SQL appended after WHERE. Only its ? placeholders are bound from arg, so arg
        // must hold one value per placeholder. It is private and is called only by verifyExist.
        String sql = "SELECT * FROM " + DBConstantsHelper.TABLE_ARTICULOS + " WHERE " + key;
        initReadableDatabase(context);
        Cursor c = sqLiteDatabase.rawQuery(sql, arg);
        // fromCursor closes c before this copy is made.
        return new ArrayList<>(fromCursor(c));
    }

    // Verify
    public boolean verifyExist(int codarticulo) {
        // For codarticulo 15 this runs "SELECT * FROM " + TABLE_ARTICULOS + " WHERE codarticulo =
        // ?" with the argument "15". It returns true when one or more rows come back, and every
        // matched row is built into an object even though only the count is used.
        String whereClause = "codarticulo = ?";
        String[] whereArgs = {String.valueOf(codarticulo)};
        return getBy(whereClause, whereArgs).size() > 0;
    }
}
