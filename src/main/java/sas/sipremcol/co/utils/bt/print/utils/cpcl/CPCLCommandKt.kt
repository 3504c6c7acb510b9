@file:JvmName("CPCLCommandKt")

package sas.sipremcol.co.utils.bt.print.utils.cpcl

/**
 * La pocisión X inicial
 * @see Builder
 */
const val DEFAULT_POS_X = 20
/**
 * La pocisión Y inicial
 * Toma de referencia [DEFAULT_POS_X] en el renglon 0
 * @see Builder
 */
const val DEFAULT_POS_Y = 20
/**
 * El encoding de archivo por defecto
 * @see Builder
 */
const val DEFAULT_ENCODING = "UTF-8"
