/*
 * Serializable holder for one material line: a description plus an integer code, quantity and
 * movement type. No constructor is declared, so a new object starts with description null and the
 * three integers at 0, and each changes only through its setter.
 */
package sas.sipremcol.co.solscr.data.remote.responses.unused;

import java.io.Serializable;

public class MaterialFromConfirmation implements Serializable {

    private String description;
    private int codMaterial;
    private int quantity;
    private int typeMovement;


    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getCodMaterial() {
        return codMaterial;
    }

    public void setCodMaterial(int codMaterial) {
        this.codMaterial = codMaterial;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getTypeMovement() {
        return typeMovement;
    }

    public void setTypeMovement(int typeMovement) {
        this.typeMovement = typeMovement;
    }
}
