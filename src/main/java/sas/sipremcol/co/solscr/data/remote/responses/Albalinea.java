/*
 * Read-only holder of one delivery-note line. With only private fields, getters and the default
 * constructor, its values can arrive only through deserialization or reflection.
 */
package sas.sipremcol.co.solscr.data.remote.responses;

import java.io.Serializable;

/**
 * A line of a delivery note (albarán): the article, its movement type (1 in, 2 out, 3 the type of
 * the whole movement) and the quantity, all as text.
 */
public class Albalinea implements Serializable {

    private String codarticulo;
    private String tipo_mov;
    /**
     * Text, so no numeric range is enforced; a field absent from the source reads as null.
     */
    private String cantidad;

    public String getCodarticulo() {
        return codarticulo;
    }

    public String getTipo_mov() {
        return tipo_mov;
    }

    public String getCantidad() {
        return cantidad;
    }
}
