/*
 * Robolectric tests of the order print screen. Each test seeds one executed order into the shared
 * database, pairs a printer through Printers.paired, opens the screen for that order and clicks
 * buttons in its printer list rows. Connecting and printing finish off the main thread, so esperar
 * keeps draining the main looper and polling a condition until it holds or five seconds pass. The
 * shadow socket's output can be sent into a large pipe, so a test reads back exactly the bytes the
 * screen wrote.
 */
package sas.sipremcol.co.solscr.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBluetoothDevice;

import java.io.IOException;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

import sas.sipremcol.co.solscr.R;
import sas.sipremcol.co.solscr.data.local.AppDatabaseManager;
import sas.sipremcol.co.solscr.testing.Printers;
import sas.sipremcol.co.solscr.ui.adapters.DispositivosAdapter;

@RunWith(RobolectricTestRunner.class)
public class ImprimirActivityTest {

    /**
     * Order number written to every seeded table and passed as the "numorden" extra, so the screen
     * loads the order the data describes.
     */
    private static final String ORDEN = "80012345";

    /**
     * Socket of the paired device, created in setUp; each test configures its shadow (output
     * stream, connect failure, blocked connect) before the screen connects.
     */
    private BluetoothSocket socket;

    @Before
    public void setUp() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before any screen is built, so listing and connecting the paired printer run
        // with the permission held.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);

        // Orden ejecutada (ESTADO2 = 3) con su acta y un material cobrable: 3 x 2500
        AppDatabaseManager db = new AppDatabaseManager(app);
        // AppDbOpenHelper es un singleton: la base sigue abierta de una prueba a otra
        for (String tabla : new String[]{"open_ordenes", "principal", "principal_2", "articulos", "dato_material"}) {
            // Table names are concatenated because SQL placeholders cannot bind identifiers; the
            // fixed list keeps each statement known, and clearing leaves exactly the rows seeded
            // below.
            db.ejecutarSQL("DELETE FROM " + tabla, new String[]{});
        }
        db.ejecutarSQL("INSERT INTO open_ordenes (NUM_OS, TIP_OS, DESC_TIPO_ORDEN, NIC, USUARIO, ESTADO2, TIPO_SUSPENSION, DESC_TIPO_SUSPENSION) VALUES (?,?,?,?,?,?,?,?)",
                new String[]{ORDEN, "TO501", "REVISION", "7001234", "tec1", "3", "", ""});
        db.ejecutarSQL("INSERT INTO principal (ca_orden, ca_acta, ca_f_ejecucion, med_num) VALUES (?,?,?,?)",
                new String[]{ORDEN, "A-991", "2024-05-02", "MED77"});
        db.ejecutarSQL("INSERT INTO principal_2 (ca_orden, usuario, direccion, tecnico) VALUES (?,?,?,?)",
                new String[]{ORDEN, "MARIA PEREZ", "CALLE 10 # 5-20", "JUAN GOMEZ"});
        // Article "10" priced 2500; the material row below refers to it through dm_codigo.
        db.ejecutarSQL("INSERT INTO articulos (codarticulo, descripcion, precio_compra) VALUES (?,?,?)",
                new String[]{"10", "CABLE CONCENTRICO", "2500"});
        // The material joins the acta by dm_acta "A-991" and is billable with dm_cobrable "1";
        // quantity 3 at 2500 gives the 7500.00 line and total asserted in the print test.
        db.ejecutarSQL("INSERT INTO dato_material (dm_acta, dm_codigo, dm_cantmat, dm_orden, dm_codtec, dm_cobrable) VALUES (?,?,?,?,?,?)",
                new String[]{"A-991", "10", "3", ORDEN, "1", "1"});

