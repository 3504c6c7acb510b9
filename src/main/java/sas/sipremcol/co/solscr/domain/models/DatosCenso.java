package sas.sipremcol.co.solscr.domain.models;

/**
 * Printed census line: an appliance, how many there are and its watts per unit.
 */
public class DatosCenso {
    private int cantidad;
    private String descripcion;
    private String wUnidad;

    public DatosCenso() {
    }

    public void setCantidad(int cantidad) {
        this.cantidad = cantidad;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public void setwUnidad(String wUnidad) {
        this.wUnidad = wUnidad;
    }
}
