package sas.sipremcol.co.utils.bt.print.utils.cpcl

/**
 * Clase builder y factory de comandos CPCL
 * @sample Builder
 */
object CPCLCommandFactory {

    /**
     * La pocisión X inicial
     * @see DEFAULT_POS_X
     */
    /**
     * La pocisión Y inicial
     * Toma de referencia [defaultPosX] en el renglon 0
     * @see DEFAULT_POS_Y
     * @see DEFAULT_POS_X
     */
    /**
     * El encoding de archivo por defecto
     * @see DEFAULT_ENCODING
     */
    class Builder(
        val defaultPosY: Int = DEFAULT_POS_Y,
        val defaultPosX: Int = DEFAULT_POS_X,
        val defaultEncoding: String = DEFAULT_ENCODING,
    ) {

        val data = mutableListOf<CPCLCommand>()

        /**
         * height starts at DEFAULT_POS_Y, not at defaultPosY, so a custom defaultPosY does not
         * move the first line.
         */
        var height = DEFAULT_POS_Y
            private set

        /**
         * agrega 1 o mas comandos y toma la pocisión de[posY] de la linea actual
         * @param args [CPCLCommand]
         * @see CPCLCommand
         */
        fun add(vararg args: CPCLCommand) = args.forEach { command ->
            command.posY = height
            // posY is assigned before the command is stored, which overwrites any posY passed to
            // the constructor; posX is left as given.
            data.add(command)
            // Each command advances height by its own dost, for example three commands starting at
            // 20 give posY 20, 45 and 70.
            height += command.dost
        }

    }

}
