/*
 * Holds three strings and one int and turns them into a ContentValues map for the table name
 * "openr_tipopago". The constructor fills all four fields, and the setters change them
 * individually.
 */
package sas.sipremcol.co.solscr.domain.models.unused;

import android.content.ContentValues;

import sas.sipremcol.co.solscr.domain.utils.BaseModelo;

public class OpenRTipoPago implements BaseModelo {

    private String NUM_LOTE ,
                   NUM_OS ,
                   TIPO;

    /**
     * A primitive int, so it is never null; the map always carries a number under "NUM_CUOTAS",
     * and no range is checked, so zero or negative values pass through.
     */
    private int NUM_CUOTAS;

    /**
     * Copies the arguments without validation; NUM_CUOTAS is the only type-distinct parameter.
     */
    public OpenRTipoPago(String NUM_LOTE, String NUM_OS, String TIPO, int NUM_CUOTAS) {
        this.NUM_LOTE = NUM_LOTE;
        this.NUM_OS = NUM_OS;
        this.TIPO = TIPO;
        this.NUM_CUOTAS = NUM_CUOTAS;
    }

    /**
     * NUM_CUOTAS is autoboxed and stored through the Integer overload of put, while the three text
     * fields are stored as strings.
     */
    @Override
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put("NUM_LOTE", this.NUM_LOTE );
        values.put("NUM_OS", this.NUM_OS );
        values.put("TIPO", this.TIPO );
        values.put("NUM_CUOTAS", this.NUM_CUOTAS );
        return values;
    }

    /**
     * Constant table name.
     */
    @Override
    public String getNombreTabla() {
        return "openr_tipopago";
    }

    public String getNUM_LOTE() {
        return NUM_LOTE;
    }

    public void setNUM_LOTE(String NUM_LOTE) {
        this.NUM_LOTE = NUM_LOTE;
    }

    public String getNUM_OS() {
        return NUM_OS;
    }

    public void setNUM_OS(String NUM_OS) {
        this.NUM_OS = NUM_OS;
    }

    public String getTIPO() {
        return TIPO;
    }

    public void setTIPO(String TIPO) {
        this.TIPO = TIPO;
    }

    public int getNUM_CUOTAS() {
        return NUM_CUOTAS;
    }

    public void setNUM_CUOTAS(int NUM_CUOTAS) {
        this.NUM_CUOTAS = NUM_CUOTAS;
    }
}
