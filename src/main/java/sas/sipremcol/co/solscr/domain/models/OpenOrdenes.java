/*
 * Represents one OS row: identifiers, two F_ fields, priority, customer codes, comments, address,
 * route, two state fields and user, all held as Strings, plus an in-memory count of pending
 * images. An object is built either with the 24-argument constructor or with the empty one
 * followed by setters. toContentValues then reads every stored field through its getter and writes
 * it under a lower-case key for the "open_ordenes" table. The nested Estados class holds fixed
 * state texts.
 */
package sas.sipremcol.co.solscr.domain.models;

import android.content.ContentValues;

import sas.sipremcol.co.solscr.domain.utils.BaseModelo;

/**
 * Entidad java que corresponde al modelo de las OS en la BD OPEN_ORDENES de
 * la base de datos
 */

public class OpenOrdenes implements BaseModelo {
    private String NUM_OS;
    private String TIP_OS;
    private String TIP_SERV;
    /**
     * F_GEN and F_ESTM_REST are plain Strings with no parsing or format check here, so whatever
     * text is set is exactly what gets stored.
     */
    private String F_GEN;
    private String F_ESTM_REST;
    private String HORA_CITA;
    private String CO_PRIOR_ORD;
    private String NIS_RAD;
    private String NIC;
    private String SEC_NIS;
    /**
     * Every other model in this package also holds a NUM_LOTE field.
     */
    private String NUM_LOTE;
    private String COD_EMP_ASIG;
    private String NUM_CAMP;
    private String IND_MAT_UUCC;
    private String IND_ACTA;
    private String COMENT_OS;
    private String COMENT_OS2;
    private String DESC_TIPO_ORDEN;
    private String DESC_COD_PRIORIDAD;
    private String DIRECCION;
    private String RUTAITIN;
    /**
     * ESTADO and ESTADO2 are independent: nothing in this class keeps them in step or checks them
     * against the Estados texts.
     */
    private String ESTADO;
    private String USUARIO;
    private String ESTADO2;
    /**
     * Not a constructor argument and not written by toContentValues, so it stays 0 until
     * setCantidadImgPendientes is called and is never stored by this class.
     */
    private int cantidadImgPendientes;

    /**
     * All 24 parameters are Strings assigned by position; swapping NIS_RAD and NIC, for instance,
     * compiles cleanly but stores each value in the other's column.
     */
    public OpenOrdenes(String NUM_OS, String TIP_OS, String TIP_SERV, String F_GEN,
                       String F_ESTM_REST, String HORA_CITA, String CO_PRIOR_ORD,
                       String NIS_RAD, String NIC, String SEC_NIS, String NUM_LOTE,
                       String COD_EMP_ASIG, String NUM_CAMP, String IND_MAT_UUCC,
                       String IND_ACTA, String COMENT_OS, String COMENT_OS2, String DESC_TIPO_ORDEN,
                       String DESC_COD_PRIORIDAD, String DIRECCION, String RUTAITIN, String ESTADO,
                       String USUARIO, String ESTADO2) {
        this.NUM_OS = NUM_OS;
        this.TIP_OS = TIP_OS;
        this.TIP_SERV = TIP_SERV;
        this.F_GEN = F_GEN;
        this.F_ESTM_REST = F_ESTM_REST;
        this.HORA_CITA = HORA_CITA;
        this.CO_PRIOR_ORD = CO_PRIOR_ORD;
        this.NIS_RAD = NIS_RAD;
        this.NIC = NIC;
        this.SEC_NIS = SEC_NIS;
        this.NUM_LOTE = NUM_LOTE;
        this.COD_EMP_ASIG = COD_EMP_ASIG;
        this.NUM_CAMP = NUM_CAMP;
        this.IND_MAT_UUCC = IND_MAT_UUCC;
        this.IND_ACTA = IND_ACTA;
        this.COMENT_OS = COMENT_OS;
        this.COMENT_OS2 = COMENT_OS2;
        this.DESC_TIPO_ORDEN = DESC_TIPO_ORDEN;
        this.DESC_COD_PRIORIDAD = DESC_COD_PRIORIDAD;
        this.DIRECCION = DIRECCION;
        this.RUTAITIN = RUTAITIN;
        this.ESTADO = ESTADO;
        this.USUARIO = USUARIO;
        this.ESTADO2 = ESTADO2;
    }

