/*
 * Stores in-app notifications about material movements and queries them by state or type. Each
 * record carries a type from Types, a state from States, a read flag from Read, and a content
 * string that MaterialMovementsUtil parses into a map. insert, update and delete go through the
 * inherited writable database using the stored context, while the list queries funnel through
 * getBy and fromCursor. The three verify methods load a list, parse each content and report
 * whether any of them holds the given cod_albaran.
 */
package sas.sipremcol.co.solscr.data.local.entities;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

import sas.sipremcol.co.solscr.data.local.AppDatabaseManager;
import sas.sipremcol.co.solscr.data.local.utils.AppDatabaseAccess;
import sas.sipremcol.co.solscr.data.local.utils.DBConstantsHelper;
import sas.sipremcol.co.solscr.utils.MaterialMovementsUtil;

public class Notification extends AppDatabaseAccess implements Serializable {

    private int id;
    private int type;
    private int state;
    private String content;
    private String time;
    private String date;
    private int read;

    /**
     * Must be set through the Context constructor before any database call, since this class has
     * no setter for it. The verify methods also hand it to MaterialMovementsUtil and
     * AppDatabaseManager.
     */
    private Context context;


    public Notification() {

    }


    public Notification(Context context) {
        this.context = context;
    }


    public Notification(int id, int type, int state, String content, String time, String date, int read) {
        this.id = id;
        this.type = type;
        this.state = state;
        this.content = content;
        this.time = time;
        this.date = date;
        this.read = read;
    }


