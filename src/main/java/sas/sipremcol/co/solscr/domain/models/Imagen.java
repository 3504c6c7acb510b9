/*
 * Holds one image record for the imagenes table and performs its own insert, delete and update
 * through the AppDatabaseManager it is given. getContentValues maps the fields to column names,
 * and each write method passes that map, or the id, to the manager under the TABLE_IMAGENES
 * constant. The manager field is transient, so an instance built with the no-argument constructor
 * or read back through Java serialization needs setAppDatabaseManager before any write call. The
 * nested Estados constants are the strings the code offers for the estado field.
 */
package sas.sipremcol.co.solscr.domain.models;

import android.content.ContentValues;

import java.io.Serializable;

import sas.sipremcol.co.solscr.data.local.AppDatabaseManager;
import sas.sipremcol.co.solscr.data.local.utils.DBConstantsHelper;

public class Imagen implements Serializable {
    private int id;
    private String nombre;
    private String paso;
    private String ruta;
    private String rutaComprimida;
    private String estado;
    private String fechaGuardada;
    private String fechaBorrada;
    private String orden;

    private transient AppDatabaseManager appDatabaseManager;

    /**
     * Leaves id at 0, which suits a new row for insert; delete and updateSinRuta match on id and
     * would target id 0 until setId is called.
     */
    public Imagen(AppDatabaseManager appDatabaseManager, String nombre, String paso, String ruta, String rutaComprimida, String estado, String fechaGuardada, String fechaBorrada, String orden) {
        this.nombre = nombre;
        this.paso = paso;
        this.ruta = ruta;
        this.rutaComprimida = rutaComprimida;
        this.estado = estado;
        this.fechaGuardada = fechaGuardada;
        this.fechaBorrada = fechaBorrada;
        this.orden = orden;
        this.appDatabaseManager = appDatabaseManager;
    }

    public Imagen(AppDatabaseManager appDatabaseManager, int id, String nombre, String paso, String ruta, String rutaComprimida, String estado, String fechaGuardada, String fechaBorrada, String orden) {
        this.id = id;
        this.nombre = nombre;
        this.paso = paso;
        this.ruta = ruta;
        this.rutaComprimida = rutaComprimida;
        this.estado = estado;
        this.fechaGuardada = fechaGuardada;
        this.fechaBorrada = fechaBorrada;
        this.orden = orden;
        this.appDatabaseManager = appDatabaseManager;
    }

    public Imagen() {

    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getPaso() {
        return paso;
    }

    public void setPaso(String paso) {
        this.paso = paso;
    }

    public String getRuta() {
        return ruta;
    }

    public void setRuta(String ruta) {
        this.ruta = ruta;
    }

    public String getRutaComprimida() {
        return rutaComprimida;
    }

    public void setRutaComprimida(String rutaComprimida) {
        this.rutaComprimida = rutaComprimida;
    }

    public String getEstado() {
        return estado;
    }

    public void setEstado(String estado) {
        this.estado = estado;
    }

    public String getFechaGuardada() {
        return fechaGuardada;
    }

    public void setFechaGuardada(String fechaGuardada) {
        this.fechaGuardada = fechaGuardada;
    }

    public String getFechaBorrada() {
        return fechaBorrada;
    }

    public void setFechaBorrada(String fechaBorrada) {
        this.fechaBorrada = fechaBorrada;
    }

    public String getOrden() {
        return orden;
    }

    public void setOrden(String orden) {
        this.orden = orden;
    }

    public AppDatabaseManager getAppDatabaseManager() {
        return appDatabaseManager;
    }

    public void setAppDatabaseManager(AppDatabaseManager appDatabaseManager) {
        this.appDatabaseManager = appDatabaseManager;
    }

    /**
     * The id is not put in the map, so insert leaves the id column to the table and neither update
     * form changes the stored id; num_orden receives the orden field.
     */
    public ContentValues getContentValues() {
        ContentValues values = new ContentValues();
        values.put("nombre", nombre);
        values.put("ruta", ruta);
        values.put("paso", paso);
        values.put("ruta_comprimida", rutaComprimida);
        values.put("estado", estado);
        values.put("fecha_guardada", fechaGuardada);
        values.put("fecha_borrada", fechaBorrada);
        values.put("num_orden", orden);
        return values;
    }

    public long insert() {
        // Returns whatever realizarInsert returns for the imagenes table, with the row built from
        // getContentValues at the moment of the call.
        return appDatabaseManager.realizarInsert(DBConstantsHelper.TABLE_IMAGENES, getContentValues());
    }

    public int delete() {
        return appDatabaseManager.ejecutarDelete(DBConstantsHelper.TABLE_IMAGENES, "id = ?", new String[]{String.valueOf(id)});
    }

    public boolean update() {
        // Matches rows by ruta rather than id, so every row sharing this path is overwritten with
        // the same values; returns true when at least one row changed and false when none matched.
        return appDatabaseManager.realizarUpdate(DBConstantsHelper.TABLE_IMAGENES, getContentValues(), "ruta = ?", new String[]{ruta})>0;
    }

    public boolean updateSinRuta() {
        // Keyed on id instead of ruta, so it still reaches the row after setRuta has changed the
        // path, which update could no longer find.
        return appDatabaseManager.realizarUpdate(DBConstantsHelper.TABLE_IMAGENES, getContentValues(), "id = ?", new String[]{String.valueOf(id)})>0;
    }
    
    ///////////////////// CLASE ESTADOS DE LA IMAGEN

    public static class Estados {
        /**
         * Values for the estado field; getContentValues stores them as plain strings in the estado
         * column.
         */
        public static final String RUTA_NULA = "ruta_nula";
        public static final String ENVIADA = "enviada";
        public static final String NO_ENVIADA = "no_enviada";
        public static final String ENVIADA_Y_BORRADA = "enviada_y_enviada";
        public static final String TEMPORAL = "temporal";
    }

    ///////////////////// FIN DE LA CLASE ESTADOS DE LA IMAGEN
}
