/*
 * Mutable record of the fields of one mobile order: customer, address, debt, meter and suspension
 * data. Almost every value is stored as text and returned unchanged. NUM_RUE and estado are ints
 * that read 0 until set. The only derived value is getFechaLecturaFormateada, which reshapes the
 * raw F_LECT text into slash-separated groups. It returns an empty string instead of failing when
 * that text is missing or too short.
 */
package sas.sipremcol.co.solscr.domain.models;

public class FormVerOrdenMovil {
    /**
     * Raw text expected as eight leading characters; getFechaLecturaFormateada reads it at call
     * time, so a later setF_LECT changes the formatted result.
     */
    private String F_LECT;
    private String LECT;
    private String POT;
    private String med_num;
    private String med_tipo;
    private String med_marca;
    private String supervisor;
    private String LOCALIDAD;
    private String NUM_APA;
    private String CO_MARCA;
    private String TIP_CSMO;
    /**
     * Primitive int, so an unset value cannot be told apart from 0.
     */
    private int NUM_RUE;
    private String TIP_APA;
    private String TIP_FASE;
    private String COD_EMP_ASIG;
    private String F_ESTM_REST;
    private String NIS_RAD;
    private String F_GEN;
    private String tipoOs;
    private String numLote;
    private String norden;
    private String nic;
    private String cliente;
    private String municipio;
    private String direccion;
    private String tarifa;
    private String telefono;
    private String dir_ref;
    /**
     * The meter number of open_apaconen, as NUM_APA; kept apart from med_num.
     */
    private String medidor;
    /**
     * Independent of med_marca and CO_MARCA; setting one of the three brand fields leaves the
     * others untouched.
     */
    private String marca;
    private String deuda;
    private String cant_fact;
    private String descripcion;
    private String acta;
    /**
     * Primitive int defaulting to 0; no range is enforced by the setter.
     */
    private int estado;
    private String DESC_TIP_SUSPENSION;
    private String TIP_SUSPENSION;
    private String N_FACTURAS;
    private String comentario;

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
     * Stores any text, including null; the format is checked only when getFechaLecturaFormateada
     * reads it.
     */
    public void setF_LECT(String f_lect) {
        this.F_LECT = f_lect;
    }
    /**
     * Splits the first eight characters into groups of 4, 2 and 2 joined by slashes, e.g.
     * "12345678" becomes "1234/56/78". The characters are not checked to be digits.
     */
    public String getFechaLecturaFormateada() {
        try {
            // Formato original: AAAAMMDD
            String fLect = F_LECT;
            // Characters after index 8 are dropped. A value shorter than eight characters throws
            // StringIndexOutOfBoundsException, and a null value throws NullPointerException; the
            // catch below handles both.
            return fLect.substring(0, 4) + "/" + fLect.substring(4, 6) + "/" + fLect.substring(6, 8);
        } catch (Exception e) {
            // Prints the trace and then returns "". Callers get the same empty result for a null
            // value and for a malformed one, and cannot tell them apart.
            e.printStackTrace();
            return "";
        }
    }

    public String getPOT() {
        return POT;
    }

    public void setPOT(String pot) {
        this.POT = pot;
    }

    public String getMed_num() {
        return med_num;
    }

    public void setMed_num(String med_num) {
        this.med_num = med_num;
    }

    public String getMed_tipo() {
        return med_tipo;
    }

    public void setMed_tipo(String med_tipo) {
        this.med_tipo = med_tipo;
    }

    public String getMed_marca() {
        return med_marca;
    }

    public void setMed_marca(String med_marca) {
        this.med_marca = med_marca;
    }

    public String getSupervisor() {
        return supervisor;
    }

    public void setSupervisor(String supervisor) {
        this.supervisor = supervisor;
    }

    public String getF_GEN() {
        return F_GEN;
    }

    public void setF_GEN(String f_gen) {
        this.F_GEN = f_gen;
    }

    public String getLOCALIDAD() {
        return LOCALIDAD;
    }

    public void setLOCALIDAD(String LOCALIDAD) {
        this.LOCALIDAD = LOCALIDAD;
    }

    public String getNUM_APA() {
        return NUM_APA;
    }

