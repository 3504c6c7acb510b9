/*
 * Formats elapsed milliseconds as zero-padded clock text and computes the absolute gap between two
 * colon-separated times. calculateMismatch first passes both inputs through validateTimeFormat and
 * pads the first one further. It then parses both as HH:mm:ss and turns their millisecond
 * difference back into text.
 */
package sas.sipremcol.co.utils.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.abs

object TimerUtils {

    /** Función que al ingresarle milisegundos los convierte a hh:mm:ss y, si se pide, agrega las centésimas  */
    fun getFormattedTime(timeInMillis: Long, includeMillis: Boolean): String {
        // Each unit is taken whole and subtracted before the next, so 3723456 ms gives 01:02:03,
        // or 01:02:03:45 with hundredths; hours are not wrapped at 24.
        var timeInMillis = timeInMillis

        val hours = TimeUnit.MILLISECONDS.toHours(timeInMillis)
        timeInMillis -= TimeUnit.HOURS.toMillis(hours)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(timeInMillis)
        timeInMillis -= TimeUnit.MINUTES.toMillis(minutes)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(timeInMillis)
        timeInMillis -= TimeUnit.SECONDS.toMillis(seconds)
        val hundredths = timeInMillis / 10
        return if (!includeMillis) {
            "${if (hours < 10) "0" else ""}$hours:${if (minutes < 10) "0" else ""}$minutes:${if (seconds < 10) "0" else ""}$seconds"
        } else {
            "${if (hours < 10) "0" else ""}$hours:${if (minutes < 10) "0" else ""}$minutes:${if (seconds < 10) "0" else ""}$seconds:${if (hundredths < 10) "0" else ""}$hundredths"
        }
    }

    fun calculateMismatch(date: String, actual: String): String {
        var difference = "00:00:00"

        try {

            val initTime = validateTimeFormat(date)
            val finalTime = validateTimeFormat(actual)

            // A first time that normalizes to 00:00:00, such as 0:0:0, skips the calculation and
            // returns 00:00:00.
            if (initTime != "00:00:00") {

                val hourPart = initTime.split(":")[0].toInt()
                val minPart = initTime.split(":")[1].toInt()
                val secPart = initTime.split(":")[2].toInt()

                // Pads any single-digit part, which validateTimeFormat leaves as is unless it is
                // exactly 0; the second time gets no such padding.
                val dif = "${if (hourPart in 9 downTo 0) "0$hourPart" else hourPart}:" +
                        "${if (minPart in 9 downTo 0) "0$minPart" else minPart}:" +
                        "${if (secPart in 9 downTo 0) "0$secPart" else secPart}"

                val date1: Date? =
                    SimpleDateFormat(
                        "HH:mm:ss",
                        Locale.getDefault()
                    ).parse(dif)
                val date2: Date? =
                    SimpleDateFormat(
                        "HH:mm:ss",
                        Locale.getDefault()
                    ).parse(finalTime)
                // The sign is dropped per part below, so the order of the two times does not
                // matter: 10:00:00 against 08:30:15 gives 5385000 ms, which becomes 01:29:45.
                val differenceSec = (date1?.time ?: 0L) - (date2?.time ?: 0L)

                val hour = abs((differenceSec / (1000 * 60 * 60)).toInt())
                val min = abs((differenceSec / (1000 * 60) % 60).toInt())
                val sec = abs((differenceSec / 1000 % 60).toInt())

                difference = "${if (hour in 9 downTo 0) "0$hour" else hour}:" +
                        "${if (min in 9 downTo 0) "0$min" else min}:" +
                        "${if (sec in 9 downTo 0) "0$sec" else sec}"

            }

        } catch (e: Exception) {
            e.printStackTrace()
            // Too few parts, non-numeric parts or an unparseable time all end here and yield an
            // empty string.
            difference = ""
        }

        return difference

    }

    /**
     * Replaces a part that is exactly 0 with 00 and keeps only the first three parts; fewer than
     * three parts throws.
     */
    private fun validateTimeFormat(time: String): String {
        val h = time.split(":")[0].let { hour ->
            if (hour == "0") {
                "00"
            } else hour
        }

        val m = time.split(":")[1].let { minute ->
            if (minute == "0") {
                "00"
            } else minute
        }

        val s = time.split(":")[2].let { second ->
            if (second == "0") {
                "00"
            } else second
        }

        return "$h:$m:$s"

    }


}
