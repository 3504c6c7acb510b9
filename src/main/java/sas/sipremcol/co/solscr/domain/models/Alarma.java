/*
 * Holds one alarm. Its fields are set only through the constructors and read through getters.
 */
package sas.sipremcol.co.solscr.domain.models;

/**
 * Alarm from the alarmas catalogue. estado is the state of the alarm for a supply (0 active, 1
 * deleted); alarms read from the catalogue alone have no state and keep 0.
 */
public class Alarma {
    private int id;
    private String descripcion;
    private int estado;

    public Alarma(int id, String descripcion, int estado) {
        this.id = id;
        this.descripcion = descripcion;
        this.estado = estado;
    }

    /**
     * estado keeps the int default 0, matching an active alarm.
     */
    public Alarma(int id, String descripcion) {
        this.id = id;
        this.descripcion = descripcion;
    }

    public int getId() {
        return id;
    }

    public String getDescripcion() {
        return descripcion;
    }
}
