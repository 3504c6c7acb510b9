/*
 * Mutable bean for one act survey question; the empty constructor leaves id 0 and both texts null
 * until the setters run.
 */
package sas.sipremcol.co.solscr.domain.models;

/**
 * Question of the act survey, a row of principal_preguntas. opcion is the pipe-separated option
 * text, for example "0|0|1".
 */
public class PrincipalPreguntas {
    private int id;
    private String pregunta;
    private String opcion;

    public PrincipalPreguntas() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPregunta() {
        return pregunta;
    }

    public void setPregunta(String pregunta) {
        this.pregunta = pregunta;
    }

    public String getOpcion() {
        return opcion;
    }

    /**
     * Stored as the raw pipe-separated text; nothing here splits it or checks its form.
     */
    public void setOpcion(String opcion) {
        this.opcion = opcion;
    }
}
