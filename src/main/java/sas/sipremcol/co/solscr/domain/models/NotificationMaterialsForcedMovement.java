/*
 * Carries a forced material movement with the same header fields as NotificationMaterialMovement
 * (accion, cod_albaran, both technician codes, nif, tipo_mov, IMEI, fecha, hora) but three lists:
 * Albalinea entries from the remote responses package and Articulos and Series rows from the local
 * entities package. It has no logic, so callers fill each part through its setter and read it back
 * unchanged.
 */
package sas.sipremcol.co.solscr.domain.models;

import java.io.Serializable;
import java.util.ArrayList;

import sas.sipremcol.co.solscr.data.local.entities.Articulos;
import sas.sipremcol.co.solscr.data.local.entities.Series;
import sas.sipremcol.co.solscr.data.remote.responses.Albalinea;

public class NotificationMaterialsForcedMovement implements Serializable {
    private String accion;
    private String cod_albaran;
    private String cod_tecnico;//Codigo del técnico que lo envía.
    private String cod_tecnico_r;//Codigo del técnico al que se debe mover el material.
    private String nif;
    /**
     * Kept as an int code; the class neither checks nor interprets its value.
     */
    private int tipo_mov;
    private String IMEI;
    private String fecha;
    private String hora;
    /**
     * The three lists start null and are stored and returned by reference, never copied, so a
     * caller that edits a list returned by a getter edits this object; set each one before reading
     * it.
     */
    private ArrayList<Albalinea> albalineas;
    private ArrayList<Articulos> materiales;
    private ArrayList<Series> series;

    public String getAccion() {
        return accion;
    }

    public void setAccion(String accion) {
        this.accion = accion;
    }

    public String getCod_albaran() {
        return cod_albaran;
    }

    public void setCod_albaran(String cod_albaran) {
        this.cod_albaran = cod_albaran;
    }

    public String getCod_tecnico() {
        return cod_tecnico;
    }

    public void setCod_tecnico(String cod_tecnico) {
        this.cod_tecnico = cod_tecnico;
    }

    public String getCod_tecnico_r() {
        return cod_tecnico_r;
    }

    public void setCod_tecnico_r(String cod_tecnico_r) {
        this.cod_tecnico_r = cod_tecnico_r;
    }

    public String getNif() {
        return nif;
    }

    public void setNif(String nif) {
        this.nif = nif;
    }

    public int getTipo_mov() {
        return tipo_mov;
    }

    public void setTipo_mov(int tipo_mov) {
        this.tipo_mov = tipo_mov;
    }

    public String getIMEI() {
        return IMEI;
    }

    public void setIMEI(String IMEI) {
        this.IMEI = IMEI;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public String getHora() {
        return hora;
    }

    public void setHora(String hora) {
        this.hora = hora;
    }

    public ArrayList<Albalinea> getAlbalineas() {
        return albalineas;
    }

    public void setAlbalineas(ArrayList<Albalinea> albalineas) {
        this.albalineas = albalineas;
    }

    public ArrayList<Articulos> getMateriales() {
        return materiales;
    }

    public void setMateriales(ArrayList<Articulos> materiales) {
        this.materiales = materiales;
    }

    public ArrayList<Series> getSeries() {
        return series;
    }

    public void setSeries(ArrayList<Series> series) {
        this.series = series;
    }
}
