/*
 * Represents one row of the principal table and converts it both ways. toContentValues builds the
 * full column map, including id, and fromCursor reads the first row of a query result into a new
 * instance and then closes the cursor. getNombreTabla supplies the table name that goes with those
 * column names. Apart from this mapping, the class is plain field storage with a getter and setter
 * for each mapped column.
 */
package sas.sipremcol.co.solscr.domain.models;

import android.content.ContentValues;
import android.database.Cursor;

import sas.sipremcol.co.solscr.domain.utils.BaseModelo;

public class Principal implements BaseModelo {

    /**
     * Stored with the other columns by toContentValues, so an insert with that map writes this id
     * value, which is 0 if it was never set.
     */
    private int id;
    private String ca_acta;
    private String ca_nic;
    private String ca_orden;
    /**
     * The int columns (ca_cod_tec, ca_codsup, ca_envioacta, ca_codirregularidad, lectura) default
     * to 0 and are read with getInt; the other mapped fields are Strings and default to null.
     */
    private int ca_cod_tec;
    private int ca_codsup;
    private String ca_lineaac;
    private String ca_usugraba;
    private String ca_usumodifica;
    private String ca_f_codifica;
    private String ca_f_ejecucion;
    private String ca_f_legalizacion;
    private String ca_codingeniero;
    private String ca_hora_legaliza;
    private String ca_f_modif;
    private String ca_f_resolucion;
    private String ca_tipoacc;
    private String ca_campa;
    private String ca_placa;
    private int ca_envioacta;
    private int ca_codirregularidad;
    private String ca_observacion;
    private int lectura;
    private String censo;
    private String med_num;
    private String med_tipo;
    private String med_marca;
    private String ca_cambiouso;

    /**
     * Sets every mapped column in one call, in field declaration order with ints and Strings
     * interleaved, so swapping two arguments of the same type still compiles and silently stores
     * values in the wrong columns.
     */
    public Principal(int id, String ca_acta, String ca_nic, String ca_orden, int ca_cod_tec, int ca_codsup,
                     String ca_lineaac, String ca_usugraba, String ca_usumodifica, String ca_f_codifica,
                     String ca_f_ejecucion, String ca_f_legalizacion, String ca_codingeniero, String ca_hora_legaliza,
                     String ca_f_modif, String ca_f_resolucion, String ca_tipoacc, String ca_campa, String ca_placa,
                     int ca_envioacta, int ca_codirregularidad, String ca_observacion, int lectura, String censo,
                     String med_num, String med_tipo, String med_marca) {
        this.id = id;
        this.ca_acta = ca_acta;
        this.ca_nic = ca_nic;
        this.ca_orden = ca_orden;
        this.ca_cod_tec = ca_cod_tec;
        this.ca_codsup = ca_codsup;
        this.ca_lineaac = ca_lineaac;
        this.ca_usugraba = ca_usugraba;
        this.ca_usumodifica = ca_usumodifica;
        this.ca_f_codifica = ca_f_codifica;
        this.ca_f_ejecucion = ca_f_ejecucion;
        this.ca_f_legalizacion = ca_f_legalizacion;
        this.ca_codingeniero = ca_codingeniero;
        this.ca_hora_legaliza = ca_hora_legaliza;
        this.ca_f_modif = ca_f_modif;
        this.ca_f_resolucion = ca_f_resolucion;
        this.ca_tipoacc = ca_tipoacc;
        this.ca_campa = ca_campa;
        this.ca_placa = ca_placa;
        this.ca_envioacta = ca_envioacta;
        this.ca_codirregularidad = ca_codirregularidad;
        this.ca_observacion = ca_observacion;
        this.lectura = lectura;
        this.censo = censo;
        this.med_num = med_num;
        this.med_tipo = med_tipo;
        this.med_marca = med_marca;
    }

    @Override
    public ContentValues toContentValues() {
        // Every field the constructor sets is put under a column of the same name, in declaration
        // order; String fields that are null are stored as SQL NULL.
        ContentValues values = new ContentValues();
        // id is included, so an insert with this map writes the instance's own id instead of
        // leaving the column out.
        values.put("id", id);
        values.put("ca_acta", ca_acta);
        values.put("ca_nic", ca_nic);
        values.put("ca_orden", ca_orden);
        values.put("ca_cod_tec", ca_cod_tec);
        values.put("ca_codsup", ca_codsup);
        values.put("ca_lineaac", ca_lineaac);
        values.put("ca_usugraba", ca_usugraba);
        values.put("ca_usumodifica", ca_usumodifica);
        values.put("ca_f_codifica", ca_f_codifica);
        values.put("ca_f_ejecucion", ca_f_ejecucion);
        values.put("ca_f_legalizacion", ca_f_legalizacion);
        values.put("ca_codingeniero", ca_codingeniero);
        values.put("ca_hora_legaliza", ca_hora_legaliza);
        values.put("ca_f_modif", ca_f_modif);
        values.put("ca_f_resolucion", ca_f_resolucion);
        values.put("ca_tipoacc", ca_tipoacc);
        values.put("ca_campa", ca_campa);
        values.put("ca_placa", ca_placa);
        values.put("ca_envioacta", ca_envioacta);
        values.put("ca_codirregularidad", ca_codirregularidad);
        values.put("ca_observacion", ca_observacion);
        values.put("lectura", lectura);
        values.put("censo", censo);
        values.put("med_num", med_num);
        values.put("med_tipo", med_tipo);
        values.put("med_marca", med_marca);
        return values;
    }

