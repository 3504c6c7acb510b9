/*
 * Robolectric tests that run the library's helpers on a real AppCompatActivity. They cover the
 * base dialog following a stored location flow, a failure in screen setup being broadcast and
 * saved, and a notification posted with its channel and tap intent. They also cover fragment
 * navigation with its warning toast, time formatting and subtraction, and radio buttons checked
 * with or without firing their listener. Each test builds its screens on the host and runs the
 * queued main-thread work with ShadowLooper before asserting, because showing, committing and flow
 * collection finish only on the main looper. LocationDialog acts as both the dialog under test and
 * its own DataStorePrefs, so a test writes a location straight into the flow the dialog is given.
 */
package sas.sipremcol.co.utils.infrastructure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import sas.sipremcol.co.utils.R;
import sas.sipremcol.co.utils.base.BaseDialogFragment;
import sas.sipremcol.co.utils.base.BaseViewModel;
import sas.sipremcol.co.utils.databinding.DialogProgressBarBinding;
import sas.sipremcol.co.utils.infrastructure.persistence.DataStorePrefs;
import sas.sipremcol.co.utils.infrastructure.receivers.CustomBroadcastReceiver;
import sas.sipremcol.co.utils.infrastructure.utils.NotificationBuilder;
import sas.sipremcol.co.utils.lifecycleHelper.LifeCycleHelper;
import sas.sipremcol.co.utils.utils.NavHostUtilsKt;
import sas.sipremcol.co.utils.utils.RadioButtonHelperKt;
import sas.sipremcol.co.utils.utils.TimerUtils;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    /**
     * JUnit 4 makes a new test-class instance for each test method, so every test gets its own
     * created, started and resumed activity, and no fragments, dialogs or toasts carry over
     * between tests.
     */
    private final AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    /** A screen on the library's base dialog, with the device's stored last location; it can fail in its setup. */
    public static class LocationDialog extends BaseDialogFragment<BaseViewModel, DialogProgressBarBinding> implements DataStorePrefs {
        /**
         * The starting value is what the first assertion of baseDialogFollowsTheStoredLastLocation
         * expects. A MutableStateFlow keeps only its latest value and replays it to each new
         * collector.
         */
        final MutableStateFlow<LatLng> stored = StateFlowKt.MutableStateFlow(new LatLng(4.60971, -74.08175));
        /**
         * This must be set before show. setupBinding then throws during the show, which is the
         * path failureInAScreenSetupIsBroadcastAndStored checks.
         */
        boolean failing;

        /**
         * attachToRoot is false because the fragment framework adds the returned root view to the
         * container itself.
         */
        @Override public DialogProgressBarBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup container) {
            return DialogProgressBarBinding.inflate(inflater, container, false);
        }
        @Override public void setupBinding() {
            // Only the exception's class name is checked later, not this message.
            if (failing) throw new IllegalStateException("sin datos");
        }
        @Override public BaseViewModel onCreateViewModel() { return null; }
        /**
         * Returning itself makes the dialog use this object's flow as its location source, which
         * is what lets the tests control the location.
         */
        @Override public DataStorePrefs setDataStorePrefs() { return this; }
        @Override public Flow<LatLng> getLastLocation() { return stored; }
        /**
         * Seen from Java, the Kotlin suspend setter takes a trailing Continuation. Returning
         * Unit.INSTANCE instead of the suspend marker means it finished at once, so the
         * continuation is never used.
         */
        @Override public Object setLocation(LatLng latLng, Continuation<? super Unit> continuation) {
            stored.setValue(latLng);
            return Unit.INSTANCE;
        }
    }

    @Test
    public void baseDialogFollowsTheStoredLastLocation() {
        LocationDialog dialog = new LocationDialog();
        dialog.show(host.getSupportFragmentManager(), "location");
        // Runs the show transaction and the work it queued, so the dialog has collected the flow's
        // first value before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals(new LatLng(4.60971, -74.08175), dialog.getLocation());

        // Passing a null continuation works only because the override above completes without
        // suspending and never touches it.
        dialog.setLocation(new LatLng(10.96854, -74.78132), null);
        // The new value reaches the dialog only after the main looper runs its pending collection.
        ShadowLooper.idleMainLooper();
        assertEquals(new LatLng(10.96854, -74.78132), dialog.getLocation());
    }

    @Test
    public void failureInAScreenSetupIsBroadcastAndStored() {
        List<String> received = new ArrayList<>();
        CustomBroadcastReceiver receiver = new CustomBroadcastReceiver(new IntentFilter());
        // Only each intent's action is recorded, so the assertion below checks both which
        // broadcasts arrived and how many.
        receiver.setOnReceiveListener((context, intent) -> { received.add(intent.getAction()); return Unit.INSTANCE; });
        receiver.register(host);
        LocationDialog dialog = new LocationDialog();
        dialog.failing = true;

        dialog.show(host.getSupportFragmentManager(), "location");
        ShadowLooper.idleMainLooper();

        // Exactly one broadcast is expected, carrying the protected-failure action from the
        // throwing setupBinding.
        assertEquals(Arrays.asList(CustomBroadcastReceiver.BROADCAST_INTENT_PROTECTED_FAILURE), received);
        // The failure is also persisted under LifeCycleHelper's preferences file as the thrown
        // exception's class name, not its message.
        assertEquals("java.lang.IllegalStateException", host.getSharedPreferences(LifeCycleHelper.ARG_SHARED_PREFERENCES_NAME,
                Context.MODE_PRIVATE).getString(LifeCycleHelper.KEY_EXCEPTION_CAUSE, null));
    }

    @Test
    public void notificationIsPostedOnItsChannelAndOpensTheScreen() {
        Intent open = new Intent(host, AppCompatActivity.class);
        // 10201 is the notification id used to fetch it back below. 7 is passed with the tap
        // intent.
        new NotificationBuilder(host).setTitle("Orden 123").setContentText("Nueva orden asignada")
                .setType(NotificationBuilder.TYPE_WARNING).setIntent(open, 7).launch(10201);

        NotificationManager manager = (NotificationManager) host.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification posted = shadowOf(manager).getNotification(10201);
        assertEquals("Orden 123", posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Nueva orden asignada", posted.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(NotificationBuilder.NOTIFICATION_CHANNEL_ID, posted.getChannelId());
        // Besides posting, the builder must have created the channel the notification names;
        // otherwise the manager returns null here.
        assertTrue(manager.getNotificationChannel(posted.getChannelId()) != null);
        // A PendingIntent does not expose its intent, so Robolectric's shadow reads back the saved
        // one. Only the target component is compared.
        assertEquals(open.getComponent(), shadowOf(posted.contentIntent).getSavedIntent().getComponent());
    }

    @Test
    public void fragmentNavigatesToAKnownDestinationAndWarnsOnAnUnknownOne() {
        // This NavController runs a destination only if addDestination registered its id. Here
        // that is 11 alone, so navigating to 12 throws IllegalArgumentException from navigate.
        NavController navController = new NavController();
        List<Bundle> opened = new ArrayList<>();
        navController.addDestination(11, args -> { opened.add(args); return Unit.INSTANCE; });
        // Ties the controller to the content view that will hold the page, so a lookup starting
        // from the page finds it.
        Navigation.setViewNavController(host.findViewById(android.R.id.content), navController);
        // The page is given a layout so it has a view once attached.
        Fragment page = new Fragment(R.layout.dialog_progress_bar);
        // commitNow attaches the page synchronously, so navigateTo sees an added fragment with a
        // view.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        Bundle args = new Bundle();
        args.putString("orden", "123");

        NavHostUtilsKt.navigateTo(page, 11, args);
        // The unknown id's exception must be caught by navigateTo and turned into the toast
        // asserted below, not thrown into the test.
        NavHostUtilsKt.navigateTo(page, 12, args);
        ShadowLooper.idleMainLooper();

        // Only the call for id 11 reached a destination, with the same Bundle instance.
        assertEquals(Arrays.asList(args), opened);
        assertEquals("Desired destination cannot be found from the current destination", ShadowToast.getTextOfLatestToast());

        // A page already closed goes nowhere and warns no one, without closing the app.
        host.getSupportFragmentManager().beginTransaction().remove(page).commitNow();
        // After removal, the call neither navigates nor toasts, so the destination list and the
        // toast count of 1 stay unchanged.
        NavHostUtilsKt.navigateTo(page, 11, args);
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList(args), opened);
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void timesAreFormattedAndTheirDifferenceTaken() {
        // 3,723,456 ms is 1 h (3,600,000) + 2 min (120,000) + 3 s (3,000) + 456 ms. With true, a
        // fourth field is added, and 456 ms shows as 45, the hundredths with the rest dropped.
        assertEquals("01:02:03:45", TimerUtils.INSTANCE.getFormattedTime(3_723_456L, true));
        // 10:00:00 minus 7:05:03 is 2:54:57. Unpadded fields are accepted on input, and each field
        // is padded to two digits on output.
        assertEquals("02:54:57", TimerUtils.INSTANCE.calculateMismatch("7:5:3", "10:00:00"));
        // A time with only two fields gives an empty string rather than throwing.
        assertEquals("", TimerUtils.INSTANCE.calculateMismatch("7:5", "10:00:00"));
    }

    @Test
    public void radioCheckedByCodeFiresNoListenerButTheUsersChangeDoes() {
        List<Boolean> changes = new ArrayList<>();
        RadioButton radio = new RadioButton(host);
        RadioButtonHelperKt.setOnCheckedChangeWithoutEvent(radio, checked -> { changes.add(checked); return Unit.INSTANCE; });

        // Checking through the helper changes the state without calling the listener installed
        // above.
        RadioButtonHelperKt.setCheckedWithoutEvent(radio, true);
        assertTrue(radio.isChecked() && changes.isEmpty());

        // A plain setChecked still reaches that listener, with the new state false.
        radio.setChecked(false);
        assertEquals(Arrays.asList(false), changes);
    }
}
