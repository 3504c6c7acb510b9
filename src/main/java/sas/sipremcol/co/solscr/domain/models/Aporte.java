/*
 * One material offer, fixed at construction except for the selection flag.
 */
package sas.sipremcol.co.solscr.domain.models;

/**
 * Material the user may supply, one row of posibles_materiales. seleccionado only marks the item
 * chosen in the list and is not stored.
 */
public class Aporte {
    private String codarticulo;
    private String referencia;
    private String descripcion;
    private String codigoucc;
    private String codmarca;
    private String marca;
    /**
     * Starts false on construction. setSeleccionado is the only way to change any field
     * afterwards.
     */
    private boolean seleccionado;

    /**
     * All six values are stored as given; null is accepted and returned by the matching getter.
     */
    public Aporte(String codarticulo, String referencia, String descripcion, String codigoucc, String codmarca, String marca) {
        this.codarticulo = codarticulo;
        this.referencia = referencia;
        this.descripcion = descripcion;
        this.codigoucc = codigoucc;
        this.codmarca = codmarca;
        this.marca = marca;
    }

    public String getCodarticulo() {
        return codarticulo;
    }

    public String getReferencia() {
        return referencia;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public String getCodigoucc() {
        return codigoucc;
    }

    public String getCodmarca() {
        return codmarca;
    }

    public boolean isSeleccionado() {
        return seleccionado;
    }

    /**
     * Changing the flag leaves the stored material data untouched, so one Aporte can be toggled
     * repeatedly.
     */
    public void setSeleccionado(boolean seleccionado) {
        this.seleccionado = seleccionado;
    }
}
