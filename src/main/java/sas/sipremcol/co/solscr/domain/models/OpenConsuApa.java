/*
 * Holds one row of the open_consuapa table as four text fields. The constructor fills all four by
 * position, and toContentValues writes every one of them, NUM_LOTE included, under keys equal to
 * the field names.
 */
package sas.sipremcol.co.solscr.domain.models;

import android.content.ContentValues;

import sas.sipremcol.co.solscr.domain.utils.BaseModelo;

public class OpenConsuApa implements BaseModelo {

    private String NUM_LOTE;
    private String TIP_CSMO;
    private String TIP_APA;
    private String IND_BAJA_TEN;


    /**
     * All four parameters are Strings, so passing TIP_CSMO and TIP_APA in swapped order compiles
     * and stores each under the other's column.
     */
    public OpenConsuApa(String NUM_LOTE, String TIP_CSMO, String TIP_APA, String IND_BAJA_TEN) {
        this.NUM_LOTE = NUM_LOTE;
        this.TIP_CSMO = TIP_CSMO;
        this.TIP_APA = TIP_APA;
        this.IND_BAJA_TEN = IND_BAJA_TEN;
    }

    /**
     * Each call makes a new map, so setter calls affect only maps built after them; null fields
     * become null entries.
     */
    public ContentValues toContentValues(){
        ContentValues valuesToReturn = new ContentValues();
        valuesToReturn.put("NUM_LOTE", this.NUM_LOTE);
        valuesToReturn.put("TIP_CSMO", this.TIP_CSMO);
        valuesToReturn.put("TIP_APA", this.TIP_APA);
        valuesToReturn.put("IND_BAJA_TEN", this.IND_BAJA_TEN);
        return valuesToReturn;
    }

    @Override
    public String getNombreTabla() {
        return "open_consuapa";
    }

    public String getNUM_LOTE() {
        return NUM_LOTE;
    }

    public void setNUM_LOTE(String NUM_LOTE) {
        this.NUM_LOTE = NUM_LOTE;
    }

    public String getTIP_CSMO() {
        return TIP_CSMO;
    }

    public void setTIP_CSMO(String TIP_CSMO) {
        this.TIP_CSMO = TIP_CSMO;
    }

    public String getTIP_APA() {
        return TIP_APA;
    }

    public void setTIP_APA(String TIP_APA) {
        this.TIP_APA = TIP_APA;
    }

    public String getIND_BAJA_TEN() {
        return IND_BAJA_TEN;
    }

    public void setIND_BAJA_TEN(String IND_BAJA_TEN) {
        this.IND_BAJA_TEN = IND_BAJA_TEN;
    }
}
