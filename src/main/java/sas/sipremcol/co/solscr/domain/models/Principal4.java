/*
 * Maps one row of a table, keyed by ca_orden and holding a suministro number and three observation
 * texts, between an Android Cursor and a ContentValues map. cursorToPrincipal4 reads the current
 * row through the setters, and toContentValues writes the same five columns back.
 */
package sas.sipremcol.co.solscr.domain.models;

import android.content.ContentValues;
import android.database.Cursor;

public class Principal4 {
    private String caOrden;
    /**
     * Boxed Integer, so it can be null in memory, and toContentValues then puts a null.
     * cursorToPrincipal4 reads it back with getInt, which returns a primitive, so a null column
     * never comes back as null.
     */
    private Integer suministro;
    private String observacionUsuario;
    private String observacionTestigo;
    private String observacionTecnicoParticular;

    /**
     * Reads the cursor's current row without moving it. Each column is looked up by name, and
     * getColumnIndex gives -1 for a missing one.
     */
    public static Principal4 cursorToPrincipal4(Cursor cursor) {
        Principal4 principal4 = new Principal4();
        principal4.setCaOrden(cursor.getString(cursor.getColumnIndex("ca_orden")));
        principal4.setSuministro(cursor.getInt(cursor.getColumnIndex("suministro")));
        principal4.setObservacionUsuario(cursor.getString(cursor.getColumnIndex("observacion_usuario")));
        principal4.setObservacionTestigo(cursor.getString(cursor.getColumnIndex("observacion_testigo")));
        principal4.setObservacionTecnicoParticular(cursor.getString(cursor.getColumnIndex("observacion_tecnico_particular")));
        return principal4;
    }

    /**
     * Five puts under the same names cursorToPrincipal4 reads, so a read followed by a write keeps
     * every column.
     */
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put("ca_orden", this.caOrden);
        values.put("suministro", this.suministro);
        values.put("observacion_usuario", this.observacionUsuario);
        values.put("observacion_testigo", this.observacionTestigo);
        values.put("observacion_tecnico_particular", this.observacionTecnicoParticular);
        return values;
    }

    public String getCaOrden() {
        return caOrden;
    }

    public void setCaOrden(String caOrden) {
        this.caOrden = caOrden;
    }

    public Integer getSuministro() {
        return suministro;
    }

    public void setSuministro(Integer suministro) {
        this.suministro = suministro;
    }

    public String getObservacionUsuario() {
        return observacionUsuario;
    }

    public void setObservacionUsuario(String observacionUsuario) {
        this.observacionUsuario = observacionUsuario;
    }

    public String getObservacionTestigo() {
        return observacionTestigo;
    }

    public void setObservacionTestigo(String observacionTestigo) {
        this.observacionTestigo = observacionTestigo;
    }

    public String getObservacionTecnicoParticular() {
        return observacionTecnicoParticular;
    }

    public void setObservacionTecnicoParticular(String observacionTecnicoParticular) {
        this.observacionTecnicoParticular = observacionTecnicoParticular;
    }
}
