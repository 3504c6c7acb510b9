package sas.sipremcol.co.solscr.infrastructure.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sas.sipremcol.co.solscr.R;
import sas.sipremcol.co.solscr.data.local.AppDatabaseManager;
import sas.sipremcol.co.solscr.data.local.entities.Notification;
import sas.sipremcol.co.solscr.data.remote.responses.SyncNotifications;
import sas.sipremcol.co.solscr.data.remote.utils.WebServiceInstance;
import sas.sipremcol.co.solscr.infrastructure.intent.SyncNotificationsService;
import sas.sipremcol.co.solscr.testing.Backend;
import sas.sipremcol.co.solscr.testing.Orders;
import sas.sipremcol.co.solscr.testing.Screens;
import sas.sipremcol.co.solscr.ui.activities.MaterialsMovementActivity;
import sas.sipremcol.co.solscr.ui.activities.NotificationsActivity;

/** Material movements pulled by SyncNotificationsService (A-100 requested, A-101 forced in the seed) and answered on their screen. */
@RunWith(RobolectricTestRunner.class)
public class MaterialMovementsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private static SyncNotifications pendientes() throws Exception {
        return WebServiceInstance.getWebService("").syncNotifications("refreshMateriales", "7", "1032", "siprem_servienergia").execute().body();
    }

    private static String stock(AppDatabaseManager db, int articulo) {
        return Orders.valor(db, "SELECT cantidad_material FROM articuloscliente WHERE codigo_material = ?", String.valueOf(articulo));
    }

    /** Pulls the movements, then taps the requested one in the notifications list: its screen. */
    private MaterialsMovementActivity sincronizarYAbrir(AppDatabaseManager db) throws Exception {
        Robolectric.buildIntentService(SyncNotificationsService.class, new Intent(app, SyncNotificationsService.class)).create().handleIntent();
        assertTrue(Screens.idleUntil(() -> db.notification().getAll().size() == 2, 10));
        NotificationsActivity lista = Robolectric.buildActivity(NotificationsActivity.class).setup().get();
        RecyclerView filas = lista.findViewById(R.id.recycler_view_materials);
        int solicitado = db.notification().getAll().get(0).getType() == Notification.Types.MATERIALS_MOVEMENT ? 0 : 1;
        Screens.idleUntil(() -> filas.findViewHolderForAdapterPosition(solicitado) != null, 5);
        filas.findViewHolderForAdapterPosition(solicitado).itemView.performClick();
        return Robolectric.buildActivity(MaterialsMovementActivity.class, shadowOf(lista).getNextStartedActivity()).setup().get();
    }

    private static int estadoSolicitado(AppDatabaseManager db) {
        return db.notification().getAllMovement().get(0).getState();
    }

    @Test
    public void forcedMovementIsAppliedAndAcknowledgedAndTheRequestedOneAccepted() throws Exception {
        AppDatabaseManager db = Orders.synced("5001");
        try (Backend ignored = Backend.start()) {
            MaterialsMovementActivity movimiento = sincronizarYAbrir(db);
            assertTrue(Screens.idleUntil(() -> "3".equals(stock(db, 502)), 10));
            assertEquals("1", Orders.valor(db, "SELECT COUNT(*) FROM series WHERE serie = 'M-0003'"));
            assertEquals(1, ((RecyclerView) movimiento.findViewById(R.id.recycler_view_materials)).getAdapter().getItemCount());

            movimiento.findViewById(R.id.button_accept).performClick();
            assertTrue(Screens.idleUntil(movimiento::isFinishing, 10));
            SyncNotifications servidor = pendientes();
            assertTrue(servidor.getMovimiento_forzado().isEmpty() && servidor.getMovimiento_notificado().isEmpty());
        }
        assertEquals("15", stock(db, 501));
        assertEquals(Notification.States.ACCEPT, estadoSolicitado(db));
    }

    @Test
    public void aRefusedMovementLeavesTheStock() throws Exception {
        AppDatabaseManager db = Orders.synced("5001");
        try (Backend ignored = Backend.start()) {
            MaterialsMovementActivity movimiento = sincronizarYAbrir(db);
            movimiento.findViewById(R.id.button_refuse).performClick();
            assertTrue(Screens.idleUntil(movimiento::isFinishing, 10));
            assertTrue(pendientes().getMovimiento_notificado().isEmpty());
        }
        assertEquals("10", stock(db, 501));
        assertEquals(Notification.States.REJECT, estadoSolicitado(db));
    }
}
