/*
 * Holds one record of the TABLE_CLIENTES table as a plain object and reads or writes it through
 * the sqLiteDatabase handle inherited from AppDatabaseAccess. The 44 data fields map one to one
 * onto columns of the same name: toContentValues copies all of them into a row for insert and
 * update, and fromCursor copies the first result row back through the setters. Rows are keyed by
 * codcliente, which update and delete match on. Database methods run on an instance built with the
 * Context constructor and initialise the database with that stored context before use; they return
 * what SQLiteDatabase reports.
 */
package sas.sipremcol.co.solscr.data.local.entities;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.io.Serializable;

import sas.sipremcol.co.solscr.data.local.utils.AppDatabaseAccess;
import sas.sipremcol.co.solscr.data.local.utils.DBConstantsHelper;

public class Clientes extends AppDatabaseAccess implements Serializable {

    /**
     * Key column: it is written by toContentValues like any other field and is used alone in the
     * where clause of update and delete, so two objects with the same codcliente address the same
     * row.
     */
    private int codcliente;
    private String nombre;
    private String nif;
    private String direccion;
    /**
     * The cod fields hold int codes that are copied through unchanged in both directions; nothing
     * here looks up what they refer to.
     */
    private int codarea;
    private String localidad;
    private int codprovincia;
    private int codentidad;
    private String cuentabancaria;
    /**
     * codpostal is a String, unlike the int cod fields, so a leading zero is kept as written.
     */
    private String codpostal;
    /**
     * telefono and movil are Strings, so leading zeros or symbols in them pass through unchanged.
     */
    private String telefono;
    private String movil;
    private String email;
    private String web;
    /**
     * borrado is kept as an int and copied through unchanged; no query here filters on it, so get
     * returns the first row whatever its borrado value.
     */
    private int borrado;
    private int codsupervisor;
    private String tpo;
    /**
     * The fecha fields are plain Strings, stored and read as text with no parsing or format check
     * in this class.
     */
    private String fecha_ingreso;
    private String brigada;
    private String operador_ingresa;
    private String operador_modifica;
    private String rh;
    private String nic;
    private String caja_compensacion;
    private String tarjeta_profesional;
    private String fecha_nacimiento;
    private String sexo;
    /**
     * sueldo is an int, so it holds whole numbers only; fromCursor reads it with getInt and
     * toContentValues writes it as an integer.
     */
    private int sueldo;
    private String contrato;
    private String fecha_contrato;
    private String fecha_retiro;
    private String estado_civil;
    private int hijos;
    private int codprofesion;
    private int codeps;
    private int codfondo;
    private int codarl;
    private String talla_camisa;
    private String talla_pantalon;
    private String talla_zapato;
    private int codcargo;
    private String vehiculo;
    private String anexo1;
    private String anexo2;

    /**
     * Set only by the Context constructor; the no-argument and full constructors leave it null, so
     * objects built by them serve as data passed to another instance's insert, update or delete.
     */
    private Context context;

    /**
     * fromCursor uses this to start a blank record, with every int at 0 and every String null
     * until a row is copied in.
     */
    public Clientes() {
    }

    /**
     * Makes an accessor instance: its own data fields stay blank, and it acts on the Clientes
     * passed to insert, update and delete, and on the one that get builds.
     */
    public Clientes(Context context) {
        this.context = context;
    }

