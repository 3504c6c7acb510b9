/*
 * Drives the password-reset screen, a three-step pager. The first test starts from the login
 * screen and runs against a local backend; the second runs against a local server that answers
 * with HTTP 400. Pages are found through the fragments tagged "f" plus their position. The step-2
 * code is read from the last SMS line the backend logs. The screen is recreated at step 2 to check
 * that the step and its countdown carry over.
 */
package sas.sipremcol.co.utils.changePass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import sas.sipremcol.co.solscr.testing.Backend;
import sas.sipremcol.co.solscr.testing.LocalServer;
import sas.sipremcol.co.solscr.testing.Screens;
import sas.sipremcol.co.solscr.ui.activities.LoginActivity;
import sas.sipremcol.co.utils.R;

/** The login's "forgot password" through the three steps against the stand-in's change-password API. */
@RunWith(RobolectricTestRunner.class)
public class ChangePassActivityTest {

    @Test
    public void forgottenPasswordIsChangedWithTheTextedCode() throws Exception {
        // try-with-resources stops the backend when the test ends, also when an assertion fails.
        try (Backend backend = Backend.start()) {
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            // The login first starts its permission request. Taking it off the queue here makes
            // the next read return the screen that the forgot-password link opens.
            shadowOf(login).getNextStartedActivity(); // its permission request
            login.findViewById(sas.sipremcol.co.solscr.R.id.text_view_forgot_password).performClick();
            Intent abrir = shadowOf(login).getNextStartedActivity();
            // The reset screen is built from the login's own intent, so it gets whatever extras
            // the login put in it.
            ActivityController<ChangePassActivity> controller = Robolectric.buildActivity(ChangePassActivity.class, abrir).setup();
            ChangePassActivity primera = controller.get();

            View paso1 = page(primera, 0);
            ((EditText) paso1.findViewById(R.id.input_user)).setText("1032");
            ((EditText) paso1.findViewById(R.id.input_code)).setText("101");
            ((EditText) paso1.findViewById(R.id.input_phone)).setText("3001112233");
            paso1.findViewById(R.id.button_continue).performClick();
            // Continue goes to the server first, so the pager is polled with a bound until it
            // moves to step 2.
            assertTrue(Screens.idleUntil(() -> primera.getBinding().viewPager2.getCurrentItem() == 1, 10));
            // Turned at step 2, the screen keeps its step.
            ChangePassActivity activity = controller.recreate().get();
            assertEquals(1, activity.getBinding().viewPager2.getCurrentItem());
            // A few seconds on, the old step 2's countdown is gone and the new one ticks.
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            // The expected time depends on the three seconds advanced above. Changing that advance
            // or the countdown's length changes this text.
            assertEquals("Reenviar código (04:56)", ((TextView) page(activity, 1).findViewById(R.id.button_re_send)).getText().toString());

            String sms = sms(backend);
            // The code is the SMS's last word. With no space, lastIndexOf gives -1 and the whole
            // line is taken. With no SMS at all the result is empty, and the digit loop below then
            // throws.
            String codigo = sms.substring(sms.lastIndexOf(' ') + 1);
            View paso2 = page(activity, 1);
            int[] casillas = {R.id.code_digit_1, R.id.code_digit_2, R.id.code_digit_3, R.id.code_digit_4};
            // One character goes into each of the four boxes, so the code needs at least four
            // characters or substring throws.
            for (int i = 0; i < casillas.length; i++) {
                ((EditText) paso2.findViewById(casillas[i])).setText(codigo.substring(i, i + 1));
            }
            paso2.findViewById(R.id.button_continue).performClick();
            assertTrue(Screens.idleUntil(() -> activity.getBinding().viewPager2.getCurrentItem() == 2, 10));

            View paso3 = page(activity, 2);
            ((EditText) paso3.findViewById(R.id.input_pass)).setText("nueva1032");
            ((EditText) paso3.findViewById(R.id.input_pass_repeat)).setText("nueva1032");
            paso3.findViewById(R.id.button_update).performClick();
            assertTrue(Screens.idleUntil(() -> ShadowDialog.getLatestDialog() != null, 10));
            Dialog hecho = ShadowDialog.getLatestDialog();
            assertEquals("Se actializó corréctamente la contraseña para el usuario 1032",
                    ((TextView) hecho.findViewById(android.R.id.message)).getText().toString());
            // A reset opened anew starts at step 1; its toolbar arrow closes it.
            ChangePassActivity otra = Robolectric.buildActivity(ChangePassActivity.class, abrir).setup().get();
            assertEquals(0, otra.getBinding().viewPager2.getCurrentItem());
            Screens.tapNavigation(otra.getBinding().toolbar);
            assertTrue(otra.isFinishing());
        }
    }

    /** A user refused with HTTP 400 sees the code and message of the error envelope in the reply's body. */
    @Test
    public void aRefusalSentAsHttp400ShowsTheServersCodeAndMessage() throws Exception {
        // The refusal comes with HTTP 400 and the stand-in's error envelope in the body.
        try (LocalServer servidor = new LocalServer(400, ruta -> "{\"success\":false,\"error\":{\"code\":\"400\","
                + "\"message\":\"El teléfono no corresponde al usuario\"},\"data\":null}", () -> { })) {
            // The arg_url extra points the screen at the local server's session-control path.
            ChangePassActivity activity = Robolectric.buildActivity(ChangePassActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), ChangePassActivity.class).putExtra("arg_url",
                            servidor.url + "api/v2/session_control/")).setup().get();
            View paso1 = page(activity, 0);
            ((EditText) paso1.findViewById(R.id.input_user)).setText("1032");
            ((EditText) paso1.findViewById(R.id.input_code)).setText("101");
            ((EditText) paso1.findViewById(R.id.input_phone)).setText("3009999999");
            paso1.findViewById(R.id.button_continue).performClick();
            assertTrue(Screens.idleUntil(() -> ShadowToast.getLatestToast() != null, 10));
            // The toast joins the error envelope's code and message as "code : message", even
            // though the status is 400.
            assertEquals("400 : El teléfono no corresponde al usuario", ShadowToast.getTextOfLatestToast());
        }
    }

    /** The last SMS the stand-in printed. */
    private static String sms(Backend backend) {
        // Only lines starting with "SMS " are kept, and reduce keeps the last of them. With none,
        // the result is the empty string.
        return backend.output.stream().filter(l -> l.startsWith("SMS ")).reduce((a, b) -> b).orElse("");
    }

    /** The view of the pager's page at position, once the pager has made it. */
    private static View page(ChangePassActivity activity, int position) throws Exception {
        // A one-element array lets the lambda store the fragment it finds, since a lambda may only
        // capture effectively final locals.
        Fragment[] fragment = {null};
        // ViewPager2's fragment adapter tags each page "f" plus its item id, which by default is
        // the position. Pages are made lazily, so both the fragment and its view must exist before
        // the page is used.
        Screens.idleUntil(() -> (fragment[0] = activity.getSupportFragmentManager().findFragmentByTag("f" + position)) != null
                && fragment[0].getView() != null, 5);
        // If the wait ends without a page, this throws instead of returning null.
        return fragment[0].requireView();
    }
}
