/*
 * Holds one appliance of the census list; code, name and watts stay fixed, while the count can be
 * changed on the same object once it is typed.
 */
package sas.sipremcol.co.solscr.domain.models;

/**
 * Appliance of the census list with its watts per unit; cantidad is the count typed for the order.
 */
public class ItemAparato {
    private int codigo;
    private String equipo;
    private int watunidad;
    private int cantidad;

    public ItemAparato(int codigo, String equipo, int watunidad, int cantidad) {
        this.codigo = codigo;
        this.equipo = equipo;
        this.watunidad = watunidad;
        this.cantidad = cantidad;
    }

    public int getCodigo() {
        return codigo;
    }

    public String getEquipo() {
        return equipo;
    }

    public int getWatunidad() {
        return watunidad;
    }

    public int getCantidad() {
        return cantidad;
    }

    /**
     * No range check, so zero or a negative count is kept as given.
     */
    public void setCantidad(int cantidad) {
        this.cantidad = cantidad;
    }
}
