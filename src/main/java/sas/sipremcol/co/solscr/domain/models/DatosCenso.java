/*
 * Mutable census line filled through setters after the empty constructor. cantidad starts at 0 and
 * the text fields stay null until set.
 */
package sas.sipremcol.co.solscr.domain.models;

/**
 * Printed census line: an appliance, how many there are and its watts per unit.
 */
public class DatosCenso {
    private int cantidad;
    private String descripcion;
    /**
     * Text, so no watts are computed here. Multiplying by cantidad first needs wUnidad parsed to a
     * number.
     */
    private String wUnidad;

    public DatosCenso() {
    }

    public int getCantidad() {
        return cantidad;
    }

    public void setCantidad(int cantidad) {
        this.cantidad = cantidad;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public String getwUnidad() {
        return wUnidad;
    }

    public void setwUnidad(String wUnidad) {
        this.wUnidad = wUnidad;
    }
}
