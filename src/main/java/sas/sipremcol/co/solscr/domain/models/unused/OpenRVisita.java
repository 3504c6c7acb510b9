/*
 * Holds eight string values and turns them into a ContentValues map for the table name
 * "openr_visita". The constructor fills all eight fields and the setters replace them one at a
 * time. toContentValues copies the fields as they stand at call time into a fresh map.
 */
package sas.sipremcol.co.solscr.domain.models.unused;

import android.content.ContentValues;

import sas.sipremcol.co.solscr.domain.utils.BaseModelo;

public class OpenRVisita implements BaseModelo {

    /**
     * HORA_INICIO and HORA_FIN are independent Strings; nothing here compares them, so an end
     * value earlier than the start value, or an empty one, is stored without complaint.
     */
    private String NUM_LOTE,
                   NUM_OS,
                   FECHA,
                   PASO,
                   HORA_INICIO,
                   HORA_FIN,
                   COD_EMP_ASIG,
                   IRREG_MEDIDOR;

    /**
     * Assigns the eight String arguments in order with no checks; swapping HORA_INICIO and
     * HORA_FIN still compiles and stores them reversed.
     */
    public OpenRVisita(String NUM_LOTE, String NUM_OS, String FECHA, String PASO, String HORA_INICIO, String HORA_FIN, String COD_EMP_ASIG, String IRREG_MEDIDOR) {
        this.NUM_LOTE = NUM_LOTE;
        this.NUM_OS = NUM_OS;
        this.FECHA = FECHA;
        this.PASO = PASO;
        this.HORA_INICIO = HORA_INICIO;
        this.HORA_FIN = HORA_FIN;
        this.COD_EMP_ASIG = COD_EMP_ASIG;
        this.IRREG_MEDIDOR = IRREG_MEDIDOR;
    }

    /**
     * Puts every field through put(String, String) under keys spelled like the fields; null fields
     * become null entries.
     */
    @Override
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put("NUM_LOTE", this.NUM_LOTE );
        values.put("NUM_OS", this.NUM_OS );
        values.put("FECHA", this.FECHA );
        values.put("PASO", this.PASO );
        values.put("HORA_INICIO", this.HORA_INICIO );
        values.put("HORA_FIN", this.HORA_FIN );
        values.put("COD_EMP_ASIG", this.COD_EMP_ASIG );
        values.put("IRREG_MEDIDOR", this.IRREG_MEDIDOR );
        return values;
    }

    /**
     * Same constant table name for every instance.
     */
    @Override
    public String getNombreTabla() {
        return "openr_visita";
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

    public String getFECHA() {
        return FECHA;
    }

    public void setFECHA(String FECHA) {
        this.FECHA = FECHA;
    }

    public String getPASO() {
        return PASO;
    }

    public void setPASO(String PASO) {
        this.PASO = PASO;
    }

    public String getHORA_INICIO() {
        return HORA_INICIO;
    }

    public void setHORA_INICIO(String HORA_INICIO) {
        this.HORA_INICIO = HORA_INICIO;
    }

    public String getHORA_FIN() {
        return HORA_FIN;
    }

    public void setHORA_FIN(String HORA_FIN) {
        this.HORA_FIN = HORA_FIN;
    }

    public String getCOD_EMP_ASIG() {
        return COD_EMP_ASIG;
    }

    public void setCOD_EMP_ASIG(String COD_EMP_ASIG) {
        this.COD_EMP_ASIG = COD_EMP_ASIG;
    }

    public String getIRREG_MEDIDOR() {
        return IRREG_MEDIDOR;
    }

    public void setIRREG_MEDIDOR(String IRREG_MEDIDOR) {
        this.IRREG_MEDIDOR = IRREG_MEDIDOR;
    }
}
