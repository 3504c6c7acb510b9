/*
 * Represents one log entry (date, time, class, function, message) and writes it to the logger
 * table through the database handle inherited from AppDatabaseAccess. The three-string constructor
 * stamps the current date and time. insert, update and delete then open the writable database with
 * the stored context, so a context must be supplied by the Context constructor or setContext
 * before any of them runs. Update and delete select the row by _id, so the entry must carry the id
 * of an existing row.
 */
package sas.sipremcol.co.solscr.data.local.entities;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import sas.sipremcol.co.solscr.data.local.utils.AppDatabaseAccess;
import sas.sipremcol.co.solscr.data.local.utils.DBConstantsHelper;

public class Logger extends AppDatabaseAccess implements Serializable {

    private int _id;

    private String fecha;
    private String hora;
    private String clase;
    private String funcion;
    private String log;

    /**
     * Used only to open the database. It is null after the no-argument and three-string
     * constructors until setContext is called.
     */
    private Context context;


    public Logger() {
    }


    public Logger(Context context) {
        this.context = context;
    }


    public Logger(String clase, String funcion, String log) {
        // The date is formatted as yyyy-MM-dd and the time as 24-hour HH:mm:ss, each from its own
        // Date instance, in the device's default locale.
        this.fecha = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        this.hora = new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date());
        this.clase = clase;
        this.funcion = funcion;
        this.log = log;
    }


    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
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

    public String getClase() {
        return clase;
    }

    public void setClase(String clase) {
        this.clase = clase;
    }

    public String getFuncion() {
        return funcion;
    }

    public void setFuncion(String funcion) {
        this.funcion = funcion;
    }

    public String getLog() {
        return log;
    }

    public void setLog(String log) {
        this.log = log;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    //    Parser Methods
    private ContentValues toContentValues(Logger selfObject) {

        // _id is left out, so inserts leave it to the table and updates never rewrite it; the key
        // appears only in the where clause.
        ContentValues values = new ContentValues();
        values.put("fecha", selfObject.getFecha());
        values.put("hora", selfObject.getHora());
        values.put("clase", selfObject.getClase());
        values.put("funcion", selfObject.getFuncion());
        values.put("log", selfObject.getLog());
        return values;

    }

    private Logger fromCursor(Cursor cursor) {

        // A single object is refilled for every row, so after the loop it holds the last row's
        // values. An empty cursor returns it with _id 0 and null strings.
        Logger selfObjects = new Logger();

        if (cursor.moveToFirst()) {
            do {
                selfObjects.set_id(cursor.getInt(cursor.getColumnIndex("_id")));
                selfObjects.setFecha(cursor.getString(cursor.getColumnIndex("fecha")));
                selfObjects.setHora(cursor.getString(cursor.getColumnIndex("hora")));
                selfObjects.setClase(cursor.getString(cursor.getColumnIndex("clase")));
                selfObjects.setFuncion(cursor.getString(cursor.getColumnIndex("funcion")));
                selfObjects.setLog(cursor.getString(cursor.getColumnIndex("log")));

            } while (cursor.moveToNext());
        }

        return selfObjects;

    }

    //  CRUD Methods
    public long insert(Logger selfObject) {
        initWriteableDatabase(context);
        // SQLiteDatabase.insert returns the new row id, or -1 on failure.
        return sqLiteDatabase.insert(DBConstantsHelper.TABLE_LOGGER, null, toContentValues(selfObject));
    }

    public long update(Logger selfObject) {
        initWriteableDatabase(context);
        // Returns the number of rows changed, which is 0 when no row has this _id.
        return sqLiteDatabase.update(DBConstantsHelper.TABLE_LOGGER, toContentValues(selfObject), "_id = ?", new String[]{String.valueOf(selfObject.get_id())});
    }

    public long delete(Logger selfObject) {
        initWriteableDatabase(context);
        return sqLiteDatabase.delete(DBConstantsHelper.TABLE_LOGGER, "_id = ?", new String[]{String.valueOf(selfObject.get_id())});
    }

}
