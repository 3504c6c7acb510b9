/*
 * Holds one order request as a serializable model and converts it to and from a SQLite row.
 * cursorToPeticionOrden reads the cursor's current row into a new instance, and toContentValues
 * builds the column map for inserts or updates, using the same column names apart from id. The
 * integer estado takes the constants in Estados. Two static helpers map that integer to a display
 * label and to a color resource id, and each falls back to a default for values outside 1 to 6.
 */
package sas.sipremcol.co.solscr.domain.models;

import android.content.ContentValues;
import android.database.Cursor;

import java.io.Serializable;
import java.util.ArrayList;

import sas.sipremcol.co.solscr.R;

/**
 * Java serialization of an instance also needs any non-null Posicion and TipoIrregularidad objects
 * it holds to be serializable, or writing it throws NotSerializableException.
 */
public class PeticionOrden implements Serializable {
    private int id;
    private int idServer;
    /**
     * Starts as the text "Pendiente" until set; cursorToPeticionOrden overwrites it with whatever
     * the orden column holds, null included.
     */
    private String orden = "Pendiente";
    /**
     * empresa, usuario, timeStampsImagenes and tipoIrregularidades are neither read from nor
     * written to the database by this class, so on instances built by cursorToPeticionOrden they
     * stay null, or 0 for usuario.
     */
    private String empresa;
    private String numMedidorMarca;
    private String nic;
    private String nicReferencia;
    private String direccion;
    private String direccionReferencia;
    private String fecha;
    private String hora;
    private String observacionDeAnalista;
    private int usuario;
    /**
     * Must be non-null before toContentValues is called, since latitud and longitud are read from
     * it.
     */
    private Posicion posicion;
    private ArrayList<String> timeStampsImagenes;
    private ArrayList<TipoIrregularidad> tipoIrregularidades;
    /**
     * Holds one of the Estados constants; a new instance starts as PENDIENTE (1).
     */
    private int estado = Estados.PENDIENTE;

    /**
     * Maps an Estados value to its label, e.g. 5 gives "No Enviada"; any other value, such as 0 or
     * 7, gives "Desconocido" instead of failing.
     */
    public static String pasarEstadoToTexto(int estado) {
        switch (estado) {
            case Estados.PENDIENTE:
                return "Pendiente";

            case Estados.GESTIONADA:
                return "Gestionada";

            case Estados.GENERADA:
                return "Generada";

            case Estados.RECHAZADA:
                return "Rechazada";

            case Estados.NO_ENVIADA:
                return "No Enviada";

            case Estados.EXISTENTE:
                return "Existente";
            default:
                return "Desconocido";
        }
    }

    public String getObservacionDeAnalista() {
        return observacionDeAnalista;
    }

    public void setObservacionDeAnalista(String observacionDeAnalista) {
        this.observacionDeAnalista = observacionDeAnalista;
    }

    public String getOrden() {
        return orden;
    }

    public void setOrden(String orden) {
        this.orden = orden;
    }

    public int getIdServer() {
        return idServer;
    }

