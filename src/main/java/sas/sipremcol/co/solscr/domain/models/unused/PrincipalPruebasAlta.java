/*
 * Stores one row of the principal_pruebas_alta table: an id and ca_orden, then three parallel
 * groups of eight values suffixed _r, _s and _t, then three String totals. The constructor takes
 * all twenty-nine values in field order, and each field has a getter and setter with no checks.
 * toContentValues writes every field under its own name into a new ContentValues for the table
 * that getNombreTabla names. Nothing in the class computes the totals from the groups; they are
 * stored exactly as supplied.
 */
package sas.sipremcol.co.solscr.domain.models.unused;

import android.content.ContentValues;

import sas.sipremcol.co.solscr.domain.utils.BaseModelo;

public class PrincipalPruebasAlta implements BaseModelo{
    private int id;
    private String ca_orden;
    /**
     * Each group repeats the same layout and types: voltaje_fn, voltaje_ff, cte_fn, tiempo and
     * vueltas are ints, while voltaje_nt, cte_fase and factor are Strings. Keep the three suffixes
     * in step when adding a field, since each group needs its own field, constructor argument, put
     * and accessor pair.
     */
    private int voltaje_fn_r;
    private int voltaje_ff_r;
    private String voltaje_nt_r;
    private String cte_fase_r;
    private int cte_fn_r;
    private int tiempo_r;
    private int vueltas_r;
    private String factor_r;
    /**
     * The _s group mirrors the _r group field for field; a value placed here is independent of the
     * matching _r value, since no code relates them.
     */
    private int voltaje_fn_s;
    private int voltaje_ff_s;
    private String voltaje_nt_s;
    private String cte_fase_s;
    private int cte_fn_s;
    private int tiempo_s;
    private int vueltas_s;
    private String factor_s;
    /**
     * The _t group closes the repeated layout and is followed directly by the three totals.
     */
    private int voltaje_fn_t;
    private int voltaje_ff_t;
    private String voltaje_nt_t;
    private String cte_fase_t;
    private int cte_fn_t;
    private int tiempo_t;
    private int vueltas_t;
    private String factor_t;
    /**
     * total_fn, total_ff and total_nt are Strings, although the like-named voltaje_fn and
     * voltaje_ff fields are ints, so the totals can hold null or text that no int field could.
     */
    private String total_fn;
    private String total_ff;
    private String total_nt;

    /**
     * Twenty-nine positional arguments with runs of same-typed ints mean a misplaced value still
     * compiles. The order is id, ca_orden, then for r, s and t in turn voltaje_fn, voltaje_ff,
     * voltaje_nt, cte_fase, cte_fn, tiempo, vueltas and factor, then total_fn, total_ff and
     * total_nt. There is no no-argument constructor.
     */
    public PrincipalPruebasAlta(int id, String ca_orden, int voltaje_fn_r, int voltaje_ff_r, String voltaje_nt_r, String cte_fase_r, int cte_fn_r, int tiempo_r, int vueltas_r, String factor_r, int voltaje_fn_s, int voltaje_ff_s, String voltaje_nt_s, String cte_fase_s, int cte_fn_s, int tiempo_s, int vueltas_s, String factor_s, int voltaje_fn_t, int voltaje_ff_t, String voltaje_nt_t, String cte_fase_t, int cte_fn_t, int tiempo_t, int vueltas_t, String factor_t, String total_fn, String total_ff, String total_nt) {
        this.id = id;
        this.ca_orden = ca_orden;
        this.voltaje_fn_r = voltaje_fn_r;
        this.voltaje_ff_r = voltaje_ff_r;
        this.voltaje_nt_r = voltaje_nt_r;
        this.cte_fase_r = cte_fase_r;
        this.cte_fn_r = cte_fn_r;
        this.tiempo_r = tiempo_r;
        this.vueltas_r = vueltas_r;
        this.factor_r = factor_r;
        this.voltaje_fn_s = voltaje_fn_s;
        this.voltaje_ff_s = voltaje_ff_s;
        this.voltaje_nt_s = voltaje_nt_s;
        this.cte_fase_s = cte_fase_s;
        this.cte_fn_s = cte_fn_s;
        this.tiempo_s = tiempo_s;
        this.vueltas_s = vueltas_s;
        this.factor_s = factor_s;
        this.voltaje_fn_t = voltaje_fn_t;
        this.voltaje_ff_t = voltaje_ff_t;
        this.voltaje_nt_t = voltaje_nt_t;
        this.cte_fase_t = cte_fase_t;
        this.cte_fn_t = cte_fn_t;
        this.tiempo_t = tiempo_t;
        this.vueltas_t = vueltas_t;
        this.factor_t = factor_t;
        this.total_fn = total_fn;
        this.total_ff = total_ff;
        this.total_nt = total_nt;
    }

