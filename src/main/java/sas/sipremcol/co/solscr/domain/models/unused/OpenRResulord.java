/*
 * Holds seven string values and turns them into a ContentValues map for the table name
 * "openr_resulord". The constructor sets all seven fields and the setters change them singly.
 * toContentValues snapshots the fields into a new map on each call.
 */
package sas.sipremcol.co.solscr.domain.models.unused;

import android.content.ContentValues;

import sas.sipremcol.co.solscr.domain.utils.BaseModelo;

public class OpenRResulord implements BaseModelo {

    /**
     * Seven String fields stored unparsed, so HORA_CITA and F_ESTM_REST keep whatever text they
     * are given.
     */
    private String NUM_LOTE,
                   NUM_OS ,
                   NIS_RAD ,
                   NIC ,
                   F_ESTM_REST ,
                   HORA_CITA ,
                   COD_EMP_ASIG;

    /**
     * The parameter f_ESTM_REST differs from its field only in the case of its first letter; Java
     * names are case-sensitive, so it is a separate variable and is assigned to F_ESTM_REST
     * explicitly.
     */
    public OpenRResulord(String NUM_LOTE, String NUM_OS, String NIS_RAD, String NIC, String f_ESTM_REST, String HORA_CITA, String COD_EMP_ASIG) {
        this.NUM_LOTE = NUM_LOTE;
        this.NUM_OS = NUM_OS;
        this.NIS_RAD = NIS_RAD;
        this.NIC = NIC;
        this.F_ESTM_REST = f_ESTM_REST;
        this.HORA_CITA = HORA_CITA;
        this.COD_EMP_ASIG = COD_EMP_ASIG;
    }

    /**
     * Puts all seven fields through put(String, String) under keys spelled like the fields,
     * keeping nulls as null entries.
     */
    @Override
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put("NUM_LOTE", this.NUM_LOTE );
        values.put("NUM_OS", this.NUM_OS );
        values.put("NIS_RAD", this.NIS_RAD );
        values.put("NIC", this.NIC );
        values.put("F_ESTM_REST", this.F_ESTM_REST );
        values.put("HORA_CITA", this.HORA_CITA );
        values.put("COD_EMP_ASIG", this.COD_EMP_ASIG );
        return values;
    }

    /**
     * Constant table name, the same for every instance.
     */
    @Override
    public String getNombreTabla() {
        return "openr_resulord";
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

    public String getNIC() {
        return NIC;
    }

    public void setNIC(String NIC) {
        this.NIC = NIC;
    }

    public String getF_ESTM_REST() {
        return F_ESTM_REST;
    }

    /**
     * No "this." is needed here: the lower-case parameter f_ESTM_REST does not shadow the
     * upper-case field F_ESTM_REST, so the bare name refers to the field.
     */
    public void setF_ESTM_REST(String f_ESTM_REST) {
        F_ESTM_REST = f_ESTM_REST;
    }

    public String getHORA_CITA() {
        return HORA_CITA;
    }

    public void setHORA_CITA(String HORA_CITA) {
        this.HORA_CITA = HORA_CITA;
    }

    public String getCOD_EMP_ASIG() {
        return COD_EMP_ASIG;
    }

    public void setCOD_EMP_ASIG(String COD_EMP_ASIG) {
        this.COD_EMP_ASIG = COD_EMP_ASIG;
    }
}
