/*
 * Carries one sello record for an order: its serial, estado, posicion, tipo, color and
 * disponibilidad, plus an observacion and an image path. cursorToSello and toContentValues move
 * six of these fields to and from the columns ca_orden, serial, estado, posicion, tipo and color.
 * disponibilidad, observacion and rutaImg are not mapped to columns; they stay on the object and
 * are included when it goes through Java serialization.
 */
package sas.sipremcol.co.solscr.domain.models;

import android.content.ContentValues;
import android.database.Cursor;

import java.io.Serializable;

public class Sello implements Serializable {

    /**
     * Values for tipo. ENCONTRADO is 0, so a Sello built with the no-argument constructor counts
     * as ENCONTRADO.
     */
    public interface Tipos {
        int ENCONTRADO = 0;
        int INSTALADO = 1;
    }

    /**
     * Values for disponibilidad, starting at 1. The no-argument constructor sets disponibilidad to
     * 0, which matches none of them.
     */
    public interface Disponibilidad {
        int INDEFINIDO = 1;
        int NO = 2;
        int SI = 3;
    }

    private String numOrden;
    private String sello;
    private int estado;
    private int posicion;
    private int tipo;
    private int color;
    private int disponibilidad;
    private String rutaImg;
    private String observacion;

    /**
     * Defaults are empty strings, estado, posicion and tipo 0, color 1 and disponibilidad 0.
     */
    public Sello() {
        this("", "", 0, 0, 0, 1, 0, "", "");
    }

    /**
     * observacion comes before rutaImg in the parameter list, although the fields are declared the
     * other way round, so callers must pass them in this order.
     */
    public Sello(String numOrden, String sello, int estado, int posicion, int tipo, int color, int disponibilidad, String observacion, String rutaImg) {
        this.numOrden = numOrden;
        this.sello = sello;
        this.estado = estado;
        this.posicion = posicion;
        this.tipo = tipo;
        this.color = color;
        this.disponibilidad = disponibilidad;
        this.observacion = observacion;
        this.rutaImg = rutaImg;
    }

    /**
     * The sello field is read from the column serial. The cursor must already point at a row.
     * Fields not read here keep the defaults of the no-argument constructor, such as
     * disponibilidad 0 and an empty rutaImg.
     */
    public static Sello cursorToSello(Cursor cursor) {
        Sello sello = new Sello();
        sello.setNumOrden(cursor.getString(cursor.getColumnIndex("ca_orden")));
        sello.setSello(cursor.getString(cursor.getColumnIndex("serial")));
        sello.setEstado(cursor.getInt(cursor.getColumnIndex("estado")));
        sello.setPosicion(cursor.getInt(cursor.getColumnIndex("posicion")));
        sello.setTipo(cursor.getInt(cursor.getColumnIndex("tipo")));
        sello.setColor(cursor.getInt(cursor.getColumnIndex("color")));
        return sello;
    }

    /**
     * Puts the same six columns that cursorToSello reads. A stored and reloaded Sello keeps those
     * six fields and falls back to the defaults for the rest.
     */
    public ContentValues toContentValues() {
        ContentValues valores = new ContentValues();
        valores.put("ca_orden", numOrden);
        valores.put("serial", sello);
        valores.put("estado", estado);
        valores.put("posicion", posicion);
        valores.put("tipo", tipo);
        valores.put("color", color);
        return valores;
    }

    public String getNumOrden() {
        return numOrden;
    }

    public void setNumOrden(String numOrden) {
        this.numOrden = numOrden;
    }

    public String getObservacion() {
        return observacion;
    }

    public void setObservacion(String observacion) {
        this.observacion = observacion;
    }

    public int getDisponibilidad() {
        return disponibilidad;
    }

    public void setDisponibilidad(int disponibilidad) {
        this.disponibilidad = disponibilidad;
    }

    public String getRutaImg() {
        return rutaImg;
    }

    public void setRutaImg(String rutaImg) {
        this.rutaImg = rutaImg;
    }

    public String getSello() {
        return sello;
    }

    public void setSello(String sello) {
        this.sello = sello;
    }

    public int getEstado() {
        return estado;
    }

    public void setEstado(int estado) {
        this.estado = estado;
    }

    public int getPosicion() {
        return posicion;
    }

    public void setPosicion(int posicion) {
        this.posicion = posicion;
    }

    public int getTipo() {
        return tipo;
    }

    public void setTipo(int tipo) {
        this.tipo = tipo;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    /**
     * Shows the serial, estado, posicion, tipo and color only; numOrden and the fields without
     * columns are left out.
     */
    @Override
    public String toString() {
        return "Sello: " + this.sello + ", estado: " + this.estado
                + ", posicion: " + this.posicion + ", tipo: "
                + this.tipo + ", color: " + this.color;
    }

}
