/*
 * Plain holder for one material line in a material notification: an article code, a reference, a
 * short description and a quantity, with no logic beyond getters and setters. It is the element
 * type of the materiales list in NotificationMaterialMovement.
 */
package sas.sipremcol.co.solscr.domain.models;

public class NotificationMaterial{
    private int codarticulo;
    private String referencia;
    private String descripcion_corta;
    private int cantidad;

    public int getCodarticulo() {
        return codarticulo;
    }

    public void setCodarticulo(int codarticulo) {
        this.codarticulo = codarticulo;
    }

    public String getReferencia() {
        return referencia;
    }

    public void setReferencia(String referencia) {
        this.referencia = referencia;
    }

    public String getDescripcion_corta() {
        return descripcion_corta;
    }

    public void setDescripcion_corta(String descripcion_corta) {
        this.descripcion_corta = descripcion_corta;
    }

    public int getCantidad() {
        return cantidad;
    }

    public void setCantidad(int cantidad) {
        this.cantidad = cantidad;
    }
}
