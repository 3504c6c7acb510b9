/*
 * Holds one step row of an order, identified by lot, order number and step number. toContentValues
 * turns it into a ten-column map, which it pairs with the open_pasos table name. Values come only
 * from the full constructor or the setters. Six fields are ints and four are strings, and each
 * goes out under a key spelled exactly as its field.
 */
package sas.sipremcol.co.solscr.domain.models;

import android.content.ContentValues;

import sas.sipremcol.co.solscr.domain.utils.BaseModelo;

/***
 * Plantilla para realizar el manejo de los Pasos de los cursores
 */

public class OpenPasos implements BaseModelo {

    //ATRIBUTOS
    private String  NUM_LOTE;
    private String  NUM_OS;
    private int     NUM_PASO;
    private int     OPCOND;
    private String  DESCRIPCION;
    private int     CONDICION;
    private int     ELSEACCION;
    private int     CUMPLIDO;
    private String  CO_ACCEJE;
    /**
     * IND_DECISOR is an int, and so are the other flag-like fields of this class, whereas
     * OpenRPasos keeps its OPCOND, CONDICION and CUMPLIDO as strings.
     */
    private int     IND_DECISOR;

    /**
     * Stores all ten values as given, without validation. Parameters follow the field order, so
     * swapping two int arguments such as CONDICION and ELSEACCION compiles silently and stores
     * them crossed.
     */
    public OpenPasos(String NUM_LOTE, String NUM_OS, int NUM_PASO, int OPCOND, String DESCRIPCION,
                     int CONDICION, int ELSEACCION, int CUMPLIDO, String CO_ACCEJE, int IND_DECISOR) {

        this.NUM_LOTE       = NUM_LOTE;
        this.NUM_OS         = NUM_OS;
        this.NUM_PASO       = NUM_PASO;
        this.OPCOND         = OPCOND;
        this.DESCRIPCION    = DESCRIPCION;
        this.CONDICION      = CONDICION;
        this.ELSEACCION     = ELSEACCION;
        this.CUMPLIDO       = CUMPLIDO;
        this.CO_ACCEJE      = CO_ACCEJE;
        this.IND_DECISOR    = IND_DECISOR;
    }

    @Override
    public ContentValues toContentValues() {

        // Int fields use the Integer overload of put and strings use the String overload, so the
        // value types in the row follow the field types. The keys must match the open_pasos column
        // names for an insert or update to land.
        ContentValues values = new ContentValues();
        values.put("NUM_LOTE",     this.NUM_LOTE);
        values.put("NUM_OS",       this.NUM_OS);
        values.put("NUM_PASO",     this.NUM_PASO);
        values.put("OPCOND",       this.OPCOND);
        values.put("DESCRIPCION",  this.DESCRIPCION);
        values.put("CONDICION",    this.CONDICION);
        values.put("ELSEACCION",   this.ELSEACCION);
        values.put("CUMPLIDO",     this.CUMPLIDO);
        values.put("CO_ACCEJE",    this.CO_ACCEJE);
        values.put("IND_DECISOR",  this.IND_DECISOR);

        return values;
    }

    @Override
    public String getNombreTabla() {
        return "open_pasos";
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

    public int getCUMPLIDO() {
        return CUMPLIDO;
    }

    public void setCUMPLIDO(int CUMPLIDO) {
        this.CUMPLIDO = CUMPLIDO;
    }

    public String getCO_ACCEJE() {
        return CO_ACCEJE;
    }

    public void setCO_ACCEJE(String CO_ACCEJE) {
        this.CO_ACCEJE = CO_ACCEJE;
    }

    public int getIND_DECISOR() {
        return IND_DECISOR;
    }

    public void setIND_DECISOR(int IND_DECISOR) {
        this.IND_DECISOR = IND_DECISOR;
    }
}
