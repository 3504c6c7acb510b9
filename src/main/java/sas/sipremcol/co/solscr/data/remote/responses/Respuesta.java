/*
 * Wraps a list of PeticionOrden in the package-private field peticiones, which is null until
 * setPeticiones stores one.
 */
package sas.sipremcol.co.solscr.data.remote.responses;

import java.util.ArrayList;

import sas.sipremcol.co.solscr.domain.models.PeticionOrden;

public class Respuesta {

    ArrayList<PeticionOrden> peticiones;

    public ArrayList<PeticionOrden> getPeticiones() {
        return peticiones;
    }

    public void setPeticiones(ArrayList<PeticionOrden> peticiones) {
        this.peticiones = peticiones;
    }
}
