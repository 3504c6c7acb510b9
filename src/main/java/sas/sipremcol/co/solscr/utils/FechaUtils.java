/*
 * Date and time helpers that parse and reformat the string shapes used around the app.
 * estaFueraDelRango builds a window around a reference moment with Calendar arithmetic. getMes and
 * horaTo12 format the parts that getFormatDiaMesHora splits out of a "date time" string for
 * display. extraerFechaTomadaImagen picks a capture timestamp for an image, falling back from EXIF
 * to the file modification time and then to the current clock. It relies on
 * formatearFechaTomadaMetaData to flatten the EXIF value.
 */
package sas.sipremcol.co.solscr.utils;

import android.media.ExifInterface;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class FechaUtils {

    public static final String TAG = "UtilidadesFecha";
    /**
     * Index 0 is empty so month numbers 1 to 12 index the array directly.
     */
    private static String[] meses = {"", "ENE", "FEB", "MAR", "ABR", "MAY", "JUN", "JUL", "AGO", "SEP", "OCT", "NOV", "DIC"};

    /**
     * Comprueba si una fecha pasada por parametro se encuentra fuera del rango
     * dado por una fecha inicial y unos margenes inferior y superior
     * @param fecha fecha a comprobar que se encuentre un rango dado por una fecha inicial y unos margenes
     * @param fechaInicial fecha central para generar el rango, alrededor de esta se construyen los margenes
     * @param margenInferior valor numérico del margen inferior dado según el tipo de tiempo (días, meses, minutos, horas, etc)
     * @param tipoTiempoInferior tipo de tiempo del margen inferior, dias, horas, minutos, etc.
     * @param margenSuperior valor numérico del margen superior dado según el tipo de tiempo (días, meses, minutos, horas, etc)
     * @param tipoTiempoSuperior tipo de tiempo del margen superior, dias, horas, minutos, etc.
     * @return true si la fecha es anterior a la fecha minima o posterior a la fecha maxima del rango
     * @throws ParseException
     */
    public static boolean estaFueraDelRango(String fecha, String fechaInicial, int margenInferior, int tipoTiempoInferior, int margenSuperior, int tipoTiempoSuperior) throws ParseException {
        Log.v(TAG, "Fecha: " + fecha + ", fecha comparación: " + fechaInicial + ", margen inferior: " + margenInferior + " " + tipoTiempoInferior + ", margen superior: " + margenSuperior + " " + tipoTiempoSuperior );
        // Both inputs must match "yyyy-MM-dd HH:mm"; anything else throws ParseException to the
        // caller.
        Date dbFecha = new SimpleDateFormat("yyyy-MM-dd HH:mm",
                Locale.getDefault()).parse(fecha);
        Date comparacion = new SimpleDateFormat("yyyy-MM-dd HH:mm",
                Locale.getDefault()).parse(fechaInicial);
        Calendar c = Calendar.getInstance();
        c.setTime(comparacion);
        // The tipoTiempo arguments are Calendar field constants. Calendar is lenient by default,
        // so an out-of-range value rolls over: subtracting 2 from DAY_OF_MONTH on day 1 yields -1,
        // which resolves to the second-to-last day of the previous month.
        c.set(tipoTiempoInferior, c.get(tipoTiempoInferior) - margenInferior);
        Date dbFechaMinima = c.getTime();
        // Resetting to the reference time keeps the upper margin independent of the lower one.
        c.setTime(comparacion);
        c.set(tipoTiempoSuperior, c.get(tipoTiempoSuperior) + margenSuperior);
        Date dbFechaMaxima = c.getTime();
        Log.v(TAG, "Fecha minima: " + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                Locale.getDefault()).format(dbFechaMinima));
        Log.v(TAG, "Fecha maxima: " + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                Locale.getDefault()).format(dbFechaMaxima));

        // Both bounds are inclusive: a fecha equal to the minimum or the maximum counts as inside
        // and returns false.
        return  dbFecha.compareTo(dbFechaMinima) < 0 ||
                dbFecha.compareTo(dbFechaMaxima) > 0;
    }

    public static String getMes(int mes) {
        if (mes > 0 && mes <= 12) {
            return meses[mes];
        }
        return "";
    }

    /**
     * Converts "HH:mm" or "HH:mm:ss" to 12-hour text. With incluirSegundos false, "13:05:09" gives
     * "01:05 pm", "00:30" gives "12:30 am" and "12:00" gives "12:00 pm". Null, text without a
     * colon, or a non-numeric hour are returned unchanged. Hours 1 to 11 keep their original
     * digits, so "9:15" becomes "9:15 am".
     */
    public static String horaTo12(String hora, boolean incluirSegundos) {
        if (hora != null && hora.contains(":")) {
            String meridiano = "am", result = "";
            try {
                String[] dividida = hora.split(":");
                int primeraHora = Integer.parseInt(dividida[0]);
                if (primeraHora > 12) {
                    primeraHora -= 12;
                    dividida[0] = (primeraHora < 10 ? "0" + primeraHora : primeraHora + "");
                    meridiano = "pm";
                } else if (primeraHora == 12) {
                    meridiano = "pm";
                } else if (primeraHora == 0) {
                    dividida[0] = "12";
                }
                if (!incluirSegundos && dividida.length == 3) {
                    dividida = new String[]{dividida[0], dividida[1]};
                }
                for (String panes : dividida) {
                    result += panes + ":";
                }
                // Drops the trailing colon the loop added before appending the am/pm suffix.
                result = result.substring(0, result.length() - 1) + " " + meridiano;
            } catch (Exception e) {
                Log.v(TAG, "Error al formatear hora " + hora + "  error: " + e.getClass() + "  " + e.getMessage());
                return hora;
            }
            return result;
        }
        return hora;
    }

    /**
     * Splits "yyyy-MM-dd HH:mm:ss" into day, month abbreviation and 12-hour time without seconds;
     * e.g. day "05", month "03" and time "14:20:00" give {"05", "MAR", "02:20 pm"}. On malformed
     * input the error is logged and any slot not yet filled stays empty.
     */
    public static String[] getFormatDiaMesHora(String fecha) {
        String[] fechaModificada = {"", "", ""};
        try {
            String[] dividido = fecha.split(" ");
            String fech = dividido[0], hora = dividido[1];
            // dias, meses
            String[] key = fech.split("-");
            // formatear hora
            fechaModificada[0] = key[2];
            fechaModificada[1] = FechaUtils.getMes(Integer.parseInt(key[1]));
            fechaModificada[2] = horaTo12(hora, false);
        } catch (Exception e) {
            Log.e(TAG, "Error al formatar fecha " + fecha + " para recycler de actas " + e.getClass() + " " + e.getMessage());
        }
        return fechaModificada;
    }

    /**
     * Expects the EXIF DateTime layout, which uses colons in the date as well as the time, and
     * concatenates the six fields, so "yyyy:MM:dd HH:mm:ss" becomes "yyyyMMddHHmmss". Missing
     * parts throw the unchecked ArrayIndexOutOfBoundsException.
     */
    public static String formatearFechaTomadaMetaData(String fechaTomada) throws ArrayIndexOutOfBoundsException {
        //funcion propia para el formateo de datos
        String fecha = fechaTomada.split(" ")[0], hora = fechaTomada.split(" ")[1];
        String fechaTomadas[] = fecha.split(":");
        String anio = fechaTomadas[0];
        String mes = fechaTomadas[1];
        String dia = fechaTomadas[2];
        String horaTomadas[] = hora.split(":");
        String horas = horaTomadas[0];
        String mins = horaTomadas[1];
        String seg = horaTomadas[2];
        return anio + mes + dia + horas + mins + seg;
    }

    public static String extraerFechaTomadaImagen(String ruta) {
        SimpleDateFormat dateFormatFromMetaData = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
        String fechaTomada = null;
        //intentamos extraer la fecha por medio del exif
        ExifInterface exif;
        String exifFechaTomada = null;
        try {
            exif = new ExifInterface(ruta);
            exifFechaTomada = exif.getAttribute(ExifInterface.TAG_DATETIME);
            Log.v(TAG, "Fecha imagen tomada exif: " + exifFechaTomada);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Used when EXIF has no date or could not be read. File.lastModified returns 0 for a
        // missing file, which formats as the epoch rather than null.
        if (exifFechaTomada == null) {
            //intentamos extraer la ultima modificacion desde el archivo
            File f = new File(ruta);
            Date lastModDate = new Date(f.lastModified());
            fechaTomada = dateFormatFromMetaData.format(lastModDate);
            Log.v(TAG, "Fecha imagen tomada file.lastModified: " + fechaTomada);
        } else {
            try {
                //formateamos la fecha tomada en caso de tener datos
                fechaTomada = formatearFechaTomadaMetaData(exifFechaTomada);
            } catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
        // Reached only when the EXIF text could not be split; the current time gets a millisecond
        // suffix, so the result has a different shape than the other two paths produce.
        if (fechaTomada == null)
            fechaTomada = new SimpleDateFormat("yyyyMMddHHmmss-SSSS", Locale.getDefault()).format(new Date());
        return fechaTomada;
    }
}
