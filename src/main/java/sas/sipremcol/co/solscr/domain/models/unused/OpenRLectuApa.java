/*
 * Holds one row of the openr_lectuapa table as ten strings and turns it into Android ContentValues
 * keyed by upper-case column names. The ten-argument constructor sets every field, and setters
 * replace them one by one. toContentValues reads the fields each time it is called, so every map
 * it builds reflects the values held at that moment. getNombreTabla pairs the map with its table
 * name, and both methods override BaseModelo.
 */
package sas.sipremcol.co.solscr.domain.models.unused;

import android.content.ContentValues;

import sas.sipremcol.co.solscr.domain.utils.BaseModelo;

/**
 * openr_lectuapa -> OpenRLectuApa
 */

public class OpenRLectuApa implements BaseModelo {

    private String NUM_LOTE;
    private String NUM_OS;
    private String NIC;
    private String NUM_APA;
    private String MARCA;
    private String TIP_CSMO;
    private String TIP_APA;
    private String NUM_RUEDAS;
    /**
     * Unlike the double CONSTANTE in OpenRConApaNu, this one is a String, so a value such as "1.5"
     * reaches the map as text, not as a number.
     */
    private String CONSTANTE;
    /**
     * LECTURA and NUM_RUEDAS are also text, so leading zeros such as "007" are kept exactly as
     * written.
     */
    private String LECTURA;




    /**
     * All ten parameters are String, so any two arguments can be swapped without a compile error.
     * The values would then be stored under each other's columns, so the call order must follow
     * this signature.
     */
    public OpenRLectuApa(String NUM_LOTE, String NUM_OS, String NIC, String NUM_APA,
                         String MARCA, String TIP_CSMO, String TIP_APA, String NUM_RUEDAS,
                         String CONSTANTE, String LECTURA) {
        this.NUM_LOTE = NUM_LOTE;
        this.NUM_OS = NUM_OS;
        this.NIC = NIC;
        this.NUM_APA = NUM_APA;
        this.MARCA = MARCA;
        this.TIP_CSMO = TIP_CSMO;
        this.TIP_APA = TIP_APA;
        this.NUM_RUEDAS = NUM_RUEDAS;
        this.CONSTANTE = CONSTANTE;
        this.LECTURA = LECTURA;

    }

    @Override
    public ContentValues toContentValues() {
        ContentValues contentValues = new ContentValues();
        contentValues.put("NUM_LOTE", NUM_LOTE);
        contentValues.put("NUM_OS", NUM_OS);
        contentValues.put("NIC", NIC);
        contentValues.put("NUM_APA", NUM_APA);
        contentValues.put("MARCA", MARCA);
        contentValues.put("TIP_CSMO", TIP_CSMO);
        contentValues.put("TIP_APA", TIP_APA);
        contentValues.put("NUM_RUEDAS", NUM_RUEDAS);
        contentValues.put("CONSTANTE", CONSTANTE);
        contentValues.put("LECTURA", LECTURA);

        return contentValues;
    }

    @Override
    public String getNombreTabla() {
        return "openr_lectuapa";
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

    public String getNIC() {
        return NIC;
    }

    public void setNIC(String NIC) {
        this.NIC = NIC;
    }

    public String getNUM_APA() {
        return NUM_APA;
    }

    public void setNUM_APA(String NUM_APA) {
        this.NUM_APA = NUM_APA;
    }

    public String getMARCA() {
        return MARCA;
    }

    public void setMARCA(String MARCA) {
        this.MARCA = MARCA;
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

    public String getNUM_RUEDAS() {
        return NUM_RUEDAS;
    }

    public void setNUM_RUEDAS(String NUM_RUEDAS) {
        this.NUM_RUEDAS = NUM_RUEDAS;
    }

    public String getCONSTANTE() {
        return CONSTANTE;
    }

    public void setCONSTANTE(String CONSTANTE) {
        this.CONSTANTE = CONSTANTE;
    }

    public String getLECTURA() {
        return LECTURA;
    }

    public void setLECTURA(String LECTURA) {
        this.LECTURA = LECTURA;
    }
}
