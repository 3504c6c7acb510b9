/*
 * Holds one row of the principal_nuevo_medidor table: an id, the ca_orden text, seven more text
 * fields and two integer fields, lectura and digitos. The constructor takes all eleven values and
 * the setters replace them one by one. toContentValues flattens them into a new ContentValues
 * keyed by field name, for the table returned by getNombreTabla.
 */
package sas.sipremcol.co.solscr.domain.models.unused;

import android.content.ContentValues;

import sas.sipremcol.co.solscr.domain.utils.BaseModelo;

public class PrincipalNuevoMedidor implements BaseModelo{
    private int id;
    private String ca_orden;
    /**
     * numero is kept as a String, so leading zeros or non-digit characters in it pass unchanged
     * into the stored column.
     */
    private String numero;
    private String marca;
    private String laboratorio;
    private String protocolo;
    private String tipo;
    /**
     * lectura and digitos are the only numeric fields besides id, so they default to 0 and are
     * always written as numbers, while any String field here may be written as null.
     */
    private int lectura;
    private int digitos;
    private String fases;
    private String rango;

    /**
     * Several String parameters sit next to each other, so argument order alone maps them to
     * fields; (…, "123", "M", …) in the third and fourth positions sets numero to 123 and marca to
     * M.
     */
    public PrincipalNuevoMedidor(int id, String ca_orden, String numero, String marca, String laboratorio, String protocolo, String tipo, int lectura, int digitos, String fases, String rango) {
        this.id = id;
        this.ca_orden = ca_orden;
        this.numero = numero;
        this.marca = marca;
        this.laboratorio = laboratorio;
        this.protocolo = protocolo;
        this.tipo = tipo;
        this.lectura = lectura;
        this.digitos = digitos;
        this.fases = fases;
        this.rango = rango;
    }

    /**
     * Each call builds a separate map with eleven entries, whose keys must match the
     * principal_nuevo_medidor columns.
     */
    @Override
    public ContentValues toContentValues() {
        ContentValues contentValues = new ContentValues();
        contentValues.put("id", id);
        contentValues.put("ca_orden", ca_orden);
        contentValues.put("numero", numero);
        contentValues.put("marca", marca);
        contentValues.put("laboratorio", laboratorio);
        contentValues.put("protocolo", protocolo);
        contentValues.put("tipo", tipo);
        contentValues.put("lectura", lectura);
        contentValues.put("digitos", digitos);
        contentValues.put("fases", fases);
        contentValues.put("rango", rango);
        return contentValues;
    }

    @Override
    public String getNombreTabla() {
        return "principal_nuevo_medidor";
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

    public String getNumero() {
        return numero;
    }

    public void setNumero(String numero) {
        this.numero = numero;
    }

    public String getMarca() {
        return marca;
    }

    public void setMarca(String marca) {
        this.marca = marca;
    }

    public String getLaboratorio() {
        return laboratorio;
    }

    public void setLaboratorio(String laboratorio) {
        this.laboratorio = laboratorio;
    }

    public String getProtocolo() {
        return protocolo;
    }

    public void setProtocolo(String protocolo) {
        this.protocolo = protocolo;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public int getLectura() {
        return lectura;
    }

    public void setLectura(int lectura) {
        this.lectura = lectura;
    }

    public int getDigitos() {
        return digitos;
    }

    public void setDigitos(int digitos) {
        this.digitos = digitos;
    }

    public String getFases() {
        return fases;
    }

    public void setFases(String fases) {
        this.fases = fases;
    }

    public String getRango() {
        return rango;
    }

    public void setRango(String rango) {
        this.rango = rango;
    }
}
