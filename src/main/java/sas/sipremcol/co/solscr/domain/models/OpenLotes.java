/*
 * Has only fields and the default constructor, so values reach it through Gson's reflection.
 */
package sas.sipremcol.co.solscr.domain.models;

/**
 * Row of the open_lotes table as the server sends it; Gson fills the fields by name.
 */
public class OpenLotes {
    private int id;
    private String fecha;
    private String num_lote;
    private String observa;
    private int estado;
    private String usuario;
}
