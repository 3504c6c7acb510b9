/*
 * Holds the display text of one order row: type, nic, order number, address, order state and image
 * state, all fixed at construction and read through getters.
 */
package sas.sipremcol.co.solscr.domain.models;

/**
 * Order row of the orders list. estado is ESTADO2 of the order and estadoImg tells whether images
 * are still pending ("Lista para enviar" or "Falta enviar imagenes").
 */
public class ItemOrdenMovil {
    private String tipo;
    private String nic;
    private String orden;
    private String direccion;
    private String estado;
    private String estadoImg;

    /**
     * All six parameters are strings, so swapping two of them still compiles but fills the wrong
     * column of the row.
     */
    public ItemOrdenMovil(String tipo, String nic, String orden, String direccion, String estado, String estadoImg) {
        this.tipo = tipo;
        this.nic = nic;
        this.orden = orden;
        this.direccion = direccion;
        this.estado = estado;
        this.estadoImg = estadoImg;
    }

    public String getTipo() {
        return tipo;
    }

    public String getNic() {
        return nic;
    }

    public String getOrden() {
        return orden;
    }

    public String getDireccion() {
        return direccion;
    }

    public String getEstado() {
        return estado;
    }

    public String getEstadoImg() {
        return estadoImg;
    }
}
