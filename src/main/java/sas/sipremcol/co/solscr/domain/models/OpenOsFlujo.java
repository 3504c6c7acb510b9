/*
 * Holds one flow row (a batch number, a flow type, an OS type and an action code) and supplies its
 * ContentValues plus the table name "open_osflujo".
 */
package sas.sipremcol.co.solscr.domain.models;

import android.content.ContentValues;

import sas.sipremcol.co.solscr.domain.utils.BaseModelo;

/**
 * Entidad java que corresponde al modelo de las OS flujos en la BD OPEN_osflujo de
 * la base de datos
 */

public class OpenOsFlujo implements BaseModelo {
    private String NUM_LOTE;
    private String TIP_FLUJO;
    private String TIP_OS;
    private String CO_ACCEJE;

    /**
     * Four positional Strings, with NUM_LOTE first, even though toContentValues does not write it.
     */
    public OpenOsFlujo(String NUM_LOTE, String TIP_FLUJO, String TIP_OS, String CO_ACCEJE) {
        this.NUM_LOTE = NUM_LOTE;
        this.TIP_FLUJO = TIP_FLUJO;
        this.TIP_OS = TIP_OS;
        this.CO_ACCEJE = CO_ACCEJE;
    }

    @Override
    public ContentValues toContentValues() {
        // Only TIP_FLUJO, TIP_OS and CO_ACCEJE are put; NUM_LOTE stays readable through its getter
        // but has no key in these values, so no batch number goes into the row from here.
        ContentValues valores = new ContentValues();
        valores.put("TIP_FLUJO", this.TIP_FLUJO);
        valores.put("TIP_OS", this.TIP_OS);
        valores.put("CO_ACCEJE", this.CO_ACCEJE);

        return valores;
    }

    @Override
    public String getNombreTabla() {
        return "open_osflujo";
    }

    public String getNUM_LOTE() {
        return NUM_LOTE;
    }

    public void setNUM_LOTE(String NUM_LOTE) {
        this.NUM_LOTE = NUM_LOTE;
    }

    public String getTIP_FLUJO() {
        return TIP_FLUJO;
    }

    public void setTIP_FLUJO(String TIP_FLUJO) {
        this.TIP_FLUJO = TIP_FLUJO;
    }

    public String getTIP_OS() {
        return TIP_OS;
    }

    public void setTIP_OS(String TIP_OS) {
        this.TIP_OS = TIP_OS;
    }

    public String getCO_ACCEJE() {
        return CO_ACCEJE;
    }

    public void setCO_ACCEJE(String CO_ACCEJE) {
        this.CO_ACCEJE = CO_ACCEJE;
    }
}
