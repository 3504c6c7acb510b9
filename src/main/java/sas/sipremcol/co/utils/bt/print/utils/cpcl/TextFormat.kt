/*
 * Maps each format to the font and size numbers written into text commands.
 */
package sas.sipremcol.co.utils.bt.print.utils.cpcl

enum class TextFormat(val font: Int, val size: Int) {
    NORMAL(7, 0),
    BOLD(5, 0),
}
