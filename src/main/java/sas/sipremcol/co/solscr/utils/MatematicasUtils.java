/*
 * Rounds to a number of decimals: 3.14159 with 2 gives round(314.159) = 314, divided by 100 =
 * 3.14.
 */
package sas.sipremcol.co.solscr.utils;

public class MatematicasUtils {
    public static  double redondearDecimales(double valorInicial, int numeroDecimales) {
        double factor = Math.pow(10.0, numeroDecimales);
        return Math.round(valorInicial * factor) / factor;
    }
}
