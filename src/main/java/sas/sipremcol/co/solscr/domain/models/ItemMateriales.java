/*
 * Holds one material row for the list adapter, in two shapes: the four-argument constructor leaves
 * number and code null, while the six-argument one fills every field and copies the code into the
 * reference. Only the id can change after construction.
 */
package sas.sipremcol.co.solscr.domain.models;

/**
 * Material row of MaterialeslAdapter. id is the dato_material id of an installed material; an
 * empty id marks a removed material, which is found again by its codigo. tipoRetiro is shown only
 * when it is not empty.
 */
public class ItemMateriales {
    private String numero;
    /**
     * Starts empty rather than null, so a row built with the short constructor returns an empty
     * id, not null.
     */
    private String id = "";
    private String codigo;
    private String descripcion;
    private String cantidad;
    private String estado;
    private String referencia;
    /**
     * Nothing in this class assigns it, so it stays empty and the removal type stays hidden.
     */
    private String tipoRetiro = "";

    /**
     * numero and codigo stay null, id and tipoRetiro stay empty.
     */
    public ItemMateriales(String descripcion, String cantidad, String estado, String referencia) {
        this.descripcion = descripcion;
        this.cantidad = cantidad;
        this.estado = estado;
        this.referencia = referencia;
    }

    /**
     * numero is the row number in the list. The code is also shown as the reference.
     */
    public ItemMateriales(String numero, String id, String codigo, String descripcion, String cantidad, String estado) {
        this.numero = numero;
        this.id = id;
        this.codigo = codigo;
        this.descripcion = descripcion;
        this.cantidad = cantidad;
        this.estado = estado;
        this.referencia = codigo;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCodigo() {
        return codigo;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public String getCantidad() {
        return cantidad;
    }

    public String getEstado() {
        return estado;
    }

    public String getReferencia() {
        return referencia;
    }

    public String getTipoRetiro() {
        return tipoRetiro;
    }
}
