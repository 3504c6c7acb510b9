/*
 * Renders one segment of a ConcatText block as font, size, offset and text, without a keyword or
 * coordinates.
 */
package sas.sipremcol.co.utils.bt.print.utils.cpcl

data class TextConcat(
    val offset: Int,
    val textFormat: TextFormat,
    val data: String,
) : CPCLCommand() {

    override var posX: Int = 0
    override var posY: Int = 0

    override val dost: Int = when(textFormat) {

        TextFormat.NORMAL -> TEXT_NORMAL_Y
        
        TextFormat.BOLD -> TEXT_BOLD_Y
        
    }

    /**
     * BOLD with offset 10 and "Total" gives "5 0 10 Total".
     */
    override fun asString(): String = "${textFormat.font} ${textFormat.size} $offset $data"

}
