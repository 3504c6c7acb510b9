/*
 * Represents an irregularity type in two shapes. cursorToTipoIrregularidad reads it from a row
 * with id, cod_irreg, descripcion and codhgi, and toContentValues writes a row linking idPeticion,
 * the type id and an observacion. The columns read and the columns written differ, so each
 * direction fills only part of the fields. tipoIrregularidadesToStrings turns a list into labels
 * with a leading placeholder.
 */
package sas.sipremcol.co.solscr.domain.models;

import android.content.ContentValues;
import android.database.Cursor;

import java.io.Serializable;
import java.util.ArrayList;

public class TipoIrregularidad implements Serializable {

    private int id;
    private int idPeticion;
    private int idIrregularidad;
    private String descripcion;
    private String codhgi;
    private String observacion;

    public TipoIrregularidad(){

    }

    /**
     * Reads id, cod_irreg into idIrregularidad, descripcion and codhgi. idPeticion and observacion
     * stay at 0 and null until they are set.
     */
    public static TipoIrregularidad cursorToTipoIrregularidad(Cursor cursor) {
        TipoIrregularidad tipoIrregularidad = new TipoIrregularidad();
        tipoIrregularidad.setId(cursor.getInt(cursor.getColumnIndex("id")));
        tipoIrregularidad.setIdIrregularidad(cursor.getInt(cursor.getColumnIndex("cod_irreg")));
        tipoIrregularidad.setDescripcion(cursor.getString(cursor.getColumnIndex("descripcion")));
        tipoIrregularidad.setCodhgi(cursor.getString(cursor.getColumnIndex("codhgi")));
        return tipoIrregularidad;
    }

    /**
     * Puts "Seleccione" at index 0, so position i+1 of the result holds the description of element
     * i. For example, two types give three strings. An empty list gives just the placeholder, and
     * a null list throws NullPointerException at the loop.
     */
    public static ArrayList<String> tipoIrregularidadesToStrings(ArrayList<TipoIrregularidad> tipoIrregularidades) {
        ArrayList<String> valores = new ArrayList<>();
        valores.add("Seleccione");
        for (TipoIrregularidad irregularidad : tipoIrregularidades) {
            valores.add(irregularidad.getDescripcion());
        }
        return valores;
    }

    /**
     * Writes id under id_tipo_irregularidad, not under id. idPeticion and observacion must be set
     * before this call, or 0 and null are written.
     */
    public ContentValues toContentValues(){
        ContentValues values = new ContentValues();
        values.put("id_peticion", this.idPeticion);
        values.put("id_tipo_irregularidad", this.id);
        values.put("observacion", this.observacion);
        return values;
    }

    public int getIdPeticion() {
        return idPeticion;
    }

    public void setIdPeticion(int idPeticion) {
        this.idPeticion = idPeticion;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIdIrregularidad() {
        return idIrregularidad;
    }

    public void setIdIrregularidad(int idIrregularidad) {
        this.idIrregularidad = idIrregularidad;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public String getCodhgi() {
        return codhgi;
    }

    public void setCodhgi(String codhgi) {
        this.codhgi = codhgi;
    }

    public String getObservacion() {
        return observacion;
    }

    public void setObservacion(String observacion) {
        this.observacion = observacion;
    }


}
