package sas.sipremcol.co.utils.utils

import android.widget.RadioButton

/**
 * Establece el estado [isChecked] sin emitir el evento del listener [setOnCheckedChangeListener].
 */
fun RadioButton.setCheckedWithoutEvent(checked: Boolean) {
    // The tag is set first because isChecked fires the listener synchronously; an unchanged value
    // fires nothing, so in that case the tag is not set at all.
    if (isChecked == checked) return
    tag = checked.toString()
    isChecked = checked
}

/**
 * Captura los eventos del [RadioButton.setOnCheckedChangeListener]
 *
 * @param onChecked Procedimiento de lógica ejecutado al producirse un evento de cambio.
 */
fun RadioButton.setOnCheckedChangeWithoutEvent(onChecked: (Boolean) -> Unit) {
    setOnCheckedChangeListener { _, checked ->
        if (tag == checked.toString()) {
            tag = ""
            return@setOnCheckedChangeListener
        }

        onChecked.invoke(checked)
    }
}
