/*
 * Holds image data and its size; its height becomes the vertical space the builder reserves before
 * placing the next command.
 */
package sas.sipremcol.co.utils.bt.print.utils.cpcl

// TODO: implement [Image]
data class Image(
    override var posX: Int,
    override var posY: Int,
    var data: String,
    var width: Int,
    var height: Int
) : CPCLCommand() {

    override val dost: Int = height

    constructor(data: String, width: Int, height: Int) : this(DEFAULT_POS_X, DEFAULT_POS_Y, data, width, height)

    override fun asString(): String = ""

}
