/*
 * Mutable bean for one found seal on the printout, filled field by field through setters after the
 * empty constructor; tipo2 has a setter but no getter, so it is never read back through this
 * class.
 */
package sas.sipremcol.co.solscr.domain.models;

/**
 * Printed seal found on the meter. tipo is the seal type text of principal_sellos2 and tipo2 the
 * numeric seal type of principal_sellos_orden.
 */
public class SellosMedidorEncontrado {
    private String serieSello;
    private String tipo;
    /**
     * A primitive, so it is 0 when never set, while the text fields stay null.
     */
    private int tipo2;
    private String color;
    private String estado;
    private String posicion;

    public SellosMedidorEncontrado() {
    }

    public String getSerieSello() {
        return serieSello;
    }

    public void setSerieSello(String serieSello) {
        this.serieSello = serieSello;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public void setTipo2(int tipo2) {
        this.tipo2 = tipo2;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getEstado() {
        return estado;
    }

    public void setEstado(String estado) {
        this.estado = estado;
    }

    public String getPosicion() {
        return posicion;
    }

    public void setPosicion(String posicion) {
        this.posicion = posicion;
    }
}
