/*
 * Holds one selectable action of a flow, keyed by activity type, step number and action code, and
 * moves it between SQLite and the UI. Rows come in through cursorToOpenOsaccionFlujo, which fills
 * a blank instance through the setters. They go out through toContentValues, paired with the table
 * name from getNombreTabla. osaccionsToStrings turns a list of these into labels whose first entry
 * is a placeholder, so list position i+1 maps to action i.
 */
package sas.sipremcol.co.solscr.domain.models;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;

import sas.sipremcol.co.solscr.domain.utils.BaseModelo;

/***
 * Plantilla de las acciones para seleccionar en los motivos y subMotivos
 */

public class OpenOsaccionFlujo implements BaseModelo {

    //ATRIBUTOS
    private String  NUM_LOTE;           //Lote de las actividades
    private String  TIP_OS;             //Tipo de la Actividades
    private int     NUM_PASO;
    private String  CO_ACCEJE;          //id de las acciones
    private String  IND_LIQUIDABLE;
    private String  DESC_COD;           //texto con la descripcion de la acciones
    private String  TIP_FLUJO;          //Tipo del flujo

    /**
     * Stores every value as given, with no checks. Besides setNUM_LOTE, this is the only way to
     * give NUM_LOTE a value, because the cursor reader never sets it.
     */
    public OpenOsaccionFlujo(String NUM_LOTE, String TIP_OS, int NUM_PASO, String CO_ACCEJE, String IND_LIQUIDABLE, String DESC_COD, String TIP_FLUJO) {
        this.NUM_LOTE       = NUM_LOTE;
        this.TIP_OS         = TIP_OS;
        this.NUM_PASO       = NUM_PASO;
        this.CO_ACCEJE      = CO_ACCEJE;
        this.IND_LIQUIDABLE = IND_LIQUIDABLE;
        this.DESC_COD       = DESC_COD;
        this.TIP_FLUJO      = TIP_FLUJO;
    }

    /**
     * Blank instance for cursorToOpenOsaccionFlujo: the strings start null and NUM_PASO starts at
     * 0 until a matching column is read.
     */
    public OpenOsaccionFlujo(){}

    @Override
    public ContentValues toContentValues() {
        // Puts six columns. NUM_LOTE is not among them, so this map carries no value for that
        // column.
        ContentValues values = new ContentValues();
        values.put("TIP_OS",           this.TIP_OS);
        values.put("NUM_PASO",         this.NUM_PASO);
        values.put("CO_ACCEJE",        this.CO_ACCEJE);
        values.put("IND_LIQUIDABLE",   this.IND_LIQUIDABLE);
        values.put("DESC_COD",         this.DESC_COD);
        values.put("TIP_FLUJO",        this.TIP_FLUJO);
        return values;
    }

    @Override
    public String getNombreTabla() {
        return "open_osaccionflujo";
    }

    //SETTERS
    public void setNUM_LOTE(String NUM_LOTE) {
        this.NUM_LOTE = NUM_LOTE;
    }

    public void setTIP_OS(String TIP_OS) {
        this.TIP_OS = TIP_OS;
    }

    public void setNUM_PASO(int NUM_PASO) {
        this.NUM_PASO = NUM_PASO;
    }

    public void setCO_ACCEJE(String CO_ACCEJE) {
        this.CO_ACCEJE = CO_ACCEJE;
    }

    public void setIND_LIQUIDABLE(String IND_LIQUIDABLE) {
        this.IND_LIQUIDABLE = IND_LIQUIDABLE;
    }

    public void setDESC_COD(String DESC_COD) {
        this.DESC_COD = DESC_COD;
    }

    public void setTIP_FLUJO(String TIP_FLUJO) {
        this.TIP_FLUJO = TIP_FLUJO;
    }


    //GETTERS
    public String getNUM_LOTE() {
        return NUM_LOTE;
    }

    public String getTIP_OS() {
        return TIP_OS;
    }

    public int getNUM_PASO() {
        return NUM_PASO;
    }

    public String getCO_ACCEJE() {
        return CO_ACCEJE;
    }

    public String getIND_LIQUIDABLE() {
        return IND_LIQUIDABLE;
    }

    public String getDESC_COD() {
        return DESC_COD;
    }

    public String getTIP_FLUJO() {
        return TIP_FLUJO;
    }


    //PERSONALIZADOS
    public static OpenOsaccionFlujo cursorToOpenOsaccionFlujo(Cursor cursorCodigos) {
        // Each column is read only when the cursor has it, because getColumnIndex returns -1 for
        // an absent name; a projection without NUM_PASO, for example, leaves NUM_PASO at 0. The
        // cursor must already be on a row.
        OpenOsaccionFlujo codigoFlujo = new OpenOsaccionFlujo();

        if(cursorCodigos.getColumnIndex("TIP_OS") > -1){
            codigoFlujo.setTIP_OS(cursorCodigos.getString(cursorCodigos.getColumnIndex("TIP_OS")));
        }
        if(cursorCodigos.getColumnIndex("NUM_PASO") > -1){
            codigoFlujo.setNUM_PASO(cursorCodigos.getInt(cursorCodigos.getColumnIndex("NUM_PASO")));
        }
        if(cursorCodigos.getColumnIndex("CO_ACCEJE") > -1){
            codigoFlujo.setCO_ACCEJE(cursorCodigos.getString(cursorCodigos.getColumnIndex("CO_ACCEJE")));
        }
        if(cursorCodigos.getColumnIndex("IND_LIQUIDABLE") > -1){
            codigoFlujo.setIND_LIQUIDABLE(cursorCodigos.getString(cursorCodigos.getColumnIndex("IND_LIQUIDABLE")));
        }
        if(cursorCodigos.getColumnIndex("DESC_COD") > -1){
            // The value must be non-null text, because replaceAll is called on it next.
            String descripcionCodigo = cursorCodigos.getString(cursorCodigos.getColumnIndex("DESC_COD"));
            // The pattern is the regex \\n, which matches a backslash followed by the letter n,
            // not a line break. Stored text FOO\nBAR with those two literal characters becomes
            // FOOBAR, while real line breaks are kept.
            descripcionCodigo = descripcionCodigo.replaceAll("\\\\n", "");
            codigoFlujo.setDESC_COD(descripcionCodigo);
        }
        if(cursorCodigos.getColumnIndex("TIP_FLUJO") > -1){
            codigoFlujo.setTIP_FLUJO(cursorCodigos.getString(cursorCodigos.getColumnIndex("TIP_FLUJO")));
        }

        return codigoFlujo;
    }

    /**
     * Placeholder first, then each DESC_COD in list order: for actions [A, B] the result is
     * [Seleccione, descA, descB]. An empty input still yields the single placeholder, and a null
     * description is added as null.
     */
    public static ArrayList<String> osaccionsToStrings(ArrayList<OpenOsaccionFlujo> listaCodigos) {

        ArrayList<String> listaCodigoStrings = new ArrayList<>(listaCodigos.size());
        listaCodigoStrings.add("Seleccione");

        for (OpenOsaccionFlujo itemCodigo: listaCodigos) {
            listaCodigoStrings.add(itemCodigo.getDESC_COD());
        }

        return listaCodigoStrings;
    }
}
