/*
 * Holds one fixed pair of coordinates; getLatLng converts it for map code, and PosOrden extends it
 * with an order number.
 */
package sas.sipremcol.co.solscr.domain.models;

import com.google.android.gms.maps.model.LatLng;

import java.io.Serializable;

/**
 * A latitude and longitude. Serializable because PeticionOrden carries it between components, and
 * sent by Gson inside PeticionOrden, so only the two numbers are fields.
 */
public class Posicion implements Serializable {
    private double latitud;
    private double longitud;

    public Posicion(double latitud, double longitud) {
        this.latitud = latitud;
        this.longitud = longitud;
    }

    public double getLatitud() {
        return latitud;
    }

    public double getLongitud() {
        return longitud;
    }

    /**
     * A new LatLng on each call; LatLng clamps latitude to -90..90 and wraps longitude, so 190
     * comes back as -170.
     */
    public LatLng getLatLng() {
        return new LatLng(latitud, longitud);
    }
}
