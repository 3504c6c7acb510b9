/*
 * Holds one description row (batch number, element code, element description and an integer
 * NUEVO_FLUJO) and turns it into ContentValues keyed by column name. getNombreTabla names
 * "open_desc_mr" as the destination, so the two BaseModelo methods together give both the data and
 * the table.
 */
package sas.sipremcol.co.solscr.domain.models;

import android.content.ContentValues;

import sas.sipremcol.co.solscr.domain.utils.BaseModelo;

/**
 * Entidad java que corresponde al modelo de la descripción de elementos
 * en la BD OPEN_DESC_MR de la base de datos
 */

public class OpenDescMr implements BaseModelo {
    private String NUM_LOTE;
    private String CO_ELEMENTO;
    private String DESC_ELEMENTO;
    private int NUEVO_FLUJO;

    /**
     * The arguments are positional: the three Strings go to NUM_LOTE, CO_ELEMENTO and
     * DESC_ELEMENTO in that order, so swapping two of them compiles but stores each value under
     * the wrong column.
     */
    public OpenDescMr(String NUM_LOTE, String CO_ELEMENTO, String DESC_ELEMENTO, int NUEVO_FLUJO) {
        this.NUM_LOTE = NUM_LOTE;
        this.CO_ELEMENTO = CO_ELEMENTO;
        this.DESC_ELEMENTO = DESC_ELEMENTO;
        this.NUEVO_FLUJO = NUEVO_FLUJO;
    }

    @Override
    public ContentValues toContentValues() {
        ContentValues valores = new ContentValues();

        valores.put("NUM_LOTE", this.NUM_LOTE);
        valores.put("CO_ELEMENTO", this.CO_ELEMENTO);
        valores.put("DESC_ELEMENTO", this.DESC_ELEMENTO);
        // NUEVO_FLUJO is put as an Integer here, unlike OpenMaterI, which writes it as text.
        valores.put("NUEVO_FLUJO", this.NUEVO_FLUJO);

        return valores;
    }

    @Override
    public String getNombreTabla() {
        return "open_desc_mr";
    }

    public String getNUM_LOTE() {
        return NUM_LOTE;
    }

    public void setNUM_LOTE(String NUM_LOTE) {
        this.NUM_LOTE = NUM_LOTE;
    }

    public String getCO_ELEMENTO() {
        return CO_ELEMENTO;
    }

    public void setCO_ELEMENTO(String CO_ELEMENTO) {
        this.CO_ELEMENTO = CO_ELEMENTO;
    }

    public String getDESC_ELEMENTO() {
        return DESC_ELEMENTO;
    }

    public void setDESC_ELEMENTO(String DESC_ELEMENTO) {
        this.DESC_ELEMENTO = DESC_ELEMENTO;
    }

    public int getNUEVO_FLUJO() {
        return NUEVO_FLUJO;
    }

    public void setNUEVO_FLUJO(int NUEVO_FLUJO) {
        this.NUEVO_FLUJO = NUEVO_FLUJO;
    }
}
