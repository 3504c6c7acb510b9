/*
 * Provides helpers for print jobs: word-wrapping text to a printer's characters per line, rotating
 * a bitmap, saving a bitmap as a JPEG in app-private storage, and two sample jobs. The ESC/POS
 * sample wraps markup text and hands it to PrinterLink.print in one call. The CPCL sample builds
 * Text, Image and JumpLine commands with CPCLCommandFactory.Builder and streams them to
 * PrinterLink between a header and a PRINT command. Both samples wrap text using the printer's
 * charactersPerLine.
 */
package sas.sipremcol.co.utils.bt.print.utils

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix

import java.io.File
import java.io.FileOutputStream

import sas.sipremcol.co.utils.R
import sas.sipremcol.co.utils.bt.print.printActions.PrinterLink
import sas.sipremcol.co.utils.bt.print.utils.cpcl.Align
import sas.sipremcol.co.utils.bt.print.utils.cpcl.CPCLCommand
import sas.sipremcol.co.utils.bt.print.utils.cpcl.CPCLCommandFactory
import sas.sipremcol.co.utils.bt.print.utils.cpcl.ContentAlign
import sas.sipremcol.co.utils.bt.print.utils.cpcl.Image
import sas.sipremcol.co.utils.bt.print.utils.cpcl.JumpLine
import sas.sipremcol.co.utils.bt.print.utils.cpcl.Text
import sas.sipremcol.co.utils.bt.print.utils.cpcl.TextFormat

import timber.log.Timber

/**
 * Utility object for printing operations involving text and images.
 */
object PrintUtils {

    private const val ROTATE_90 = 90F

    /**
     * Divides text into lines, adjusting to a specified number of characters per line,
     * so that each segment does not exceed the maximum allowed characters per line.
     *
     * @param text The text to divide.
     * @param charactersPerLine The maximum number of characters allowed per line.
     * @return A string representing the divided text, with each line separated by a newline character.
     */
    fun divideTextInLines(text: String, charactersPerLine: Int): String {
        // Splits on single spaces only, so newlines stay inside words and repeated spaces give
        // empty words that keep an extra space; dropLastWhile removes trailing empty pieces, so
        // empty text gives no words and the result is an empty string.
        val words: Array<String> = text.split(" ".toRegex())
            .dropLastWhile { it.isEmpty() }.toTypedArray()
        val lines = mutableListOf<String>()
        var currentLine = StringBuilder()
        var currentLineLength = 0

        for (word in words) {
            // The +1 reserves a separator even for a line's first word, so a line never exceeds
            // charactersPerLine; with 10, "aaaa bbbb cc" checks 5≤10, then 4+4+1=9≤10, then
            // 9+2+1=12>10, giving "aaaa bbbb" and "cc".
            if (currentLineLength + word.length + 1 <= charactersPerLine) { // +1 for space
                if (currentLineLength > 0) {
                    currentLine.append(" ")
                    currentLineLength++
                }
                currentLine.append(word)
                currentLineLength += word.length
            } else {
                // A word longer than the limit is not broken; it starts a line of its own, and
                // that line exceeds the limit.
                lines.add(currentLine.toString())
                currentLine = StringBuilder(word)
                currentLineLength = word.length
            }
        }
        // Flushes the last, possibly partial line; one line is always added, so the result is
        // never empty.
        lines.add(currentLine.toString())

        return lines.joinToString("\n")
    }

