/*
 * Immutable holder of one appliance declared by hand. amount and watts are boxed Integers, so
 * either can be null, and String.valueOf of a null gives the text null instead of failing.
 */
package sas.sipremcol.co.solscr.domain.models;

/**
 * Appliance declared by hand in the census: description, how many and watts per unit.
 */
public class OtherSupply {
    private String descripcion;
    private Integer amount;
    private Integer watts;

    public OtherSupply(String descripcion, Integer amount, Integer watts) {
        this.descripcion = descripcion;
        this.amount = amount;
        this.watts = watts;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public Integer getAmount() {
        return amount;
    }

    public Integer getWatts() {
        return watts;
    }
}
