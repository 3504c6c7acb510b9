/*
 * Carries one row for the principal_censo_datos table: an id, the ca_orden text and three integer
 * values, flattened by toContentValues into a ContentValues map keyed by column name and paired
 * with the fixed table name from getNombreTabla. Only ca_orden can be null, since the int fields
 * always yield a number.
 */
package sas.sipremcol.co.solscr.domain.models.unused;

import android.content.ContentValues;

import sas.sipremcol.co.solscr.domain.utils.BaseModelo;

public class PrincipalCensoDatos implements BaseModelo {
    private int id;
    private String ca_orden;
    private int cod_equipo;
    private int cantidad;
    private int vatios;

    /**
     * This is the only constructor, so every instance starts with all five values set; there is no
     * empty form to fill through setters.
     */
    public PrincipalCensoDatos(int id, String ca_orden, int cod_equipo, int cantidad, int vatios) {
        this.id = id;
        this.ca_orden = ca_orden;
        this.cod_equipo = cod_equipo;
        this.cantidad = cantidad;
        this.vatios = vatios;
    }

    /**
     * Builds a new map on each call, so a caller can change the result without touching this
     * object; for example (1, "A", 7, 2, 60) gives id=1, ca_orden=A, cod_equipo=7, cantidad=2,
     * vatios=60.
     */
    @Override
    public ContentValues toContentValues() {
        ContentValues contentValues = new ContentValues();
        contentValues.put("id", id);
        contentValues.put("ca_orden", ca_orden);
        contentValues.put("cod_equipo", cod_equipo);
        contentValues.put("cantidad", cantidad);
        contentValues.put("vatios", vatios);
        return contentValues;
    }

    @Override
    public String getNombreTabla() {
        return "principal_censo_datos";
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

    public int getCod_equipo() {
        return cod_equipo;
    }

    public void setCod_equipo(int cod_equipo) {
        this.cod_equipo = cod_equipo;
    }

    public int getCantidad() {
        return cantidad;
    }

    public void setCantidad(int cantidad) {
        this.cantidad = cantidad;
    }

    public int getVatios() {
        return vatios;
    }

    public void setVatios(int vatios) {
        this.vatios = vatios;
    }
}
