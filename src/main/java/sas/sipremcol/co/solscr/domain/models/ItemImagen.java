/*
 * Holds an image's order, step, path and state, all fixed at construction; the class has no
 * getters or setters.
 */
package sas.sipremcol.co.solscr.domain.models;

/**
 * Image row for lists: order, step, path and state (no_enviada, ruta_nula, enviada...).
 */
public class ItemImagen {
    private String orden;
    private String paso;
    private String ruta;
    private String estado;

    public ItemImagen(String orden, String paso, String ruta, String estado) {
        this.orden = orden;
        this.paso = paso;
        this.ruta = ruta;
        this.estado = estado;
    }
}
