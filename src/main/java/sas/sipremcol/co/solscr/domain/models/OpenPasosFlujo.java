/*
 * Holds one step of a flow template, keyed by lot, flow type and step number, and writes all eight
 * fields to a map for the open_pasosflujo table. It mirrors the step fields of OpenPasos, with
 * TIP_FLUJO where that class has NUM_OS and without CUMPLIDO or IND_DECISOR. A no-argument
 * constructor allows building an instance field by field through the setters.
 */
package sas.sipremcol.co.solscr.domain.models;

import android.content.ContentValues;

import sas.sipremcol.co.solscr.domain.utils.BaseModelo;

/***
 * Plantilla para realizar el manejo de los Pasos de los cursores
 */

public class OpenPasosFlujo implements BaseModelo {

    //ATRIBUTOS
    private String  NUM_LOTE;
    private String  TIP_FLUJO;
    /**
     * NUM_PASO, OPCOND, CONDICION and ELSEACCION are ints and are written as integer values.
     */
    private int     NUM_PASO;
    private int     OPCOND;
    private String  DESCRIPCION;
    private int     CONDICION;
    private int     ELSEACCION;
    private String  CO_ACCEJE;

    /**
     * Assigns every field from its matching parameter in declaration order, with no checks.
     */
    public OpenPasosFlujo(String NUM_LOTE, String TIP_FLUJO, int NUM_PASO, int OPCOND,
                          String DESCRIPCION, int CONDICION, int ELSEACCION, String CO_ACCEJE){
        this.NUM_LOTE       = NUM_LOTE;
        this.TIP_FLUJO      = TIP_FLUJO;
        this.NUM_PASO       = NUM_PASO;
        this.OPCOND         = OPCOND;
        this.DESCRIPCION    = DESCRIPCION;
        this.CONDICION      = CONDICION;
        this.ELSEACCION     = ELSEACCION;
        this.CO_ACCEJE      = CO_ACCEJE;
    }

    /**
     * Leaves the strings null and the four ints at 0 until they are set.
     */
    public OpenPasosFlujo(){}

    @Override
    public ContentValues toContentValues() {
        // Makes eight puts, one per field, so every field set through a setter reaches the map;
        // null strings are put as null values.
        ContentValues values = new ContentValues();
        values.put("NUM_LOTE",      this.NUM_LOTE);
        values.put("TIP_FLUJO",     this.TIP_FLUJO);
        values.put("NUM_PASO",      this.NUM_PASO);
        values.put("OPCOND",        this.OPCOND);
        values.put("DESCRIPCION",   this.DESCRIPCION);
        values.put("CONDICION",     this.CONDICION);
        values.put("ELSEACCION",    this.ELSEACCION);
        values.put("CO_ACCEJE",     this.CO_ACCEJE);
        return values;
    }

    @Override
    public String getNombreTabla() {
        return "open_pasosflujo";
    }


    //SETTERS - GETTERS
    public String getNUM_LOTE() {
        return NUM_LOTE;
    }

    public void setNUM_LOTE(String NUM_LOTE) {
        this.NUM_LOTE = NUM_LOTE;
    }

    public String getTIP_FLUJO() {
        return TIP_FLUJO;
    }

    public void setTIP_FLUJO(String TIP_FLUJO) {
        this.TIP_FLUJO = TIP_FLUJO;
    }

    public int getNUM_PASO() {
        return NUM_PASO;
    }

    public void setNUM_PASO(int NUM_PASO) {
        this.NUM_PASO = NUM_PASO;
    }

    public int getOPCOND() {
        return OPCOND;
    }

    public void setOPCOND(int OPCOND) {
        this.OPCOND = OPCOND;
    }

    public String getDESCRIPCION() {
        return DESCRIPCION;
    }

    public void setDESCRIPCION(String DESCRIPCION) {
        this.DESCRIPCION = DESCRIPCION;
    }

    public int getCONDICION() {
        return CONDICION;
    }

    public void setCONDICION(int CONDICION) {
        this.CONDICION = CONDICION;
    }

    public int getELSEACCION() {
        return ELSEACCION;
    }

    public void setELSEACCION(int ELSEACCION) {
        this.ELSEACCION = ELSEACCION;
    }

    public String getCO_ACCEJE() {
        return CO_ACCEJE;
    }

    public void setCO_ACCEJE(String CO_ACCEJE) {
        this.CO_ACCEJE = CO_ACCEJE;
    }
}
