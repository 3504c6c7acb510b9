/*
 * Models one session event for a user: credentials, date and time, company, device details, an
 * action taken from Actions, and flags for sync and state. Instances built with a context act as
 * data access for the login table. insert, update and delete open the writable database through
 * the inherited AppDatabaseAccess helpers. The two lookups open the readable database and map
 * result rows back into new Login objects. Update and delete match rows by contador, and both
 * lookups pick the highest contador whose accion matches and whose actualizado is 0.
 */
package sas.sipremcol.co.solscr.data.local.entities;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.io.Serializable;
import java.util.ArrayList;

import sas.sipremcol.co.solscr.data.local.utils.AppDatabaseAccess;
import sas.sipremcol.co.solscr.data.local.utils.DBConstantsHelper;

public class Login extends AppDatabaseAccess implements Serializable {

    /**
     * Row key used by update and delete. toContentValues never writes it, so a new object's value
     * does not reach the table on insert.
     */
    private int contador;
    private String usuario;
    private String pass;
    private String fecha;
    private String hora;
    private String empresa;
    private String imei;
    private String OSVersion;
    private String APILevel;
    private String device;
    private String model;
    private String product;
    private String accion; //login, validate, not_validate, logout
    /**
     * Both lookups compare this with 0, so only rows still at 0 are candidates for getLastLogin
     * and getLastLogoutWithoutSync.
     */
    private int actualizado;
    private int estado;
    private int estadoLogin;

    /**
     * Needed by every database method. Only the Context constructor and setContext set it.
     */
    private Context context;

    public Login() {

    }

    public Login(Context context) {
        this.context = context;
    }

    /**
     * Argument order matches the column order read in fromCursor and fromCursorOnlyOne, so
     * reordering parameters here requires the same change in both.
     */
    public Login(int contador, String usuario, String pass, String fecha, String hora, String empresa, String imei, String OSVersion, String APILevel, String device, String model, String product, String accion, int actualizado, int estado, int estadoLogin) {
        this.contador = contador;
        this.usuario = usuario;
        this.pass = pass;
        this.fecha = fecha;
        this.hora = hora;
        this.empresa = empresa;
        this.imei = imei;
        this.OSVersion = OSVersion;
        this.APILevel = APILevel;
        this.device = device;
        this.model = model;
        this.product = product;
        this.accion = accion;
        this.actualizado = actualizado;
        this.estado = estado;
        this.estadoLogin = estadoLogin;
    }

    public int getContador() {
        return contador;
    }

    public void setContador(int contador) {
        this.contador = contador;
    }

    public String getUsuario() {
        return usuario;
    }

    public void setUsuario(String usuario) {
        this.usuario = usuario;
    }

    public String getPass() {
        return pass;
    }

