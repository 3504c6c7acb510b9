/*
 * Pairs a coducc string with a descripcion string in a mutable holder with no table mapping. The
 * no-argument constructor leaves both null until the setters run.
 */
package sas.sipremcol.co.solscr.domain.models.unused;

public class FormMateriales {

    private String coducc;
    private String descripcion;

    public FormMateriales() {}

    public FormMateriales(String coducc, String descripcion) {
        this.coducc = coducc;
        this.descripcion = descripcion;
    }

    public String getCoducc() {
        return coducc;
    }

    public void setCoducc(String coducc) {
        this.coducc = coducc;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }
}
