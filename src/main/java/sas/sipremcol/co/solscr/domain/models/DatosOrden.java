/*
 * Holds one executed or rescheduled order, its lot, date, clave and tables, all fixed in the
 * constructor; only the order number can be read back, and Gson serializes the rest.
 */
package sas.sipremcol.co.solscr.domain.models;

import java.util.ArrayList;

/**
 * One executed or rescheduled order inside PaqueteOrdenesRealizadas. Sent as JSON with Gson, so the
 * field names are the JSON keys.
 */
public class DatosOrden {
    private String orden;
    private String lote;
    private String fecha;
    private String clave;
    /**
     * Gson leaves this key out when the list is null.
     */
    private ArrayList<DatosTabla> datos;

    public DatosOrden(String orden, String lote, String fecha, String clave, ArrayList<DatosTabla> datos) {
        this.orden = orden;
        this.lote = lote;
        this.fecha = fecha;
        this.clave = clave;
        this.datos = datos;
    }

    public String getOrden() {
        return orden;
    }
}
