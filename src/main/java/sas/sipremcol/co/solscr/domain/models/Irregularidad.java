/*
 * Plain row model for an irregularity entry, built from a database Cursor by the static factory.
 */
package sas.sipremcol.co.solscr.domain.models;

import android.database.Cursor;

public class Irregularidad {
    private int id;
    private String irregularidad;
    private int mostrarForm;

    /**
     * Reads only the cursor's current row and never moves it; the cursor must already be
     * positioned and contain id, irregularidad and mostrar_form columns, with mostrar_form read as
     * an int.
     */
    public static Irregularidad cursorToIrregularidad(Cursor cursor) {
        Irregularidad irregularidad = new Irregularidad();
        irregularidad.setId(cursor.getInt(cursor.getColumnIndex("id")));
        irregularidad.setIrregularidad(cursor.getString(cursor.getColumnIndex("irregularidad")));
        irregularidad.setMostrarForm(cursor.getInt(cursor.getColumnIndex("mostrar_form")));
        return irregularidad;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIrregularidad() {
        return irregularidad;
    }

    public void setIrregularidad(String irregularidad) {
        this.irregularidad = irregularidad;
    }

    public int getMostrarForm() {
        return mostrarForm;
    }

    public void setMostrarForm(int mostrarForm) {
        this.mostrarForm = mostrarForm;
    }
}
