package sas.sipremcol.co.utils.bt.print.utils.cpcl

/**
 * Imprime varios TEXTs en una linea
 * @sample sas.sipremcol.co.utils.bt.print.utils.cpcl.CPCLCommandFactory.Builder
 * @param posX La posición en el eje de X de la linea a imprimir
 * @param posY La posición en el eje de Y de la linea a imprimir
 * @see CPCLCommand.CONCAT_Y
 */
data class ConcatText(
    override var posX: Int,
    override var posY: Int
) : CPCLCommand() {

    override val dost: Int = CONCAT_Y

    private var data: List<TextConcat> = listOf()

    /**
     * The primary constructor leaves data empty, which produces a CONCAT block with no text
     * entries.
     */
    constructor(vararg args: TextConcat) : this(DEFAULT_POS_X, DEFAULT_POS_Y) {
        data = args.toList()
    }

    /**
     * Entries are joined with CR LF, and ENDCONCAT must close the block after the last entry.
     */
    override fun asString(): String = mutableListOf<String>().apply {
        add("CONCAT $posX $posY")
        data.forEach { d -> add(d.asString()) }
        add("ENDCONCAT")
    }.joinToString("\r\n")

}