    /**
     * A new ContentValues gets one entry per field, twenty-nine in all, in field order. Int fields
     * always yield numbers, and a null String field becomes a null column value; for example,
     * voltaje_fn_r=120 and factor_r=null produce the entries voltaje_fn_r=120 and factor_r=null.
     */
    @Override
    public ContentValues toContentValues() {
        ContentValues contentValues = new ContentValues();
        contentValues.put("id", id);
        contentValues.put("ca_orden", ca_orden);
        contentValues.put("voltaje_fn_r", voltaje_fn_r);
        contentValues.put("voltaje_ff_r", voltaje_ff_r);
        contentValues.put("voltaje_nt_r", voltaje_nt_r);
        contentValues.put("cte_fase_r", cte_fase_r);
        contentValues.put("cte_fn_r", cte_fn_r);
        contentValues.put("tiempo_r", tiempo_r);
        contentValues.put("vueltas_r", vueltas_r);
        contentValues.put("factor_r", factor_r);
        contentValues.put("voltaje_fn_s", voltaje_fn_s);
        contentValues.put("voltaje_ff_s", voltaje_ff_s);
        contentValues.put("voltaje_nt_s", voltaje_nt_s);
        contentValues.put("cte_fase_s", cte_fase_s);
        contentValues.put("cte_fn_s", cte_fn_s);
        contentValues.put("tiempo_s", tiempo_s);
        contentValues.put("vueltas_s", vueltas_s);
        contentValues.put("factor_s", factor_s);
        contentValues.put("voltaje_fn_t", voltaje_fn_t);
        contentValues.put("voltaje_ff_t", voltaje_ff_t);
        contentValues.put("voltaje_nt_t", voltaje_nt_t);
        contentValues.put("cte_fase_t", cte_fase_t);
        contentValues.put("cte_fn_t", cte_fn_t);
        contentValues.put("tiempo_t", tiempo_t);
        contentValues.put("vueltas_t", vueltas_t);
        contentValues.put("factor_t", factor_t);
        contentValues.put("total_fn", total_fn);
        contentValues.put("total_ff", total_ff);
        contentValues.put("total_nt", total_nt);
        return contentValues;
    }

    /**
     * Returns a constant, so every instance targets the same table no matter which fields are set.
     */
    @Override
    public String getNombreTabla() {
        return "principal_pruebas_alta";
    }

    /**
     * id is stored and written like any other field; nothing here assigns or increments it.
     */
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

    /**
     * Getters and setters for the _r group read and write the fields directly; the setters accept
     * any int or String, including negatives and null.
     */
    public int getVoltaje_fn_r() {
        return voltaje_fn_r;
    }

    public void setVoltaje_fn_r(int voltaje_fn_r) {
        this.voltaje_fn_r = voltaje_fn_r;
    }

    public int getVoltaje_ff_r() {
        return voltaje_ff_r;
    }

    public void setVoltaje_ff_r(int voltaje_ff_r) {
        this.voltaje_ff_r = voltaje_ff_r;
    }

    public String getVoltaje_nt_r() {
        return voltaje_nt_r;
    }

    public void setVoltaje_nt_r(String voltaje_nt_r) {
        this.voltaje_nt_r = voltaje_nt_r;
    }

    public String getCte_fase_r() {
        return cte_fase_r;
    }

    public void setCte_fase_r(String cte_fase_r) {
        this.cte_fase_r = cte_fase_r;
    }

    public int getCte_fn_r() {
        return cte_fn_r;
    }

    public void setCte_fn_r(int cte_fn_r) {
        this.cte_fn_r = cte_fn_r;
    }

    public int getTiempo_r() {
        return tiempo_r;
    }

