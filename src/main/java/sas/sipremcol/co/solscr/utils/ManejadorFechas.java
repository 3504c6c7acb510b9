/*
 * Date helpers for yyyy-MM-dd strings: a check that one day is later than another, and a Spanish
 * wording of a date built from a month-name table.
 */
package sas.sipremcol.co.solscr.utils;

import android.util.Log;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ManejadorFechas {

    /**
     * Index 0 is empty so the parsed month number 1 to 12 indexes the names directly.
     */
    private static  String[] meses = new String[]{
            "","Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", "Septiembre", "Octubre", "Noviembre", "Diciembre"
    };

    /**
     * Compares whole days: returns true only when fechaActual is strictly later, so equal dates
     * give false, and returns true when either string fails to parse.
     */
    public static boolean haPasadoUnDia(String ultimaFecha, String fechaActual){
        Log.e("ultimaFecha",ultimaFecha);
        Log.e("fechaActual",fechaActual);
        DateFormat formatter;
        Date fechaUltimaDate = null;
        Date fechaActualDate = null;
        formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.CANADA);
        try {
            fechaUltimaDate = formatter.parse(ultimaFecha);
            fechaActualDate = formatter.parse(fechaActual);
        } catch (ParseException e) {
            Log.e("haPasadoUnDia","Parametros no parseables a Date");
            e.printStackTrace();
            return true;
        }
        Log.e("ultimaFechaDate",fechaUltimaDate.toString());
        Log.e("fechaActualDate",fechaActualDate.toString());
        Calendar dia = Calendar.getInstance();
        dia.setTime(fechaUltimaDate);
        Log.v("fechaActual", "Es mayor que fecha ultima fecha " +fechaActualDate.compareTo(fechaUltimaDate)+"");
        return fechaActualDate.compareTo(fechaUltimaDate) > 0;
    }

    /* Desc: Devuelve la cadena que describe el formato del tipo 2019-01-23
    *  Param: String fecha = "2019-01-23"
    *  Return: 23 días del mes de Enero del año 2019
    */
    public static String describirFecha(String fecha){
        // Splits on "-" into year, month and day; a month of "03" parses to 3 and picks "Marzo",
        // while a month outside 1 to 12 or fewer than three parts throws.
        String[] fechaArray = fecha.split("-");
        int mes = Integer.parseInt(fechaArray[1]);
        return  fechaArray[2]+" días del mes de "+ meses[mes] +" del año "+fechaArray[0];
    }
}