    /**
     * Same as [divideTextInLines], but returns the lines as a list.
     */
    fun divideTextInMultiLines(text: String, charactersPerLine: Int): List<String> {
        // Same wrapping as divideTextInLines, so the two bodies must change together to keep
        // ESC/POS and CPCL output wrapped alike.
        val words: Array<String> = text.split(" ".toRegex())
            .dropLastWhile { it.isEmpty() }.toTypedArray()
        val lines = mutableListOf<String>()
        var currentLine = StringBuilder()
        var currentLineLength = 0

        for (word in words) {
            if (currentLineLength + word.length + 1 <= charactersPerLine) { // +1 for space
                if (currentLineLength > 0) {
                    currentLine.append(" ")
                    currentLineLength++
                }
                currentLine.append(word)
                currentLineLength += word.length
            } else {
                lines.add(currentLine.toString())
                currentLine = StringBuilder(word)
                currentLineLength = word.length
            }
        }
        lines.add(currentLine.toString())

        return lines
    }

    /**
     * Rota una imagen 90 grados en sentido horario.
     * @param sourceBitmap imagen que se quiere rotar.
     * @return [Bitmap] imagen 90 grados en sentido horario.
     */
    fun rotateBitmap(sourceBitmap: Bitmap): Bitmap {

        return try {
            val matrix = Matrix()
            // A positive angle on Android's y-down canvas turns clockwise; the rotated result has
            // width and height swapped, and the true flag enables filtering.
            matrix.postRotate(ROTATE_90)
            Bitmap.createBitmap(
                sourceBitmap,
                0,
                0,
                sourceBitmap.width,
                sourceBitmap.height,
                matrix,
                true
            )
        } catch (rtExc: RuntimeException) {
            // Any RuntimeException is logged and the original bitmap is returned unrotated.
            Timber.e("Error: %s - %s", rtExc.message, rtExc.localizedMessage)
            sourceBitmap
        }
    }

