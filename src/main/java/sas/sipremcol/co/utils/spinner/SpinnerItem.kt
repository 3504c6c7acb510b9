/*
 * Pairs an id string with display text for a spinner entry.
 */
package sas.sipremcol.co.utils.spinner

data class SpinnerItem(

    var id: String,

    var description: String,

)
