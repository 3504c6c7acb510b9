/*
 * Bundles two notification lists, movimiento_notificado and movimiento_forzado, in one
 * Serializable object. Java serialization writes both lists and their elements, so
 * NotificationMaterialMovement and NotificationMaterialsForcedMovement must also be serializable
 * for that to succeed.
 */
package sas.sipremcol.co.solscr.data.remote.responses;

import java.io.Serializable;
import java.util.ArrayList;

import sas.sipremcol.co.solscr.domain.models.NotificationMaterialMovement;
import sas.sipremcol.co.solscr.domain.models.NotificationMaterialsForcedMovement;

public class SyncNotifications implements Serializable {

    /**
     * Package-private, so classes in this package can read or replace the lists without the
     * accessors; both are null after the empty constructor.
     */
    ArrayList<NotificationMaterialMovement> movimiento_notificado;
    ArrayList<NotificationMaterialsForcedMovement> movimiento_forzado;

    public SyncNotifications() {
    }

    public ArrayList<NotificationMaterialMovement> getMovimiento_notificado() {
        return movimiento_notificado;
    }

    public void setMovimiento_notificado(ArrayList<NotificationMaterialMovement> movimiento_notificado) {
        this.movimiento_notificado = movimiento_notificado;
    }

    public ArrayList<NotificationMaterialsForcedMovement> getMovimiento_forzado() {
        return movimiento_forzado;
    }

    public void setMovimiento_forzado(ArrayList<NotificationMaterialsForcedMovement> movimiento_forzado) {
        this.movimiento_forzado = movimiento_forzado;
    }
}
