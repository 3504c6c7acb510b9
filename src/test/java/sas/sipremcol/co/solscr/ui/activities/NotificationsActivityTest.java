/*
 * Seeds one accepted, unread materials-movement notification whose payload is a JSON object with
 * materials and series nested as JSON strings, then opens NotificationsActivity. It checks the
 * count header, the row's albarán chip and elapsed-time label. It then checks that tapping the row
 * opens ShowNotificationContentDialog listing one material, shows a series row for reference 501
 * although its series list is empty, and leaves the stored notification marked read. RecyclerView
 * rows are bound only after layout, so each row lookup first waits through Screens.idleUntil.
 */
package sas.sipremcol.co.solscr.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;

import sas.sipremcol.co.solscr.R;
import sas.sipremcol.co.solscr.data.local.AppDatabaseManager;
import sas.sipremcol.co.solscr.data.local.entities.Notification;
import sas.sipremcol.co.solscr.testing.Screens;
import sas.sipremcol.co.solscr.ui.dialogs.ShowNotificationContentDialog;

@RunWith(RobolectricTestRunner.class)
public class NotificationsActivityTest {

    @Test
    public void listsTheMovementAndATapShowsItsMaterialsAndMarksItRead() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        // A requested movement as FirebaseMessageService stores it (payload as JSON, unread), already accepted.
        JSONObject payload = new JSONObject()
                .put("accion", "movimiento_materiales").put("cod_albaran", "A-100")
                .put("cod_tecnico", "7").put("cod_tecnico_r", "7").put("nif", "1032").put("tipo_mov", "1")
                .put("IMEI", "imei").put("fecha", "2024-05-02").put("hora", "08:10:00")
                .put("materiales", "[{\"codarticulo\":501,\"referencia\":\"501\",\"descripcion_corta\":\"SELLO\",\"cantidad\":5}]")
                .put("series", "[{\"referencia\":\"501\",\"series\":[]}]");
        // Stored at a time of day later than now: it came in yesterday (the list shows no date).
        String masTarde = LocalTime.now().plusHours(1).format(DateTimeFormatter.ofPattern("HH:mm:ss"));
        AppDatabaseManager db = new AppDatabaseManager(ctx);
        // The stored time is one hour after now while the date is left as given, so the elapsed
        // time is read as crossing midnight. For example, a time of 10:00 now stores 11:00, and
        // 11:00 yesterday to 10:00 today gives the 23 hours asserted below.
        db.notification().insert(new Notification(Notification.Types.MATERIALS_MOVEMENT, Notification.States.ACCEPT,
                payload.toString(), masTarde, "2024-05-02", Notification.Read.NOT_YET));

        NotificationsActivity activity = Robolectric.buildActivity(NotificationsActivity.class).setup().get();
        RecyclerView lista = activity.findViewById(R.id.recycler_view_materials);
        // The header counts the single seeded row and shows the singular word.
        assertEquals("1 notificación", ((TextView) activity.findViewById(R.id.text_view_notifications_count)).getText().toString());
        // Position 0 has no view holder until the list lays out, so the test waits, with a limit
        // of 5, before reading it.
        Screens.idleUntil(() -> lista.findViewHolderForAdapterPosition(0) != null, 5);
        TextView chip = lista.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.chip_code);
        // The chip text starts with a space before the label, and the comparison keeps that space.
        assertEquals(" Albaran: A-100", chip.getText().toString());
        TextView hace = lista.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.text_view_time);
        // Exactly 23 and not 24, because the stored time is one hour ahead of the current time.
        assertEquals("23 horas", hace.getText().toString());

        // The tap opens the dialog and updates the read flag checked at the end.
        lista.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The dialog is added through the fragment manager under this tag, which is also how the
        // test looks it up.
        Screens.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("ShowNotificationContentDialog") != null, 5);

        ShowNotificationContentDialog dialogo = (ShowNotificationContentDialog)
                activity.getSupportFragmentManager().findFragmentByTag("ShowNotificationContentDialog");
        assertNotNull(dialogo);
        RecyclerView materiales = dialogo.requireView().findViewById(R.id.recycler_view_materials);
        // The materiales JSON string holds one item, so the dialog's adapter has exactly one row.
        assertEquals(1, materiales.getAdapter().getItemCount());
        // A reference with no series still shows which reference it is.
        RecyclerView series = dialogo.requireView().findViewById(R.id.recycler_view_series);
        // Series rows are bound lazily as well, so the same wait is needed before position 0 is
        // read.
        Screens.idleUntil(() -> series.findViewHolderForAdapterPosition(0) != null, 5);
        TextView referencia = series.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.text_view_reference);
        assertEquals("Referencia: 501", referencia.getText().toString());
        // The read flag is read back from the database, so the tap must have stored it there.
        assertEquals(Notification.Read.YES, db.notification().getAll().get(0).getRead());
    }
}
