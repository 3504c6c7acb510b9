/*
 * Represents one row of the principal_normal table with an id, a ca_orden text and ten integer
 * fields cam1 to cam10. Values enter through the twelve-argument constructor or the per-field
 * setters. toContentValues copies them into a new ContentValues keyed by the same names, to be
 * written to the table named by getNombreTabla.
 */
package sas.sipremcol.co.solscr.domain.models.unused;

import android.content.ContentValues;

import sas.sipremcol.co.solscr.domain.utils.BaseModelo;

public class PrincipalNormal implements BaseModelo{

    private int id;
    private String ca_orden;
    /**
     * cam1 to cam10 are primitive ints, so they default to 0, cannot be null and are always
     * written as numbers.
     */
    private int cam1;
    private int cam2;
    private int cam3;
    private int cam4;
    private int cam5;
    private int cam6;
    private int cam7;
    private int cam8;
    private int cam9;
    private int cam10;

    /**
     * Ten consecutive int parameters leave argument order as the only thing tying a value to its
     * cam field; for example, passing 1 through 10 in order gives cam1=1 and cam10=10.
     */
    public PrincipalNormal(int id, String ca_orden, int cam1, int cam2, int cam3, int cam4, int cam5, int cam6, int cam7, int cam8, int cam9, int cam10) {
        this.id = id;
        this.ca_orden = ca_orden;
        this.cam1 = cam1;
        this.cam2 = cam2;
        this.cam3 = cam3;
        this.cam4 = cam4;
        this.cam5 = cam5;
        this.cam6 = cam6;
        this.cam7 = cam7;
        this.cam8 = cam8;
        this.cam9 = cam9;
        this.cam10 = cam10;
    }

    /**
     * Twelve keys go into a new map on each call, one per field; a new field needs both a put here
     * and a matching column in principal_normal, or its value is never written.
     */
    @Override
    public ContentValues toContentValues() {
        ContentValues contentValues = new ContentValues();
        contentValues.put("id", id);
        contentValues.put("ca_orden", ca_orden);
        contentValues.put("cam1", cam1);
        contentValues.put("cam2", cam2);
        contentValues.put("cam3", cam3);
        contentValues.put("cam4", cam4);
        contentValues.put("cam5", cam5);
        contentValues.put("cam6", cam6);
        contentValues.put("cam7", cam7);
        contentValues.put("cam8", cam8);
        contentValues.put("cam9", cam9);
        contentValues.put("cam10", cam10);
        return contentValues;
    }

    @Override
    public String getNombreTabla() {
        return "principal_normal";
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

    public int getCam1() {
        return cam1;
    }

    public void setCam1(int cam1) {
        this.cam1 = cam1;
    }

    public int getCam2() {
        return cam2;
    }

    public void setCam2(int cam2) {
        this.cam2 = cam2;
    }

    public int getCam3() {
        return cam3;
    }

    public void setCam3(int cam3) {
        this.cam3 = cam3;
    }

    public int getCam4() {
        return cam4;
    }

    public void setCam4(int cam4) {
        this.cam4 = cam4;
    }

    public int getCam5() {
        return cam5;
    }

    public void setCam5(int cam5) {
        this.cam5 = cam5;
    }

    public int getCam6() {
        return cam6;
    }

    public void setCam6(int cam6) {
        this.cam6 = cam6;
    }

    public int getCam7() {
        return cam7;
    }

    public void setCam7(int cam7) {
        this.cam7 = cam7;
    }

    public int getCam8() {
        return cam8;
    }

    public void setCam8(int cam8) {
        this.cam8 = cam8;
    }

    public int getCam9() {
        return cam9;
    }

    public void setCam9(int cam9) {
        this.cam9 = cam9;
    }

    /**
     * Like the other accessors, these read and write the stored value directly with no validation.
     */
    public int getCam10() {
        return cam10;
    }

    public void setCam10(int cam10) {
        this.cam10 = cam10;
    }
}