    /**
     * Leaves every String field null and the image count at 0; any field still unset when
     * toContentValues runs is put as null.
     */
    public OpenOrdenes() {
    }

    @Override
    public ContentValues toContentValues() {
        // Keys are lower-case, unlike the upper-case keys of the other models, so they must match
        // the table's columns as this class spells them.
        ContentValues valores = new ContentValues();
        // Values are read through the getters rather than the fields, so a subclass that overrides
        // a getter changes what is stored.
        valores.put("num_os", getNUM_OS());
        valores.put("tip_os", getTIP_OS());
        valores.put("tip_serv", getTIP_SERV());
        valores.put("f_gen", getF_GEN());
        valores.put("f_estm_rest", getF_ESTM_REST());
        valores.put("hora_cita", getHORA_CITA());
        valores.put("co_prior_ord", getCO_PRIOR_ORD());
        valores.put("nis_rad", getNIS_RAD());
        valores.put("nic", getNIC());
        valores.put("sec_nis", getSEC_NIS());
        valores.put("num_lote", getNUM_LOTE());
        valores.put("cod_emp_asig", getCOD_EMP_ASIG());
        valores.put("num_camp", getNUM_CAMP());
        valores.put("ind_mat_uucc", getIND_MAT_UUCC());
        valores.put("ind_acta", getIND_ACTA());
        valores.put("coment_os", getCOMENT_OS());
        valores.put("coment_os2", getCOMENT_OS2());
        valores.put("desc_tipo_orden", getDESC_TIPO_ORDEN());
        valores.put("desc_cod_prioridad", getDESC_COD_PRIORIDAD());
        valores.put("direccion", getDIRECCION());
        valores.put("rutaitin", getRUTAITIN());
        valores.put("estado", getESTADO());
        valores.put("usuario", getUSUARIO());
        // Exactly 24 keys are put, one per constructor argument; cantidadImgPendientes is left
        // out.
        valores.put("estado2", getESTADO2());

        return valores;
    }

    @Override
    public String getNombreTabla() {
        return "open_ordenes";
    }

    /**
     * Returns the value last set, or 0 for a new object.
     */
    public int getCantidadImgPendientes() {
        return cantidadImgPendientes;
    }

    public void setCantidadImgPendientes(int cantidadImgPendientes) {
        this.cantidadImgPendientes = cantidadImgPendientes;
    }

    public String getNUM_OS() {
        return NUM_OS;
    }

    public void setNUM_OS(String NUM_OS) {
        this.NUM_OS = NUM_OS;
    }

    public String getTIP_OS() {
        return TIP_OS;
    }

    public void setTIP_OS(String TIP_OS) {
        this.TIP_OS = TIP_OS;
    }

    public String getTIP_SERV() {
        return TIP_SERV;
    }

    public void setTIP_SERV(String TIP_SERV) {
        this.TIP_SERV = TIP_SERV;
    }

    public String getF_GEN() {
        return F_GEN;
    }

    public void setF_GEN(String f_GEN) {
        this.F_GEN = f_GEN;
    }

    public String getF_ESTM_REST() {
        return F_ESTM_REST;
    }

    public void setF_ESTM_REST(String f_ESTM_REST) {
        this.F_ESTM_REST = f_ESTM_REST;
    }

    public String getHORA_CITA() {
        return HORA_CITA;
    }

    public void setHORA_CITA(String HORA_CITA) {
        this.HORA_CITA = HORA_CITA;
    }

