/*
 * Holds one row of the dato_manoobra table in five fields and turns it into Android ContentValues
 * keyed by column name. The constructor sets every field, and the setters change them one at a
 * time. toContentValues reads the fields at the moment it is called, so a setter used after
 * construction shows up in the next map built. getNombreTabla names the table that map belongs to.
 */
package sas.sipremcol.co.solscr.domain.models.unused;

import android.content.ContentValues;

import sas.sipremcol.co.solscr.domain.utils.BaseModelo;

/**
 * dato_manoobra -> DatoManoobra
 */

public class DatoManoobra implements BaseModelo {
    private int id;
    private String do_acta;
    private int do_codigo;   // codigo de manoobra
    private String do_orden;
    private int do_codtec;

    public DatoManoobra(int id, String do_acta, int do_codigo, String do_orden, int do_codtec) {
        this.id = id;
        this.do_acta = do_acta;
        this.do_codigo = do_codigo;
        this.do_orden = do_orden;
        this.do_codtec = do_codtec;
    }

    @Override
    public ContentValues toContentValues() {
        ContentValues contentValues = new ContentValues();
        contentValues.put("id", id);
        contentValues.put("do_acta", do_acta);
        contentValues.put("do_codigo", do_codigo);
        contentValues.put("do_orden", do_orden);
        contentValues.put("do_codtec", do_codtec);
        return contentValues;
    }

    @Override
    public String getNombreTabla() {
        return "dato_manoobra";
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDo_acta() {
        return do_acta;
    }

    public void setDo_acta(String do_acta) {
        this.do_acta = do_acta;
    }

    public int getDo_codigo() {
        return do_codigo;
    }

    public void setDo_codigo(int do_codigo) {
        this.do_codigo = do_codigo;
    }

    public String getDo_orden() {
        return do_orden;
    }

    public void setDo_orden(String do_orden) {
        this.do_orden = do_orden;
    }

    public int getDo_codtec() {
        return do_codtec;
    }

    public void setDo_codtec(int do_codtec) {
        this.do_codtec = do_codtec;
    }
}