        // The returned socket belongs to the device named here; conectar checks that this name
        // heads the list.
        socket = Printers.paired("PT80B");
    }

    @Test
    public void printsTheActaToTheConnectedPrinter() throws Exception {
        // Un búfer propio: el de Robolectric (1 KiB) bloquearía el envío del acta
        PipedInputStream recibido = new PipedInputStream(1 << 20);
        // Every byte the screen writes to the socket lands in recibido and is read once printing
        // ends.
        shadowOf(socket).setOutputStream(new PipedOutputStream(recibido));

        ImprimirActivity activity = iniciar();
        // Waits until row 0 reports "conectado", so the print button has a connected printer.
        conectar(activity, "conectado");

        View progreso = activity.findViewById(R.id.progressbar_disp);
        activity.findViewById(R.id.btn_imprimir).performClick();
        // The progress bar going back to GONE marks the end of printing; reading earlier could
        // catch only part of the acta.
        esperar(() -> progreso.getVisibility() == View.GONE);

        // available() covers the whole acta because the 1 MiB pipe holds it all and the writer has
        // stopped; ISO-8859-1 turns each byte into one char.
        byte[] bytes = new byte[recibido.available()];
        recibido.read(bytes);
        String acta = new String(bytes, StandardCharsets.ISO_8859_1);
        assertTrue(acta, acta.contains("Orden: " + ORDEN));
        assertTrue(acta, acta.contains("ACTA A-991"));
        // 3 x 2500 = 7500, shown with two decimals both on the item line and in the total.
        assertTrue(acta, acta.contains("3 CABLE CONCENTRICO $7500.00"));
        assertTrue(acta, acta.contains("TOTAL: $7500.00"));
        // A successful print leaves the alert hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.txt_alerta).getVisibility());
    }

    @Test
    public void showsTheConnectionFailureAndRefusesToPrint() throws IOException {
        // El socket de Robolectric lanza la excepción dada al conectar un socket cerrado
        shadowOf(socket).setConnectException(new IOException("impresora apagada"));
        // Closed, the socket throws the IOException set above on the next connect, so the row ends
        // "desconectado".
        socket.close();

        ImprimirActivity activity = iniciar();
        conectar(activity, "desconectado");
        TextView alerta = activity.findViewById(R.id.txt_alerta);
        assertEquals(View.VISIBLE, alerta.getVisibility());
        // The alert joins the device name and the exception message.
        assertEquals("No se pudo conectar con PT80B: impresora apagada", alerta.getText().toString());

        activity.findViewById(R.id.btn_imprimir).performClick();
        // With no printer connected, the print button shows this prompt instead of sending
        // anything.
        assertEquals("Conecte una impresora de la lista para imprimir", alerta.getText().toString());
    }

    /** Sin impresora conectada, la prueba de impresión pide conectar una. */
    @Test
    public void testPrintWithoutAConnectedPrinterAsksToConnectOne() {
        ImprimirActivity activity = iniciar();
        activity.findViewById(R.id.btn_probar_imprimir).performClick();
        TextView alerta = activity.findViewById(R.id.txt_alerta);
        assertEquals(View.VISIBLE, alerta.getVisibility());
        assertEquals("Conecte una impresora de la lista para imprimir", alerta.getText().toString());
    }

    /** Tocada otra impresora mientras la primera conecta, solo la última queda conectada. */
    @Test
    public void aSecondPrinterTappedWhileTheFirstConnectsLeavesOnlyTheSecondConnected() {
        // A second bonded device with its own address and name.
        BluetoothDevice otra = ShadowBluetoothDevice.newInstance("00:11:22:33:44:66");
        shadowOf(otra).setName("PT80C");
        BluetoothAdapter bluetooth = RuntimeEnvironment.getApplication().getSystemService(BluetoothManager.class).getAdapter();
        // LinkedHashSet keeps the existing bonded device first, so row 0 is the first printer and
        // row 1 the new one.
        Set<BluetoothDevice> vinculadas = new LinkedHashSet<>(bluetooth.getBondedDevices());
        vinculadas.add(otra);
        shadowOf(bluetooth).setBondedDevices(vinculadas);

        ImprimirActivity activity = iniciar();
        RecyclerView lista = filas(activity);
        // Both taps run before the looper is drained, so the second tap comes while the first
        // printer is still connecting.
        tocarConectar(lista, 0);
        tocarConectar(lista, 1);
        DispositivosAdapter adapter = (DispositivosAdapter) lista.getAdapter();
        esperar(() -> adapter.getDispositivos().get(1).getEstado().equals("conectado"));
        // Once the second printer wins, the first row must not stay "conectado".
        assertEquals("desconectado", adapter.getDispositivos().get(0).getEstado());
    }

    /** Cerrada la pantalla mientras la impresora conecta, la conexión que llega después se cierra. */
    @Test
    public void aConnectionThatEndsAfterTheScreenClosesIsClosed() {
        // blockConnect holds the connect call, so the screen can be torn down while the connect is
        // still pending.
        shadowOf(socket).blockConnect();
        ActivityController<ImprimirActivity> pantalla = pantalla();
        tocarConectar(filas(pantalla.get()), 0);
        pantalla.pause().stop().destroy();
        // The connect finishes only after the screen is destroyed.
        shadowOf(socket).unblockConnect();
        // Passes only if the screen closes the socket that the late connect opened.
        esperar(() -> !socket.isConnected());
    }

    /** La pantalla de impresión de la orden, iniciada. */
    private static ActivityController<ImprimirActivity> pantalla() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImprimirActivity.class).putExtra("numorden", ORDEN);
        return Robolectric.buildActivity(ImprimirActivity.class, intent).setup();
    }

    private ImprimirActivity iniciar() {
        ImprimirActivity activity = pantalla().get();
        // Runs the work the screen posted to the main looper during setup, so its views show their
        // first state.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Toca "conectar" en la fila de la impresora y espera a que quede en el estado dado. */
    private void conectar(ImprimirActivity activity, String estadoFinal) {
        RecyclerView lista = filas(activity);
        // Row 0 must be the paired printer before it is tapped.
        assertEquals("PT80B", ((TextView) lista.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_txt_nombre_disp)).getText().toString());
        tocarConectar(lista, 0);
        DispositivosAdapter adapter = (DispositivosAdapter) lista.getAdapter();
        esperar(() -> adapter.getDispositivos().get(0).getEstado().equals(estadoFinal));
    }

    /** La lista de impresoras, medida y dispuesta para tocar sus filas. */
    private static RecyclerView filas(ImprimirActivity activity) {
        RecyclerView lista = activity.findViewById(R.id.recycler_dispositivos);
        // Measuring and laying out at 480x800 creates holders for the visible rows;
        // findViewHolderForAdapterPosition returns null for a row with no holder.
        lista.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        lista.layout(0, 0, 480, 800);
        return lista;
    }

    private static void tocarConectar(RecyclerView lista, int posicion) {
        // Throws NullPointerException if the row at posicion has no laid-out holder.
        lista.findViewHolderForAdapterPosition(posicion).itemView.findViewById(R.id.item_btn_conectar).performClick();
    }

    private static void esperar(BooleanSupplier condicion) {
        // A wall-clock limit, because the work under test runs on other threads and needs real
        // time to pass.
        long limite = System.currentTimeMillis() + 5000;
        do {
            // Idle before each check, so callbacks posted to the main looper run first.
            shadowOf(Looper.getMainLooper()).idle();
            if (condicion.getAsBoolean()) {
                return;
            }
            try {
                // The short sleep lets background threads make progress between checks.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt becomes a test failure rather than being swallowed.
                throw new AssertionError(e);
            }
        } while (System.currentTimeMillis() < limite);
        // The condition never held within five seconds.
        throw new AssertionError("timeout");
    }
}
