/*
 * Records login and logout events as rows in a local login table, and answers questions about them
 * by reading the newest matching row. Writes go through insertarLogin and insertarLogout, which
 * stamp each row with the current date (yyyy-MM-dd), the time (HH:mm:ss) and an accion of "login"
 * or "logout". The reads query the same table ordered by contador descending with LIMIT 1, so the
 * row with the highest contador counts as the latest. Every method builds a fresh
 * AppDatabaseManager from its Context and stores it in one shared static field. The logout writers
 * copy user data from an earlier stored row, so a login row should exist before they are called.
 */
package sas.sipremcol.co.solscr.utils;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteCantOpenDatabaseException;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Base64;

import androidx.core.app.ActivityCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import sas.sipremcol.co.solscr.data.local.AppDatabaseManager;
import sas.sipremcol.co.solscr.data.local.entities.Login;

import timber.log.Timber;

public class ManagerLogin{

    /**
     * Shared by every method and overwritten on each call; no method relies on a value left behind
     * by an earlier call.
     */
    private static AppDatabaseManager appDatabaseManager;

    /**
     * Writes a login row from separate values through a raw insert. The password is hashed before
     * storing and accion is fixed to "login". Unlike the Login overload, the date, time and device
     * identifier come from the caller.
     */
    public static void insertarLogin(
            Context context,
            String usuario,
            String pass,
            String fecha,
            String hora,
            String imei,
            String empresa) {
        ContentValues values = new ContentValues();
        values.put("usuario", usuario);
        values.put("pass", hashPass(pass));
        values.put("fecha", fecha);
        values.put("hora", hora);
        values.put("empresa", empresa);
        values.put("imei", imei);
        values.put("accion", "login");
        appDatabaseManager = new AppDatabaseManager(context);
        appDatabaseManager.realizarInsert("login", values);
    }

    public static void insertarLogin(
            Context context,
            Login login){
        // fecha is stored as a plain string, so estaLogueadoHoy and estaLogueadoHoy2 only match
        // when the caller's hoy string is in this same yyyy-MM-dd form, character for character.
        String fecha = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        String hora = new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date());
        // Device details are captured here and stored only by this overload; the raw-values
        // overload does not record them.
        String OSVersion = System.getProperty("os.version");
        String APILevel = String.valueOf(Build.VERSION.SDK_INT);
        String Device = Build.DEVICE;
        String Model = Build.MODEL; // ej. "Galaxy Nexus"
        String Product = Build.PRODUCT;

