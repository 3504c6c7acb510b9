/*
 * Pairs an int with a string and turns them into a ContentValues map for the table name
 * "principal_alarmas". The constructor sets both fields, the setters replace them, and
 * toContentValues reads their current values.
 */
package sas.sipremcol.co.solscr.domain.models.unused;

import android.content.ContentValues;

import sas.sipremcol.co.solscr.domain.utils.BaseModelo;

public class PrincipalAlarmas implements BaseModelo {

    /**
     * A primitive int, so it always has a value; no uniqueness or range is checked here.
     */
    private int id_alarma;

    private String alarma;

    public PrincipalAlarmas(int id_alarma, String alarma) {
        this.id_alarma = id_alarma;
        this.alarma = alarma;
    }

    /**
     * id_alarma is autoboxed and stored through the Integer overload of put, and alarma through
     * the String overload.
     */
    @Override
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put("id_alarma", this.id_alarma );
        values.put("alarma", this.alarma );
        return values;
    }

    @Override
    public String getNombreTabla() {
        return "principal_alarmas";
    }

    public int getId_alarma() {
        return id_alarma;
    }

    public void setId_alarma(int id_alarma) {
        this.id_alarma = id_alarma;
    }

    public String getAlarma() {
        return alarma;
    }

    public void setAlarma(String alarma) {
        this.alarma = alarma;
    }
}
