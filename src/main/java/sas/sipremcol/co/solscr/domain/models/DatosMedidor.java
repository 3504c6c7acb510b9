/*
 * Mutable holder for sixteen meter-related text values, filled either all at once by the
 * positional constructor or one by one through setters. No field is parsed or validated.
 * Numeric-looking values such as lectura, digitos, decimales and the current limits stay as
 * strings exactly as given, including null or empty text. Getters return the stored reference
 * unchanged, so what a caller sets is what later readers get.
 */
package sas.sipremcol.co.solscr.domain.models;

public class DatosMedidor {
    private String numMedidor;
    private String marca;
    private String tipoMedidor;
    /**
     * Independent of numeroFases: neither setter touches the other field, so the two can hold
     * different values.
     */
    private String noFases;
    private String lectura;
    private String digitos;
    private String suministro;
    private String tipoRevision;
    /**
     * Stored separately from noFases; code that reads phases must pick one of the two fields
     * explicitly.
     */
    private String numeroFases;
    private String tecnologia;
    /**
     * Held as text under this name with no conversion applied.
     */
    private String kdkh;
    private String valor;
    private String decimales;
    private String voltajeNo;
    private String corrienteMinima;
    private String corrienteMaxima;

    /**
     * Leaves every field null, so readers must handle null until the setters have run.
     */
    public DatosMedidor() {
    }

    /**
     * All sixteen parameters are strings and positional, so swapping two adjacent arguments
     * compiles silently and stores values in the wrong fields. The order here matches the field
     * declaration order above.
     */
    public DatosMedidor(String numMedidor,
                        String marca,
                        String tipoMedidor,
                        String noFases,
                        String lectura,
                        String digitos,
                        String suministro,
                        String tipoRevision,
                        String numeroFases,
                        String tecnologia,
                        String kdkh,
                        String valor,
                        String decimales,
                        String voltajeNo,
                        String corrienteMinima,
                        String corrienteMaxima) {

        this.numMedidor = numMedidor;
        this.marca = marca;
        this.tipoMedidor = tipoMedidor;
        this.noFases = noFases;
        this.lectura = lectura;
        this.digitos = digitos;
        this.suministro = suministro;
        this.tipoRevision = tipoRevision;
        this.numeroFases = numeroFases;
        this.tecnologia = tecnologia;
        this.kdkh = kdkh;
        this.valor = valor;
        this.decimales=decimales;
        this.voltajeNo=voltajeNo;
        this.corrienteMinima=corrienteMinima;
        this.corrienteMaxima=corrienteMaxima;
    }

    public String getNumMedidor() {
        return numMedidor;
    }

    public void setNumMedidor(String numMedidor) {
        this.numMedidor = numMedidor;
    }


    public String getMarca() { return marca; }

    public void setMarca(String marca) { this.marca = marca; }


    public String getTipoMedidor() {
        return tipoMedidor;
    }

    public void setTipoMedidor(String tipoMedidor) {
        this.tipoMedidor = tipoMedidor;
    }

    public String getNoFases() {
        return noFases;
    }

    /**
     * The parameter is named fases but writes noFases, not numeroFases.
     */
    public void setNoFases(String fases) {
        this.noFases = fases;
    }

    public String getLectura() {
        return lectura;
    }

    public void setLectura(String lectura) {
        this.lectura = lectura;
    }

    public String getDigitos() {
        return digitos;
    }

    public void setDigitos(String digitos) {
        this.digitos = digitos;
    }

    public String getSuministro() {
        return suministro;
    }

    public void setSuministro(String suministro) {
        this.suministro = suministro;
    }
    public String getTipoRevision() {
        return tipoRevision;
    }

    public void setTipoRevision(String tipoRevision) {
        this.tipoRevision = tipoRevision;
    }

    public String getNumeroFases() {
        return numeroFases;
    }

    public void setNumeroFases(String numeroFases) {
        this.numeroFases = numeroFases;
    }

    public String getTecnologia() {
        return tecnologia;
    }

    public void setTecnologia(String tecnologia) {
        this.tecnologia = tecnologia;
    }

    public String getKdkh() {
        return kdkh;
    }

    public void setKdkh(String kdkh) {
        this.kdkh = kdkh;
    }

    public String getValor() {
        return valor;
    }

    public void setValor(String valor) {
        this.valor = valor;
    }

    public String getDecimales() {
        return decimales;
    }

    public void setDecimales(String decimales) {
        this.decimales = decimales;
    }

    public String getVoltajeNo() {
        return voltajeNo;
    }

    /**
     * Accepts any string; nothing here checks that it is numeric.
     */
    public void setVoltajeNo(String voltajeNo) {
        this.voltajeNo = voltajeNo;
    }

    public String getCorrienteMinima() {
        return corrienteMinima;
    }

    public void setCorrienteMinima(String corrienteMinima) {
        this.corrienteMinima = corrienteMinima;
    }

    public String getCorrienteMaxima() {
        return corrienteMaxima;
    }

    /**
     * Like corrienteMinima, stored as given, with no check that the maximum is not below the
     * minimum.
     */
    public void setCorrienteMaxima(String corrienteMaxima) {
        this.corrienteMaxima = corrienteMaxima;
    }


}
