/*
 * Wraps the list of PrincipalRespuestasSeguridad entries in one field,
 * principal_respuestas_seguridad, with a matching getter and setter.
 */
package sas.sipremcol.co.solscr.data.remote.responses;

import java.util.ArrayList;

import sas.sipremcol.co.solscr.domain.models.PrincipalRespuestasSeguridad;

public class RespuestaPrincipalRespuestasSeguridad {

    /**
     * No constructor sets it, so it is null on a new object until
     * setPrincipal_respuestas_seguridad stores a list.
     */
    private ArrayList<PrincipalRespuestasSeguridad> principal_respuestas_seguridad;

    public ArrayList<PrincipalRespuestasSeguridad> getPrincipal_respuestas_seguridad() {
        return principal_respuestas_seguridad;
    }

    public void setPrincipal_respuestas_seguridad(ArrayList<PrincipalRespuestasSeguridad> principal_respuestas_seguridad) {
        this.principal_respuestas_seguridad = principal_respuestas_seguridad;
    }
}
