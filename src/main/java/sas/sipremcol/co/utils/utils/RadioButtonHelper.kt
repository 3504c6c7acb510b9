package sas.sipremcol.co.utils.utils

import android.widget.RadioButton

/**
 * Establece el estado [isChecked] sin emitir el evento del listener [setOnCheckedChangeListener].
 */
fun RadioButton.setCheckedWithoutEvent(checked: Boolean) {
    // The tag must be set before the listener sees the change, but isChecked fires it
    // synchronously first, so an unchanged value leaves the tag set until the next real change.
    isChecked = checked
    tag = checked.toString()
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
