/*
 * Holds one tariff code with its description and maps both to text columns of open_tarifas. There
 * is only the two-argument constructor, so each instance starts with both values as passed.
 */
package sas.sipremcol.co.solscr.domain.models;

import android.content.ContentValues;

import sas.sipremcol.co.solscr.domain.utils.BaseModelo;

/***
 * Plantilla para las distintas tarifas de las actividades
 */

public class OpenTarifas implements BaseModelo {

    //ATRIBUTOS
    private String COD_TAR;
    private String DESC_TAR;

    public OpenTarifas(String COD_TAR, String DESC_TAR) {
        this.COD_TAR    = COD_TAR;
        this.DESC_TAR   = DESC_TAR;
    }

    @Override
    public ContentValues toContentValues() {
        // COD_TAR and DESC_TAR go in under keys equal to their field names.
        ContentValues values = new ContentValues();
        values.put("COD_TAR",       this.COD_TAR);
        values.put("DESC_TAR",      this.DESC_TAR);

        return values;
    }

    @Override
    public String getNombreTabla() {
        return "open_tarifas";
    }

    public String getCOD_TAR() {
        return COD_TAR;
    }

    public void setCOD_TAR(String COD_TAR) {
        this.COD_TAR = COD_TAR;
    }

    public String getDESC_TAR() {
        return DESC_TAR;
    }

    public void setDESC_TAR(String DESC_TAR) {
        this.DESC_TAR = DESC_TAR;
    }
}
