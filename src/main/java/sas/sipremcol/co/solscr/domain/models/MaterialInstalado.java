/*
 * Plain holder for an installed material: a quantity plus description, chargeable flag and price,
 * all kept as strings except the quantity.
 */
package sas.sipremcol.co.solscr.domain.models;

public class MaterialInstalado {
    private int cantidad;
    private String descripcion;
    private String cobrable;
    private String precio;

    /**
     * Stores precio and cobrable as the given text; nothing is parsed or validated, so any
     * arithmetic on the price must parse it first.
     */
    public MaterialInstalado(int cantidad, String descripcion, String cobrable, String precio) {
        setCantidad( cantidad );
        setDescripcion( descripcion );
        setCobrable( cobrable );
        setPrecio( precio );
    }

    public MaterialInstalado() {
    }

    public int getCantidad() {
        return cantidad;
    }

    public void setCantidad(int cantidad) {
        this.cantidad = cantidad;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public String getCobrable() {
        return cobrable;
    }

    public void setCobrable(String cobrable) {
        this.cobrable = cobrable;
    }

    public String getPrecio() {
        return precio;
    }

    public void setPrecio(String precio) {
        this.precio = precio;
    }
}
