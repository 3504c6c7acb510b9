/*
 * Holds one row of the openr_conapanu table, mixing strings with two double fields, and turns it
 * into Android ContentValues keyed by upper-case column names. The constructor takes nine values,
 * and toContentValues writes nine columns. getNombreTabla names the target table. Both methods
 * override BaseModelo and read the fields on demand, so setter changes made after construction
 * appear in the next map built.
 */
package sas.sipremcol.co.solscr.domain.models.unused;

import android.content.ContentValues;

import sas.sipremcol.co.solscr.domain.utils.BaseModelo;

/**
 * openr_conapanu -> OpenRConApaNu
 */

public class OpenRConApaNu implements BaseModelo {

    private String NUM_LOTE;
    private String NUM_OS;
    private String NIC;
    private String NUM_APA;
    private String CO_MARCA;
    private String TIP_CSMO;
    /**
     * COEF_PERDIDAS and CONSTANTE are doubles here and are boxed to Double in the map. In
     * OpenRLectuApa, CONSTANTE is a String, so moving a value between the two classes needs an
     * explicit conversion, for example Double.parseDouble("1.5") giving 1.5.
     */
    private double COEF_PERDIDAS;
    private double CONSTANTE;
    /**
     * LECTURA stays a String, so a reading is stored as given and never parsed as a number.
     */
    private String LECTURA;
    private String NUM_RUEDAS;
    /**
     * Six String parameters come first, so swapping two of them still compiles but files each
     * value under the wrong column. The two doubles are fixed at the seventh and eighth positions.
     */
    public OpenRConApaNu( String NUM_LOTE, String NUM_OS, String NIC, String NUM_APA,
                          String CO_MARCA, String TIP_CSMO, double COEF_PERDIDAS,
                          double CONSTANTE, String LECTURA)  {
        this.NUM_LOTE = NUM_LOTE;
        this.NUM_OS = NUM_OS;
        this.NIC = NIC;
        this.NUM_APA = NUM_APA;
        this.CO_MARCA = CO_MARCA;
        this.TIP_CSMO = TIP_CSMO;
        this.COEF_PERDIDAS = COEF_PERDIDAS;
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
        contentValues.put("CO_MARCA", CO_MARCA);
        contentValues.put("TIP_CSMO", TIP_CSMO);
        contentValues.put("COEF_PERDIDAS", COEF_PERDIDAS);
        contentValues.put("CONSTANTE", CONSTANTE);
        contentValues.put("LECTURA", LECTURA);

        return contentValues;
    }

    @Override
    public String getNombreTabla() {
        return "openr_conapanu";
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

    public String getCO_MARCA() {
        return CO_MARCA;
    }

    public void setCO_MARCA(String CO_MARCA) {
        this.CO_MARCA = CO_MARCA;
    }

    public String getTIP_CSMO() {
        return TIP_CSMO;
    }

    public void setTIP_CSMO(String TIP_CSMO) {
        this.TIP_CSMO = TIP_CSMO;
    }

    public double getCOEF_PERDIDAS() {
        return COEF_PERDIDAS;
    }

    public void setCOEF_PERDIDAS(double COEF_PERDIDAS) {
        this.COEF_PERDIDAS = COEF_PERDIDAS;
    }

    public double getCONSTANTE() {
        return CONSTANTE;
    }

    public void setCONSTANTE(double CONSTANTE) {
        this.CONSTANTE = CONSTANTE;
    }

    public String getLECTURA() {
        return LECTURA;
    }

    public void setLECTURA(String LECTURA) {
        this.LECTURA = LECTURA;
    }

    public String getNUM_RUEDAS() {
        return NUM_RUEDAS;
    }

    public void setNUM_RUEDAS(String NUM_RUEDAS) {
        this.NUM_RUEDAS = NUM_RUEDAS;
    }
}
