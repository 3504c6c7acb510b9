/*
 * Holds one list of OpenOrdenes in the field open_ordenes, which is null until setOpen_ordenes
 * runs; the getter returns that same list.
 */
package sas.sipremcol.co.solscr.data.remote.responses;

import java.util.ArrayList;

import sas.sipremcol.co.solscr.domain.models.OpenOrdenes;

public class RespuestaOpenOrdenes {

    private ArrayList<OpenOrdenes> open_ordenes;

    public ArrayList<OpenOrdenes> getOpen_ordenes() {
        return open_ordenes;
    }

    public void setOpen_ordenes(ArrayList<OpenOrdenes> open_ordenes) {
        this.open_ordenes = open_ordenes;
    }
}
