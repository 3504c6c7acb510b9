/*
 * Holds one record of twenty-two values, twenty strings and two doubles, and turns it into a
 * ContentValues map paired with the fixed table name "openr_nuevoapa". Values enter through the
 * full constructor or the setters, live only in the private fields, and are read back by
 * toContentValues or the getters. No call order is required, because toContentValues builds a
 * fresh map from whatever the fields hold at that moment. A setter called afterwards therefore
 * leaves a map that was already returned unchanged.
 */
package sas.sipremcol.co.solscr.domain.models.unused;

import android.content.ContentValues;

import sas.sipremcol.co.solscr.domain.utils.BaseModelo;

public class OpenRNuevoApa implements BaseModelo {

    /**
     * Twelve text fields that are never checked, trimmed or parsed: an empty string stays empty
     * and a null stays null until toContentValues copies it into the map unchanged.
     */
    private String NUM_LOTE,
                   NUM_OS,
                   NIC,
                   NUM_APA,
                   CO_MARCA,
                   TIP_APA,
                   PROP_APA,
                   AOL_APA,
                   TIP_FASE,
                   TIP_TENSION,
                   FECHA_INSTA,
                   TIP_INTENSIDAD;

    /**
     * Kept as a primitive double, so it can never be null; every map built from this object
     * carries a number under "CONS_APARAT", taken from the constructor argument or the last setter
     * call.
     */
    private double CONS_APARAT;

    /**
     * Like the other text fields, these strings are stored exactly as given, with no format
     * enforced, so any comparison or ordering of their contents is left to the code that reads
     * them.
     */
    private String FECHA_FABR,
                   FECHA_ULT_REVISI,
                   TIPO_REGULADOR;

    /**
     * Second numeric field; as a primitive double it behaves like CONS_APARAT, always present in
     * the map and never null.
     */
    private double LONGITUD_CONEXION;

    /**
     * DIAMETRO is a String rather than a number, so whatever text is supplied, units or separators
     * included, is kept verbatim and written to the map as text.
     */
    private String FECHA_PROXIMA_CALIBRAC,
                   FECHA_PROX_VERIFICAC,
                   TIPO_MATERIAL,
                   TIPO_NATURALEZA,
                   DIAMETRO;

    /**
     * Copies each argument straight into the field of the same name with no validation. Because
     * twenty of the twenty-two parameters are Strings, the compiler cannot catch two of them
     * passed in swapped positions. For example, giving NIC where NUM_OS is expected compiles and
     * stores both values crossed. Only the two double parameters are type-distinct from the rest.
     */
    public OpenRNuevoApa(String NUM_LOTE, String NUM_OS, String NIC, String NUM_APA, String CO_MARCA, String TIP_APA, String PROP_APA, String AOL_APA, String TIP_FASE, String TIP_TENSION, String FECHA_INSTA, String TIP_INTENSIDAD, double CONS_APARAT, String FECHA_FABR, String FECHA_ULT_REVISI, String TIPO_REGULADOR, double LONGITUD_CONEXION, String FECHA_PROXIMA_CALIBRAC, String FECHA_PROX_VERIFICAC, String TIPO_MATERIAL, String TIPO_NATURALEZA, String DIAMETRO) {
        this.NUM_LOTE = NUM_LOTE;
        this.NUM_OS = NUM_OS;
        this.NIC = NIC;
        this.NUM_APA = NUM_APA;
        this.CO_MARCA = CO_MARCA;
        this.TIP_APA = TIP_APA;
        this.PROP_APA = PROP_APA;
        this.AOL_APA = AOL_APA;
        this.TIP_FASE = TIP_FASE;
        this.TIP_TENSION = TIP_TENSION;
        this.FECHA_INSTA = FECHA_INSTA;
        this.TIP_INTENSIDAD = TIP_INTENSIDAD;
        this.CONS_APARAT = CONS_APARAT;
        this.FECHA_FABR = FECHA_FABR;
        this.FECHA_ULT_REVISI = FECHA_ULT_REVISI;
        this.TIPO_REGULADOR = TIPO_REGULADOR;
        this.LONGITUD_CONEXION = LONGITUD_CONEXION;
        this.FECHA_PROXIMA_CALIBRAC = FECHA_PROXIMA_CALIBRAC;
        this.FECHA_PROX_VERIFICAC = FECHA_PROX_VERIFICAC;
        this.TIPO_MATERIAL = TIPO_MATERIAL;
        this.TIPO_NATURALEZA = TIPO_NATURALEZA;
        this.DIAMETRO = DIAMETRO;
    }

