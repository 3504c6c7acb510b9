/*
 * Carries order numbers, a list of RespuestaPedirTablasSipremOff entries, an array named
 * desasignar, and a message. The constructor fills every field except mensaje, which stays null
 * until setMensaje is called.
 */
package sas.sipremcol.co.solscr.data.remote.responses;

import java.util.ArrayList;

public class RespuestaArrayOrdenes {

    private String mensaje;
    private String []numOrden;
    private ArrayList<RespuestaPedirTablasSipremOff> datos;
    private String[] desasignar;


    /**
     * Keeps the given arrays and list by reference, so later changes the caller makes to them show
     * through the getters.
     */
    public RespuestaArrayOrdenes(String[] numOrden, ArrayList<RespuestaPedirTablasSipremOff> datos, String[] desasignar) {
        this.numOrden = numOrden;
        this.datos = datos;
        this.desasignar = desasignar;
    }

    public String getMensaje() {
        return mensaje;
    }

    public void setMensaje(String mensaje) {
        this.mensaje = mensaje;
    }

    public String[] getNumOrden() {
        return numOrden;
    }

    public void setNumOrden(String[] numOrden) {
        this.numOrden = numOrden;
    }

    public ArrayList<RespuestaPedirTablasSipremOff> getDatos() {
        return datos;
    }

    public void setDatos(ArrayList<RespuestaPedirTablasSipremOff> datos) {
        this.datos = datos;
    }

    public String[] getDesasignar() {
        return desasignar;
    }

    public void setDesasignar(String[] desasignar) {
        this.desasignar = desasignar;
    }
}
