package sas.sipremcol.co.utils.bt.print.utils.cpcl

/**
 * Cambiar la posición de la linea siguiente a una alineación de contenido
 * @param contentAlign Alineación de contenido
 * @see ContentAlign
 */
data class Align(
    val contentAlign: ContentAlign,
) : CPCLCommand() {

    /**
     * The command is only the enum name, so renaming a ContentAlign constant changes the text sent
     * to the printer.
     */
    override fun asString(): String = contentAlign.name

    override var posX: Int = 0
    override var posY: Int = 0
    override val dost: Int = ALIGN_Y

}