    fun bitmapToFile(context: Context, bitmap: Bitmap): File {
        val wrapper = ContextWrapper(context)
        // getDir creates the private images directory if it is missing; files are named by
        // millisecond timestamp, so two calls in the same millisecond write to the same file.
        val directory = wrapper.getDir("images", Context.MODE_PRIVATE)
        val file = File(directory, "JPEG_${System.currentTimeMillis()}.jpg")

        try {
            FileOutputStream(file).apply {
                // JPEG keeps no alpha channel, even at quality 100.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, this)
                flush()
                close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The File is returned even after an exception, in which case it may be missing or
        // incomplete.
        return file
    }

    // --------------------TEST DELIVERY PRUEBA ---------------------------- //

    fun printTestESCPOS(context: Context, printerLink: PrinterLink) {
        val resView = R.drawable.ic_siprem // imagenes propias
        val image = BitmapFactory.decodeResource(context.resources, resView)
        // Segments are joined with no separator, so each carries its own newline; the [C]/[L]
        // prefix and the trailing newline count toward the wrap width, and only the first wrapped
        // line of a paragraph carries the prefix.
        val text = listOf(
            "[C]<img>${printerLink.convertImageToStr(image)}</img>\n",
            "\n\n",
            divideTextInLines(
                "[L]A los X siendo las X se hacen presentes en el inmueble identificado comercialmente " +
                        "con el NIC X la siguiente persona X del asociado comercial x en representación de ENERGIA MODELO S.A. E.S.P. y en " +
                        "presencia del Sr. (de la Sra.) x, " +
                        "identificado(a) con cédula de ciudadanía No. x en calidad de cliente/usuario con el fin de efectuar una " +
                        "revisión de los equipos de medida e instalaciones eléctricas del inmueble con el NIC indicado.\n",
                printerLink.printerSize.charactersPerLine
            ),
            "\n",
            divideTextInLines(
                "[L]Habiéndose identificado los empleados/contratistas " +
                        "informan al usuario de su derecho a solicitar asesoría y/o participación de un técnico particular.\n",
                printerLink.printerSize.charactersPerLine
            ),
            "\n",
            divideTextInLines(
                "[L]Si el usuario/cliente no hace uso de este derecho se " +
                        "procederá por Ley a adelantar la revisión técnica programada.\n",
                printerLink.printerSize.charactersPerLine
            ),
            "\n",
            divideTextInLines(
                "[C]¿El cliente/usuario solicita la asesoría y/o " +
                        "participación de un técnico particular?\n",
                printerLink.printerSize.charactersPerLine
            ),
            "\n",
            "[L]Si / No",
            "\n",
            "[C]<barcode type='ean13' height='10'>831254784551</barcode>\n",
            "\n",
            "[C]<qrcode size='20'>https://printer-demo.example/</qrcode>\n",
            "\n"
        ).joinToString("")

        // The whole document goes to PrinterLink in a single print call.
        printerLink.print(text, true)
    }

    fun printTestCPCL(context: Context, printerLink: PrinterLink) {
        val resView = R.drawable.ic_siprem // imagenes propias
        val imageBitMap = BitmapFactory.decodeResource(context.resources, resView)

        // The builder collects commands in order and exposes a height, which is used below to size
        // the label.
        val command = CPCLCommandFactory.Builder()
        // bitmapToFile writes the logo to storage only to give Image a path; when sending, the
        // Image branch prints the decoded imageBitMap instead.
        command.add(
            Align(ContentAlign.CENTER),JumpLine(),
            Image(bitmapToFile(context,imageBitMap).absolutePath,400,300)
        )
        // Each wrapped line becomes its own NORMAL Text command, and the four paragraphs are added
        // in the order they print.
        divideTextInMultiLines(
            "A los X siendo las X se hacen presentes en el inmueble identificado comercialmente " +
                "con el NIC X la siguiente persona X del asociado comercial x en representación de ENERGIA MODELO S.A. E.S.P. y en " +
                "presencia del Sr. (de la Sra.) x, identificado(a) con cédula de ciudadanía No. x en calidad de cliente/usuario con el fin " +
                "de efectuar una revisión de los equipos de medida e instalaciones eléctricas del inmueble con el NIC indicado.",
            printerLink.printerSize.charactersPerLine
        ).forEach {
            command.add(Text(TextFormat.NORMAL,it)) }


        divideTextInMultiLines(
            "Habiéndose identificado los empleados/contratistas " +
                "informan al usuario de su derecho a solicitar asesoría y/o participación de un técnico particular.",
            printerLink.printerSize.charactersPerLine
        ).forEach {
            command.add(Text(TextFormat.NORMAL,it)) }

        divideTextInMultiLines(
            "Si el usuario/cliente no hace uso de este derecho se " +
                "procederá por Ley a adelantar la revisión técnica programada.",
            printerLink.printerSize.charactersPerLine
        ).forEach {
            command.add(Text(TextFormat.NORMAL,it)) }

        divideTextInMultiLines(
            "¿El cliente/usuario solicita la asesoría y/o " +
                "participación de un técnico particular?",
            printerLink.printerSize.charactersPerLine
        ).forEach {
            command.add(Text(TextFormat.NORMAL,it)) }

        command.add(JumpLine(),Text(TextFormat.NORMAL,"¿Si/No?"))

        // Imprime el comando CPCL construido

        printerLink.sendCommand("! 0 300 300 ${command.height + 100} 1", "UTF-8", false)
        // The header sent just before opens the CPCL label, sized from the builder's height plus
        // 100; it and CENTER must precede every content command, and PRINT must come last.
        printerLink.sendCommand("CENTER", "UTF-8", false)

        // Inside this loop, command is each collected element and shadows the builder; Image
        // entries go through printImage with the entry's position and size, and every other entry
        // is sent as its asString text.
        command.data.forEach { command ->

            when(command){
                is Image -> printerLink.printImage(bitmap = imageBitMap, x = command.posX, y = command.posY, width = command.width, height = command.height , true, false)
                else -> printerLink.sendCommand(command.asString(), "UTF-8", false)
            }

        }

        // Ejecutar el comando de impresión
        printerLink.sendCommand("PRINT", "UTF-8", false)
        // Called only after PRINT has been sent, so the completion notice follows the whole job.
        printerLink.notifyPrintComplete()
    }

}
