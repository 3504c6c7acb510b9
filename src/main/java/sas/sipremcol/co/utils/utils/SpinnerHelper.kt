package sas.sipremcol.co.utils.utils

import android.view.View
import android.widget.AdapterView
import android.widget.Spinner

/**
 * Establece el valor seleccionado [setSelection] sin emitir el evento del listener [OnItemSelectedListener].
 */
fun Spinner.setSelectionWithoutEvent(position: Int) {
    // setSelection may deliver onItemSelected later, so the tag marks which position to ignore
    // when it arrives.
    setSelection(position)
    tag = position.toString()
}

/**
 * Captura la selección de un [Spinner] ignorando el primer evento.
 *
 * Esta extensión es útil cuando se establece el valor inicial sin disparar el listener.
 *
 * @param onSelection Callback con el ítem seleccionado y su posición.
 */
fun <T> Spinner.setOnItemSelectionWithoutFirstEvent(onSelection: (T, Int) -> Unit) {
    onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, v: View?, position: Int, id: Long) {
            // Only an event at the tagged position is skipped; the tag is then cleared so later
            // user picks at that position still fire.
            if (tag == position.toString()) {
                tag = ""
                return
            }

            @Suppress("UNCHECKED_CAST")
            val value = selectedItem as T
            onSelection.invoke(value, position)
        }

        override fun onNothingSelected(parent: AdapterView<*>?) = Unit
    }
}
