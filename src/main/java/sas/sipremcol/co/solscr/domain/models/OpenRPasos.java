/*
 * Holds one step record of an order for the openr_pasos table. NO_PASO is the only int; OPCOND,
 * CONDICION and CUMPLIDO are kept as text, unlike the int fields of the same names in OpenPasos.
 * Instances come from the full constructor, or from the blank constructor plus setters.
 * toContentValues writes all nine fields.
 */
package sas.sipremcol.co.solscr.domain.models;

import android.content.ContentValues;

import sas.sipremcol.co.solscr.domain.utils.BaseModelo;

public class OpenRPasos implements BaseModelo {

    //ATRIBUTOS
    private String  NUM_LOTE;
    private String  NUM_OS;
    private int     NO_PASO;
    private String  OPCOND;
    private String  PASO;
    private String  CONDICION;
    private String  CUMPLIDO;
    private String  IND_AV;
    private String  COD_AV;

    /**
     * Stores the nine values in parameter order, with no checks.
     */
    public OpenRPasos(String NUM_LOTE, String NUM_OS, int NO_PASO, String OPCOND, String PASO, String CONDICION, String CUMPLIDO, String IND_AV, String COD_AV) {
        this.NUM_LOTE   = NUM_LOTE;
        this.NUM_OS     = NUM_OS;
        this.NO_PASO    = NO_PASO;
        this.OPCOND     = OPCOND;
        this.PASO       = PASO;
        this.CONDICION  = CONDICION;
        this.CUMPLIDO   = CUMPLIDO;
        this.IND_AV     = IND_AV;
        this.COD_AV     = COD_AV;
    }

    /**
     * Blank instance: every string is null and NO_PASO is 0 until the setters run.
     */
    public OpenRPasos(){}

    @Override
    public ContentValues toContentValues() {
        // Keys equal the field names, so this map targets a column named NO_PASO, not the NUM_PASO
        // used by the other step classes. The String fields go in as text.
        ContentValues values = new ContentValues();
        values.put("NUM_LOTE",     this.NUM_LOTE);
        values.put("NUM_OS",       this.NUM_OS);
        values.put("NO_PASO",      this.NO_PASO);
        values.put("OPCOND",       this.OPCOND);
        values.put("PASO",         this.PASO);
        values.put("CONDICION",    this.CONDICION);
        values.put("CUMPLIDO",     this.CUMPLIDO);
        values.put("IND_AV",       this.IND_AV);
        values.put("COD_AV",       this.COD_AV);

        return values;
    }

    @Override
    public String getNombreTabla() {
        // The table name is openr_pasos, spelled differently from the open_pasos used by
        // OpenPasos.
        return "openr_pasos";
    }

    //SETTERS - GETTERS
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

    public int getNO_PASO() {
        return NO_PASO;
    }

    public void setNO_PASO(int NO_PASO) {
        this.NO_PASO = NO_PASO;
    }

    public String getOPCOND() {
        return OPCOND;
    }

    public void setOPCOND(String OPCOND) {
        this.OPCOND = OPCOND;
    }

    public String getPASO() {
        return PASO;
    }

    public void setPASO(String PASO) {
        this.PASO = PASO;
    }

    public String getCONDICION() {
        return CONDICION;
    }

    public void setCONDICION(String CONDICION) {
        this.CONDICION = CONDICION;
    }

    public String getCUMPLIDO() {
        return CUMPLIDO;
    }

    public void setCUMPLIDO(String CUMPLIDO) {
        this.CUMPLIDO = CUMPLIDO;
    }

    public String getIND_AV() {
        return IND_AV;
    }

    public void setIND_AV(String IND_AV) {
        this.IND_AV = IND_AV;
    }

    public String getCOD_AV() {
        return COD_AV;
    }

    public void setCOD_AV(String COD_AV) {
        this.COD_AV = COD_AV;
    }
}
