/*
 * Mutable holder for three text values: an irregularity, a sub-irregularity and its observation,
 * all null until set.
 */
package sas.sipremcol.co.solscr.domain.models;

public class DatoIrregularidades {
    private String irregularidad;
    private String obsIrregularidad;

    private String subIrregularidad;

    public DatoIrregularidades() {
    }
    /**
     * Argument order is irregularidad, subIrregularidad, obsIrregularidad, which differs from
     * field declaration order. Values pass through the setters unchanged, with no null or empty
     * checks.
     */
    public DatoIrregularidades(String irregularidad, String subIrregularidad, String obsIrregularidad) {
        this.setIrregularidad(irregularidad);
        this.setSubIrregularidad(subIrregularidad);
        this.setObsIrregularidad(obsIrregularidad);
    }
    public String getIrregularidad() {
        return irregularidad;
    }

    public void setIrregularidad(String irregularidad) {
        this.irregularidad = irregularidad;
    }
    public String getSubIrregularidad() {
        return subIrregularidad;
    }

    public void setSubIrregularidad(String subirregularidad) {
        this.subIrregularidad = subirregularidad;
    }
    public String getObsIrregularidad() {
        return obsIrregularidad;
    }

    public void setObsIrregularidad(String obsirregularidad) {
        this.obsIrregularidad = obsirregularidad;
    }

}
