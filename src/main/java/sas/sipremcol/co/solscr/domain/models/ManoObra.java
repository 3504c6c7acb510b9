/*
 * Immutable holder of one printed labour line: the number, type and description are set in the
 * constructor and only read back through getters, with no checks on their values.
 */
package sas.sipremcol.co.solscr.domain.models;

/**
 * Printed labour line: its number in the list, the labour type and its description.
 */
public class ManoObra {
    private int numero;
    private String tipo;
    private String descripcion;

    public ManoObra(int numero, String tipo, String descripcion) {
        this.numero = numero;
        this.tipo = tipo;
        this.descripcion = descripcion;
    }

    public int getNumero() {
        return numero;
    }

    public String getTipo() {
        return tipo;
    }

    public String getDescripcion() {
        return descripcion;
    }
}
