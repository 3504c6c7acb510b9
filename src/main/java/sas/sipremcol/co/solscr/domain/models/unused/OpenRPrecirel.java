/*
 * Holds six string values and turns them into a ContentValues map paired with the table name
 * "openr_precirel". The constructor fills all six fields and the setters replace them one by one.
 * toContentValues reads the fields as they are at call time and returns a new map each time.
 */
package sas.sipremcol.co.solscr.domain.models.unused;

import android.content.ContentValues;

import sas.sipremcol.co.solscr.domain.utils.BaseModelo;

public class OpenRPrecirel implements BaseModelo {

    /**
     * Every field is a String, FECHA included, so no date or number format is parsed or checked;
     * the values are stored and written exactly as supplied.
     */
    private String NUM_LOTE ,
                   NUM_OS ,
                   NUMAPA ,
                   MARCA ,
                   SELLO ,
                   FECHA;

    /**
     * Copies the six arguments into their fields without validation; because all of them are
     * Strings, a swapped pair such as MARCA and SELLO compiles unnoticed.
     */
    public OpenRPrecirel(String NUM_LOTE, String NUM_OS, String NUMAPA, String MARCA, String SELLO, String FECHA) {
        this.NUM_LOTE = NUM_LOTE;
        this.NUM_OS = NUM_OS;
        this.NUMAPA = NUMAPA;
        this.MARCA = MARCA;
        this.SELLO = SELLO;
        this.FECHA = FECHA;
    }

    /**
     * Uses the String overload of put for all six keys, so nulls are kept as null entries and keys
     * match the field spelling exactly, including NUMAPA without an underscore.
     */
    @Override
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put("NUM_LOTE", this.NUM_LOTE );
        values.put("NUM_OS", this.NUM_OS );
        values.put("NUMAPA", this.NUMAPA );
        values.put("MARCA", this.MARCA );
        values.put("SELLO", this.SELLO );
        values.put("FECHA", this.FECHA );
        return values;
    }

    /**
     * Fixed table name shared by all instances.
     */
    @Override
    public String getNombreTabla() {
        return "openr_precirel";
    }

    public String getNUM_LOTE() {
        return NUM_LOTE;
    }

    public void setNUM_LOTE(String NUM_LOTE) {
        this.NUM_LOTE = NUM_LOTE;
    }

    public String getNUM_OS() {
        return NUM_OS;
    }

    public void setNUM_OS(String NUM_OS) {
        this.NUM_OS = NUM_OS;
    }

    public String getNUMAPA() {
        return NUMAPA;
    }

    public void setNUMAPA(String NUMAPA) {
        this.NUMAPA = NUMAPA;
    }

    public String getMARCA() {
        return MARCA;
    }

    public void setMARCA(String MARCA) {
        this.MARCA = MARCA;
    }

    public String getSELLO() {
        return SELLO;
    }

    public void setSELLO(String SELLO) {
        this.SELLO = SELLO;
    }

    public String getFECHA() {
        return FECHA;
    }

    public void setFECHA(String FECHA) {
        this.FECHA = FECHA;
    }
}
