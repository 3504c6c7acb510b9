package sas.sipremcol.co.utils.report

/**
 * Kept private to this file, so only code in this file can use it.
 */
private const val TIMEOUT = 80L
