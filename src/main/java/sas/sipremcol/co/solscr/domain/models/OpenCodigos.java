/*
 * Pairs a code with its description as one row of the open_codigos table, which toContentValues
 * turns into a two-entry column map.
 */
package sas.sipremcol.co.solscr.domain.models;

import android.content.ContentValues;

import sas.sipremcol.co.solscr.domain.utils.BaseModelo;

public class OpenCodigos implements BaseModelo {

    private String COD;
    private String DESC_COD;


    public OpenCodigos(String COD, String DESC_COD) {
        this.COD = COD;
        this.DESC_COD = DESC_COD;
    }

    /**
     * Leaves both fields null until the setters run. If toContentValues is called before then, it
     * still writes both keys, each with a null value.
     */
    public OpenCodigos() {}

    public ContentValues toContentValues(){
        ContentValues valuesToReturn = new ContentValues();
        valuesToReturn.put("COD",COD);
        valuesToReturn.put("DESC_COD",DESC_COD);
        return valuesToReturn;
    }

    @Override
    public String getNombreTabla() {
        return "open_codigos";
    }

    public String getCOD() {
        return COD;
    }

    public void setCOD(String COD) {
        this.COD = COD;
    }

    public String getDESC_COD() {
        return DESC_COD;
    }

    public void setDESC_COD(String DESC_COD) {
        this.DESC_COD = DESC_COD;
    }
}