    public void setPass(String pass) {
        this.pass = pass;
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

    public String getEmpresa() {
        return empresa;
    }

    public void setEmpresa(String empresa) {
        this.empresa = empresa;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getOSVersion() {
        return OSVersion;
    }

    public void setOSVersion(String OSVersion) {
        this.OSVersion = OSVersion;
    }

    public String getAPILevel() {
        return APILevel;
    }

    public void setAPILevel(String APILevel) {
        this.APILevel = APILevel;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getAccion() {
        return accion;
    }

    public void setAccion(String accion) {
        this.accion = accion;
    }

    public int getActualizado() {
        return actualizado;
    }

    public void setActualizado(int actualizado) {
        this.actualizado = actualizado;
    }

    public int getEstado() {
        return estado;
    }

    public void setEstado(int estado) {
        this.estado = estado;
    }

    public int getEstadoLogin() {
        return estadoLogin;
    }

    public void setEstadoLogin(int estadoLogin) {
        this.estadoLogin = estadoLogin;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    //    Parser Methods
    private ContentValues toContentValues(Login selfObject) {

        // Column names differ from field names for os_version and api_level. contador and
        // estadoLogin are not among the values, so estado_login is neither set on insert nor
        // changed on update.
        ContentValues values = new ContentValues();
        values.put("usuario", selfObject.getUsuario());
        values.put("pass", selfObject.getPass());
        values.put("fecha", selfObject.getFecha());
        values.put("hora", selfObject.getHora());
        values.put("empresa", selfObject.getEmpresa());
        values.put("imei", selfObject.getImei());
        values.put("os_version", selfObject.OSVersion);
        values.put("api_level", selfObject.APILevel);
        values.put("device", selfObject.device);
        values.put("model", selfObject.model);
        values.put("product", selfObject.product);
        values.put("accion", selfObject.accion);
        values.put("actualizado", selfObject.actualizado);
        values.put("estado", selfObject.estado);
        return values;

    }

    private ArrayList<Login> fromCursor(Cursor cursor) {

        ArrayList<Login> selfObjectList = new ArrayList<>();

        // Each row becomes a fresh Login, keeping cursor order; with no rows the list stays empty.
        // The cursor is closed before returning, so callers must not reuse it.
        if (cursor.moveToFirst()) {
            do {
                selfObjectList.add(new Login(cursor.getInt(cursor.getColumnIndex("contador")),
                        cursor.getString(cursor.getColumnIndex("usuario")),
                        cursor.getString(cursor.getColumnIndex("pass")),
                        cursor.getString(cursor.getColumnIndex("fecha")),
                        cursor.getString(cursor.getColumnIndex("hora")),
                        cursor.getString(cursor.getColumnIndex("empresa")),
                        cursor.getString(cursor.getColumnIndex("imei")),
                        cursor.getString(cursor.getColumnIndex("os_version")),
                        cursor.getString(cursor.getColumnIndex("api_level")),
                        cursor.getString(cursor.getColumnIndex("device")),
                        cursor.getString(cursor.getColumnIndex("model")),
                        cursor.getString(cursor.getColumnIndex("product")),
                        cursor.getString(cursor.getColumnIndex("accion")),
                        cursor.getInt(cursor.getColumnIndex("actualizado")),
                        cursor.getInt(cursor.getColumnIndex("estado")),
                        cursor.getInt(cursor.getColumnIndex("estado_login"))));

            } while (cursor.moveToNext());
        }
        cursor.close();
        return selfObjectList;

    }

    private Login fromCursorOnlyOne(Cursor cursor) {

        // The return inside the loop body ends on the first row, so the loop never advances. An
        // empty cursor falls through to null.
        if (cursor.moveToFirst()) {
            do {
                return new Login(cursor.getInt(cursor.getColumnIndex("contador")),
                        cursor.getString(cursor.getColumnIndex("usuario")),
                        cursor.getString(cursor.getColumnIndex("pass")),
                        cursor.getString(cursor.getColumnIndex("fecha")),
                        cursor.getString(cursor.getColumnIndex("hora")),
                        cursor.getString(cursor.getColumnIndex("empresa")),
                        cursor.getString(cursor.getColumnIndex("imei")),
                        cursor.getString(cursor.getColumnIndex("os_version")),
                        cursor.getString(cursor.getColumnIndex("api_level")),
                        cursor.getString(cursor.getColumnIndex("device")),
                        cursor.getString(cursor.getColumnIndex("model")),
                        cursor.getString(cursor.getColumnIndex("product")),
                        cursor.getString(cursor.getColumnIndex("accion")),
                        cursor.getInt(cursor.getColumnIndex("actualizado")),
                        cursor.getInt(cursor.getColumnIndex("estado")),
                        cursor.getInt(cursor.getColumnIndex("estado_login")));
            } while (cursor.moveToNext());
        }

        return null;

    }


    //  CRUD Methods
    public long insert(Login selfObject) {
        initWriteableDatabase(context);
        // Returns the row id assigned by SQLite, or -1 if the insert fails.
        return sqLiteDatabase.insert(DBConstantsHelper.TABLE_LOGIN, null, toContentValues(selfObject));
    }

    public long update(Login selfObject) {
        initWriteableDatabase(context);
        // Returns the number of rows changed, or 0 if no row has this contador. Every column from
        // toContentValues is overwritten, including nulls from unset fields.
        return sqLiteDatabase.update(DBConstantsHelper.TABLE_LOGIN, toContentValues(selfObject), "contador = ?", new String[]{String.valueOf(selfObject.getContador())});
    }

    public long delete(Login selfObject) {
        initWriteableDatabase(context);
        // Removes rows whose contador matches and returns how many were removed.
        return sqLiteDatabase.delete(DBConstantsHelper.TABLE_LOGIN, "contador = ?", new String[]{String.valueOf(selfObject.getContador())});
    }

    public Login getLastLogin() {

        // Opens the readable database with the stored context; the query below runs on the
        // inherited sqLiteDatabase field.
        initReadableDatabase(context);

        // Descending contador with LIMIT 1 leaves at most one row, the most recent login with
        // actualizado 0. The arguments are bound to the two placeholders in order.
        String sql = "SELECT * FROM " + DBConstantsHelper.TABLE_LOGIN + " WHERE accion = ? AND actualizado = ? ORDER BY contador DESC LIMIT 1";
        String[] selectionArgs = {Actions.LOGIN, "0"};

        Cursor cursor = sqLiteDatabase.rawQuery(sql, selectionArgs);
        // fromCursor closes the cursor. When no row matches, the list is empty and get(0) throws
        // IndexOutOfBoundsException rather than returning null.
        return fromCursor(cursor).get(0);

    }

    public Login getLastLogoutWithoutSync() {

        initReadableDatabase(context);

        String sql = "SELECT * FROM " + DBConstantsHelper.TABLE_LOGIN + " WHERE accion = ? AND actualizado = ? ORDER BY contador DESC LIMIT 1";
        String[] selectionArgs = {Actions.LOGOUT, "0"};

        Cursor cursor = sqLiteDatabase.rawQuery(sql, selectionArgs);
        // Unlike getLastLogin, this yields null when no row matches, so callers must check for it.
        return fromCursorOnlyOne(cursor);

    }

    /**
     * String values stored in the accion column. LOGIN and LOGOUT are the ones the lookups filter
     * on.
     */
    public interface Actions {
        String LOGIN = "login";
        String VALIDATE = "validate";
        String NOT_VALIDATE = "not_validate";
        String LOGOUT = "logout";
    }

}
