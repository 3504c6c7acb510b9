/*
 * Holds one safety question as it arrives from the server and writes it to its local table:
 * getNombreTabla names the table and toContentValues builds the row, so code that takes any
 * BaseModelo can store it without knowing this class.
 */
package sas.sipremcol.co.solscr.domain.models;

import android.content.ContentValues;

import sas.sipremcol.co.solscr.data.local.utils.DBConstantsHelper;
import sas.sipremcol.co.solscr.domain.utils.BaseModelo;

/**
 * Question of the initial safety questionnaire, a row of principal_preguntas_seguridad, parsed with
 * Gson from the server (field names are the JSON keys and the columns). opcion is the number of
 * answer options offered. The id is stored as it comes, because the answer of question n goes to
 * column "p" + n of principal_respuestas_seguridad.
 */
public class PrincipalPreguntasSeguridad implements BaseModelo {
    private int id;
    private String pregunta;
    private int opcion;

    public PrincipalPreguntasSeguridad() {
    }

    @Override
    public String getNombreTabla() {
        return DBConstantsHelper.TABLE_PRINCIPAL_PREGUNTAS_SEGURIDAD;
    }

    /**
     * Builds a fresh ContentValues on each call with exactly these three columns; a field never
     * set is written as 0 or null.
     */
    @Override
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("pregunta", pregunta);
        // An integer count here, unlike the pipe-separated opcion text of PrincipalPreguntas.
        values.put("opcion", opcion);
        return values;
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

    public int getOpcion() {
        return opcion;
    }

    public void setOpcion(int opcion) {
        this.opcion = opcion;
    }
}
