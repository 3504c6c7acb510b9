/*
 * Row model for the open_acta table, implementing BaseModelo through toContentValues and
 * getNombreTabla. The column names written match the field names exactly, all six of them.
 */
package sas.sipremcol.co.solscr.domain.models;

import android.content.ContentValues;

import sas.sipremcol.co.solscr.domain.utils.BaseModelo;

public class OpenActa implements BaseModelo{
    private int ID;
    private String FECHA;
    private String HORA;
    private String ACTA;
    private String ORDEN;
    private String TECNICO;

    /**
     * No no-argument form exists, so every instance starts with all six values supplied by the
     * caller, nulls included.
     */
    public OpenActa(int ID, String FECHA, String HORA, String ACTA, String ORDEN, String TECNICO) {
        this.ID = ID;
        this.FECHA = FECHA;
        this.HORA = HORA;
        this.ACTA = ACTA;
        this.ORDEN = ORDEN;
        this.TECNICO = TECNICO;
    }

    /**
     * Retorna un ContentValues con los datos del modelo.
     *
     * @return ContentValues con los datos del modelo.
     */
    @Override
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        // ID is put into the map together with the other five columns, so whatever ID the
        // constructor or setID supplied goes into the row as is.
        values.put( "ID", getID() );
        values.put( "FECHA", getFECHA() );
        values.put( "HORA", getHORA() );
        values.put( "ACTA", getACTA() );
        values.put( "ORDEN", getORDEN() );
        values.put( "TECNICO", getTECNICO() );
        return values;
    }

    /**
     * Retorna el nombre de la tabla a la que pertenece el modelo.
     *
     * @return nombre de la tabla.
     */
    @Override
    public String getNombreTabla() {
        // Fixed literal; it must match the actual table the map from toContentValues is written
        // to.
        return "open_acta";
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getFECHA() {
        return FECHA;
    }

    public void setFECHA(String FECHA) {
        this.FECHA = FECHA;
    }

    public String getHORA() {
        return HORA;
    }

    public void setHORA(String HORA) {
        this.HORA = HORA;
    }

    public String getACTA() {
        return ACTA;
    }

    public void setACTA(String ACTA) {
        this.ACTA = ACTA;
    }

    public String getORDEN() {
        return ORDEN;
    }

    public void setORDEN(String ORDEN) {
        this.ORDEN = ORDEN;
    }

    public String getTECNICO() {
        return TECNICO;
    }

    public void setTECNICO(String TECNICO) {
        this.TECNICO = TECNICO;
    }
}
