/*
 * Models one row of the principal_encuesta table: an id, the ca_orden text, eleven integer fields
 * pre1 to pre11 and a free-text observacion. The constructor fills all fourteen values, and the
 * getters and setters change them one at a time without checks. toContentValues copies them into a
 * new ContentValues under keys identical to the field names, for use with the table name from
 * getNombreTabla.
 */
package sas.sipremcol.co.solscr.domain.models.unused;

import android.content.ContentValues;

import sas.sipremcol.co.solscr.domain.utils.BaseModelo;

public class PrincipalEncuesta implements BaseModelo{
    private int id;
    private String ca_orden;
    /**
     * Because pre1 to pre11 are primitive ints, they default to 0 and can never be null, so
     * toContentValues always writes a number for each of them.
     */
    private int pre1;
    private int pre2;
    private int pre3;
    private int pre4;
    private int pre5;
    private int pre6;
    private int pre7;
    private int pre8;
    private int pre9;
    private int pre10;
    private int pre11;
    private String observacion;

    /**
     * Arguments are positional and eleven of them share the int type, so the compiler cannot catch
     * two swapped pre values; keep the call order pre1 through pre11, then observacion last.
     */
    public PrincipalEncuesta(int id, String ca_orden, int pre1, int pre2, int pre3, int pre4, int pre5, int pre6, int pre7, int pre8, int pre9, int pre10, int pre11, String observacion) {
        this.id = id;
        this.ca_orden = ca_orden;
        this.pre1 = pre1;
        this.pre2 = pre2;
        this.pre3 = pre3;
        this.pre4 = pre4;
        this.pre5 = pre5;
        this.pre6 = pre6;
        this.pre7 = pre7;
        this.pre8 = pre8;
        this.pre9 = pre9;
        this.pre10 = pre10;
        this.pre11 = pre11;
        this.observacion = observacion;
    }

    /**
     * The order of the puts does not matter to ContentValues, but each key string must match a
     * column of principal_encuesta; a null observacion or ca_orden is stored as a null value.
     */
    @Override
    public ContentValues toContentValues() {
        ContentValues contentValues = new ContentValues();
        contentValues.put("id", id);
        contentValues.put("ca_orden", ca_orden);
        contentValues.put("pre1", pre1);
        contentValues.put("pre2", pre2);
        contentValues.put("pre3", pre3);
        contentValues.put("pre4", pre4);
        contentValues.put("pre5", pre5);
        contentValues.put("pre6", pre6);
        contentValues.put("pre7", pre7);
        contentValues.put("pre8", pre8);
        contentValues.put("pre9", pre9);
        contentValues.put("pre10", pre10);
        contentValues.put("pre11", pre11);
        contentValues.put("observacion", observacion);
        return contentValues;
    }

    @Override
    public String getNombreTabla() {
        return "principal_encuesta";
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCa_orden() {
        return ca_orden;
    }

    public void setCa_orden(String ca_orden) {
        this.ca_orden = ca_orden;
    }

    public int getPre1() {
        return pre1;
    }

    /**
     * Setters store the value as given with no range check, so any int, including negatives,
     * reaches the map built by toContentValues.
     */
    public void setPre1(int pre1) {
        this.pre1 = pre1;
    }

    public int getPre2() {
        return pre2;
    }

    public void setPre2(int pre2) {
        this.pre2 = pre2;
    }

    public int getPre3() {
        return pre3;
    }

    public void setPre3(int pre3) {
        this.pre3 = pre3;
    }

    public int getPre4() {
        return pre4;
    }

    public void setPre4(int pre4) {
        this.pre4 = pre4;
    }

    public int getPre5() {
        return pre5;
    }

    public void setPre5(int pre5) {
        this.pre5 = pre5;
    }

    public int getPre6() {
        return pre6;
    }

    public void setPre6(int pre6) {
        this.pre6 = pre6;
    }

    public int getPre7() {
        return pre7;
    }

    public void setPre7(int pre7) {
        this.pre7 = pre7;
    }

    public int getPre8() {
        return pre8;
    }

    public void setPre8(int pre8) {
        this.pre8 = pre8;
    }

    public int getPre9() {
        return pre9;
    }

    public void setPre9(int pre9) {
        this.pre9 = pre9;
    }

    public int getPre10() {
        return pre10;
    }

    public void setPre10(int pre10) {
        this.pre10 = pre10;
    }

    public int getPre11() {
        return pre11;
    }

    public void setPre11(int pre11) {
        this.pre11 = pre11;
    }

    /**
     * observacion is the only text field besides ca_orden and may hold null, which this getter
     * returns unchanged.
     */
    public String getObservacion() {
        return observacion;
    }

    public void setObservacion(String observacion) {
        this.observacion = observacion;
    }
}