    /**
     * Builds a new ContentValues on every call and puts all twenty-two fields under keys spelled
     * exactly as the fields. CONS_APARAT and LONGITUD_CONEXION are autoboxed and go through the
     * Double overload of put, so they are stored as numbers. Every other key goes through the
     * String overload, so a null field becomes a null entry rather than a missing key. The order
     * of the put calls does not affect the result, since the map is keyed by name.
     */
    @Override
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put("NUM_LOTE", this.NUM_LOTE );
        values.put("NUM_OS", this.NUM_OS );
        values.put("NIC", this.NIC );
        values.put("NUM_APA", this.NUM_APA );
        values.put("CO_MARCA", this.CO_MARCA );
        values.put("TIP_APA", this.TIP_APA );
        values.put("PROP_APA", this.PROP_APA );
        values.put("AOL_APA", this.AOL_APA );
        values.put("TIP_FASE", this.TIP_FASE );
        values.put("TIP_TENSION", this.TIP_TENSION );
        values.put("FECHA_INSTA", this.FECHA_INSTA );
        values.put("TIP_INTENSIDAD", this.TIP_INTENSIDAD );
        values.put("CONS_APARAT", this.CONS_APARAT );
        values.put("FECHA_FABR", this.FECHA_FABR );
        values.put("FECHA_ULT_REVISI", this.FECHA_ULT_REVISI );
        values.put("TIPO_REGULADOR", this.TIPO_REGULADOR );
        values.put("LONGITUD_CONEXION", this.LONGITUD_CONEXION );
        values.put("FECHA_PROXIMA_CALIBRAC", this.FECHA_PROXIMA_CALIBRAC );
        values.put("FECHA_PROX_VERIFICAC", this.FECHA_PROX_VERIFICAC );
        values.put("TIPO_MATERIAL", this.TIPO_MATERIAL );
        values.put("TIPO_NATURALEZA", this.TIPO_NATURALEZA );
        values.put("DIAMETRO", this.DIAMETRO );
        return values;
    }

    /**
     * Returns a constant, so every instance reports the same table name whatever its field values
     * are.
     */
    @Override
    public String getNombreTabla() {
        return "openr_nuevoapa";
    }

    /**
     * The getter and setter pairs below read and write the fields directly with no checks; setters
     * accept null and empty strings, and the new value shows up in the next toContentValues call.
     */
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

    public String getTIP_APA() {
        return TIP_APA;
    }

    public void setTIP_APA(String TIP_APA) {
        this.TIP_APA = TIP_APA;
    }

    public String getPROP_APA() {
        return PROP_APA;
    }

    public void setPROP_APA(String PROP_APA) {
        this.PROP_APA = PROP_APA;
    }

    public String getAOL_APA() {
        return AOL_APA;
    }

    public void setAOL_APA(String AOL_APA) {
        this.AOL_APA = AOL_APA;
    }

    public String getTIP_FASE() {
        return TIP_FASE;
    }

    public void setTIP_FASE(String TIP_FASE) {
        this.TIP_FASE = TIP_FASE;
    }

    public String getTIP_TENSION() {
        return TIP_TENSION;
    }

    public void setTIP_TENSION(String TIP_TENSION) {
        this.TIP_TENSION = TIP_TENSION;
    }

    public String getFECHA_INSTA() {
        return FECHA_INSTA;
    }

    public void setFECHA_INSTA(String FECHA_INSTA) {
        this.FECHA_INSTA = FECHA_INSTA;
    }

    public String getTIP_INTENSIDAD() {
        return TIP_INTENSIDAD;
    }

    public void setTIP_INTENSIDAD(String TIP_INTENSIDAD) {
        this.TIP_INTENSIDAD = TIP_INTENSIDAD;
    }

    public double getCONS_APARAT() {
        return CONS_APARAT;
    }

    public void setCONS_APARAT(double CONS_APARAT) {
        this.CONS_APARAT = CONS_APARAT;
    }

    public String getFECHA_FABR() {
        return FECHA_FABR;
    }

    public void setFECHA_FABR(String FECHA_FABR) {
        this.FECHA_FABR = FECHA_FABR;
    }

    public String getFECHA_ULT_REVISI() {
        return FECHA_ULT_REVISI;
    }

    public void setFECHA_ULT_REVISI(String FECHA_ULT_REVISI) {
        this.FECHA_ULT_REVISI = FECHA_ULT_REVISI;
    }

    public String getTIPO_REGULADOR() {
        return TIPO_REGULADOR;
    }

    public void setTIPO_REGULADOR(String TIPO_REGULADOR) {
        this.TIPO_REGULADOR = TIPO_REGULADOR;
    }

    public double getLONGITUD_CONEXION() {
        return LONGITUD_CONEXION;
    }

    public void setLONGITUD_CONEXION(double LONGITUD_CONEXION) {
        this.LONGITUD_CONEXION = LONGITUD_CONEXION;
    }

    public String getFECHA_PROXIMA_CALIBRAC() {
        return FECHA_PROXIMA_CALIBRAC;
    }

    public void setFECHA_PROXIMA_CALIBRAC(String FECHA_PROXIMA_CALIBRAC) {
        this.FECHA_PROXIMA_CALIBRAC = FECHA_PROXIMA_CALIBRAC;
    }

    public String getFECHA_PROX_VERIFICAC() {
        return FECHA_PROX_VERIFICAC;
    }

    public void setFECHA_PROX_VERIFICAC(String FECHA_PROX_VERIFICAC) {
        this.FECHA_PROX_VERIFICAC = FECHA_PROX_VERIFICAC;
    }

    public String getTIPO_MATERIAL() {
        return TIPO_MATERIAL;
    }

    public void setTIPO_MATERIAL(String TIPO_MATERIAL) {
        this.TIPO_MATERIAL = TIPO_MATERIAL;
    }

    public String getTIPO_NATURALEZA() {
        return TIPO_NATURALEZA;
    }

    public void setTIPO_NATURALEZA(String TIPO_NATURALEZA) {
        this.TIPO_NATURALEZA = TIPO_NATURALEZA;
    }

    public String getDIAMETRO() {
        return DIAMETRO;
    }

    public void setDIAMETRO(String DIAMETRO) {
        this.DIAMETRO = DIAMETRO;
    }
}
