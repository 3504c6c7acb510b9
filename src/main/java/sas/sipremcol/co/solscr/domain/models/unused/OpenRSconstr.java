/*
 * Holds six string values and turns them into a ContentValues map for the table name
 * "openr_sconstr". Fields can be set all at once through the six-argument constructor, or one by
 * one after the empty constructor. toContentValues copies whatever the fields hold when it is
 * called.
 */
package sas.sipremcol.co.solscr.domain.models.unused;

import android.content.ContentValues;

import sas.sipremcol.co.solscr.domain.utils.BaseModelo;

public class OpenRSconstr implements BaseModelo {

    /**
     * CANTIDAD and COBRABLE are Strings, so no numeric range or yes/no value is enforced; any
     * text, including an empty string, is accepted and written as is.
     */
    private String NUM_LOTE ,
                   NUM_OS ,
                   CO_ACCEJE ,
                   CO_ELEMENTO ,
                   CANTIDAD ,
                   COBRABLE;

    /**
     * Copies the six arguments in order with no checks; as all are Strings, swapped arguments
     * compile silently.
     */
    public OpenRSconstr(String NUM_LOTE, String NUM_OS, String CO_ACCEJE, String CO_ELEMENTO, String CANTIDAD, String COBRABLE) {
        this.NUM_LOTE = NUM_LOTE;
        this.NUM_OS = NUM_OS;
        this.CO_ACCEJE = CO_ACCEJE;
        this.CO_ELEMENTO = CO_ELEMENTO;
        this.CANTIDAD = CANTIDAD;
        this.COBRABLE = COBRABLE;
    }

    /**
     * Leaves all six fields null; if toContentValues is called before any setter, the map holds
     * six keys that all map to null.
     */
    public OpenRSconstr() {
    }

    /**
     * Builds a new map on each call, putting every field under its own spelling through the String
     * overload of put.
     */
    @Override
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put("NUM_LOTE", this.NUM_LOTE );
        values.put("NUM_OS", this.NUM_OS );
        values.put("CO_ACCEJE", this.CO_ACCEJE );
        values.put("CO_ELEMENTO", this.CO_ELEMENTO );
        values.put("CANTIDAD", this.CANTIDAD );
        values.put("COBRABLE", this.COBRABLE );
        return values;
    }

    /**
     * Fixed table name for every instance.
     */
    @Override
    public String getNombreTabla() {
        return "openr_sconstr";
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

    public String getCO_ACCEJE() {
        return CO_ACCEJE;
    }

    public void setCO_ACCEJE(String CO_ACCEJE) {
        this.CO_ACCEJE = CO_ACCEJE;
    }

    public String getCO_ELEMENTO() {
        return CO_ELEMENTO;
    }

    public void setCO_ELEMENTO(String CO_ELEMENTO) {
        this.CO_ELEMENTO = CO_ELEMENTO;
    }

    public String getCANTIDAD() {
        return CANTIDAD;
    }

    public void setCANTIDAD(String CANTIDAD) {
        this.CANTIDAD = CANTIDAD;
    }

    public String getCOBRABLE() {
        return COBRABLE;
    }

    public void setCOBRABLE(String COBRABLE) {
        this.COBRABLE = COBRABLE;
    }
}
