/*
 * Holds one row of the openr_anomalia table as six strings and turns it into Android ContentValues
 * keyed by upper-case column names that match the field names. It can be filled at once by the
 * six-argument constructor, or built empty with the no-argument constructor and filled through
 * setters. toContentValues reads the fields whenever it is called.
 */
package sas.sipremcol.co.solscr.domain.models.unused;

import android.content.ContentValues;

import sas.sipremcol.co.solscr.domain.utils.BaseModelo;

/**
 * openr_anomalia -> OpenRAnomalia
 */

public class OpenRAnomalia implements BaseModelo {
    private String NUM_LOTE;
    private String NUM_OS;
    private String COD;
    /**
     * FECHA and HORA are plain strings, so no date or time format is checked or converted before
     * they go into the map.
     */
    private String FECHA;
    private String HORA;
    private String OBSERVACION;


    /**
     * All six parameters are String, so swapping two arguments still compiles but stores each
     * value under the wrong column.
     */
    public OpenRAnomalia(String NUM_LOTE, String NUM_OS, String COD, String FECHA, String HORA, String OBSERVACION) {
        this.NUM_LOTE = NUM_LOTE;
        this.NUM_OS = NUM_OS;
        this.COD = COD;
        this.FECHA = FECHA;
        this.HORA = HORA;
        this.OBSERVACION = OBSERVACION;
    }

    @Override
    public ContentValues toContentValues() {
        ContentValues contentValues = new ContentValues();
        contentValues.put("NUM_LOTE", NUM_LOTE);
        contentValues.put("NUM_OS", NUM_OS);
        contentValues.put("COD", COD);
        contentValues.put("FECHA", FECHA);
        contentValues.put("HORA", HORA);
        contentValues.put("OBSERVACION", OBSERVACION);



        return contentValues;
    }

    @Override
    public String getNombreTabla() {
        return "openr_anomalia";
    }

    public OpenRAnomalia() {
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

    public String getCOD() {
        return COD;
    }

    public void setCOD(String COD) {
        this.COD = COD;
    }

    public String getFECHA() {
        return FECHA;
    }

    public void setFECHA(String FECHA) {
        this.FECHA = FECHA;
    }

    public String getHORA() {
        return HORA;
    }

    public void setHORA(String HORA) {
        this.HORA = HORA;
    }

    public String getOBSERVACION() {
        return OBSERVACION;
    }

    public void setOBSERVACION(String OBSERVACION) {
        this.OBSERVACION = OBSERVACION;
    }
}
