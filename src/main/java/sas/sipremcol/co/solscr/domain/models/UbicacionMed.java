/*
 * Mutable bean for one meter location row, filled through setters after the empty constructor;
 * idUbicacion can be set but has no getter, so only code and description are read back.
 */
package sas.sipremcol.co.solscr.domain.models;

/**
 * Meter location, a row of ubicacion_medidor.
 */
public class UbicacionMed {
    private int idUbicacion;
    private String codUbicacion;
    private String descUbicacion;

    public UbicacionMed() {
    }

    public void setIdUbicacion(int idUbicacion) {
        this.idUbicacion = idUbicacion;
    }

    public String getCodUbicacion() {
        return codUbicacion;
    }

    public void setCodUbicacion(String codUbicacion) {
        this.codUbicacion = codUbicacion;
    }

    public String getDescUbicacion() {
        return descUbicacion;
    }

    public void setDescUbicacion(String descUbicacion) {
        this.descUbicacion = descUbicacion;
    }
}
