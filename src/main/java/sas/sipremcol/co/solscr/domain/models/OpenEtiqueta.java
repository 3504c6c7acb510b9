/*
 * Stores the label text for one batch and exposes it as ContentValues with NUM_LOTE and DESC_ETIQ
 * keys, meant for the "open_etiqueta" table.
 */
package sas.sipremcol.co.solscr.domain.models;

import android.content.ContentValues;

import sas.sipremcol.co.solscr.domain.utils.BaseModelo;

/**
 * Entidad java que corresponde al modelo de la etiqueta para mostrar con los
 * datos de la OS en la BD OPEN_ETIQUETA de la base de datos
 */

public class OpenEtiqueta implements BaseModelo {
    private String NUM_LOTE;
    /**
     * Kept as free text: nothing here limits its length or content, so it is written exactly as
     * given.
     */
    private String DESC_ETIQ;

    public OpenEtiqueta(String NUM_LOTE, String DESC_ETIQ) {
        this.NUM_LOTE = NUM_LOTE;
        this.DESC_ETIQ = DESC_ETIQ;
    }

    @Override
    public ContentValues toContentValues() {
        // A new ContentValues is built on every call, so a setter change appears only in values
        // built after it.
        ContentValues valores = new ContentValues();

        valores.put("NUM_LOTE", this.NUM_LOTE);
        valores.put("DESC_ETIQ", this.DESC_ETIQ);

        return valores;
    }

    @Override
    public String getNombreTabla() {
        return "open_etiqueta";
    }

    public String getNUM_LOTE() {
        return NUM_LOTE;
    }

    public void setNUM_LOTE(String NUM_LOTE) {
        this.NUM_LOTE = NUM_LOTE;
    }

    public String getDESC_ETIQ() {
        return DESC_ETIQ;
    }

    public void setDESC_ETIQ(String DESC_ETIQ) {
        this.DESC_ETIQ = DESC_ETIQ;
    }
}
