/*
 * Groups a list of DatosOrden with company, user and send-date strings into one package object.
 * Unlike the model classes beside it, it has no table mapping.
 */
package sas.sipremcol.co.solscr.domain.models;

import java.util.ArrayList;

public class PaqueteOrdenesRealizadas {

    private ArrayList<DatosOrden> datos;
    private String empresa;
    private String usuario;
    private String fecha_enviado;

    /**
     * The list is stored by reference, so later changes the caller makes to it show through
     * getDatos, which returns that same list.
     */
    public PaqueteOrdenesRealizadas(ArrayList<DatosOrden> datos, String empresa, String usuario, String fecha_enviado) {
        this.datos = datos;
        this.empresa = empresa;
        this.usuario = usuario;
        this.fecha_enviado = fecha_enviado;
    }

    public String getFecha_enviado() {
        return fecha_enviado;
    }

    public void setFecha_enviado(String fecha_enviado) {
        this.fecha_enviado = fecha_enviado;
    }

    public ArrayList<DatosOrden> getDatos() {
        return datos;
    }

    public void setDatos(ArrayList<DatosOrden> datos) {
        this.datos = datos;
    }

    public String getEmpresa() {
        return empresa;
    }

    public void setEmpresa(String empresa) {
        this.empresa = empresa;
    }

    public String getUsuario() {
        return usuario;
    }

    public void setUsuario(String usuario) {
        this.usuario = usuario;
    }
}
