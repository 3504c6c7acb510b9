/*
 * Sends messages to Android's log and stores log rows in the local database through
 * AppDatabaseManager. SimpleLog is a chained-setter object whose constructor does the work: it
 * picks the Log method from the type level and, when saving is enabled, inserts a Logger entity.
 * The static Log method skips logcat and writes one row straight to the database, tagged with the
 * package name.
 */
package sas.sipremcol.co.solscr.utils;

import android.content.Context;
import android.util.Log;

import sas.sipremcol.co.solscr.data.local.AppDatabaseManager;
import sas.sipremcol.co.solscr.data.local.entities.Logger;

/**
 * Clase para el manejo de logs y su almacenamiento en la base de datos
 */

public class LoggerUtils {
    /*
     * Niveles o tipos de logs
     */
    public interface types{
        /**
         * Level codes read by the switch in SimpleLog; ASSERT (5) has no case there, so it writes
         * nothing to logcat.
         */
        int VERBOSE = 0;
        int DEBUG = 1;
        int INFO = 2;
        int WARNING = 3;
        int ERROR = 4;
        int ASSERT = 5;
    }

    /*
     * Constructor de logs simples
     */
    public static class SimpleLog {
        /**
         * Defaults to the simple class name of the context passed to the constructor.
         */
        private String TAG;
        private String message = "null";
        private String function = "null";
        private int type = 0;

        private boolean saveOnDatabase = false;

        /**
         * Logging happens here, using whatever values the fields hold when the constructor runs;
         * the setters return this so calls can be chained.
         */
        public SimpleLog(Context context){
            TAG = context.getClass().getSimpleName();
            switch (type){
                case types.VERBOSE:
                    Log.v(TAG, message);
                    break;
                case types.DEBUG:
                    Log.d(TAG, message);
                    break;
                case types.INFO:
                    Log.i(TAG, message);
                    break;
                case types.WARNING:
                    Log.w(TAG, message);
                    break;
                case types.ERROR:
                    Log.e(TAG, message);
                    break;
            }
            if(saveOnDatabase){
                // The stored row uses the context class name rather than TAG, so setTag does not
                // change the database record.
                AppDatabaseManager appDatabaseManager = new AppDatabaseManager(context);
                appDatabaseManager.logger().insert(new Logger(context.getClass().getSimpleName(), function, message));
            }
        }

        public SimpleLog setMessage(String message){
            this.message = message;
            return this;
        }

        public SimpleLog setTag(String tag){
            this.TAG = tag;
            return this;
        }

        public SimpleLog setType(int type){
            this.type = type;
            return this;
        }

        public SimpleLog setFunction(String function){
            this.function = function;
            return this;
        }

        public SimpleLog saveOnDatabase(boolean saveOnDatabase){
            this.saveOnDatabase = saveOnDatabase;
            return this;
        }
    }


    /**
     * Each call opens a new AppDatabaseManager and inserts one row via insertarLog; the tag is the
     * app package name, not a class name.
     */
    public static void Log(Context context, String funcion, String mensaje){
        String TAG = context.getPackageName();
        AppDatabaseManager appDatabaseManager = new AppDatabaseManager(context);
        appDatabaseManager.insertarLog(TAG, funcion, mensaje);
    }
}