    /**
     * Name of the table that the column names in toContentValues and fromCursor belong to.
     */
    @Override
    public String getNombreTabla() {
        return "principal";
    }

    /**
     * No-argument constructor used by fromCursor, which fills the fields through setters; every
     * int stays 0 and every String stays null until set.
     */
    public Principal() {

    }

    /**
     * Although this is an instance method, it ignores this instance and returns a new Principal.
     * It reads only the first row, whatever position the cursor was at, and closes the cursor
     * before returning, so the caller must not use the cursor afterwards. An empty cursor still
     * yields a Principal, with all ints 0 and Strings null, rather than null.
     */
    public Principal fromCursor(Cursor cursor) {
        Principal principal = new Principal();

        // moveToFirst both positions the cursor on the first row and reports whether any row
        // exists; on false every read below is skipped.
        if (cursor.moveToFirst()) {
            principal.setId(cursor.getInt(cursor.getColumnIndex("id")));
            principal.setCa_acta(cursor.getString(cursor.getColumnIndex("ca_acta")));
            principal.setCa_nic(cursor.getString(cursor.getColumnIndex("ca_nic")));
            principal.setCa_orden(cursor.getString(cursor.getColumnIndex("ca_orden")));
            principal.setCa_cod_tec(cursor.getInt(cursor.getColumnIndex("ca_cod_tec")));
            principal.setCa_codsup(cursor.getInt(cursor.getColumnIndex("ca_codsup")));
            principal.setCa_lineaac(cursor.getString(cursor.getColumnIndex("ca_lineaac")));
            principal.setCa_usugraba(cursor.getString(cursor.getColumnIndex("ca_usugraba")));
            principal.setCa_usumodifica(cursor.getString(cursor.getColumnIndex("ca_usumodifica")));
            principal.setCa_f_codifica(cursor.getString(cursor.getColumnIndex("ca_f_codifica")));
            principal.setCa_f_ejecucion(cursor.getString(cursor.getColumnIndex("ca_f_ejecucion")));
            principal.setCa_f_legalizacion(cursor.getString(cursor.getColumnIndex("ca_f_legalizacion")));
            principal.setCa_codingeniero(cursor.getString(cursor.getColumnIndex("ca_codingeniero")));
            principal.setCa_hora_legaliza(cursor.getString(cursor.getColumnIndex("ca_hora_legaliza")));
            principal.setCa_f_modif(cursor.getString(cursor.getColumnIndex("ca_f_modif")));
            principal.setCa_f_resolucion(cursor.getString(cursor.getColumnIndex("ca_f_resolucion")));
            principal.setCa_tipoacc(cursor.getString(cursor.getColumnIndex("ca_tipoacc")));
            principal.setCa_campa(cursor.getString(cursor.getColumnIndex("ca_campa")));
            principal.setCa_placa(cursor.getString(cursor.getColumnIndex("ca_placa")));
            // ca_envioacta and ca_codirregularidad are int fields read with getInt, matching how
            // toContentValues puts them as integers.
            principal.setCa_envioacta(cursor.getInt(cursor.getColumnIndex("ca_envioacta")));
            principal.setCa_codirregularidad(cursor.getInt(cursor.getColumnIndex("ca_codirregularidad")));
            principal.setCa_observacion(cursor.getString(cursor.getColumnIndex("ca_observacion")));
            principal.setLectura(cursor.getInt(cursor.getColumnIndex("lectura")));
            principal.setCenso(cursor.getString(cursor.getColumnIndex("censo")));
            principal.setMed_num(cursor.getString(cursor.getColumnIndex("med_num")));
            principal.setMed_tipo(cursor.getString(cursor.getColumnIndex("med_tipo")));
            principal.setMed_marca(cursor.getString(cursor.getColumnIndex("med_marca")));

        }
        // Closed here even when no row was found, so passing a cursor to this method also hands
        // over the job of closing it.
        cursor.close();
        return principal;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCa_acta() {
        return ca_acta;
    }

    public void setCa_acta(String ca_acta) {
        this.ca_acta = ca_acta;
    }

    public String getCa_nic() {
        return ca_nic;
    }

    public void setCa_nic(String ca_nic) {
        this.ca_nic = ca_nic;
    }

    public String getCa_orden() {
        return ca_orden;
    }

    public void setCa_orden(String ca_orden) {
        this.ca_orden = ca_orden;
    }

    public int getCa_cod_tec() {
        return ca_cod_tec;
    }

    public void setCa_cod_tec(int ca_cod_tec) {
        this.ca_cod_tec = ca_cod_tec;
    }

    public int getCa_codsup() {
        return ca_codsup;
    }

    public void setCa_codsup(int ca_codsup) {
        this.ca_codsup = ca_codsup;
    }

    public String getCa_lineaac() {
        return ca_lineaac;
    }

    public void setCa_lineaac(String ca_lineaac) {
        this.ca_lineaac = ca_lineaac;
    }

    public String getCa_usugraba() {
        return ca_usugraba;
    }

    public void setCa_usugraba(String ca_usugraba) {
        this.ca_usugraba = ca_usugraba;
    }

    public String getCa_usumodifica() {
        return ca_usumodifica;
    }

    public void setCa_usumodifica(String ca_usumodifica) {
        this.ca_usumodifica = ca_usumodifica;
    }

    public String getCa_f_codifica() {
        return ca_f_codifica;
    }

    public void setCa_f_codifica(String ca_f_codifica) {
        this.ca_f_codifica = ca_f_codifica;
    }

    public String getCa_f_ejecucion() {
        return ca_f_ejecucion;
    }

    public void setCa_f_ejecucion(String ca_f_ejecucion) {
        this.ca_f_ejecucion = ca_f_ejecucion;
    }

    public String getCa_f_legalizacion() {
        return ca_f_legalizacion;
    }

    public void setCa_f_legalizacion(String ca_f_legalizacion) {
        this.ca_f_legalizacion = ca_f_legalizacion;
    }

    public String getCa_codingeniero() {
        return ca_codingeniero;
    }

    public void setCa_codingeniero(String ca_codingeniero) {
        this.ca_codingeniero = ca_codingeniero;
    }

    public String getCa_hora_legaliza() {
        return ca_hora_legaliza;
    }

    public void setCa_hora_legaliza(String ca_hora_legaliza) {
        this.ca_hora_legaliza = ca_hora_legaliza;
    }

    public String getCa_f_modif() {
        return ca_f_modif;
    }

    public void setCa_f_modif(String ca_f_modif) {
        this.ca_f_modif = ca_f_modif;
    }

    public String getCa_f_resolucion() {
        return ca_f_resolucion;
    }

    public void setCa_f_resolucion(String ca_f_resolucion) {
        this.ca_f_resolucion = ca_f_resolucion;
    }

    public String getCa_tipoacc() {
        return ca_tipoacc;
    }

    public void setCa_tipoacc(String ca_tipoacc) {
        this.ca_tipoacc = ca_tipoacc;
    }

    public String getCa_campa() {
        return ca_campa;
    }

    public void setCa_campa(String ca_campa) {
        this.ca_campa = ca_campa;
    }

    public String getCa_placa() {
        return ca_placa;
    }

    public void setCa_placa(String ca_placa) {
        this.ca_placa = ca_placa;
    }

    /**
     * Integer value of the ca_envioacta column; 0 on an instance built from an empty cursor.
     */
    public int getCa_envioacta() {
        return ca_envioacta;
    }

    public void setCa_envioacta(int ca_envioacta) {
        this.ca_envioacta = ca_envioacta;
    }

    public int getCa_codirregularidad() {
        return ca_codirregularidad;
    }

    public void setCa_codirregularidad(int ca_codirregularidad) {
        this.ca_codirregularidad = ca_codirregularidad;
    }

    public String getCa_observacion() {
        return ca_observacion;
    }

    public void setCa_observacion(String ca_observacion) {
        this.ca_observacion = ca_observacion;
    }

    /**
     * lectura is kept as an int, so both toContentValues and fromCursor treat that column as an
     * integer.
     */
    public int getLectura() {
        return lectura;
    }

    public void setLectura(int lectura) {
        this.lectura = lectura;
    }

    public String getCenso() {
        return censo;
    }

    public void setCenso(String censo) {
        this.censo = censo;
    }

    /**
     * med_num, med_tipo and med_marca are the last three values taken by the constructor and the
     * last three put by toContentValues, each under a column of the same name.
     */
    public String getMed_num() {
        return med_num;
    }

    public void setMed_num(String med_num) {
        this.med_num = med_num;
    }

    public String getMed_tipo() {
        return med_tipo;
    }

    public void setMed_tipo(String med_tipo) {
        this.med_tipo = med_tipo;
    }

    public String getMed_marca() {
        return med_marca;
    }

    /**
     * Setters only assign and do no validation or trimming, so nulls and empty strings are stored
     * as given and written that way by toContentValues.
     */
    public void setMed_marca(String med_marca) {
        this.med_marca = med_marca;
    }
}
