/*
 * Declares a contract exposing a single read-only string identifier.
 */
package sas.sipremcol.co.utils.deprecated.utils

@Deprecated("This class was used for hexadecimal printing, which is no longer implemented.")
interface TransformacionRotarBitmap {
    val id: String
}
