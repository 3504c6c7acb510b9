/*
 * Holds five string values and turns them into a ContentValues map for the table name
 * "openr_observa". The constructor sets all five, the setters change one at a time, and
 * toContentValues copies the current values into a new map on each call.
 */
package sas.sipremcol.co.solscr.domain.models.unused;

import android.content.ContentValues;

import sas.sipremcol.co.solscr.domain.utils.BaseModelo;

public class OpenRObserva implements BaseModelo {

    /**
     * OBSERVACION gets no length limit, trimming or null check here, so any text passed in reaches
     * the map unchanged.
     */
    private String NUM_LOTE,
                   NUM_OS,
                   NO_PASO,
                   OBSERVACION,
                   PASO;

    /**
     * Plain field-by-field copy; with five String parameters, argument order is the only thing
     * keeping NO_PASO and PASO from being swapped.
     */
    public OpenRObserva(String NUM_LOTE, String NUM_OS, String NO_PASO, String OBSERVACION, String PASO) {
        this.NUM_LOTE = NUM_LOTE;
        this.NUM_OS = NUM_OS;
        this.NO_PASO = NO_PASO;
        this.OBSERVACION = OBSERVACION;
        this.PASO = PASO;
    }

    /**
     * Puts the five fields under keys spelled as the fields; null values become null entries.
     */
    @Override
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put("NUM_LOTE", this.NUM_LOTE );
        values.put("NUM_OS", this.NUM_OS );
        values.put("NO_PASO", this.NO_PASO );
        values.put("OBSERVACION", this.OBSERVACION );
        values.put("PASO", this.PASO );
        return values;
    }

    @Override
    public String getNombreTabla() {
        return "openr_observa";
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

    public String getOBSERVACION() {
        return OBSERVACION;
    }

    public void setOBSERVACION(String OBSERVACION) {
        this.OBSERVACION = OBSERVACION;
    }

    public String getPASO() {
        return PASO;
    }

    public void setPASO(String PASO) {
        this.PASO = PASO;
    }
}
