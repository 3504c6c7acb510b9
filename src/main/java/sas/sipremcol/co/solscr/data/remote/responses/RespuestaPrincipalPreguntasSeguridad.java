/*
 * Wraps the list of PrincipalPreguntasSeguridad entries in one field named
 * principal_preguntas_seguridad.
 */
package sas.sipremcol.co.solscr.data.remote.responses;

import java.util.ArrayList;

import sas.sipremcol.co.solscr.domain.models.PrincipalPreguntasSeguridad;

public class RespuestaPrincipalPreguntasSeguridad {

    /**
     * Null until the setter runs; the getter hands back this same list rather than a copy.
     */
    private ArrayList<PrincipalPreguntasSeguridad> principal_preguntas_seguridad;

    public ArrayList<PrincipalPreguntasSeguridad> getPrincipal_preguntas_seguridad() {
        return principal_preguntas_seguridad;
    }

    public void setPrincipal_preguntas_seguridad(ArrayList<PrincipalPreguntasSeguridad> principal_preguntas_seguridad) {
        this.principal_preguntas_seguridad = principal_preguntas_seguridad;
    }
}
