/*
 * Row model for the open_apaconen table, implementing BaseModelo so the same object supplies both
 * the table name and a ContentValues map of its eleven fields. Nine fields are strings, NUM_RUE is
 * an int and CTE a double, and toContentValues writes all eleven under column names identical to
 * the field names. The single constructor takes every value in field order, with no defaults or
 * checks.
 */
package sas.sipremcol.co.solscr.domain.models;

import android.content.ContentValues;

import sas.sipremcol.co.solscr.domain.utils.BaseModelo;

public class OpenApaConen implements BaseModelo{
    private String NUM_LOTE;
    private String NUM_OS;
    private String CO_MARCA;
    private String NUM_APA;
    private String TIP_CSMO;
    /**
     * Primitive int, so it is always present in the map; a caller without a value must still pass
     * some number such as 0.
     */
    private int NUM_RUE;
    /**
     * Stored as a double and written as a Double, so a value like 1.5 keeps its fraction in the
     * map.
     */
    private double CTE;
    private String LECT;
    private String F_LECT;
    private String CSMO;
    private String NIS_RAD;

    public OpenApaConen(String NUM_LOTE, String NUM_OS, String CO_MARCA, String NUM_APA, String TIP_CSMO, int NUM_RUE, double CTE, String LECT, String F_LECT, String CSMO, String NIS_RAD) {
        this.NUM_LOTE = NUM_LOTE;
        this.NUM_OS = NUM_OS;
        this.CO_MARCA = CO_MARCA;
        this.NUM_APA = NUM_APA;
        this.TIP_CSMO = TIP_CSMO;
        this.NUM_RUE = NUM_RUE;
        this.CTE = CTE;
        this.LECT = LECT;
        this.F_LECT = F_LECT;
        this.CSMO = CSMO;
        this.NIS_RAD = NIS_RAD;
    }

    /**
     * Retorna un ContentValues con los datos del modelo.
     *
     * @return ContentValues con los datos del modelo.
     */
    @Override
    public ContentValues toContentValues() {
        // Builds a fresh map on each call, so setter changes show up only in maps built after
        // them.
        ContentValues values = new ContentValues();
        values.put( "NUM_LOTE", getNUM_LOTE() );
        values.put( "NUM_OS", getNUM_OS() );
        values.put( "CO_MARCA", getCO_MARCA() );
        values.put( "NUM_APA", getNUM_APA() );
        values.put( "TIP_CSMO", getTIP_CSMO() );
        values.put( "NUM_RUE", getNUM_RUE() );
        values.put( "CTE", getCTE() );
        values.put( "LECT", getLECT() );
        values.put( "F_LECT", getF_LECT() );
        values.put( "CSMO", getCSMO() );
        values.put( "NIS_RAD", getNIS_RAD() );
        return values;
    }

    /**
     * Retorna el nombre de la tabla a la que pertenece el modelo.
     *
     * @return nombre de la tabla.
     */
    @Override
    public String getNombreTabla() {
        // Fixed literal; it must agree with the table the map is written to.
        return "open_apaconen";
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

    public String getCO_MARCA() {
        return CO_MARCA;
    }

    public void setCO_MARCA(String CO_MARCA) {
        this.CO_MARCA = CO_MARCA;
    }

    public String getNUM_APA() {
        return NUM_APA;
    }

    public void setNUM_APA(String NUM_APA) {
        this.NUM_APA = NUM_APA;
    }

    public String getTIP_CSMO() {
        return TIP_CSMO;
    }

    public void setTIP_CSMO(String TIP_CSMO) {
        this.TIP_CSMO = TIP_CSMO;
    }

    public int getNUM_RUE() {
        return NUM_RUE;
    }

    public void setNUM_RUE(int NUM_RUE) {
        this.NUM_RUE = NUM_RUE;
    }

    public double getCTE() {
        return CTE;
    }

    public void setCTE(double CTE) {
        this.CTE = CTE;
    }

    public String getLECT() {
        return LECT;
    }

    public void setLECT(String LECT) {
        this.LECT = LECT;
    }

    public String getF_LECT() {
        return F_LECT;
    }

    /**
     * The parameter is named f_LECT, differing from the field F_LECT only by case, so the
     * assignment reaches the field without this.
     */
    public void setF_LECT(String f_LECT) {
        F_LECT = f_LECT;
    }

    public String getCSMO() {
        return CSMO;
    }

    public void setCSMO(String CSMO) {
        this.CSMO = CSMO;
    }

    public String getNIS_RAD() {
        return NIS_RAD;
    }

    public void setNIS_RAD(String NIS_RAD) {
        this.NIS_RAD = NIS_RAD;
    }
}
