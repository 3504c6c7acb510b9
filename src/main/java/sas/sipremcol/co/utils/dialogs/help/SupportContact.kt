/*
 * Holds one support contact's kind, displayed value and tap callback.
 */
package sas.sipremcol.co.utils.dialogs.help

data class SupportContact(val type: SupportContactType, val value: String, var onClick: () -> Unit = {})
