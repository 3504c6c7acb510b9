/*
 * Renders a row of single-character boxes for typing a numeric code and hands the joined code to a
 * callback once every box is filled. One state list holds a string per box. Each accepted edit
 * swaps in a new list and then checks whether the code is complete.
 */
package sas.sipremcol.co.utils.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun CodeField(codeLength: Int, onCodeComplete: (String) -> Unit) {
    // Starts with one empty string per box, so the joined length counts how many boxes are filled.
    var code by remember { mutableStateOf(List(codeLength) { "" }) }

    Row(
        modifier = Modifier.padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        code.forEachIndexed { index, _ ->
            BasicTextField(
                value = code[index],
                onValueChange = { newValue ->
                    if (newValue.length <= 1) {
                        // A copy is assigned rather than the list being edited in place, because
                        // only a new list instance changes the state.
                        val newCode = code.toMutableList()
                        newCode[index] = newValue
                        code = newCode

                        // With six boxes, the joined length reaches 6 only when all six hold a
                        // character. Any later edit that keeps them all filled calls the callback
                        // again.
                        if (code.joinToString("").length == codeLength) {
                            onCodeComplete(code.joinToString(""))
                        }
                    }
                },
                modifier = Modifier
                    .size(40.dp)
                    .border(1.dp, Color.Gray)
                    .background(Color.White)
                    .padding(8.dp),
                textStyle = MaterialTheme.typography.bodyMedium.copy(fontSize = 24.sp),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
            )
        }
    }
}

@Preview
@Composable
fun CodeFieldPreview() {
    // Six boxes, with the completed code printed to standard output.
    CodeField(codeLength = 6, onCodeComplete = { code ->
        println("Code entered: $code")
    })
}
