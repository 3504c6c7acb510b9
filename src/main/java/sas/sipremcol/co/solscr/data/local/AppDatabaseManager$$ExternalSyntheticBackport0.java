/*
 * Declares an empty final class with no fields or methods.
 */
package sas.sipremcol.co.solscr.data.local;

public final class AppDatabaseManager$$ExternalSyntheticBackport0 {
}
