/*
 * Walks the app from its launcher activity through at most three screens, saving an image of each,
 * with the test backend running for the whole walk. Each pass builds the activity the previous one
 * started, waits for it to start the next, takes the screenshot and pops that next intent. On the
 * login screen it first signs in and runs the login sync by hand.
 */
package sas.sipremcol.co.solscr;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.location.LocationManager;
import android.provider.Settings;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

import sas.sipremcol.co.solscr.infrastructure.intent.SyncDatosLoginIntentService;
import sas.sipremcol.co.solscr.testing.Backend;
import sas.sipremcol.co.solscr.testing.Screens;
import sas.sipremcol.co.solscr.ui.activities.LoginActivity;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start (README): the manifest's launcher activity under Robolectric, with the backend stand-in
 * running; each screen it shows, following the activities it starts, is saved as target/screens/N-Name.png.
 * On the login screen it signs in as the README's example user (1032, sol1032, company 101) and runs the sync.
 * Not part of the test run (pom.xml excludes it): mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        try (Backend backend = Backend.start()) {
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            // The launcher activity is looked up from the manifest rather than named, so the walk
            // follows whatever activity the manifest marks as launcher.
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
            Intent intent = launch.setClassName(info.activityInfo.packageName, info.activityInfo.name);
            // GPS is reported as enabled and ANDROID_ID is fixed, so screens that check location
            // or read the device id see the same values each run.
            shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
            Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "equipo-1");
            // The walk stops at three screens, or earlier when nothing was started or the next
            // intent names no component.
            for (int n = 1; intent != null && intent.getComponent() != null && n <= 3; n++) {
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                Activity activity = Robolectric.buildActivity(type, intent).setup().visible().get();
                ShadowActivity shadow = shadowOf(activity);
                if (activity instanceof LoginActivity) {
                    shadow.getNextStartedActivity(); // its permission request
                    ((EditText) activity.findViewById(R.id.edit_text_user)).setText("1032");
                    ((EditText) activity.findViewById(R.id.edit_text_password)).setText("sol1032");
                    ((EditText) activity.findViewById(R.id.edit_text_company)).setText("101");
                    activity.findViewById(R.id.button_login).performClick();
                    // Intent services do not run by themselves under Robolectric, so the sync
                    // service started by the login is taken off the queue and handled
                    // synchronously.
                    Screens.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null, 10);
                    Robolectric.buildIntentService(SyncDatosLoginIntentService.class,
                            shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create().handleIntent();
                    Screens.idleUntil(() -> shadow.peekNextStartedActivity() != null, 20);
                }
                // For other screens this wait only gives them a chance to start their next
                // activity; its result is ignored, so the loop goes on either way.
                Screens.idleUntil(() -> shadow.peekNextStartedActivity() != null, 5);
                File png = Screens.screenshot(activity, new File("target/screens/" + n + "-" + type.getSimpleName() + ".png"));
                System.out.println("screen: " + png.getPath());
                intent = shadow.getNextStartedActivity();
            }
        }
    }
}
