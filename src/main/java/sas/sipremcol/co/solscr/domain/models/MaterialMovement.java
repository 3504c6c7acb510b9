package sas.sipremcol.co.solscr.domain.models;

/**
 * Material line of a notified movement, read back with Gson from the "materiales" of a stored
 * NotificationMaterialMovement, so it has the same fields as NotificationMaterial.
 */
public class MaterialMovement extends NotificationMaterial {
}
