/*
 * Holds one row made of an order code and six text readings. It is filled only from a Cursor by
 * the static factory and exposed through getters and setters, with no conversion back to
 * ContentValues. Every field is a String and is read with getString.
 */
package sas.sipremcol.co.solscr.domain.models;

import android.database.Cursor;

public class PrincipalPruebasMec{

    private String caOrden;
    private String cn;
    private String cfn;
    private String vnt;
    private String vrs;
    private String vst;
    private String vrt;

    /**
     * Expects the cursor to be positioned on a row with the columns ca_orden, cn, cfn, vnt, vrs,
     * vst and vrt. The snake-case column ca_orden lands in the camel-case field caOrden. The
     * cursor is neither moved nor closed here, so callers advance it themselves when iterating.
     */
    public static PrincipalPruebasMec cursoToPrincipalPruebasMec(Cursor cursor) {
        PrincipalPruebasMec principalPruebasMeca = new PrincipalPruebasMec();
        principalPruebasMeca.setCaOrden(cursor.getString(cursor.getColumnIndex("ca_orden")));
        principalPruebasMeca.setCn(cursor.getString(cursor.getColumnIndex("cn")));
        principalPruebasMeca.setCfn(cursor.getString(cursor.getColumnIndex("cfn")));
        principalPruebasMeca.setVnt(cursor.getString(cursor.getColumnIndex("vnt")));
        principalPruebasMeca.setVrs(cursor.getString(cursor.getColumnIndex("vrs")));
        principalPruebasMeca.setVst(cursor.getString(cursor.getColumnIndex("vst")));
        principalPruebasMeca.setVrt(cursor.getString(cursor.getColumnIndex("vrt")));
        return principalPruebasMeca;
    }

    public String getCaOrden() {
        return caOrden;
    }

    public void setCaOrden(String caOrden) {
        this.caOrden = caOrden;
    }

    public String getCn() {
        return cn;
    }

    public void setCn(String cn) {
        this.cn = cn;
    }

    public String getCfn() {
        return cfn;
    }

    public void setCfn(String cfn) {
        this.cfn = cfn;
    }

    public String getVnt() {
        return vnt;
    }

    public void setVnt(String vnt) {
        this.vnt = vnt;
    }

    public String getVrs() {
        return vrs;
    }

    public void setVrs(String vrs) {
        this.vrs = vrs;
    }

    public String getVst() {
        return vst;
    }

    public void setVst(String vst) {
        this.vst = vst;
    }

    public String getVrt() {
        return vrt;
    }

    public void setVrt(String vrt) {
        this.vrt = vrt;
    }
}