    //constructor normal para pasar la entity por parametros
    public Clientes(int codcliente, String nombre, String nif, String direccion, int codarea, String localidad, int codprovincia, int codentidad, String cuentabancaria, String codpostal, String telefono, String movil, String email, String web, int borrado, int codsupervisor, String tpo, String fecha_ingreso, String brigada, String operador_ingresa, String operador_modifica, String rh, String nic, String caja_compensacion, String tarjeta_profesional, String fecha_nacimiento, String sexo, int sueldo, String contrato, String fecha_contrato, String fecha_retiro, String estado_civil, int hijos, int codprofesion, int codeps, int codfondo, int codarl, String talla_camisa, String talla_pantalon, String talla_zapato, int codcargo, String vehiculo, String anexo1, String anexo2) {
        this.codcliente = codcliente;
        this.nombre = nombre;
        this.nif = nif;
        this.direccion = direccion;
        this.codarea = codarea;
        this.localidad = localidad;
        this.codprovincia = codprovincia;
        this.codentidad = codentidad;
        this.cuentabancaria = cuentabancaria;
        this.codpostal = codpostal;
        this.telefono = telefono;
        this.movil = movil;
        this.email = email;
        this.web = web;
        this.borrado = borrado;
        this.codsupervisor = codsupervisor;
        this.tpo = tpo;
        this.fecha_ingreso = fecha_ingreso;
        this.brigada = brigada;
        this.operador_ingresa = operador_ingresa;
        this.operador_modifica = operador_modifica;
        this.rh = rh;
        this.nic = nic;
        this.caja_compensacion = caja_compensacion;
        this.tarjeta_profesional = tarjeta_profesional;
        this.fecha_nacimiento = fecha_nacimiento;
        this.sexo = sexo;
        this.sueldo = sueldo;
        this.contrato = contrato;
        this.fecha_contrato = fecha_contrato;
        this.fecha_retiro = fecha_retiro;
        this.estado_civil = estado_civil;
        this.hijos = hijos;
        this.codprofesion = codprofesion;
        this.codeps = codeps;
        this.codfondo = codfondo;
        this.codarl = codarl;
        this.talla_camisa = talla_camisa;
        this.talla_pantalon = talla_pantalon;
        this.talla_zapato = talla_zapato;
        this.codcargo = codcargo;
        this.vehiculo = vehiculo;
        this.anexo1 = anexo1;
        this.anexo2 = anexo2;
    }

    /**
     * Plain accessors with no checks follow for each field; toContentValues and fromCursor go
     * through them, so a change to one changes what reaches or leaves the table.
     */
    public int getCodcliente() {
        return codcliente;
    }

