/*
 * Holds nine string values and exposes them as a ContentValues map paired with the table name
 * "openr_nuevoflujopasos". The constructor fills every field, and the setters replace single
 * fields. Each toContentValues call copies the current state into a new map.
 */
package sas.sipremcol.co.solscr.domain.models.unused;

import android.content.ContentValues;

import sas.sipremcol.co.solscr.domain.utils.BaseModelo;

public class OpenRNuevoFlujoPasos implements BaseModelo {

    /**
     * All nine values are Strings, including NO_PASO and CUMPLIDO, so no numeric or flag meaning
     * is enforced here; a value such as "10" stays the text "10" and is written as text.
     */
    private String NUM_LOTE,
                   NUM_OS,
                   NO_PASO,
                   OPCOND,
                   PASO,
                   CONDICION,
                   CUMPLIDO,
                   IND_AV,
                   COD_AV;

    /**
     * Assigns the arguments in declared order with no checks; since every parameter is a String,
     * two swapped arguments still compile and are stored crossed.
     */
    public OpenRNuevoFlujoPasos(String NUM_LOTE, String NUM_OS, String NO_PASO, String OPCOND, String PASO, String CONDICION, String CUMPLIDO, String IND_AV, String COD_AV) {
        this.NUM_LOTE = NUM_LOTE;
        this.NUM_OS = NUM_OS;
        this.NO_PASO = NO_PASO;
        this.OPCOND = OPCOND;
        this.PASO = PASO;
        this.CONDICION = CONDICION;
        this.CUMPLIDO = CUMPLIDO;
        this.IND_AV = IND_AV;
        this.COD_AV = COD_AV;
    }

    /**
     * Every key goes through put(String, String), so a null field is stored as a null entry rather
     * than being left out of the map. Each call returns a separate map.
     */
    @Override
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put("NUM_LOTE", this.NUM_LOTE );
        values.put("NUM_OS", this.NUM_OS );
        values.put("NO_PASO", this.NO_PASO );
        values.put("OPCOND", this.OPCOND );
        values.put("PASO", this.PASO );
        values.put("CONDICION", this.CONDICION );
        values.put("CUMPLIDO", this.CUMPLIDO );
        values.put("IND_AV", this.IND_AV );
        values.put("COD_AV", this.COD_AV );
        return values;
    }

    /**
     * Constant table name, identical for all instances.
     */
    @Override
    public String getNombreTabla() {
        return "openr_nuevoflujopasos";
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

    public String getNO_PASO() {
        return NO_PASO;
    }

    public void setNO_PASO(String NO_PASO) {
        this.NO_PASO = NO_PASO;
    }

    public String getOPCOND() {
        return OPCOND;
    }

    public void setOPCOND(String OPCOND) {
        this.OPCOND = OPCOND;
    }

    public String getPASO() {
        return PASO;
    }

    public void setPASO(String PASO) {
        this.PASO = PASO;
    }

    public String getCONDICION() {
        return CONDICION;
    }

    public void setCONDICION(String CONDICION) {
        this.CONDICION = CONDICION;
    }

    public String getCUMPLIDO() {
        return CUMPLIDO;
    }

    public void setCUMPLIDO(String CUMPLIDO) {
        this.CUMPLIDO = CUMPLIDO;
    }

    public String getIND_AV() {
        return IND_AV;
    }

    public void setIND_AV(String IND_AV) {
        this.IND_AV = IND_AV;
    }

    public String getCOD_AV() {
        return COD_AV;
    }

    public void setCOD_AV(String COD_AV) {
        this.COD_AV = COD_AV;
    }
}
