/*
 * Mutable pair of an int id and an irregularity text; id reads 0 until set.
 */
package sas.sipremcol.co.solscr.domain.models;

public class FormIrregularidades {
    private int id;
    private String irregularidad;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIrregularidad() {
        return irregularidad;
    }

    public void setIrregularidad(String irregularidad) {
        this.irregularidad = irregularidad;
    }


}