    public void setCodcliente(int codcliente) {
        this.codcliente = codcliente;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getNif() {
        return nif;
    }

    public void setNif(String nif) {
        this.nif = nif;
    }

    public String getDireccion() {
        return direccion;
    }

    public void setDireccion(String direccion) {
        this.direccion = direccion;
    }

    public int getCodarea() {
        return codarea;
    }

    public void setCodarea(int codarea) {
        this.codarea = codarea;
    }

    public String getLocalidad() {
        return localidad;
    }

    public void setLocalidad(String localidad) {
        this.localidad = localidad;
    }

    public int getCodprovincia() {
        return codprovincia;
    }

    public void setCodprovincia(int codprovincia) {
        this.codprovincia = codprovincia;
    }

    public int getCodentidad() {
        return codentidad;
    }

    public void setCodentidad(int codentidad) {
        this.codentidad = codentidad;
    }

    public String getCuentabancaria() {
        return cuentabancaria;
    }

    public void setCuentabancaria(String cuentabancaria) {
        this.cuentabancaria = cuentabancaria;
    }

    public String getCodpostal() {
        return codpostal;
    }

    public void setCodpostal(String codpostal) {
        this.codpostal = codpostal;
    }

    public String getTelefono() {
        return telefono;
    }

    public void setTelefono(String telefono) {
        this.telefono = telefono;
    }

    public String getMovil() {
        return movil;
    }

    public void setMovil(String movil) {
        this.movil = movil;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getWeb() {
        return web;
    }

    public void setWeb(String web) {
        this.web = web;
    }

    public int getBorrado() {
        return borrado;
    }

    public void setBorrado(int borrado) {
        this.borrado = borrado;
    }

    public int getCodsupervisor() {
        return codsupervisor;
    }

    public void setCodsupervisor(int codsupervisor) {
        this.codsupervisor = codsupervisor;
    }

    public String getTpo() {
        return tpo;
    }

    public void setTpo(String tpo) {
        this.tpo = tpo;
    }

    public String getFecha_ingreso() {
        return fecha_ingreso;
    }

    public void setFecha_ingreso(String fecha_ingreso) {
        this.fecha_ingreso = fecha_ingreso;
    }

    public String getBrigada() {
        return brigada;
    }

    public void setBrigada(String brigada) {
        this.brigada = brigada;
    }

    public String getOperador_ingresa() {
        return operador_ingresa;
    }

    public void setOperador_ingresa(String operador_ingresa) {
        this.operador_ingresa = operador_ingresa;
    }

    public String getOperador_modifica() {
        return operador_modifica;
    }

    public void setOperador_modifica(String operador_modifica) {
        this.operador_modifica = operador_modifica;
    }

    public String getRh() {
        return rh;
    }

    public void setRh(String rh) {
        this.rh = rh;
    }

    public String getNic() {
        return nic;
    }

    public void setNic(String nic) {
        this.nic = nic;
    }

    public String getCaja_compensacion() {
        return caja_compensacion;
    }

    public void setCaja_compensacion(String caja_compensacion) {
        this.caja_compensacion = caja_compensacion;
    }

    public String getTarjeta_profesional() {
        return tarjeta_profesional;
    }

    public void setTarjeta_profesional(String tarjeta_profesional) {
        this.tarjeta_profesional = tarjeta_profesional;
    }

    public String getFecha_nacimiento() {
        return fecha_nacimiento;
    }

    public void setFecha_nacimiento(String fecha_nacimiento) {
        this.fecha_nacimiento = fecha_nacimiento;
    }

    public String getSexo() {
        return sexo;
    }

    public void setSexo(String sexo) {
        this.sexo = sexo;
    }

    public int getSueldo() {
        return sueldo;
    }

    public void setSueldo(int sueldo) {
        this.sueldo = sueldo;
    }

    public String getContrato() {
        return contrato;
    }

    public void setContrato(String contrato) {
        this.contrato = contrato;
    }

    public String getFecha_contrato() {
        return fecha_contrato;
    }

    public void setFecha_contrato(String fecha_contrato) {
        this.fecha_contrato = fecha_contrato;
    }

    public String getFecha_retiro() {
        return fecha_retiro;
    }

    public void setFecha_retiro(String fecha_retiro) {
        this.fecha_retiro = fecha_retiro;
    }

    public String getEstado_civil() {
        return estado_civil;
    }

    public void setEstado_civil(String estado_civil) {
        this.estado_civil = estado_civil;
    }

    public int getHijos() {
        return hijos;
    }

    public void setHijos(int hijos) {
        this.hijos = hijos;
    }

    public int getCodprofesion() {
        return codprofesion;
    }

    public void setCodprofesion(int codprofesion) {
        this.codprofesion = codprofesion;
    }

    public int getCodeps() {
        return codeps;
    }

    public void setCodeps(int codeps) {
        this.codeps = codeps;
    }

    public int getCodfondo() {
        return codfondo;
    }

    public void setCodfondo(int codfondo) {
        this.codfondo = codfondo;
    }

    public int getCodarl() {
        return codarl;
    }

    public void setCodarl(int codarl) {
        this.codarl = codarl;
    }

    public String getTalla_camisa() {
        return talla_camisa;
    }

    public void setTalla_camisa(String talla_camisa) {
        this.talla_camisa = talla_camisa;
    }

    public String getTalla_pantalon() {
        return talla_pantalon;
    }

    public void setTalla_pantalon(String talla_pantalon) {
        this.talla_pantalon = talla_pantalon;
    }

    public String getTalla_zapato() {
        return talla_zapato;
    }

    public void setTalla_zapato(String talla_zapato) {
        this.talla_zapato = talla_zapato;
    }

    public int getCodcargo() {
        return codcargo;
    }

    public void setCodcargo(int codcargo) {
        this.codcargo = codcargo;
    }

    public String getVehiculo() {
        return vehiculo;
    }

    public void setVehiculo(String vehiculo) {
        this.vehiculo = vehiculo;
    }

    public String getAnexo1() {
        return anexo1;
    }

    public void setAnexo1(String anexo1) {
        this.anexo1 = anexo1;
    }

    public String getAnexo2() {
        return anexo2;
    }

    public void setAnexo2(String anexo2) {
        this.anexo2 = anexo2;
    }

    /**
     * Puts every field, codcliente included, under a column of the same name, and a null String
     * goes in as SQL NULL. Because codcliente is written too, update sets the key to the same
     * value it matched on.
     */
    private ContentValues toContentValues(Clientes clientes) {
        ContentValues values = new ContentValues();
        values.put("codcliente", clientes.getCodcliente());
        values.put("nombre", clientes.getNombre());
        values.put("nif", clientes.getNif());
        values.put("direccion", clientes.getDireccion());
        values.put("codarea", clientes.getCodarea());
        values.put("localidad", clientes.getLocalidad());
        values.put("codprovincia", clientes.getCodprovincia());
        values.put("codentidad", clientes.getCodentidad());
        values.put("cuentabancaria", clientes.getCuentabancaria());
        values.put("codpostal", clientes.getCodpostal());
        values.put("telefono", clientes.getTelefono());
        values.put("movil", clientes.getMovil());
        values.put("email", clientes.getEmail());
        values.put("web", clientes.getWeb());
        values.put("borrado", clientes.getBorrado());
        values.put("codsupervisor", clientes.getCodsupervisor());
        values.put("tpo", clientes.getTpo());
        values.put("fecha_ingreso", clientes.getFecha_ingreso());
        values.put("brigada", clientes.getBrigada());
        values.put("operador_ingresa", clientes.getOperador_ingresa());
        values.put("operador_modifica", clientes.getOperador_modifica());
        values.put("rh", clientes.getRh());
        values.put("nic", clientes.getNic());
        values.put("caja_compensacion", clientes.getCaja_compensacion());
        values.put("tarjeta_profesional", clientes.getTarjeta_profesional());
        values.put("fecha_nacimiento", clientes.getFecha_nacimiento());
        values.put("sexo", clientes.getSexo());
        values.put("sueldo", clientes.getSueldo());
        values.put("contrato", clientes.getContrato());
        values.put("fecha_contrato", clientes.getFecha_contrato());
        values.put("fecha_retiro", clientes.getFecha_retiro());
        values.put("estado_civil", clientes.getEstado_civil());
        values.put("hijos", clientes.getHijos());
        values.put("codprofesion", clientes.getCodprofesion());
        values.put("codeps", clientes.getCodeps());
        values.put("codfondo", clientes.getCodfondo());
        values.put("codarl", clientes.getCodarl());
        values.put("talla_camisa", clientes.getTalla_camisa());
        values.put("talla_pantalon", clientes.getTalla_pantalon());
        values.put("talla_zapato", clientes.getTalla_zapato());
        values.put("codcargo", clientes.getCodcargo());
        values.put("vehiculo", clientes.getVehiculo());
        values.put("anexo1", clientes.getAnexo1());
        values.put("anexo2", clientes.getAnexo2());
        return values;
    }

    /**
     * Copies only the first row. With no rows it still returns a new Clientes rather than null,
     * every field at 0 or null, so an empty table yields a record whose codcliente is 0.
     */
    private Clientes fromCursor(Cursor cursor) {
        Clientes cliente = new Clientes();
        // Each column is found by name with getColumnIndex, so only the column names matter, not
        // their order in the table.
        if (cursor.moveToFirst()) {
            cliente.setCodcliente(cursor.getInt(cursor.getColumnIndex("codcliente")));
            cliente.setNombre(cursor.getString(cursor.getColumnIndex("nombre")));
        cliente.setNif(cursor.getString(cursor.getColumnIndex("nif")));
        cliente.setDireccion(cursor.getString(cursor.getColumnIndex("direccion")));
        cliente.setCodarea(cursor.getInt(cursor.getColumnIndex("codarea")));
        cliente.setLocalidad(cursor.getString(cursor.getColumnIndex("localidad")));
        cliente.setCodprovincia(cursor.getInt(cursor.getColumnIndex("codprovincia")));
        cliente.setCodentidad(cursor.getInt(cursor.getColumnIndex("codentidad")));
        cliente.setCuentabancaria(cursor.getString(cursor.getColumnIndex("cuentabancaria")));
        cliente.setCodpostal(cursor.getString(cursor.getColumnIndex("codpostal")));
        cliente.setTelefono(cursor.getString(cursor.getColumnIndex("telefono")));
        cliente.setMovil(cursor.getString(cursor.getColumnIndex("movil")));
        cliente.setEmail(cursor.getString(cursor.getColumnIndex("email")));
        cliente.setWeb(cursor.getString(cursor.getColumnIndex("web")));
        cliente.setBorrado(cursor.getInt(cursor.getColumnIndex("borrado")));
        cliente.setCodsupervisor(cursor.getInt(cursor.getColumnIndex("codsupervisor")));
        cliente.setTpo(cursor.getString(cursor.getColumnIndex("tpo")));
        cliente.setFecha_ingreso(cursor.getString(cursor.getColumnIndex("fecha_ingreso")));
        cliente.setBrigada(cursor.getString(cursor.getColumnIndex("brigada")));
        cliente.setOperador_ingresa(cursor.getString(cursor.getColumnIndex("operador_ingresa")));
        cliente.setOperador_modifica(cursor.getString(cursor.getColumnIndex("operador_modifica")));
        cliente.setRh(cursor.getString(cursor.getColumnIndex("rh")));
        cliente.setNic(cursor.getString(cursor.getColumnIndex("nic")));
        cliente.setCaja_compensacion(cursor.getString(cursor.getColumnIndex("caja_compensacion")));
        cliente.setTarjeta_profesional(cursor.getString(cursor.getColumnIndex("tarjeta_profesional")));
        cliente.setFecha_nacimiento(cursor.getString(cursor.getColumnIndex("fecha_nacimiento")));
        cliente.setSexo(cursor.getString(cursor.getColumnIndex("sexo")));
        cliente.setSueldo(cursor.getInt(cursor.getColumnIndex("sueldo")));
        cliente.setContrato(cursor.getString(cursor.getColumnIndex("contrato")));
        cliente.setFecha_contrato(cursor.getString(cursor.getColumnIndex("fecha_contrato")));
        cliente.setFecha_retiro(cursor.getString(cursor.getColumnIndex("fecha_retiro")));
        cliente.setEstado_civil(cursor.getString(cursor.getColumnIndex("estado_civil")));
        cliente.setHijos(cursor.getInt(cursor.getColumnIndex("hijos")));
        cliente.setCodprofesion(cursor.getInt(cursor.getColumnIndex("codprofesion")));
        cliente.setCodeps(cursor.getInt(cursor.getColumnIndex("codeps")));
        cliente.setCodfondo(cursor.getInt(cursor.getColumnIndex("codfondo")));
        cliente.setCodarl(cursor.getInt(cursor.getColumnIndex("codarl")));
        cliente.setTalla_camisa(cursor.getString(cursor.getColumnIndex("talla_camisa")));
        cliente.setTalla_pantalon(cursor.getString(cursor.getColumnIndex("talla_pantalon")));
        cliente.setTalla_zapato(cursor.getString(cursor.getColumnIndex("talla_zapato")));
        cliente.setCodcargo(cursor.getInt(cursor.getColumnIndex("codcargo")));
        cliente.setVehiculo(cursor.getString(cursor.getColumnIndex("vehiculo")));
        cliente.setAnexo1(cursor.getString(cursor.getColumnIndex("anexo1")));
        cliente.setAnexo2(cursor.getString(cursor.getColumnIndex("anexo2")));
        }
        // Runs on both paths, after the copy and also when there was no row.
        cursor.close();
        return cliente;
    }

    public long insert(Clientes clientes) {
        initWriteableDatabase(context);
        // Returns the row id from SQLiteDatabase.insert, which is -1 when the row could not be
        // inserted.
        return sqLiteDatabase.insert(DBConstantsHelper.TABLE_CLIENTES, null, toContentValues(clientes));
    }

    /**
     * Matches on the argument's codcliente and rewrites every column from it. The number of rows
     * changed comes back widened to long, so 0 means no row had that key.
     */
    public long update(Clientes clientes) {
        initWriteableDatabase(context);
        return sqLiteDatabase.update(DBConstantsHelper.TABLE_CLIENTES, toContentValues(clientes), "codcliente = ?", new String[]{String.valueOf(clientes.getCodcliente())});
    }

    /**
     * Deletes by the argument's codcliente only; the other fields need not match. Returns how many
     * rows were removed, which is 0 when none had that key.
     */
    public long delete(Clientes clientes) {
        initWriteableDatabase(context);
        return sqLiteDatabase.delete(DBConstantsHelper.TABLE_CLIENTES, "codcliente = ?", new String[]{String.valueOf(clientes.getCodcliente())});
    }

    /**
     * Selects the whole table with no where clause or order, so the result is whichever row SQLite
     * returns first. With several clients stored, the rest are ignored; with none, the blank
     * record from fromCursor comes back.
     */
    public Clientes get() {
        initReadableDatabase(context);
        // Null selection arguments are enough here, since the query has no ? placeholders.
        return fromCursor(sqLiteDatabase.rawQuery("SELECT * FROM " + DBConstantsHelper.TABLE_CLIENTES, null));
    }

}
