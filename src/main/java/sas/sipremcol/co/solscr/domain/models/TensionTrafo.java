/*
 * Mutable bean for one transformer voltage row, filled through setters after the empty
 * constructor; idTension can be set but has no getter, so only code and description are read back.
 */
package sas.sipremcol.co.solscr.domain.models;

/**
 * Transformer voltage level, a row of tension_trafo.
 */
public class TensionTrafo {
    private int idTension;
    private String codTension;
    private String descTension;

    public TensionTrafo() {
    }

    public void setIdTension(int idTension) {
        this.idTension = idTension;
    }

    public String getCodTension() {
        return codTension;
    }

    public void setCodTension(String codTension) {
        this.codTension = codTension;
    }

    public String getDescTension() {
        return descTension;
    }

    public void setDescTension(String descTension) {
        this.descTension = descTension;
    }
}
