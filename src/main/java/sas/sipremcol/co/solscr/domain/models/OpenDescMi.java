/*
 * Holds one row of the open_desc_mi table: a text element code and description, plus an int
 * NUEVO_FLUJO. The constructor sets all four fields, but toContentValues writes only three,
 * leaving NUM_LOTE out of the map.
 */
package sas.sipremcol.co.solscr.domain.models;

import android.content.ContentValues;

import sas.sipremcol.co.solscr.domain.utils.BaseModelo;

public class OpenDescMi implements BaseModelo {

    private String NUM_LOTE;
    private String CO_ELEMENTO;
    private String DESC_ELEMENTO;
    /**
     * A primitive int, so it is never null and is stored in the map as an Integer.
     */
    private int NUEVO_FLUJO;


    public OpenDescMi(String NUM_LOTE, String CO_ELEMENTO, String DESC_ELEMENTO, int NUEVO_FLUJO) {
        this.NUM_LOTE = NUM_LOTE;
        this.CO_ELEMENTO = CO_ELEMENTO;
        this.DESC_ELEMENTO = DESC_ELEMENTO;
        this.NUEVO_FLUJO = NUEVO_FLUJO;
    }

    /**
     * Each call fills a new map with three entries; a null CO_ELEMENTO or DESC_ELEMENTO becomes a
     * null entry, and NUM_LOTE stays reachable only through its getter.
     */
    public ContentValues toContentValues(){
        ContentValues valuesToReturn = new ContentValues();
        valuesToReturn.put("CO_ELEMENTO", this.CO_ELEMENTO);
        valuesToReturn.put("DESC_ELEMENTO", this.DESC_ELEMENTO);
        valuesToReturn.put("NUEVO_FLUJO", this.NUEVO_FLUJO);
        return valuesToReturn;
    }

    @Override
    public String getNombreTabla() {
        return "open_desc_mi";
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
