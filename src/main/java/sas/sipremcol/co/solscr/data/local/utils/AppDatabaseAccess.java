/*
 * Lets subclasses share one SQLiteDatabase through static state. Each init method fetches the
 * AppDbOpenHelper singleton on first use, then stores a writable or readable database in
 * sqLiteDatabase; callers must run one of them before using that field.
 */
package sas.sipremcol.co.solscr.data.local.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import sas.sipremcol.co.solscr.data.local.AppDbOpenHelper;

public class AppDatabaseAccess {

    /**
     * Set only once, so the context passed to later init calls is not used.
     */
    private static AppDbOpenHelper appDbOpenHelper;
    protected static SQLiteDatabase sqLiteDatabase;

    protected static void initWriteableDatabase(Context context) {
        if (appDbOpenHelper == null) {
            appDbOpenHelper = AppDbOpenHelper.getInstance(context);
        }
        sqLiteDatabase = appDbOpenHelper.getWritableDatabase();
    }

    protected static void initReadableDatabase(Context context) {
        if (appDbOpenHelper == null) {
            appDbOpenHelper = AppDbOpenHelper.getInstance(context);
        }
        sqLiteDatabase = appDbOpenHelper.getReadableDatabase();
    }
}
