/*
 * Immutable stock article: description, numeric reference and quantity on hand are set once and
 * read through getters, so a changed stock figure needs a new object.
 */
package sas.sipremcol.co.solscr.domain.models;

/**
 * Article in the technician's stock: description, reference and quantity on hand.
 */
public class Material {
    private String description;
    private int reference;
    private int stock;

    public Material(String description, int reference, int stock) {
        this.description = description;
        this.reference = reference;
        this.stock = stock;
    }

    public String getDescription() {
        return description;
    }

    public int getReference() {
        return reference;
    }

    public int getStock() {
        return stock;
    }
}
