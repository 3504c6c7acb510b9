package sas.sipremcol.co.solscr.domain.models;

import android.content.ContentValues;

import sas.sipremcol.co.solscr.domain.utils.BaseModelo;

/**
 * Row of the open_anom table.
 */
public class OpenAnom implements BaseModelo {
    private String NUM_LOTE;
    private String COD;
    private String DESC_COD;

    public OpenAnom(String NUM_LOTE, String COD, String DESC_COD) {
        this.NUM_LOTE = NUM_LOTE;
        this.COD = COD;
        this.DESC_COD = DESC_COD;
    }

    public OpenAnom() {
    }

    /**
     * Retorna un ContentValues con los datos del modelo.
     *
     * @return ContentValues con los datos del modelo.
     */
    @Override
    public ContentValues toContentValues() {
        // NUM_LOTE is not written, so only COD and DESC_COD reach the table; callers needing the
        // batch number stored must add it elsewhere.
        ContentValues values = new ContentValues();
        values.put( "COD", getCOD() );
        values.put( "DESC_COD", getDESC_COD() );
        return values;
    }

    /**
     * Retorna el nombre de la tabla a la que pertenece el modelo.
     *
     * @return nombre de la tabla.
     */
    @Override
    public String getNombreTabla() {
        // Must match the table name used when open_anom was created.
        return "open_anom";
    }

    public String getNUM_LOTE() {
        return NUM_LOTE;
    }

    public void setNUM_LOTE(String NUM_LOTE) {
        this.NUM_LOTE = NUM_LOTE;
    }

    public String getCOD() {
        return COD;
    }

    public void setCOD(String COD) {
        this.COD = COD;
    }

    public String getDESC_COD() {
        return DESC_COD;
    }

    public void setDESC_COD(String DESC_COD) {
        this.DESC_COD = DESC_COD;
    }
}
