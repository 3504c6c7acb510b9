/*
 * Carries one state row (a batch number, a state code and its description) and maps it to
 * ContentValues, one key per field, for the "open_estados" table named by getNombreTabla.
 */
package sas.sipremcol.co.solscr.domain.models;

import android.content.ContentValues;

import sas.sipremcol.co.solscr.domain.utils.BaseModelo;

/**
 * Entidad java que corresponde al modelo de los estados en la BD OPEN_ESTADOS de
 * la base de datos
 */

public class OpenEstados implements BaseModelo {
    private String NUM_LOTE;
    private String ESTADO;
    private String DESC_EST;

    /**
     * All three arguments are Strings, so their order is the only thing that keeps each value in
     * its own column.
     */
    public OpenEstados(String NUM_LOTE, String ESTADO, String DESC_EST) {
        this.NUM_LOTE = NUM_LOTE;
        this.ESTADO = ESTADO;
        this.DESC_EST = DESC_EST;
    }

    @Override
    public ContentValues toContentValues() {
        ContentValues valores = new ContentValues();

        // Keys must match the table's column names exactly as spelled, and a null field is still
        // put, as a null entry.
        valores.put("NUM_LOTE", this.NUM_LOTE);
        valores.put("ESTADO", this.ESTADO);
        valores.put("DESC_EST", this.DESC_EST);

        return valores;
    }

    @Override
    public String getNombreTabla() {
        return "open_estados";
    }

    public String getNUM_LOTE() {
        return NUM_LOTE;
    }

    public void setNUM_LOTE(String NUM_LOTE) {
        this.NUM_LOTE = NUM_LOTE;
    }

    public String getESTADO() {
        return ESTADO;
    }

    public void setESTADO(String ESTADO) {
        this.ESTADO = ESTADO;
    }

    public String getDESC_EST() {
        return DESC_EST;
    }

    public void setDESC_EST(String DESC_EST) {
        this.DESC_EST = DESC_EST;
    }
}
