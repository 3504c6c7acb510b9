package sas.sipremcol.co.utils.bt.print.utils.cpcl

/**
 * Imprime un texto
 * @param posX La posición en el eje de X de la linea a imprimir
 * @param posY La posición en el eje de Y de la linea a imprimir
 * @param data el texto a imprimir
 * @see CPCLCommand.TEXT_BOLD_Y
 * @see CPCLCommand.TEXT_NORMAL_Y
 */
data class Text(
    val textFormat: TextFormat,
    override var posX: Int,
    override var posY: Int,
    val data: String
): CPCLCommand() {

    /**
     * Both formats map to 25, so only the font chosen in textFormat differs.
     */
    override val dost: Int = when (textFormat) {

        TextFormat.NORMAL -> TEXT_NORMAL_Y

        TextFormat.BOLD -> TEXT_BOLD_Y

    }

    constructor(
        textFormat: TextFormat,
        data: String
    ) : this(textFormat, DEFAULT_POS_X, DEFAULT_POS_Y, data)

    /**
     * data is inserted as is, so a line break inside it ends this TEXT command early.
     */
    override fun asString(): String = "TEXT ${textFormat.font} ${textFormat.size} $posX $posY $data"

}
