/*
 * Defines the app's Compose palette as top-level Color constants that any composable or theme can
 * import by name. Each one is built from a 0xAARRGGBB literal, so the leading byte is alpha, and
 * 0xFF means fully opaque. Names such as Dark, Light and Mate mark shades of the same hue.
 */
package sas.sipremcol.co.utils.ui.theme

import androidx.compose.ui.graphics.Color

val PurpleDark = Color(0xFF5B2C6F)
val Purple = Color(0xFF8E44AD)
val RedMate = Color(0xFF943126)
val RedLight = Color(0xFFFDEDEC)
val RedDark = Color(0xFF7B241C)
val OrangeDark = Color(0xFFAF601A)
val YellowDark = Color(0xFF9A7D0A)
val BlueSiprem = Color(0xFF3F51B5)
val BlueSipremDark = Color(0xFF324191)
val GraySemiLight = Color(0xFFD5D8DC)
val GrayLightDark = Color(0xFFAEB6BF)
val GrayDark = Color(0xFF515A5A)
val GrayPurpleDark = Color(0xFF7A737F)
val GreenMate = Color(0xFF16A085)
val GraySemiDark = Color(0xFF76808B)
val BlueLight = Color(0xFF2980B9)
val RedMateLight = Color(0xFFCD6155)
val BlueDark = Color(0xFF1A5276)
val BlackSemiTransparent = Color(0xFF94060606)
val GrayBlue = Color(0xFF34495E)
val GrayBlueLight = Color(0xFFD0E6F5)
val GrayBlueDark = Color(0xFF2C3E50)
val Green = Color(0xFF0E6655)
val GrayLight = Color(0xFFF2F4F4)
val LightBlue = Color(0xFFEBF5FB)
val BlueMate = Color(0xFF2E86C1)
