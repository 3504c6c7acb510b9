/*
 * Mutable bean for one printed removed-material line; the empty constructor leaves both fields
 * null until the setters fill them, and the quantity stays text, never parsed here.
 */
package sas.sipremcol.co.solscr.domain.models;

/**
 * Printed removed-material line: description and quantity as text.
 */
public class MaterialRetirado {
    private String descripcion;
    private String cantidad;

    public MaterialRetirado() {
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public String getCantidad() {
        return cantidad;
    }

    public void setCantidad(String cantidad) {
        this.cantidad = cantidad;
    }
}
