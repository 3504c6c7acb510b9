@file:JvmName("MenuItemAdapterKt")

package sas.sipremcol.co.utils.menuBottom.adapter

/**Porcentaje de opacidad cuando el item esta desabilitado**/
private const val DISABLE_ALPHA = 0.5f
