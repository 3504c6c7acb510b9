/*
 * Holds one row of the open_aparatos table as fourteen text fields and turns it into a column map
 * for storage. The constructor fills every field by position. toContentValues copies each field
 * under a key spelled exactly like the field name. getNombreTabla names the table that map belongs
 * to. Getters and setters read and replace single fields between those calls.
 */
package sas.sipremcol.co.solscr.domain.models;

import android.content.ContentValues;

import sas.sipremcol.co.solscr.domain.utils.BaseModelo;

public class OpenAparatos implements BaseModelo {

    /**
     * Every field is a String, so CSMO_PROM and the rest are kept and stored as text exactly as
     * given, and nothing here checks or parses them.
     */
    private String NUM_LOTE;
    private String NUM_OS;
    private String NIS_RAD;
    private String NUM_APA;
    private String CO_MARCA;
    private String TIP_APA;
    private String EST_APA;
    private String AOL_APA;
    private String TIP_INTENSIDAD;
    private String TIP_FASE;
    private String TIP_TENSION;
    private String F_INST;
    private String F_FABRIC;
    private String CSMO_PROM;


    /**
     * All fourteen arguments are positional Strings, so swapping two of them still compiles and
     * stores each value under the other's column; null is accepted for any of them.
     */
    public OpenAparatos(String NUM_LOTE, String NUM_OS, String NIS_RAD, String NUM_APA, String CO_MARCA, String TIP_APA, String EST_APA, String AOL_APA, String TIP_INTENSIDAD, String TIP_FASE, String TIP_TENSION, String f_INST, String f_FABRIC, String CSMO_PROM) {
        this.NUM_LOTE = NUM_LOTE;
        this.NUM_OS = NUM_OS;
        this.NIS_RAD = NIS_RAD;
        this.NUM_APA = NUM_APA;
        this.CO_MARCA = CO_MARCA;
        this.TIP_APA = TIP_APA;
        this.EST_APA = EST_APA;
        this.AOL_APA = AOL_APA;
        this.TIP_INTENSIDAD = TIP_INTENSIDAD;
        this.TIP_FASE = TIP_FASE;
        this.TIP_TENSION = TIP_TENSION;
        // The parameters f_INST and f_FABRIC differ in case from the fields F_INST and F_FABRIC,
        // which is why these two lines reach the fields without this.
        F_INST = f_INST;
        F_FABRIC = f_FABRIC;
        this.CSMO_PROM = CSMO_PROM;
    }

    /**
     * Builds a new map on each call with one entry per field, fourteen in all; a null field is
     * written as a null entry rather than left out, so its key is still present.
     */
    public ContentValues toContentValues(){
        ContentValues valuesToReturn = new ContentValues();
        valuesToReturn.put("NUM_LOTE",NUM_LOTE);
        valuesToReturn.put("NUM_OS",NUM_OS);
        valuesToReturn.put("NIS_RAD",NIS_RAD);
        valuesToReturn.put("NUM_APA",NUM_APA);
        valuesToReturn.put("CO_MARCA",CO_MARCA);
        valuesToReturn.put("TIP_APA",TIP_APA);
        valuesToReturn.put("EST_APA",EST_APA);
        valuesToReturn.put("AOL_APA",AOL_APA);
        valuesToReturn.put("TIP_INTENSIDAD",TIP_INTENSIDAD);
        valuesToReturn.put("TIP_FASE",TIP_FASE);
        valuesToReturn.put("TIP_TENSION",TIP_TENSION);
        valuesToReturn.put("F_INST",F_INST);
        valuesToReturn.put("F_FABRIC",F_FABRIC);
        valuesToReturn.put("CSMO_PROM",CSMO_PROM);
        return valuesToReturn;
    }

    /**
     * Returns a constant, so every instance names the same table whatever its field values.
     */
    @Override
    public String getNombreTabla() {
        return "open_aparatos";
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

    public String getNIS_RAD() {
        return NIS_RAD;
    }

    public void setNIS_RAD(String NIS_RAD) {
        this.NIS_RAD = NIS_RAD;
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

    public String getEST_APA() {
        return EST_APA;
    }

    public void setEST_APA(String EST_APA) {
        this.EST_APA = EST_APA;
    }

    public String getAOL_APA() {
        return AOL_APA;
    }

    public void setAOL_APA(String AOL_APA) {
        this.AOL_APA = AOL_APA;
    }

    public String getTIP_INTENSIDAD() {
        return TIP_INTENSIDAD;
    }

    public void setTIP_INTENSIDAD(String TIP_INTENSIDAD) {
        this.TIP_INTENSIDAD = TIP_INTENSIDAD;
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

    public String getF_INST() {
        return F_INST;
    }

    /**
     * Replacing a field does not alter a map that toContentValues has already returned; call it
     * again to pick up the new value.
     */
    public void setF_INST(String f_INST) {
        F_INST = f_INST;
    }

    public String getF_FABRIC() {
        return F_FABRIC;
    }

    public void setF_FABRIC(String f_FABRIC) {
        F_FABRIC = f_FABRIC;
    }

    public String getCSMO_PROM() {
        return CSMO_PROM;
    }

    public void setCSMO_PROM(String CSMO_PROM) {
        this.CSMO_PROM = CSMO_PROM;
    }
}
