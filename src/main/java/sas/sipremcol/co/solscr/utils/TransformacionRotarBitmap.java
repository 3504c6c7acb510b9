/*
 * Package-private contract whose implementers expose a single string identifier.
 */
package sas.sipremcol.co.solscr.utils;

interface TransformacionRotarBitmap {
    String getId();


}
