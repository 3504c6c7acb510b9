/*
 * Table-fill answer with parallel arrays read by index. The getters return the arrays and the list
 * themselves, so a change made by a caller shows here too.
 */
package sas.sipremcol.co.solscr.data.remote.responses;

import java.util.ArrayList;

import sas.sipremcol.co.solscr.domain.models.PeticionOrden;

/**
 * Tables to fill: tabla[i] is a table name and cadena[i] its SQL statements separated by ';'. The
 * login answer also brings the order requests of the user; it is null elsewhere.
 */
public class RespuestaPedirTablasSipremOff {

    /**
     * tabla[i] pairs with cadena[i]; no length match between the two arrays is checked here.
     */
    private String[] tabla;
    private String[] cadena;
    private ArrayList<PeticionOrden> peticionesOrdenes;

    public String[] getTabla() {
        return tabla;
    }

    public String[] getCadena() {
        return cadena;
    }

    public ArrayList<PeticionOrden> getPeticionesOrdenes() {
        return peticionesOrdenes;
    }
}