    /**
     * Omits id, for records that have not been inserted yet; toContentValues never writes id
     * anyway.
     */
    public Notification(int type, int state, String content, String time, String date, int read) {
        this.type = type;
        this.state = state;
        this.content = content;
        this.time = time;
        this.date = date;
        this.read = read;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public int getRead() {
        return read;
    }

    public void setRead(int read) {
        this.read = read;
    }

        //  Parser Methods
    private ContentValues toContentValues(Notification selfObject) {

        // id is not among the values, so insert leaves it to the table and update uses it only in
        // the where clause.
        ContentValues values = new ContentValues();
        values.put("type", selfObject.getType());
        values.put("state", selfObject.getState());
        values.put("content", selfObject.getContent());
        values.put("time", selfObject.getTime());
        values.put("date", selfObject.getDate());
        values.put("read", selfObject.getRead());
        return values;

    }

    private ArrayList<Notification> fromCursor(Cursor cursor) {

        ArrayList<Notification> selfObjectList = new ArrayList<>();

        // Builds one Notification per row in cursor order and closes the cursor. A cursor with no
        // rows gives an empty list.
        if (cursor.moveToFirst()) {
            do {
                selfObjectList.add(new Notification(cursor.getInt(cursor.getColumnIndex("id")),
                        cursor.getInt(cursor.getColumnIndex("type")),
                        cursor.getInt(cursor.getColumnIndex("state")),
                        cursor.getString(cursor.getColumnIndex("content")),
                        cursor.getString(cursor.getColumnIndex("time")),
                        cursor.getString(cursor.getColumnIndex("date")),
                        cursor.getInt(cursor.getColumnIndex("read"))));
            } while (cursor.moveToNext());
        }

        cursor.close();

        return selfObjectList;

    }

    //  CRUD Methods
    public long insert(Notification selfObject) {
        initWriteableDatabase(context);
        return sqLiteDatabase.insert(DBConstantsHelper.TABLE_NOTIFICACIONES, null, toContentValues(selfObject));
    }

    public void update(Notification selfObject) {
        initWriteableDatabase(context);
        // The affected-row count from SQLiteDatabase.update is discarded, so callers cannot tell
        // whether a row with this id existed.
        sqLiteDatabase.update(DBConstantsHelper.TABLE_NOTIFICACIONES, toContentValues(selfObject), "id = ?", new String[]{String.valueOf(selfObject.getId())});
    }

    public void delete(Notification selfObject) {
        initWriteableDatabase(context);
        sqLiteDatabase.delete(DBConstantsHelper.TABLE_NOTIFICACIONES, "id = ?", new String[]{String.valueOf(selfObject.getId())});
    }

    private ArrayList<Notification> getBy(String where, String[] selectionArgs) {
        initReadableDatabase(context);
        // where is appended as raw SQL after WHERE, so callers put any ORDER BY inside it. For
        // example, getAllPending builds "state = 0 ORDER BY id ASC".
        String sql = "SELECT * FROM notificaciones WHERE "+where;
        Cursor cursor = sqLiteDatabase.rawQuery(sql, selectionArgs);
        return fromCursor(cursor);
    }

    public ArrayList<Notification> getAll() {
        initReadableDatabase(context);
        // Sorts newest first by id, while the filtered lists below sort by id ascending.
        String sql = "SELECT * FROM notificaciones ORDER BY id DESC";
        Cursor cursor = sqLiteDatabase.rawQuery(sql, null);
        return fromCursor(cursor);
    }

    public ArrayList<Notification> getAllPending() {
        // States.PENDING is concatenated into the SQL as the literal 0, so no selection arguments
        // are needed.
        return getBy("state = "+States.PENDING+" ORDER BY id ASC", null);
    }

    public ArrayList<Notification> getAllExceptPending() {
        return getBy("state != "+States.PENDING+" ORDER BY id ASC", null);
    }

    public ArrayList<Notification> getAllMovement() {
        return getBy("type = "+Types.MATERIALS_MOVEMENT+" ORDER BY id ASC", null);
    }

    public ArrayList<Notification> getAllForced() {
        return getBy("type = "+Types.MATERIALS_MOVEMENT_FORCED+" ORDER BY id ASC", null);
    }

    //valida que no exista el mismo movimiento (Recibido en la lista GENERAL)
    public boolean verifyByAlbaran(String codAlbaran) {

        boolean state = false;

        // Scans notifications of every type but parses each with the info-only converter, unlike
        // the two typed variants below.
        ArrayList<Notification> notifications = getAll();

        MaterialMovementsUtil materialMovementsUtil =
                new MaterialMovementsUtil(context, new AppDatabaseManager(context));
        for (Notification notification: notifications) {

            // requireNonNull throws NullPointerException when a parsed content has no cod_albaran
            // value. The first match ends the scan, and no match leaves false.
            if (Objects.requireNonNull(materialMovementsUtil.convertContentToHashMapOnlyInfo(notification.getContent()).get("cod_albaran")).equals(codAlbaran)) {
                state = true;
                break;
            }

        }

        return state;

    }

    public boolean verifyByAlbaranMovement(String codAlbaran) {

        boolean state = false;

        // Checks only rows of type MATERIALS_MOVEMENT, parsing each with convertContentToHashMap.
        ArrayList<Notification> notifications = getAllMovement();

        MaterialMovementsUtil materialMovementsUtil =
                new MaterialMovementsUtil(context, new AppDatabaseManager(context));
        for (Notification notification: notifications) {

            if (Objects.requireNonNull(materialMovementsUtil.convertContentToHashMap(notification.getContent()).get("cod_albaran")).equals(codAlbaran)) {
                state = true;
                break;
            }

        }

        return state;

    }

    public boolean verifyByAlbaranForcedMovement(String codAlbaran) {

        boolean state = false;

        // Checks only rows of type MATERIALS_MOVEMENT_FORCED, parsing each with the
        // forced-movement parser.
        ArrayList<Notification> notifications = getAllForced();

        MaterialMovementsUtil materialMovementsUtil =
                new MaterialMovementsUtil(context, new AppDatabaseManager(context));
        for (Notification notification: notifications) {

            if (Objects.requireNonNull(materialMovementsUtil.convertContentToHashMapForForcedMovement(notification.getContent()).get("cod_albaran")).equals(codAlbaran)) {
                state = true;
                break;
            }

        }

        return state;

    }

    /**
     * Values stored in the type column. getAllMovement and getAllForced filter on the first two.
     */
    public interface Types {
        int MATERIALS_MOVEMENT = 0;
        int MATERIALS_MOVEMENT_FORCED = 1;
        int MATERIALS_MOVEMENT_FORCED_TEMPORALLY = 2;
    }

    /**
     * Values stored in the state column. getAllPending and getAllExceptPending split rows on
     * PENDING.
     */
    public interface States {
        int PENDING = 0;
        int ACCEPT = 1;
        int REJECT = 2;
        int CLOSED = 3;
    }

    public interface Read {
        int YES = 0; // Notificación leida
        int NOT_YET = 1; // Notificación NO leida
    }

}
