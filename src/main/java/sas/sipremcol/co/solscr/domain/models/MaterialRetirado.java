package sas.sipremcol.co.solscr.domain.models;

/**
 * Printed removed-material line: description and quantity as text.
 */
public class MaterialRetirado {
    private String descripcion;
    private String cantidad;

    public MaterialRetirado() {
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public void setCantidad(String cantidad) {
        this.cantidad = cantidad;
    }
}
