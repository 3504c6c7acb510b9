package sas.sipremcol.co.utils.bt.print.utils.cpcl

/**
 * Imprimir una línea iterando el carácter '-' indicado en [length]
 * @param length la cantidad de iteraciones del carácter '-'
 * @see CPCLCommand.LINE_Y
 */
data class Line(
    override var posX: Int,
    override var posY: Int,
    var length: Int
) : CPCLCommand() {

    override val dost: Int = LINE_Y

    constructor(length: Int) : this(DEFAULT_POS_X, DEFAULT_POS_Y, length)

    /**
     * The line is length dashes, for example Line(3) prints "---"; zero or a negative length
     * prints no dashes.
     */
    override fun asString(): String = "TEXT 7 0 $posX $posY ${mutableListOf<String>().apply { repeat (length) { add("-") } }.joinToString("") } \n"

}
