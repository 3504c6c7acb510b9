/*
 * Holds one material row for the "open_mater_r" table: seven String codes (batch, class, action,
 * element, type, prefix and format indicator) plus an int NUEVO_FLUJO. toContentValues writes
 * every field under its upper-case column name, matching OpenMaterI key for key, so the two
 * classes differ only in their table and in the type of NUEVO_FLUJO.
 */
package sas.sipremcol.co.solscr.domain.models;

import android.content.ContentValues;

import sas.sipremcol.co.solscr.domain.utils.BaseModelo;

/**
 * Entidad java que corresponde al modelo de los materiales retirados en la
 * BD OPEN_MATER_R de la base de datos
 */

public class OpenMaterR implements BaseModelo {
    private String NUM_LOTE;
    private String COD_CLASE;
    private String CO_ACCEJE;
    private String CO_ELEMENTO;
    private String TIP_ELEMENTO;
    private String PREF_ELEMENTO;
    private String IND_FORMATO;
    /**
     * A primitive int: it can never be null, and the constructor always requires a value for it,
     * unlike the String fields, which may be null.
     */
    private int NUEVO_FLUJO;

    /**
     * The seven Strings are positional, so passing CO_ELEMENTO before CO_ACCEJE, for example,
     * compiles but swaps the two columns in the stored row.
     */
    public OpenMaterR(String NUM_LOTE, String COD_CLASE, String CO_ACCEJE, String CO_ELEMENTO, String TIP_ELEMENTO, String PREF_ELEMENTO, String IND_FORMATO, int NUEVO_FLUJO) {
        this.NUM_LOTE = NUM_LOTE;
        this.COD_CLASE = COD_CLASE;
        this.CO_ACCEJE = CO_ACCEJE;
        this.CO_ELEMENTO = CO_ELEMENTO;
        this.TIP_ELEMENTO = TIP_ELEMENTO;
        this.PREF_ELEMENTO = PREF_ELEMENTO;
        this.IND_FORMATO = IND_FORMATO;
        this.NUEVO_FLUJO = NUEVO_FLUJO;
    }

    @Override
    public ContentValues toContentValues() {
        // Built anew on every call from the current field values.
        ContentValues valores = new ContentValues();

        valores.put("NUM_LOTE", this.NUM_LOTE);
        valores.put("COD_CLASE", this.COD_CLASE);
        valores.put("CO_ACCEJE", this.CO_ACCEJE);
        valores.put("CO_ELEMENTO", this.CO_ELEMENTO);
        valores.put("TIP_ELEMENTO", this.TIP_ELEMENTO);
        valores.put("PREF_ELEMENTO", this.PREF_ELEMENTO);
        valores.put("IND_FORMATO", this.IND_FORMATO);
        // Stored as an Integer, so a value of 1 is written as the integer 1, not as the text "1"
        // that OpenMaterI writes.
        valores.put("NUEVO_FLUJO", this.NUEVO_FLUJO);

        return valores;
    }

    @Override
    public String getNombreTabla() {
        return "open_mater_r";
    }

    public String getNUM_LOTE() {
        return NUM_LOTE;
    }

    public void setNUM_LOTE(String NUM_LOTE) {
        this.NUM_LOTE = NUM_LOTE;
    }

    public String getCOD_CLASE() {
        return COD_CLASE;
    }

    public void setCOD_CLASE(String COD_CLASE) {
        this.COD_CLASE = COD_CLASE;
    }

    public String getCO_ACCEJE() {
        return CO_ACCEJE;
    }

    public void setCO_ACCEJE(String CO_ACCEJE) {
        this.CO_ACCEJE = CO_ACCEJE;
    }

    public String getCO_ELEMENTO() {
        return CO_ELEMENTO;
    }

    public void setCO_ELEMENTO(String CO_ELEMENTO) {
        this.CO_ELEMENTO = CO_ELEMENTO;
    }

    public String getTIP_ELEMENTO() {
        return TIP_ELEMENTO;
    }

    public void setTIP_ELEMENTO(String TIP_ELEMENTO) {
        this.TIP_ELEMENTO = TIP_ELEMENTO;
    }

    public String getPREF_ELEMENTO() {
        return PREF_ELEMENTO;
    }

    public void setPREF_ELEMENTO(String PREF_ELEMENTO) {
        this.PREF_ELEMENTO = PREF_ELEMENTO;
    }

    public String getIND_FORMATO() {
        return IND_FORMATO;
    }

    public void setIND_FORMATO(String IND_FORMATO) {
        this.IND_FORMATO = IND_FORMATO;
    }

    public int getNUEVO_FLUJO() {
        return NUEVO_FLUJO;
    }

    public void setNUEVO_FLUJO(int NUEVO_FLUJO) {
        this.NUEVO_FLUJO = NUEVO_FLUJO;
    }
}
