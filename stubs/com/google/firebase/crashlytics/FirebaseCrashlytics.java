// Stand-in for firebase-crashlytics (served, but its Google servers can't be reached here): the
// crash log messages go to the platform log under the tag "FirebaseCrashlytics".
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {

    private static final String TAG = "FirebaseCrashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        Log.i(TAG, String.valueOf(message));
    }
}
