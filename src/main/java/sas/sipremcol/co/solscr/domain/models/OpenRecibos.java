/*
 * Holds one receipt row tied to a lot and an order, with the NIS_RAD, SEC_REC and SEC_NIS
 * identifiers, dates, SIMBOLO_VAR and amounts, and maps it to the open_recibos table. Every field
 * is a String, so dates and amounts are written as text exactly as received, with no parsing or
 * rounding. The lot field is named NUL_LOTE in the class and its accessors.
 */
package sas.sipremcol.co.solscr.domain.models;

import android.content.ContentValues;

import sas.sipremcol.co.solscr.domain.utils.BaseModelo;

public class OpenRecibos implements BaseModelo {

    //ATRIBUTOS
    private String  NUL_LOTE;
    private String  NUM_OS;
    private String  NIS_RAD;
    private String  SEC_REC;
    private String  SEC_NIS;
    private String  F_FACT;
    private String  SIMBOLO_VAR;
    private String  F_VCTO_FACT;
    private String  IMP_TOT_REC;
    private String  IMP_CTA;

    /**
     * Takes the ten values in field order, with lower-case parameter names. All ten parameters are
     * String, so a swapped pair, such as the two dates, compiles and is stored crossed.
     */
    public OpenRecibos(String nul_lote, String num_os, String nis_rad, String sec_rec,
                       String sec_nis, String f_fact, String simbolo_var, String f_vcto_fact, String imp_tot_rec, String imp_cta){

        this.NUL_LOTE       = nul_lote;
        this.NUM_OS         = num_os;
        this.NIS_RAD        = nis_rad;
        this.SEC_REC        = sec_rec;
        this.SEC_NIS        = sec_nis;
        this.F_FACT         = f_fact;
        this.SIMBOLO_VAR    = simbolo_var;
        this.F_VCTO_FACT    = f_vcto_fact;
        this.IMP_TOT_REC    = imp_tot_rec;
        this.IMP_CTA        = imp_cta;
    }

    @Override
    public ContentValues toContentValues() {

        // Every field goes into the ContentValues under its column; NUL_LOTE fills NUM_LOTE.
        ContentValues values = new ContentValues();
        values.put("NUM_LOTE",      this.NUL_LOTE);
        values.put("NUM_OS",        this.NUM_OS);
        values.put("NIS_RAD",       this.NIS_RAD);
        values.put("SEC_REC",       this.SEC_REC);
        values.put("SEC_NIS",       this.SEC_NIS);
        values.put("F_FACT",        this.F_FACT);
        values.put("SIMBOLO_VAR",   this.SIMBOLO_VAR);
        // The amounts go in as text, so the column receives the string form unchanged; for
        // example, 125000.50 stays exactly that, with no rounding.
        values.put("F_VCTO_FACT",   this.F_VCTO_FACT);
        values.put("IMP_TOT_REC",   this.IMP_TOT_REC);
        values.put("IMP_CTA",       this.IMP_CTA);

        return values;
    }

    @Override
    public String getNombreTabla() {
        return "open_recibos";
    }

    /**
     * The accessor pair keeps the NUL_LOTE spelling, so code looking for a NUM_LOTE getter on this
     * class will not find one.
     */
    public String getNUL_LOTE() {
        return NUL_LOTE;
    }

    public void setNUL_LOTE(String NUL_LOTE) {
        this.NUL_LOTE = NUL_LOTE;
    }

    public String getNIS_RAD() {
        return NIS_RAD;
    }

    public void setNIS_RAD(String NIS_RAD) {
        this.NIS_RAD = NIS_RAD;
    }

    public String getSEC_REC() {
        return SEC_REC;
    }

    public void setSEC_REC(String SEC_REC) {
        this.SEC_REC = SEC_REC;
    }

    public String getSEC_NIS() {
        return SEC_NIS;
    }

    public void setSEC_NIS(String SEC_NIS) {
        this.SEC_NIS = SEC_NIS;
    }

    public String getF_FACT() {
        return F_FACT;
    }

    public void setF_FACT(String f_fact) {
        this.F_FACT = f_fact;
    }

    public String getSIMBOLO_VAR() {
        return SIMBOLO_VAR;
    }

    public void setSIMBOLO_VAR(String SIMBOLO_VAR) {
        this.SIMBOLO_VAR = SIMBOLO_VAR;
    }

    public String getF_VCTO_FACT() {
        return F_VCTO_FACT;
    }

    public void setF_VCTO_FACT(String f_vcto_fact) {
        this.F_VCTO_FACT = f_vcto_fact;
    }

    public String getIMP_TOT_REC() {
        return IMP_TOT_REC;
    }

    public void setIMP_TOT_REC(String imp_tot_rec) {
        this.IMP_TOT_REC = imp_tot_rec;
    }

    public String getIMP_CTA() {
        return IMP_CTA;
    }

    public void setIMP_CTA(String imp_cta) {
        this.IMP_CTA = imp_cta;
    }

    /**
     * The NUM_OS accessors come after the others, but they read and write the same field the
     * constructor sets second.
     */
    public String getNUM_OS() {
        return NUM_OS;
    }

    public void setNUM_OS(String NUM_OS) {
        this.NUM_OS = NUM_OS;
    }
}
