/*
 * Immutable pair of a table name and its text, set only through the constructor and written out by
 * Gson from the private fields.
 */
package sas.sipremcol.co.solscr.domain.models;

/**
 * One table of an order inside the package sent to the server: the table name and its rows (or
 * update fragment) already written as text. Sent as JSON with Gson, so the field names are the
 * JSON keys.
 */
public class DatosTabla {
    private String nombre;
    private String datos;

    public DatosTabla(String nombre, String datos) {
        this.nombre = nombre;
        this.datos = datos;
    }
}
