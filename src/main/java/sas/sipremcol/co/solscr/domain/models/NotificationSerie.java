package sas.sipremcol.co.solscr.domain.models;

/**
 * Series entry of a NotificationMaterialMovement. The notification is stored as JSON and its
 * "series" are read back as SerieMovement, so both have the same fields.
 */
public class NotificationSerie extends SerieMovement {
}
