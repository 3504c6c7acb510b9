// Stand-in for firebase-installations (served, but its Google servers can't be reached here): the
// token is made on the device (a random UUID) and kept in SharedPreferences until a forced refresh.
// Results come as real play-services-tasks Tasks.
package com.google.firebase.installations;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.UUID;

public class FirebaseInstallations {

    private static final String PREFS = "com.google.firebase.installations";
    private static final String KEY_TOKEN = "auth_token";

    private final SharedPreferences preferences;

    private FirebaseInstallations(Context context) {
        preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Each call makes a new object here, where the library returns one instance per app.
     */
    public static FirebaseInstallations getInstance() {
        return new FirebaseInstallations(FirebaseApp.getInstance().getApplicationContext());
    }

    public synchronized Task<InstallationTokenResult> getToken(boolean forceRefresh) {
        String token = preferences.getString(KEY_TOKEN, null);
        if (token == null || forceRefresh) {
            token = UUID.randomUUID().toString();
            preferences.edit().putString(KEY_TOKEN, token).commit();
        }
        return Tasks.forResult(new InstallationTokenResult(token));
    }
}
