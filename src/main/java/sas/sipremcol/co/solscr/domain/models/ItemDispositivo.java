/*
 * Holds one Bluetooth device row; name and address are fixed, while setEstado lets the same row
 * show a new connection state without being rebuilt.
 */
package sas.sipremcol.co.solscr.domain.models;

/**
 * Bluetooth device row of DispositivosAdapter: name, MAC address and connection state ("conectado"
 * when connected).
 */
public class ItemDispositivo {
    private String nombre;
    private String direccion;
    private String estado;

    public ItemDispositivo(String nombre, String direccion, String estado) {
        this.nombre = nombre;
        this.direccion = direccion;
        this.estado = estado;
    }

    public String getNombre() {
        return nombre;
    }

    public String getDireccion() {
        return direccion;
    }

    public String getEstado() {
        return estado;
    }

    public void setEstado(String estado) {
        this.estado = estado;
    }
}
