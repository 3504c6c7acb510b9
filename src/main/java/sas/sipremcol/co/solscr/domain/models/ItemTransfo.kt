/*
 * Mutable record of ct, mt, address, float distance, string coordinates and a forceCheck flag.
 */
package sas.sipremcol.co.solscr.domain.models

data class ItemTransfo(
    var ct: String = "",
    var mt: String = "",
    var direccion: String = "",
    var distancia: Float = 0f,
    var latitud: String = "",
    var longitud: String = "",
    var forceCheck: Boolean = false
)
