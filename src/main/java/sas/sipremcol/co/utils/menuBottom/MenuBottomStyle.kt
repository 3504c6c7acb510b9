/*
 * Closed set of singleton styles that the menu adapter compares to choose each row's layout and
 * check behaviour.
 */
package sas.sipremcol.co.utils.menuBottom

sealed class MenuBottomStyle {
    object Normal : MenuBottomStyle()
    object OnlyIconsHorizontal : MenuBottomStyle()
    object Radio: MenuBottomStyle()
    object Checked: MenuBottomStyle()
    object CheckedMultiple: MenuBottomStyle()
    object NormalNoDrag: MenuBottomStyle()
    object OnlyIconsHorizontalNoDrag: MenuBottomStyle()
}
