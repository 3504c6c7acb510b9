package sas.sipremcol.co.utils.bt.print.utils.cpcl

/**
 * Imprime una linea vacía
 * @param count contador de lineas a imprimir vacías
 * @see CPCLCommand.JUMP_LINE_Y
 */
data class JumpLine(
    override var posX: Int,
    override var posY: Int,
    var count: Int
) : CPCLCommand() {

    /**
     * The next command goes count lines lower, so JumpLine(3) leaves three empty lines.
     */
    override val dost: Int = JUMP_LINE_Y * count

    constructor(): this(DEFAULT_POS_X, DEFAULT_POS_Y, DEFAULT_JUMP_LINE_COUNT)

    /**
     * Crea una instancia [JumpLine] vacía
     * @param count contador de lineas a imprimir vacías por defecto
     * @see CPCLCommand.JUMP_LINE_Y
     */
    constructor(count: Int): this(DEFAULT_POS_X, DEFAULT_POS_Y, count)

    /**
     * An empty TEXT in font 7 prints a blank line at this position.
     */
    override fun asString(): String = "TEXT 7 0 $posX $posY \n"

}
