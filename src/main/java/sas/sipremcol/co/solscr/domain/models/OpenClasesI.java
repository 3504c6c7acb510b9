/*
 * Holds one row for the open_clases_i table. The constructor fills it, and toContentValues writes
 * it out under the name from getNombreTabla. NUEVO_FLUJO is kept as text here. NUM_LOTE stays on
 * the object but is not part of the map.
 */
package sas.sipremcol.co.solscr.domain.models;

import android.content.ContentValues;

import sas.sipremcol.co.solscr.domain.utils.BaseModelo;

public class OpenClasesI implements BaseModelo {

    private String NUM_LOTE;
    /**
     * NUM_PASO is a primitive int, so it can never be null; it goes into the map as an Integer
     * through autoboxing.
     */
    private int NUM_PASO;
    private String CO_ACCEJE;
    private String COD_CLASE;
    private String DESC_CLASE;
    private String NUEVO_FLUJO;


    public OpenClasesI(String NUM_LOTE, int NUM_PASO, String CO_ACCEJE, String COD_CLASE, String DESC_CLASE, String NUEVO_FLUJO) {
        this.NUM_LOTE = NUM_LOTE;
        this.NUM_PASO = NUM_PASO;
        this.CO_ACCEJE = CO_ACCEJE;
        this.COD_CLASE = COD_CLASE;
        this.DESC_CLASE = DESC_CLASE;
        this.NUEVO_FLUJO = NUEVO_FLUJO;
    }

    /**
     * Writes five of the six fields into a new map; NUM_LOTE is not put, so the map has no entry
     * for it and it is reachable only through its getter.
     */
    public ContentValues toContentValues(){
        ContentValues valuesToReturn = new ContentValues();
        valuesToReturn.put("NUM_PASO", this.NUM_PASO);
        valuesToReturn.put("CO_ACCEJE", this.CO_ACCEJE);
        valuesToReturn.put("COD_CLASE", this.COD_CLASE);
        valuesToReturn.put("DESC_CLASE", this.DESC_CLASE);
        // NUEVO_FLUJO is put as a String value, and a null one becomes a null entry.
        valuesToReturn.put("NUEVO_FLUJO", this.NUEVO_FLUJO);
        return valuesToReturn;
    }

    @Override
    public String getNombreTabla() {
        return "open_clases_i";
    }

    public String getNUM_LOTE() {
        return NUM_LOTE;
    }

    public void setNUM_LOTE(String NUM_LOTE) {
        this.NUM_LOTE = NUM_LOTE;
    }

    public int getNUM_PASO() {
        return NUM_PASO;
    }

    public void setNUM_PASO(int NUM_PASO) {
        this.NUM_PASO = NUM_PASO;
    }

    public String getCO_ACCEJE() {
        return CO_ACCEJE;
    }

    public void setCO_ACCEJE(String CO_ACCEJE) {
        this.CO_ACCEJE = CO_ACCEJE;
    }

    public String getCOD_CLASE() {
        return COD_CLASE;
    }

    public void setCOD_CLASE(String COD_CLASE) {
        this.COD_CLASE = COD_CLASE;
    }

    public String getDESC_CLASE() {
        return DESC_CLASE;
    }

    public void setDESC_CLASE(String DESC_CLASE) {
        this.DESC_CLASE = DESC_CLASE;
    }

    public String getNUEVO_FLUJO() {
        return NUEVO_FLUJO;
    }

    public void setNUEVO_FLUJO(String NUEVO_FLUJO) {
        this.NUEVO_FLUJO = NUEVO_FLUJO;
    }
}
