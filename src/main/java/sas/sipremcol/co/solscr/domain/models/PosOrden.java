/*
 * Adds the order number to a Posicion, so it inherits the two coordinates, the LatLng conversion
 * and Serializable.
 */
package sas.sipremcol.co.solscr.domain.models;

/**
 * Position of an order, a row of posicion_orden.
 */
public class PosOrden extends Posicion {
    private String numOrden;

    public PosOrden(String numOrden, double latitud, double longitud) {
        super(latitud, longitud);
        this.numOrden = numOrden;
    }

    public String getNumOrden() {
        return numOrden;
    }
}
