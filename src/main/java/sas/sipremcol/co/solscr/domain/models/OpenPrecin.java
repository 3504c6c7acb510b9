/*
 * Holds one record linking lot, order and NUM_APA with CO_MARCA and NUM_PRECIN, all as text. It
 * maps the record to open_precin through toContentValues and getNombreTabla.
 */
package sas.sipremcol.co.solscr.domain.models;

import android.content.ContentValues;

import sas.sipremcol.co.solscr.domain.utils.BaseModelo;

public class OpenPrecin  implements BaseModelo{

    //ATRIBUTOS
    private String NUM_LOTE;
    private String NUM_OS;
    private String NUM_APA;
    private String CO_MARCA;
    private String NUM_PRECIN;

    /**
     * This is the only constructor, so all five values are required up front; they are stored
     * unchanged, nulls included.
     */
    public OpenPrecin(String NUM_LOTE, String NUM_OS, String NUM_APA, String CO_MARCA, String NUM_PRECIN){
        this.NUM_LOTE       = NUM_LOTE;
        this.NUM_OS         = NUM_OS;
        this.NUM_APA        = NUM_APA;
        this.CO_MARCA       = CO_MARCA;
        this.NUM_PRECIN     = NUM_PRECIN;
    }

    @Override
    public ContentValues toContentValues() {

        // Makes five String puts with keys equal to the field names. Because every value is text,
        // a number such as NUM_PRECIN keeps any leading zeros.
        ContentValues values = new ContentValues();
        values.put("NUM_LOTE",      this.NUM_LOTE);
        values.put("NUM_OS",        this.NUM_OS);
        values.put("NUM_APA",       this.NUM_APA);
        values.put("CO_MARCA",      this.CO_MARCA);
        values.put("NUM_PRECIN",    this.NUM_PRECIN);

        return values;
    }

    @Override
    public String getNombreTabla() {
        return "open_precin";
    }

    //SETTERS - GETTERS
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

    public String getNUM_APA() {
        return NUM_APA;
    }

    public void setNUM_APA(String NUM_APA) {
        this.NUM_APA = NUM_APA;
    }

    public String getCO_MARCA() {
        return CO_MARCA;
    }

    public void setCO_MARCA(String CO_MARCA) {
        this.CO_MARCA = CO_MARCA;
    }

    public String getNUM_PRECIN() {
        return NUM_PRECIN;
    }

    public void setNUM_PRECIN(String NUM_PRECIN) {
        this.NUM_PRECIN = NUM_PRECIN;
    }
}
