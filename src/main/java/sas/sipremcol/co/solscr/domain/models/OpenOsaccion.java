/*
 * Models one OS action step: batch, OS type, step number, action code, a liquidable indicator and
 * a description. toContentValues writes five of these for "open_osaccion". cursorToOpenOsaccion
 * rebuilds an object from a query row, and osaccionsToStrings turns a list of actions into display
 * options headed by a prompt entry.
 */
package sas.sipremcol.co.solscr.domain.models;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;

import sas.sipremcol.co.solscr.domain.utils.BaseModelo;

/**
 * Entidad java que corresponde al modelo de las OS Acciones en la BD OPEN_osaccion
 * de la base de datos
 */

public class OpenOsaccion implements BaseModelo {
    private String NUM_LOTE;
    private String TIP_OS;
    private int NUM_PASO;
    private String CO_ACCEJE;
    private String IND_LIQUIDABLE;
    private String DESC_COD;

    public OpenOsaccion(String NUM_LOTE, String TIP_OS, int NUM_PASO, String CO_ACCEJE, String IND_LIQUIDABLE, String DESC_COD) {
        this.NUM_LOTE = NUM_LOTE;
        this.TIP_OS = TIP_OS;
        this.NUM_PASO = NUM_PASO;
        this.CO_ACCEJE = CO_ACCEJE;
        this.IND_LIQUIDABLE = IND_LIQUIDABLE;
        this.DESC_COD = DESC_COD;
    }

    /**
     * Used by cursorToOpenOsaccion, which then sets only the columns the cursor holds.
     */
    public OpenOsaccion() {
        //Constructor vacio
    }

    @Override
    public ContentValues toContentValues() {
        ContentValues valores = new ContentValues();

        // NUM_LOTE gets no key, so the values cover only the five action columns.
        valores.put("TIP_OS", this.TIP_OS);
        valores.put("NUM_PASO", this.NUM_PASO);
        valores.put("CO_ACCEJE", this.CO_ACCEJE);
        valores.put("IND_LIQUIDABLE", this.IND_LIQUIDABLE);
        valores.put("DESC_COD", this.DESC_COD);

        return valores;
    }

    @Override
    public String getNombreTabla() {
        return "open_osaccion";
    }

    public String getNUM_LOTE() {
        return NUM_LOTE;
    }

    public void setNUM_LOTE(String NUM_LOTE) {
        this.NUM_LOTE = NUM_LOTE;
    }

    public String getTIP_OS() {
        return TIP_OS;
    }

    public void setTIP_OS(String TIP_OS) {
        this.TIP_OS = TIP_OS;
    }

    public int getNUM_PASO() {
        return NUM_PASO;
    }

    public void setNUM_PASO(int NUM_PASO) {
        this.NUM_PASO = NUM_PASO;
    }

    public String getCO_ACCEJE() {
        return CO_ACCEJE;
    }

    public void setCO_ACCEJE(String CO_ACCEJE) {
        this.CO_ACCEJE = CO_ACCEJE;
    }

    public String getIND_LIQUIDABLE() {
        return IND_LIQUIDABLE;
    }

    public void setIND_LIQUIDABLE(String IND_LIQUIDABLE) {
        this.IND_LIQUIDABLE = IND_LIQUIDABLE;
    }

    public String getDESC_COD() {
        return DESC_COD;
    }

    public void setDESC_COD(String DESC_COD) {
        this.DESC_COD = DESC_COD;
    }

    /**
     * Reads the cursor's current row. Each column is read only when getColumnIndex finds it (it
     * returns -1 otherwise), so a query that selects a subset of columns leaves the other fields
     * null, or 0 for NUM_PASO. NUM_LOTE is never read.
     */
    public static OpenOsaccion cursorToOpenOsaccion(Cursor cursor) {
        OpenOsaccion openOsaccion = new OpenOsaccion();
        if (cursor.getColumnIndex("TIP_OS") > -1)
            openOsaccion.setTIP_OS(cursor.getString(cursor.getColumnIndex("TIP_OS")));
        if (cursor.getColumnIndex("NUM_PASO") > -1)
            openOsaccion.setNUM_PASO(cursor.getInt(cursor.getColumnIndex("NUM_PASO")));
        if (cursor.getColumnIndex("CO_ACCEJE") > -1)
            openOsaccion.setCO_ACCEJE(cursor.getString(cursor.getColumnIndex("CO_ACCEJE")));
        if (cursor.getColumnIndex("IND_LIQUIDABLE") > -1)
            openOsaccion.setIND_LIQUIDABLE(cursor.getString(cursor.getColumnIndex("IND_LIQUIDABLE")));
        // The regex matches a backslash followed by n, not a newline, so text stored as
        // "Linea1\nLinea2" with a real backslash becomes "Linea1Linea2". The column value must be
        // non-null for replaceAll to run.
        if (cursor.getColumnIndex("DESC_COD") > -1)
            openOsaccion.setDESC_COD(cursor.getString(cursor.getColumnIndex("DESC_COD")).replaceAll("\\\\n", ""));

        return openOsaccion;
    }

    /**
     * Returns one more entry than the input: index 0 is "Seleccione" and index i+1 holds the
     * description of osaccions.get(i). Two actions described "A" and "B" give ["Seleccione", "A",
     * "B"], and an empty input gives just the prompt.
     */
    public static ArrayList<String> osaccionsToStrings(ArrayList<OpenOsaccion> osaccions) {
        ArrayList<String> opcionesSpinner = new ArrayList<>(osaccions.size());

        opcionesSpinner.add("Seleccione");

        for (OpenOsaccion osaccion : osaccions) {
            opcionesSpinner.add(osaccion.getDESC_COD());
        }

        return opcionesSpinner;
    }
}
