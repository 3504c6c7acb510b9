/*
 * Keeps forced material movements in a temporary table until they are inserted, tracking each with
 * a state from States. insert, update and delete run on the inherited writable database using the
 * stored context. getAllNotInserted reads every row still PENDING through getBy and fromCursor.
 * Update and delete target the row by id.
 */
package sas.sipremcol.co.solscr.data.local.entities;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.io.Serializable;
import java.util.ArrayList;

import sas.sipremcol.co.solscr.data.local.utils.AppDatabaseAccess;
import sas.sipremcol.co.solscr.data.local.utils.DBConstantsHelper;

public class NotificationForcedTemp extends AppDatabaseAccess implements Serializable {

    private int id;
    private int state;
    private String content;
    private String time;
    private String date;

    /**
     * Set by the Context constructor or setContext; every database method opens its connection
     * with it.
     */
    private Context context;


    public NotificationForcedTemp() {
    }


    public NotificationForcedTemp(Context context) {
        this.context = context;
    }


    /**
     * Constructor without id, for entries about to be inserted. fromCursor uses the id form for
     * rows read back.
     */
    public NotificationForcedTemp(int state, String content, String time, String date) {
        this.state = state;
        this.content = content;
        this.time = time;
        this.date = date;
    }

    public NotificationForcedTemp(int id, int state, String content, String time, String date) {
        this.id = id;
        this.state = state;
        this.content = content;
        this.time = time;
        this.date = date;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    //  Parser Methods
    private ContentValues toContentValues(NotificationForcedTemp selfObject) {

        // id is left out, so the table supplies it on insert and update never changes it.
        ContentValues values = new ContentValues();
        values.put("state", selfObject.getState());
        values.put("content", selfObject.getContent());
        values.put("time", selfObject.getTime());
        values.put("date", selfObject.getDate());
        return values;

    }

    private ArrayList<NotificationForcedTemp> fromCursor(Cursor cursor) {

        ArrayList<NotificationForcedTemp> selfObjectList = new ArrayList<>();

        // Creates one object per row in cursor order. The cursor is closed afterwards, and an
        // empty result gives an empty list.
        if (cursor.moveToFirst()) {
            do {
                selfObjectList.add(new NotificationForcedTemp(cursor.getInt(cursor.getColumnIndex("id")),
                        cursor.getInt(cursor.getColumnIndex("state")),
                        cursor.getString(cursor.getColumnIndex("content")),
                        cursor.getString(cursor.getColumnIndex("time")),
                        cursor.getString(cursor.getColumnIndex("date"))));
            } while (cursor.moveToNext());
        }

        cursor.close();

        return selfObjectList;

    }

    //  CRUD Methods
    public long insert(NotificationForcedTemp selfObject) {
        initWriteableDatabase(context);
        // Returns the new row id, or -1 if SQLite rejects the insert.
        return sqLiteDatabase.insert(DBConstantsHelper.TABLE_NOTIFICACIONES_FORZADAS_TEMP, null, toContentValues(selfObject));
    }

    public long update(NotificationForcedTemp selfObject) {
        initWriteableDatabase(context);
        // Returns how many rows changed. An object built with the four-argument constructor keeps
        // id 0, so it matches only a row whose id is 0.
        return sqLiteDatabase.update(DBConstantsHelper.TABLE_NOTIFICACIONES_FORZADAS_TEMP, toContentValues(selfObject), "id = ?", new String[]{String.valueOf(selfObject.getId())});
    }

    public long delete(NotificationForcedTemp selfObject) {
        initWriteableDatabase(context);
        return sqLiteDatabase.delete(DBConstantsHelper.TABLE_NOTIFICACIONES_FORZADAS_TEMP, "id = ?", new String[]{String.valueOf(selfObject.getId())});
    }

    private ArrayList<NotificationForcedTemp> getBy(String where, String[] selectionArgs) {
        initReadableDatabase(context);
        // Unlike Notification.getBy, this takes the table name from DBConstantsHelper. where is
        // appended as raw SQL after WHERE.
        String sql = "SELECT * FROM " + DBConstantsHelper.TABLE_NOTIFICACIONES_FORZADAS_TEMP + " WHERE " + where;
        Cursor cursor = sqLiteDatabase.rawQuery(sql, selectionArgs);
        return fromCursor(cursor);
    }

    public ArrayList<NotificationForcedTemp> getAllNotInserted() {
        // The query has no ORDER BY, so row order is whatever SQLite returns. PENDING is written
        // into the SQL as the literal 0.
        return getBy("state = "+States.PENDING, null);
    }

    /**
     * Values stored in the state column. Updating an entry's state to INSERTED removes it from
     * getAllNotInserted.
     */
    public interface States {
        int PENDING = 0; // El movimiento esta Pendiente por Insertar
        int INSERTED = 1; // Ya se insertó el movimiento
    }

}
