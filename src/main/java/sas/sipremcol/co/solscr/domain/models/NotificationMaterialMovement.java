/*
 * Carries the fields of one material movement notification as a plain mutable bean: accion,
 * cod_albaran, two technician codes, nif, tipo_mov, IMEI, fecha and hora kept as given, plus lists
 * of NotificationMaterial and NotificationSerie entries. Nothing is validated or derived, and
 * every field starts null or 0 until its setter runs.
 */
package sas.sipremcol.co.solscr.domain.models;

import java.io.Serializable;
import java.util.ArrayList;

public class NotificationMaterialMovement implements Serializable {

    private String accion;
    private String cod_albaran;
    private String cod_tecnico;
    private String cod_tecnico_r;
    private String nif;
    private int tipo_mov;
    private String IMEI;
    private String fecha;
    private String hora;
    /**
     * Not initialized, so getMateriales returns null until setMateriales is called; the getter
     * hands back the stored list itself, so edits by a caller change this object's contents.
     */
    private ArrayList<NotificationMaterial> materiales;
    /**
     * Same rule as materiales: null until set, and shared rather than copied.
     */
    private ArrayList<NotificationSerie> series;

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

    public ArrayList<NotificationMaterial> getMateriales() {
        return materiales;
    }

    public void setMateriales(ArrayList<NotificationMaterial> materiales) {
        this.materiales = materiales;
    }

    public ArrayList<NotificationSerie> getSeries() {
        return series;
    }

    public void setSeries(ArrayList<NotificationSerie> series) {
        this.series = series;
    }
}
