/*
 * Holds three text values, estadoAcom, tipoAcom and calibreAcom, with plain getters and setters
 * and no database mapping.
 */
package sas.sipremcol.co.solscr.domain.models;

public class PrincipalDatoAcometida {
    private String estadoAcom;
    private String tipoAcom;
    private String calibreAcom;

    /**
     * Leaves all three fields null until the setters run.
     */
    public PrincipalDatoAcometida() {
    }

    /**
     * Takes the three values in field order, all Strings, so swapped arguments still compile.
     */
    public PrincipalDatoAcometida(String estadoAcom, String tipoAcom, String calibreAcom) {
        this.estadoAcom = estadoAcom;
        this.tipoAcom = tipoAcom;
        this.calibreAcom = calibreAcom;
    }

    public String getEstadoAcom() {
        return estadoAcom;
    }

    public void setEstadoAcom(String estadoAcom) {
        this.estadoAcom = estadoAcom;
    }

    public String getTipoAcom() {
        return tipoAcom;
    }

    public void setTipoAcom(String tipoAcom) {
        this.tipoAcom = tipoAcom;
    }

    public String getCalibreAcom() {
        return calibreAcom;
    }

    public void setCalibreAcom(String calibreAcom) {
        this.calibreAcom = calibreAcom;
    }
}