    public String getCO_PRIOR_ORD() {
        return CO_PRIOR_ORD;
    }

    public void setCO_PRIOR_ORD(String CO_PRIOR_ORD) {
        this.CO_PRIOR_ORD = CO_PRIOR_ORD;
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

    public String getSEC_NIS() {
        return SEC_NIS;
    }

    public void setSEC_NIS(String SEC_NIS) {
        this.SEC_NIS = SEC_NIS;
    }

    public String getNUM_LOTE() {
        return NUM_LOTE;
    }

    public void setNUM_LOTE(String NUM_LOTE) {
        this.NUM_LOTE = NUM_LOTE;
    }

    public String getCOD_EMP_ASIG() {
        return COD_EMP_ASIG;
    }

    public void setCOD_EMP_ASIG(String COD_EMP_ASIG) {
        this.COD_EMP_ASIG = COD_EMP_ASIG;
    }

    public String getNUM_CAMP() {
        return NUM_CAMP;
    }

    public void setNUM_CAMP(String NUM_CAMP) {
        this.NUM_CAMP = NUM_CAMP;
    }

    public String getIND_MAT_UUCC() {
        return IND_MAT_UUCC;
    }

    public void setIND_MAT_UUCC(String IND_MAT_UUCC) {
        this.IND_MAT_UUCC = IND_MAT_UUCC;
    }

    public String getIND_ACTA() {
        return IND_ACTA;
    }

    public void setIND_ACTA(String IND_ACTA) {
        this.IND_ACTA = IND_ACTA;
    }

    public String getCOMENT_OS() {
        return COMENT_OS;
    }

    public void setCOMENT_OS(String COMENT_OS) {
        this.COMENT_OS = COMENT_OS;
    }

    public String getCOMENT_OS2() {
        return COMENT_OS2;
    }

    public void setCOMENT_OS2(String COMENT_OS2) {
        this.COMENT_OS2 = COMENT_OS2;
    }

    public String getDESC_TIPO_ORDEN() {
        return DESC_TIPO_ORDEN;
    }

    public void setDESC_TIPO_ORDEN(String DESC_TIPO_ORDEN) {
        this.DESC_TIPO_ORDEN = DESC_TIPO_ORDEN;
    }

    public String getDESC_COD_PRIORIDAD() {
        return DESC_COD_PRIORIDAD;
    }

    public void setDESC_COD_PRIORIDAD(String DESC_COD_PRIORIDAD) {
        this.DESC_COD_PRIORIDAD = DESC_COD_PRIORIDAD;
    }

    public String getDIRECCION() {
        return DIRECCION;
    }

    public void setDIRECCION(String DIRECCION) {
        this.DIRECCION = DIRECCION;
    }

    public String getRUTAITIN() {
        return RUTAITIN;
    }

    public void setRUTAITIN(String RUTAITIN) {
        this.RUTAITIN = RUTAITIN;
    }

    public String getESTADO() {
        return ESTADO;
    }

    /**
     * Accepts any String; it is not limited to the Estados constants.
     */
    public void setESTADO(String ESTADO) {
        this.ESTADO = ESTADO;
    }

    public String getUSUARIO() {
        return USUARIO;
    }

    public void setUSUARIO(String USUARIO) {
        this.USUARIO = USUARIO;
    }

    public String getESTADO2() {
        return ESTADO2;
    }

    public void setESTADO2(String ESTADO2) {
        this.ESTADO2 = ESTADO2;
    }


    /**
     * Fixed state texts compared by exact string, so any value checked against them must match
     * spelling, capitals and the accent in "En ejecución".
     */
    public static class Estados {
        public static final String EN_EJECUCION = "En ejecución";
        /**
         * Spelled "imagenes" without an accent, so any text compared with it must be spelled the
         * same way.
         */
        public static final String FALTA_ENVIAR_IMGS = "Falta enviar imagenes";
        public static final String LISTA_PARA_ENVIAR = "Lista para enviar";
    }
}
