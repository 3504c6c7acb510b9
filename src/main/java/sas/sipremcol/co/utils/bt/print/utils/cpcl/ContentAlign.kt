package sas.sipremcol.co.utils.bt.print.utils.cpcl

/**
 * Un enum que contiene la alineación del contenido
 * - [LEFT]
 * - [CENTER]
 * - [RIGHT]
 *
 * @see Align
 */
enum class ContentAlign {

    /**
     * Alinear el contenido a la izquierda
     */
    LEFT,

    /**
     * Centrar el contenido
     */
    CENTER,

    /**
     * Alinear el contenido a la derecha
     */
    RIGHT

}