        // The hash replaces the password on the passed object itself, so the caller's Login holds
        // the hash afterwards.
        login.setPass(hashPass(login.getPass()));
        login.setFecha(fecha);
        login.setHora(hora);
        login.setImei(getImeiNew(context));
        login.setOSVersion(OSVersion);
        login.setAPILevel(APILevel);
        login.setDevice(Device);
        login.setModel(Model);
        login.setProduct(Product);
        login.setAccion("login");
        // Starts at 0 on every login row; insertarLogout(Context, int) writes the caller's
        // estadoFalla into this same field.
        login.setActualizado(0);
        appDatabaseManager = new AppDatabaseManager(context);
        appDatabaseManager.login().insert(login);
    }

    /**
     * The password is kept only as a salted PBKDF2 hash, "salt:hash" in Base64; nothing reads it
     * back.
     */
    private static String hashPass(String pass) {
        if (pass == null) return null;
        try {
            // Each call draws a new 16-byte salt, so the same password yields a different
            // salt:hash string every time.
            byte[] salt = new byte[16];
            new SecureRandom().nextBytes(salt);
            // 10000 iterations produce a 256-bit key, which is 32 bytes. In Base64, 16 salt bytes
            // take 24 characters and 32 hash bytes take 44, so the stored value is 69 characters
            // including the colon.
            byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                    .generateSecret(new PBEKeySpec(pass.toCharArray(), salt, 10000, 256)).getEncoded();
            return Base64.encodeToString(salt, Base64.NO_WRAP) + ":" + Base64.encodeToString(hash, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            // A failure to find the algorithm or derive the key becomes an unchecked exception, so
            // the login insert fails rather than storing the password unhashed.
            throw new IllegalStateException(e);
        }
    }

    /**
     * On Android 9 (API 28) and later this returns the ANDROID_ID setting. Earlier versions return
     * the telephony device ID when READ_PHONE_STATE is granted and the ID is non-null, and the
     * literal "INVALID_IMEI" otherwise.
     */
    private static String getImeiNew(Context context){
        String imei;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            imei = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }else {
            TelephonyManager telephonyManager = (TelephonyManager)context
                    .getSystemService(Context.TELEPHONY_SERVICE);

            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                try {
                    // Any exception here, including the one requireNonNull throws for a missing
                    // TelephonyManager, is printed and falls through to "INVALID_IMEI".
                    if(Objects.requireNonNull(telephonyManager).getDeviceId() != null){
                        return telephonyManager.getDeviceId();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            imei = "INVALID_IMEI";
        }
        return imei;
    }

    /**
     * Takes the latest row through getLastLogin and keeps its user, hash and device fields. Only
     * the date, time, accion and actualizado change, and estadoFalla goes into actualizado before
     * the object is inserted again.
     */
    public static void insertarLogout(Context context, int estadoFalla){
        String fecha = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        String hora = new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date());
        appDatabaseManager = new AppDatabaseManager(context);
        Login login = appDatabaseManager.login().getLastLogin();
        login.setFecha(fecha);
        login.setHora(hora);
        login.setAccion("logout");
        login.setActualizado(estadoFalla);
        // A second manager replaces the first before the insert.
        appDatabaseManager = new AppDatabaseManager(context);
        appDatabaseManager.login().insert(login);
    }
    /**
     * Raw-query variant: it copies usuario, pass and empresa from the newest row whose accion is
     * login. The imei and device fields are not copied. If no login row exists, nothing is
     * written.
     */
    public static void insertarLogout(Context context){
        //Obtenemos el manejador de la base de datos
        appDatabaseManager = new AppDatabaseManager(context);
        //Obtenemos la fecha de hoy
        String fecha = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        //Obtenemos hora actual del sistema
        String hora = new SimpleDateFormat("HH:mm:ss",Locale.getDefault()).format(new Date());
        //Verificamos cual fue el ultimo inicio de sesion para obtener sus datos
        Cursor cursor = appDatabaseManager.realizarQuery("SELECT * FROM login " +
                "WHERE accion='login' ORDER BY contador DESC LIMIT 1", null);
        if(cursor.moveToFirst()) {
            ContentValues values = new ContentValues();
            values.put("usuario", cursor.getString(cursor.getColumnIndex("usuario")));
            values.put("pass", cursor.getString(cursor.getColumnIndex("pass")));
            values.put("fecha", fecha);
            values.put("hora", hora);
            values.put("empresa", cursor.getString(cursor.getColumnIndex("empresa")));
            values.put("accion", "logout");
            //realizamos la insercion
            appDatabaseManager.realizarInsert("login", values);
        }
        // Closed on both branches, whether or not a row was found.
        cursor.close();
    }

    /**
     * Returns the user of the newest login row, or an empty string when there is none or the
     * database cannot be opened. Try-with-resources closes the cursor on every path.
     */
    public static String getUsuarioLogueado(Context context){
        appDatabaseManager = new AppDatabaseManager(context);
        String usuario = "";
        String[] argumentos = new String[]{"login"};
        try(Cursor cursor = appDatabaseManager.realizarQuery("SELECT usuario FROM login " +
                "WHERE accion=?  ORDER BY contador DESC LIMIT 1", argumentos)){
            if(cursor.moveToFirst()){
                usuario =  cursor.getString(cursor.getColumnIndex("usuario"));
            }
        }catch (SQLiteCantOpenDatabaseException sqLiteCantOpenDatabaseException){
            FirebaseCrashlytics.getInstance().log(sqLiteCantOpenDatabaseException.toString());
            Timber.e("No se pudo abrir la base de datos");
        }
        return usuario;
    }

    /**
     * Same lookup as getUsuarioLogueado but for empresa, and without the open-failure handling. It
     * returns an empty string when no login row exists.
     */
    public static String getEmpresa(Context context){
        String empresa;
        appDatabaseManager = new AppDatabaseManager(context);
        String[] argumentos = new String[]{"login"};
        Cursor cursor = appDatabaseManager.realizarQuery("SELECT empresa FROM login" +
                " WHERE accion=? ORDER BY contador DESC LIMIT 1", argumentos);
        if(cursor.moveToFirst()){
            empresa =  cursor.getString(cursor.getColumnIndex("empresa"));
        }else{
            empresa = "";
        }
        cursor.close();
        return empresa;
    }

    /**
     * Unlike the other getters it does not filter on accion, so the newest row of either kind
     * supplies the value.
     */
    public static String getImei(Context context){
        String IMEI;
        appDatabaseManager = new AppDatabaseManager(context);
        Cursor cursor = appDatabaseManager.realizarQuery("SELECT imei FROM login ORDER BY contador DESC LIMIT 1", null);
        if(cursor.moveToFirst()){
            IMEI =  cursor.getString(cursor.getColumnIndex("imei"));
        }else{
            IMEI = "";
        }
        cursor.close();
        return IMEI;
    }

    /**
     * The pass argument is compared exactly as passed, with no hashing in this method, and rows of
     * either accion count.
     */
    public static boolean primerLogin(Context context, String usuario, String pass){
        boolean esElPrimerLogin;
        appDatabaseManager = new AppDatabaseManager(context);
        String[] argumentos = new String[]{usuario,pass};
        Cursor cursor = appDatabaseManager.realizarQuery("SELECT * FROM login WHERE usuario = ? AND pass = ?", argumentos);
        // The result is only whether the query returned at least one row.
        esElPrimerLogin = cursor.moveToFirst();
        return esElPrimerLogin;
    }

    /**
     * Returns the fecha of the newest login row for this user and pass, or an empty string when
     * none match. The cursor is closed on both exits.
     */
    public static String fechaUltimoLogin(Context context, String usuario, String pass){
        String fecha;
        appDatabaseManager = new AppDatabaseManager(context);
        String[] argumentos = new String[]{"login",usuario,pass};
        Cursor cursor = appDatabaseManager.realizarQuery("SELECT fecha FROM login WHERE accion = ? AND usuario = ? AND pass = ? ORDER BY contador DESC LIMIT 1", argumentos);
        if(cursor.moveToFirst()){
            fecha = cursor.getString(cursor.getColumnIndex("fecha"));
            cursor.close();
            return  fecha;
        }
        cursor.close();
        return "";
    }

    /**
     * Mirror of fechaUltimoLogin for rows whose accion is logout.
     */
    public static String fechaUltimoLogout(Context context, String usuario, String pass){
        String fecha;
        appDatabaseManager = new AppDatabaseManager(context);
        String[] argumentos = new String[]{"logout",usuario,pass};
        Cursor cursor = appDatabaseManager.realizarQuery("SELECT fecha " +
                "FROM login WHERE accion = ? AND usuario = ? AND pass = ? " +
                "ORDER BY contador DESC LIMIT 1", argumentos);
        if(cursor.moveToFirst()){
            fecha = cursor.getString(cursor.getColumnIndex("fecha"));
            cursor.close();
            return  fecha;
        }
        cursor.close();
        return "";
    }

    /**
     * True if any login row has this user, pass and exact fecha, no matter whether a logout
     * followed it that day.
     */
    public static boolean estaLogueadoHoy2(Context context, String usuario, String pass, String hoy){
        boolean logueado;
        appDatabaseManager = new AppDatabaseManager(context);
        // Verificar si existe un inicio de sesión hoy
        String[] argumentos = new String[]{"login",usuario,pass,hoy};
        Cursor cursor = appDatabaseManager.realizarQuery("SELECT * FROM login WHERE accion = ?  AND usuario = ? AND pass = ? AND fecha = ?", argumentos);
        logueado = cursor.moveToFirst();
        return logueado;
    }

    /**
     * Looks at the newest row of the day for any user and returns true only if its accion is
     * "login". Example: rows login then logout for hoy give false, while login, logout, login give
     * true. A day with no rows gives false.
     */
    public static boolean estaLogueadoHoy(Context context, String hoy){
        String[] argumentos;
        appDatabaseManager = new AppDatabaseManager(context);
        argumentos = new String[]{hoy};
        Cursor cursor = appDatabaseManager.realizarQuery("SELECT accion FROM login WHERE fecha = ? ORDER BY contador DESC LIMIT 1", argumentos);
        if(cursor.moveToFirst()){
            String ultimaAccion = cursor.getString(cursor.getColumnIndex("accion"));
            Timber.tag("ultimaAccion").v(ultimaAccion);
            cursor.close();
            return ultimaAccion.equals("login");
        }
        cursor.close();
        return false;
    }

    /**
     * Returns the accion of the newest row for this user and pass, "login" or "logout" as written
     * by this class, or an empty string when no row matches.
     */
    public static String ultimaAccion(Context context, String usuario, String pass){
        String[] argumentos;
        appDatabaseManager = new AppDatabaseManager(context);
        argumentos = new String[]{usuario,pass};
        Cursor cursor = appDatabaseManager.realizarQuery("SELECT accion FROM login WHERE usuario = ? AND pass = ? ORDER BY contador DESC LIMIT 1", argumentos);
        if(cursor.moveToFirst()){
            String ultimaAccion = cursor.getString(cursor.getColumnIndex("accion"));
            cursor.close();
            return ultimaAccion;
        }
        cursor.close();
        return "";
    }


}
