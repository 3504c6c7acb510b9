/*
 * Holds one row of the dato_material table in seven fields, all set by the single constructor, and
 * turns it into Android ContentValues whose keys are the column names. toContentValues reads the
 * fields at call time, so setters used after construction change the next map built.
 * getNombreTabla supplies the table name for that map, and both methods override BaseModelo, so
 * code typed to that interface can get a row and its table together.
 */
package sas.sipremcol.co.solscr.domain.models.unused;

import android.content.ContentValues;

import sas.sipremcol.co.solscr.domain.utils.BaseModelo;

/**
 * dato_material -> DatoMaterial
 */

public class DatoMaterial implements BaseModelo {

    private int id;
    private String dm_acta;
    private int dm_codigo;  // codigo del material
    private int dm_contmat;
    private String dm_orden;
    private int dm_codtec;
    /**
     * Stored as an int, not a boolean, so it enters the map as an Integer and any int value passes
     * through unchecked.
     */
    private int dm_cobrable;


    /**
     * The five int parameters sit among two strings, so swapping two of them still compiles but
     * stores each value under the wrong column.
     */
    public DatoMaterial(int id, String dm_acta, int dm_codigo, int dm_contmat, String dm_orden, int dm_codtec, int dm_cobrable) {
        this.id = id;
        this.dm_acta = dm_acta;
        this.dm_codigo = dm_codigo;
        this.dm_contmat = dm_contmat;
        this.dm_orden = dm_orden;
        this.dm_codtec = dm_codtec;
        this.dm_cobrable = dm_cobrable;
    }

    @Override
    public ContentValues toContentValues() {
        ContentValues contentValues = new ContentValues();
        contentValues.put("id", id);
        contentValues.put("dm_acta", dm_acta);
        contentValues.put("dm_codigo", dm_codigo);
        contentValues.put("dm_contmat", dm_contmat);
        contentValues.put("dm_orden", dm_orden);
        contentValues.put("dm_codtec", dm_codtec);
        contentValues.put("dm_cobrable", dm_cobrable);


        return contentValues;
    }

    @Override
    public String getNombreTabla() {
        return "dato_material";
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDm_acta() {
        return dm_acta;
    }

    public void setDm_acta(String dm_acta) {
        this.dm_acta = dm_acta;
    }

    public int getDm_codigo() {
        return dm_codigo;
    }

    public void setDm_codigo(int dm_codigo) {
        this.dm_codigo = dm_codigo;
    }

    public int getDm_contmat() {
        return dm_contmat;
    }

    public void setDm_contmat(int dm_contmat) {
        this.dm_contmat = dm_contmat;
    }

    public String getDm_orden() {
        return dm_orden;
    }

    public void setDm_orden(String dm_orden) {
        this.dm_orden = dm_orden;
    }

    public int getDm_codtec() {
        return dm_codtec;
    }

    public void setDm_codtec(int dm_codtec) {
        this.dm_codtec = dm_codtec;
    }

    public int getDm_cobrable() {return dm_cobrable;}

    public void setDm_cobrable(int dm_cobrable) {this.dm_cobrable = dm_cobrable;}
}
