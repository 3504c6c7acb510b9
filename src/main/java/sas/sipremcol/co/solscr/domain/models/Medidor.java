/*
 * Holds a meter code and its description, set once; there are no accessors.
 */
package sas.sipremcol.co.solscr.domain.models;

/**
 * Meter code of open_codigos (codes beginning with "MC") and its description.
 */
public class Medidor {
    private String cod;
    private String descCod;

    public Medidor(String cod, String descCod) {
        this.cod = cod;
        this.descCod = descCod;
    }
}
