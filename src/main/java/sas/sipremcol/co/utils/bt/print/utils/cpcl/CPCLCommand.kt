package sas.sipremcol.co.utils.bt.print.utils.cpcl

/**
 *
 * Clase base de las que extienden los comandos CPCL
 * Cada comando indica el espacio que necesita en el eje de Y
 *
 * - [TEXT_NORMAL_Y] = 25
 * - [TEXT_BOLD_Y] = 25
 *
 * - [JUMP_LINE_Y] = 25
 *
 * - [ALIGN_Y] = 25
 *
 * - [LINE_Y] = 25
 */
abstract class CPCLCommand {

    /**
     * All Y steps are 25, so every command added through Builder moves the next one down by 25,
     * whatever its format.
     */
    companion object {

        /**
         * El eje de Y que toma la linea siguiente cuando el formato es normal.
         * @see TEXT_NORMAL_Y
         */
        const val TEXT_NORMAL_Y = 25

        /**
         * El eje de Y que toma la linea siguiente cuando el formato es negrilla.
         * @see TEXT_BOLD_Y
         */
        const val TEXT_BOLD_Y = 25

        /**
         * Cantidad de lineas por defecto en [JumpLine]
         * @see JumpLine
         */
        const val DEFAULT_JUMP_LINE_COUNT = 1

        /**
         * El eje de Y que toma la linea siguiente.
         * @see DEFAULT_JUMP_LINE_COUNT
         */
        const val JUMP_LINE_Y = 25

        /**
         * El eje de Y que toma la linea siguiente a una alineación de contenido
         * @see TEXT_NORMAL_Y
         */
        const val ALIGN_Y = 25

        /**
         * El eje de Y que toma la linea siguiente.
         */
        const val LINE_Y = 25

        /**
         * El eje de Y que toma la linea siguiente.
         */
        const val CONCAT_Y = 25

    }

    /**
     * El eje de X de la linea a imprimir
     */
    abstract var posX: Int

    /**
     * El eje de Y de la linea a imprimir
     */
    abstract var posY: Int

    /**
     * Espacio en el eje de Y que necesita la linea a imprimir
     */
    abstract val dost: Int

    /**
     * Retorna el comando en String
     */
    abstract fun asString(): String


}
