/*
 * Carries one record of an order number with a date and a user, both as text. It maps the record
 * to the open_ot table through the BaseModelo pair of column map and table name. The class has
 * only the full constructor, so every instance starts with all three values set as passed.
 */
package sas.sipremcol.co.solscr.domain.models;

import android.content.ContentValues;

import sas.sipremcol.co.solscr.domain.utils.BaseModelo;

public class OpenOt  implements BaseModelo {

    //ATRIBUTOS
    private int ORDEN;
    private String FECHA;
    private String USUARIO;

    public OpenOt(int ORDEN, String FECHA, String USUARIO) {
        this.ORDEN      = ORDEN;
        this.FECHA      = FECHA;
        this.USUARIO    = USUARIO;
    }

    @Override
    public ContentValues toContentValues() {
        // ORDEN goes in as an integer and FECHA and USUARIO as text, under keys equal to the field
        // names.
        ContentValues values = new ContentValues();
        values.put("ORDEN",     this.ORDEN);
        values.put("FECHA",     this.FECHA);
        values.put("USUARIO",   this.USUARIO);

        return values;
    }

    @Override
    public String getNombreTabla() {
        return "open_ot";
    }


    //SETTERS - GETTER
    public int getORDEN() {
        return ORDEN;
    }

    public void setORDEN(int ORDEN) {
        this.ORDEN = ORDEN;
    }

    public String getFECHA() {
        return FECHA;
    }

    public void setFECHA(String FECHA) {
        this.FECHA = FECHA;
    }

    public String getUSUARIO() {
        return USUARIO;
    }

    public void setUSUARIO(String USUARIO) {
        this.USUARIO = USUARIO;
    }
}
