package sas.sipremcol.co.utils.bt.print.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothSocket;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import sas.sipremcol.co.solscr.testing.Printers;
import sas.sipremcol.co.solscr.testing.Screens;
import sas.sipremcol.co.utils.bt.print.selectPrinter.SelectPrinterDialog;

@RunWith(RobolectricTestRunner.class)
public class BtPrintManagerTest {

    private final PipedInputStream received = new PipedInputStream(1 << 20);
    private final List<String> results = new ArrayList<>();
    private BluetoothSocket socket;
    private AppCompatActivity host;

    @Before
    public void setUp() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        socket = Printers.paired("Impresora");
        // the socket's own pipe holds only 1 KiB
        shadowOf(socket).setOutputStream(new PipedOutputStream(received));
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void escPosPrinterGetsTheCallersTextAsEscPos() throws Exception {
        BtPrintManagerDialog dialog = show((link, cont) -> {
            link.print("[C]<b>ORDEN 80012345</b>\n[L]TOTAL:[R]$7500\n", true);
            return Unit.INSTANCE;
        });
        choose(dialog, 0); // Generic ESC/POS, 58 mm: 32 columns
        dialog.getBinding().buttonPrint.performClick();

        assertTrue(Screens.idleUntil(() -> !results.isEmpty(), 10));
        assertEquals("complete", results.get(0));
        String bytes = new String(received.readNBytes(received.available()), StandardCharsets.ISO_8859_1);
        assertTrue(bytes, bytes.startsWith("\u001b@"));
        assertTrue(bytes, bytes.contains("\u001bE\u0001ORDEN 80012345\u001bE\u0000"));
        assertTrue(bytes, bytes.contains("TOTAL:" + " ".repeat(32 - 11) + "$7500"));
        assertTrue(bytes, bytes.endsWith("\u001dV\u0001"));
    }

    @Test
    public void zebraTestPageIsSentAsOneCpclLabel() throws Exception {
        BtPrintManagerDialog dialog = show((link, cont) -> Unit.INSTANCE);
        choose(dialog, 2); // ZEBRA RW420, CPCL
        dialog.getBinding().buttonTest.performClick();

        assertTrue(Screens.idleUntil(() -> !results.isEmpty(), 10));
        assertEquals("complete", results.get(0));
        String cpcl = new String(received.readNBytes(received.available()), StandardCharsets.UTF_8);
        String text = cpcl.replaceAll("EG [0-9A-F ]+", "EG");
        // Align, JumpLine and a 300-dot image come first, so the first text sits at 20 + 25 + 25 + 300;
        // the label is as tall as the last line (795) + 25, plus 100
        assertTrue(text, text.startsWith("! 0 300 300 920 1\r\nCENTER\r\nCENTER\r\nTEXT 7 0 20 45 \nEG\r\n"
                + "TEXT 7 0 20 370 A los X siendo las X"));
        assertTrue(cpcl.contains("EG 50 300 20 70 "));
        assertTrue(text, text.endsWith("TEXT 7 0 20 795 ¿Si/No?\r\nPRINT\r\n"));
    }

    @Test
    public void unpairedOrSilentPrinterEndsWithTheErrorAndNoBytes() throws Exception {
        BtPrintManagerDialog dialog = show((link, cont) -> Unit.INSTANCE);
        choose(dialog, 0); // Generic ESC/POS
        // Unpaired after it was listed: ESC/POS only prints to a paired device
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(BluetoothManager.class).getAdapter())
                .setBondedDevices(Collections.emptySet());
        dialog.getBinding().buttonPrint.performClick();
        assertTrue(Screens.idleUntil(() -> results.size() == 1, 10));
        assertEquals("Broken connection - Unable to connect the printer.", results.get(0));

        shadowOf(socket).setConnectException(new IOException("apagada"));
        socket.close();
        choose(dialog, 1); // ZEBRA ZQ521, CPCL, reached by its address
        dialog.getBinding().buttonPrint.performClick();
        assertTrue(Screens.idleUntil(() -> results.size() == 2, 10));
        assertEquals("Connection Error - Connection Error", results.get(1));
        assertEquals(View.VISIBLE, dialog.getBinding().buttonPrint.getVisibility());
        assertEquals(0, received.available());
    }

    private BtPrintManagerDialog show(kotlin.jvm.functions.Function2<sas.sipremcol.co.utils.bt.print.printActions.PrinterLink,
            kotlin.coroutines.Continuation<? super Unit>, Object> link) throws InterruptedException {
        new BtPrintManager.Builder()
                .onPrintComplete(() -> { results.add("complete"); return Unit.INSTANCE; })
                .onPrintError(error -> { results.add(error); return Unit.INSTANCE; })
                .build(host.getSupportFragmentManager(), link);
        host.getSupportFragmentManager().executePendingTransactions();
        BtPrintManagerDialog dialog = (BtPrintManagerDialog) host.getSupportFragmentManager().findFragmentByTag("BtPrintManagerDialog");
        assertTrue(Screens.idleUntil(() -> dialog.getBinding().spnDevice.getCount() == 2, 5));
        return dialog;
    }

    /** Picks the paired device in the spinner and the printer model at the given row. */
    private void choose(BtPrintManagerDialog dialog, int printerRow) throws InterruptedException {
        dialog.getBinding().spnDevice.setSelection(1);
        dialog.getBinding().cardPrinter.performClick();
        host.getSupportFragmentManager().executePendingTransactions();
        SelectPrinterDialog select = (SelectPrinterDialog) host.getSupportFragmentManager().findFragmentByTag("D_SELECT_P");
        RecyclerView list = select.getBinding().recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        list.findViewHolderForAdapterPosition(printerRow).itemView.performClick();
        Screens.idleUntil(() -> false, 0);
        assertEquals(dialog.getBinding().textPrinter.getText().toString(), dialog.getPrinter().getDesc());
        assertEquals("00:11:22:33:44:55", dialog.getBluetoothDevice().getAddress());
    }

    /** The print dialog open when the screen is turned closes instead of staying without its printers and callbacks. */
    @Test
    public void dialogOpenWhenTheScreenIsTurnedCloses() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        new BtPrintManager.Builder().build(controller.get().getSupportFragmentManager(), (link, cont) -> Unit.INSTANCE);
        ShadowLooper.idleMainLooper();

        AppCompatActivity turned = controller.recreate().get();
        ShadowLooper.idleMainLooper();
        assertNull(turned.getSupportFragmentManager().findFragmentByTag("BtPrintManagerDialog"));
    }
}
