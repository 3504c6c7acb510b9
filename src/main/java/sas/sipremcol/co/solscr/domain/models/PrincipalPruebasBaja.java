/*
 * Holds one record of test readings keyed by ca_orden and converts it both ways between a database
 * row and an object. toContentValues writes the fifteen fields under fixed column names, and
 * cursorToPrincipalPruebasBaja reads the same names back, so a column renamed in one place must be
 * renamed in the other. getNombreTabla names the table those columns belong to, and together with
 * toContentValues it fulfils the BaseModelo contract. Every field is an int except ca_orden and
 * corriente, which are strings.
 */
package sas.sipremcol.co.solscr.domain.models;

import android.content.ContentValues;
import android.database.Cursor;

import sas.sipremcol.co.solscr.domain.utils.BaseModelo;

public class PrincipalPruebasBaja implements BaseModelo {
    private int id;
    private String ca_orden;
    private int voltaje;
    /**
     * corriente is the only reading kept as text, so it is stored with the String form of put and
     * read back with getString, not getInt.
     */
    private String corriente;
    private int tiempo;
    private int vueltas;
    private int giro;
    private int rozamiento;
    private int freno;
    private int conexiones;
    private int continuidad;
    private int puentes;
    private int display;
    private int integrador;
    private int revision_lab;

    public PrincipalPruebasBaja() {
    }

    /**
     * Sets all fifteen fields in column order. The no-argument constructor leaves the ints at 0
     * and the strings at null until setters run, which is how the cursor factory fills an
     * instance.
     */
    public PrincipalPruebasBaja(int id, String ca_orden, int voltaje, String corriente, int tiempo, int vueltas, int giro, int rozamiento, int freno, int conexiones, int continuidad, int puentes, int display, int integrador, int revision_lab) {
        this.id = id;
        this.ca_orden = ca_orden;
        this.voltaje = voltaje;
        this.corriente = corriente;
        this.tiempo = tiempo;
        this.vueltas = vueltas;
        this.giro = giro;
        this.rozamiento = rozamiento;
        this.freno = freno;
        this.conexiones = conexiones;
        this.continuidad = continuidad;
        this.puentes = puentes;
        this.display = display;
        this.integrador = integrador;
        this.revision_lab = revision_lab;
    }

    @Override
    public ContentValues toContentValues() {
        // id is included among the values, so an insert with them writes the caller's id
        // explicitly. An instance built with the no-argument constructor and never given an id
        // puts 0 here.
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("ca_orden", ca_orden);
        values.put("voltaje", voltaje);
        values.put("corriente", corriente);
        values.put("tiempo", tiempo);
        values.put("vueltas", vueltas);
        values.put("giro", giro);
        values.put("rozamiento", rozamiento);
        values.put("freno", freno);
        values.put("conexiones", conexiones);
        values.put("continuidad", continuidad);
        values.put("puentes", puentes);
        values.put("display", display);
        values.put("integrador", integrador);
        values.put("revision_lab", revision_lab);
        return values;
    }

    /**
     * Reads only the row the cursor currently points at, so the cursor must already be positioned
     * on a row. Each value is looked up through getColumnIndex by name, so the query must expose
     * every column named below, and their order in the query does not matter. The cursor is
     * neither moved nor closed here, so a caller looping over a result set advances it itself.
     * Example: a row with voltaje 120 and corriente "5" gives getVoltaje() == 120 and
     * getCorriente() == "5".
     */
    public static PrincipalPruebasBaja cursorToPrincipalPruebasBaja(Cursor cursor) {
        PrincipalPruebasBaja pruebasBaja = new PrincipalPruebasBaja();
        pruebasBaja.setId(cursor.getInt(cursor.getColumnIndex("id")));
        pruebasBaja.setCa_orden(cursor.getString(cursor.getColumnIndex("ca_orden")));
        pruebasBaja.setVoltaje(cursor.getInt(cursor.getColumnIndex("voltaje")));
        pruebasBaja.setCorriente(cursor.getString(cursor.getColumnIndex("corriente")));
        pruebasBaja.setTiempo(cursor.getInt(cursor.getColumnIndex("tiempo")));
        pruebasBaja.setVueltas(cursor.getInt(cursor.getColumnIndex("vueltas")));
        pruebasBaja.setGiro(cursor.getInt(cursor.getColumnIndex("giro")));
        pruebasBaja.setRozamiento(cursor.getInt(cursor.getColumnIndex("rozamiento")));
        pruebasBaja.setFreno(cursor.getInt(cursor.getColumnIndex("freno")));
        pruebasBaja.setConexiones(cursor.getInt(cursor.getColumnIndex("conexiones")));
        pruebasBaja.setContinuidad(cursor.getInt(cursor.getColumnIndex("continuidad")));
        pruebasBaja.setPuentes(cursor.getInt(cursor.getColumnIndex("puentes")));
        pruebasBaja.setDisplay(cursor.getInt(cursor.getColumnIndex("display")));
        pruebasBaja.setIntegrador(cursor.getInt(cursor.getColumnIndex("integrador")));
        pruebasBaja.setRevision_lab(cursor.getInt(cursor.getColumnIndex("revision_lab")));
        return pruebasBaja;
    }

    /**
     * Table that the values from toContentValues are written to. The column names used there and
     * in cursorToPrincipalPruebasBaja must exist in this table.
     */
    @Override
    public String getNombreTabla() {
        return "principal_pruebas_bajas";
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

    public int getVoltaje() {
        return voltaje;
    }

    public void setVoltaje(int voltaje) {
        this.voltaje = voltaje;
    }

    public String getCorriente() {
        return corriente;
    }

    public void setCorriente(String corriente) {
        this.corriente = corriente;
    }

    public int getTiempo() {
        return tiempo;
    }

    public void setTiempo(int tiempo) {
        this.tiempo = tiempo;
    }

    public int getVueltas() {
        return vueltas;
    }

    public void setVueltas(int vueltas) {
        this.vueltas = vueltas;
    }

    public int getGiro() {
        return giro;
    }

    public void setGiro(int giro) {
        this.giro = giro;
    }

    public int getRozamiento() {
        return rozamiento;
    }

    public void setRozamiento(int rozamiento) {
        this.rozamiento = rozamiento;
    }

    public int getFreno() {
        return freno;
    }

    public void setFreno(int freno) {
        this.freno = freno;
    }

    public int getConexiones() {
        return conexiones;
    }

    public void setConexiones(int conexiones) {
        this.conexiones = conexiones;
    }

    public int getContinuidad() {
        return continuidad;
    }

    public void setContinuidad(int continuidad) {
        this.continuidad = continuidad;
    }

    public int getPuentes() {
        return puentes;
    }

    public void setPuentes(int puentes) {
        this.puentes = puentes;
    }

    public int getDisplay() {
        return display;
    }

    public void setDisplay(int display) {
        this.display = display;
    }

    public int getIntegrador() {
        return integrador;
    }

    public void setIntegrador(int integrador) {
        this.integrador = integrador;
    }

    public int getRevision_lab() {
        return revision_lab;
    }

    public void setRevision_lab(int revision_lab) {
        this.revision_lab = revision_lab;
    }

}
