/*
 * Starts the tutorial activity under Robolectric. It checks that the test runs with
 * SolScrApplication as its application and that the activity's layout is in place, by reading the
 * text of its back button.
 */
package sas.sipremcol.co.solscr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sas.sipremcol.co.solscr.ui.activities.TutorialUsoActivity;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void tutorialStartsUnderTheAppWithItsLayout() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof SolScrApplication);
        TutorialUsoActivity activity = Robolectric.buildActivity(TutorialUsoActivity.class).setup().get();
        Button atras = activity.findViewById(R.id.btn_atras);
        assertEquals("Saltar", atras.getText().toString());
    }
}