    public void setNUM_APA(String num_apa) {
        this.NUM_APA = num_apa;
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

    public void setTIP_CSMO(String tip_csmo) {
        this.TIP_CSMO = tip_csmo;
    }

    public int getNUM_RUE() {
        return NUM_RUE;
    }

    /**
     * Stores the int as given; no check against negative values.
     */
    public void setNUM_RUE(int num_rue) {
        this.NUM_RUE = num_rue;
    }

    public String getTIP_APA() {
        return TIP_APA;
    }

    public void setTIP_APA(String tip_apa) {
        this.TIP_APA = tip_apa;
    }

    public String getTIP_FASE() {
        return TIP_FASE;
    }

    public void setTIP_FASE(String tip_fase) {
        this.TIP_FASE = tip_fase;
    }

    public String getCOD_EMP_ASIG() {
        return COD_EMP_ASIG;
    }

    public void setCOD_EMP_ASIG(String cod_emp_asig) {
        this.COD_EMP_ASIG = cod_emp_asig;
    }

    public String getF_ESTM_REST() {
        return F_ESTM_REST;
    }

    public void setF_ESTM_REST(String F_ESTM_REST) {
        this.F_ESTM_REST = F_ESTM_REST;
    }

    public String getNIS_RAD() {
        return NIS_RAD;
    }

    public void setNIS_RAD(String nis_rad) {
        this.NIS_RAD = nis_rad;
    }

    public String getNumLote() {
        return numLote;
    }

    public void setNumLote(String numLote) {
        this.numLote = numLote;
    }

    public String getNorden() {
        return norden;
    }

    public void setNorden(String norden) {
        this.norden = norden;
    }

    public String getActa() {
        return acta;
    }

    public void setActa(String acta) {
        this.acta = acta;
    }

    public int getEstado() {
        return estado;
    }

    /**
     * Plain assignment; the meaning of each number is left to callers.
     */
    public void setEstado(int estado) {
        this.estado = estado;
    }

    public String getTipoOs() {
        return tipoOs;
    }

    public void setTipoOs(String tipoOs) {
        this.tipoOs = tipoOs;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public String getNic() {
        return nic;
    }

    public void setNic(String nic) {
        this.nic = nic;
    }

    public String getCliente() {
        return cliente;
    }

    public void setCliente(String cliente) {
        this.cliente = cliente;
    }

    public String getMunicipio() {
        return municipio;
    }

    public void setMunicipio(String municipio) {
        this.municipio = municipio;
    }

    public String getDireccion() {
        return direccion;
    }

    public void setDireccion(String direccion) {
        this.direccion = direccion;
    }

    public String getTarifa() {
        return tarifa;
    }

    public void setTarifa(String tarifa) {
        this.tarifa = tarifa;
    }

    public String getTelefono() {
        return telefono;
    }

    public void setTelefono(String telefono) {
        this.telefono = telefono;
    }

    public String getDir_ref() {
        return dir_ref;
    }

    public void setDir_ref(String dir_ref) {
        this.dir_ref = dir_ref;
    }

    public String getMedidor() {
        return medidor;
    }

    public void setMedidor(String medidor) {
        this.medidor = medidor;
    }

    public String getMarca() {
        return marca;
    }

    public void setMarca(String marca) {
        this.marca = marca;
    }

    public String getDeuda() {
        return deuda;
    }

    public void setDeuda(String deuda) {
        this.deuda = deuda;
    }

    public String getCant_fact() {
        return cant_fact;
    }

    public void setCant_fact(String cant_fact) {
        this.cant_fact = cant_fact;
    }

    public String getComentario() {
        return comentario;
    }

    public void setComentario(String comentario) {
        this.comentario = comentario;
    }

    public String getTIP_SUSPENSION() {
        return TIP_SUSPENSION;
    }

    public void setTIP_SUSPENSION(String TIP_SUSPENSION) {
        this.TIP_SUSPENSION = TIP_SUSPENSION;
    }

    public String getDESC_TIP_SUSPENSION() {
        return DESC_TIP_SUSPENSION;
    }

    public void setDESC_TIP_SUSPENSION(String DESC_TIP_SUSPENSION) {
        this.DESC_TIP_SUSPENSION = DESC_TIP_SUSPENSION;
    }

    public String getN_FACTURAS() {
        return N_FACTURAS;
    }

    /**
     * Kept as text even though the name suggests a count; no parsing is done here.
     */
    public void setN_FACTURAS(String N_FACTURAS) {
        this.N_FACTURAS = N_FACTURAS;
    }
}