    public void setTiempo_r(int tiempo_r) {
        this.tiempo_r = tiempo_r;
    }

    public int getVueltas_r() {
        return vueltas_r;
    }

    public void setVueltas_r(int vueltas_r) {
        this.vueltas_r = vueltas_r;
    }

    public String getFactor_r() {
        return factor_r;
    }

    public void setFactor_r(String factor_r) {
        this.factor_r = factor_r;
    }

    /**
     * The _s accessors follow the same pattern and touch only _s fields.
     */
    public int getVoltaje_fn_s() {
        return voltaje_fn_s;
    }

    public void setVoltaje_fn_s(int voltaje_fn_s) {
        this.voltaje_fn_s = voltaje_fn_s;
    }

    public int getVoltaje_ff_s() {
        return voltaje_ff_s;
    }

    public void setVoltaje_ff_s(int voltaje_ff_s) {
        this.voltaje_ff_s = voltaje_ff_s;
    }

    public String getVoltaje_nt_s() {
        return voltaje_nt_s;
    }

    public void setVoltaje_nt_s(String voltaje_nt_s) {
        this.voltaje_nt_s = voltaje_nt_s;
    }

    public String getCte_fase_s() {
        return cte_fase_s;
    }

    public void setCte_fase_s(String cte_fase_s) {
        this.cte_fase_s = cte_fase_s;
    }

    public int getCte_fn_s() {
        return cte_fn_s;
    }

    public void setCte_fn_s(int cte_fn_s) {
        this.cte_fn_s = cte_fn_s;
    }

    public int getTiempo_s() {
        return tiempo_s;
    }

    public void setTiempo_s(int tiempo_s) {
        this.tiempo_s = tiempo_s;
    }

    public int getVueltas_s() {
        return vueltas_s;
    }

    public void setVueltas_s(int vueltas_s) {
        this.vueltas_s = vueltas_s;
    }

    public String getFactor_s() {
        return factor_s;
    }

    public void setFactor_s(String factor_s) {
        this.factor_s = factor_s;
    }

    /**
     * The _t accessors likewise change only their own group.
     */
    public int getVoltaje_fn_t() {
        return voltaje_fn_t;
    }

    public void setVoltaje_fn_t(int voltaje_fn_t) {
        this.voltaje_fn_t = voltaje_fn_t;
    }

    public int getVoltaje_ff_t() {
        return voltaje_ff_t;
    }

    public void setVoltaje_ff_t(int voltaje_ff_t) {
        this.voltaje_ff_t = voltaje_ff_t;
    }

    public String getVoltaje_nt_t() {
        return voltaje_nt_t;
    }

    public void setVoltaje_nt_t(String voltaje_nt_t) {
        this.voltaje_nt_t = voltaje_nt_t;
    }

    public String getCte_fase_t() {
        return cte_fase_t;
    }

    public void setCte_fase_t(String cte_fase_t) {
        this.cte_fase_t = cte_fase_t;
    }

    public int getCte_fn_t() {
        return cte_fn_t;
    }

    public void setCte_fn_t(int cte_fn_t) {
        this.cte_fn_t = cte_fn_t;
    }

    public int getTiempo_t() {
        return tiempo_t;
    }

    public void setTiempo_t(int tiempo_t) {
        this.tiempo_t = tiempo_t;
    }

    public int getVueltas_t() {
        return vueltas_t;
    }

    public void setVueltas_t(int vueltas_t) {
        this.vueltas_t = vueltas_t;
    }

    public String getFactor_t() {
        return factor_t;
    }

    public void setFactor_t(String factor_t) {
        this.factor_t = factor_t;
    }

    /**
     * The total accessors return the stored Strings as set, which may be null if null was passed
     * to the constructor or a setter.
     */
    public String getTotal_fn() {
        return total_fn;
    }

    public void setTotal_fn(String total_fn) {
        this.total_fn = total_fn;
    }

    public String getTotal_ff() {
        return total_ff;
    }

    public void setTotal_ff(String total_ff) {
        this.total_ff = total_ff;
    }

    public String getTotal_nt() {
        return total_nt;
    }

    public void setTotal_nt(String total_nt) {
        this.total_nt = total_nt;
    }
}