    public void setIdServer(int idServer) {
        this.idServer = idServer;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public ArrayList<String> getTimeStampsImagenes() {
        return timeStampsImagenes;
    }

    public void setTimeStampsImagenes(ArrayList<String> timeStampsImagenes) {
        this.timeStampsImagenes = timeStampsImagenes;
    }

    public String getEmpresa() {
        return empresa;
    }

    public void setEmpresa(String empresa) {
        this.empresa = empresa;
    }

    public String getNicReferencia() {
        return nicReferencia;
    }

    public void setNicReferencia(String nicReferencia) {
        this.nicReferencia = nicReferencia;
    }

    public String getDireccionReferencia() {
        return direccionReferencia;
    }

    public void setDireccionReferencia(String direccionReferencia) {
        this.direccionReferencia = direccionReferencia;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public String getHora() {
        return hora;
    }

    public void setHora(String hora) {
        this.hora = hora;
    }

    public int getUsuario() {
        return usuario;
    }

    public void setUsuario(int usuario) {
        this.usuario = usuario;
    }

    public Posicion getPosicion() {
        return posicion;
    }

    public void setPosicion(Posicion posicion) {
        this.posicion = posicion;
    }

    public String getNumMedidorMarca() {
        return numMedidorMarca;
    }

    public void setNumMedidorMarca(String numMedidorMarca) {
        this.numMedidorMarca = numMedidorMarca;
    }

    public String getNic() {
        return nic;
    }

    public void setNic(String nic) {
        this.nic = nic;
    }

    public String getDireccion() {
        return direccion;
    }

    public void setDireccion(String direccion) {
        this.direccion = direccion;
    }

    public ArrayList<TipoIrregularidad> getTipoIrregularidades() {
        return tipoIrregularidades;
    }

    public void setTipoIrregularidades(ArrayList<TipoIrregularidad> tipoIrregularidades) {
        this.tipoIrregularidades = tipoIrregularidades;
    }


    public int getEstado() {
        return estado;
    }

    public void setEstado(int estado) {
        this.estado = estado;
    }

    /**
     * Copies the row the cursor currently points at and neither moves nor closes the cursor, so
     * the caller positions it first (for example with moveToFirst, or moveToNext in a loop) and
     * closes it afterwards.
     */
    public static PeticionOrden cursorToPeticionOrden(Cursor cursor) {
        PeticionOrden peticionOrden = new PeticionOrden();
        peticionOrden.setId(cursor.getInt(cursor.getColumnIndex("id")));
        peticionOrden.setIdServer(cursor.getInt(cursor.getColumnIndex("id_server")));
        peticionOrden.setOrden(cursor.getString(cursor.getColumnIndex("orden")));
        peticionOrden.setNumMedidorMarca(cursor.getString(cursor.getColumnIndex("numero_medidor_marca")));
        peticionOrden.setNic(cursor.getString(cursor.getColumnIndex("nic")));
        peticionOrden.setNicReferencia(cursor.getString(cursor.getColumnIndex("nic_referencia")));
        peticionOrden.setDireccion(cursor.getString(cursor.getColumnIndex("direccion")));
        peticionOrden.setDireccionReferencia(cursor.getString(cursor.getColumnIndex("direccion_referencia")));
        peticionOrden.setFecha(cursor.getString(cursor.getColumnIndex("fecha")));
        peticionOrden.setHora(cursor.getString(cursor.getColumnIndex("hora")));
        peticionOrden.setObservacionDeAnalista(cursor.getString(cursor.getColumnIndex("observacion_de_analista")));
        // Latitude and longitude columns are combined into a fresh Posicion, so the result always
        // carries a non-null position and can be passed straight to toContentValues.
        peticionOrden.setPosicion(new Posicion(
                cursor.getDouble(cursor.getColumnIndex("latitud")),
                cursor.getDouble(cursor.getColumnIndex("longitud"))
        ));
        peticionOrden.setEstado(cursor.getInt(cursor.getColumnIndex("estado")));
        return peticionOrden;
    }

    /**
     * Column names match those read by cursorToPeticionOrden except id, which is not put, so
     * inserting or updating with this map never writes the id column. Throws NullPointerException
     * if posicion is null.
     */
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put("id_server", idServer);
        values.put("orden", orden);
        values.put("numero_medidor_marca", numMedidorMarca);
        values.put("nic", nic);
        values.put("nic_referencia", nicReferencia);
        values.put("direccion", direccion);
        values.put("direccion_referencia", direccionReferencia);
        values.put("fecha", fecha);
        values.put("hora", hora);
        values.put("latitud", posicion.getLatitud());
        values.put("longitud", posicion.getLongitud());
        values.put("estado", estado);
        values.put("observacion_de_analista", observacionDeAnalista);
        return values;
    }

    /**
     * Status codes stored in the estado column; both static helpers switch on these values, so a
     * new code needs a case in each to avoid the default branch.
     */
    public interface Estados {
        int PENDIENTE = 1;
        int GESTIONADA = 2;
        int GENERADA = 3;
        int RECHAZADA = 4;
        int NO_ENVIADA = 5;
        int EXISTENTE = 6;
    }

    /**
     * Returns a color resource id, not a color value, so callers resolve it through resources.
     * Codes 1 to 4 use the app's own colors (4 gives R.color.rojo), 5 and 6 use framework colors,
     * and anything else falls back to android.R.color.black.
     */
    public static int getResourseColoDeEstado(int estado) {
        switch (estado) {
            case Estados.PENDIENTE:
                return R.color.amarillo;

            case Estados.GESTIONADA:
                return R.color.azul;

            case Estados.GENERADA:
                return R.color.verde;

            case Estados.RECHAZADA:
                return R.color.rojo;

            case Estados.NO_ENVIADA:
                return android.R.color.darker_gray;

            case Estados.EXISTENTE:
                return android.R.color.holo_orange_dark;

            default:
                return android.R.color.black;
        }
    }
}
