/*
 * Lists contact kinds; each selects a row section and tap action.
 */
package sas.sipremcol.co.utils.dialogs.help

enum class SupportContactType {
    EMAIL,
    PHONE,
    WHATSAPP,
}
