package sas.sipremcol.co.utils.bt;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothSocket;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import sas.sipremcol.co.solscr.testing.Printers;
import sas.sipremcol.co.solscr.testing.Screens;
import sas.sipremcol.co.utils.R;
import sas.sipremcol.co.utils.deprecated.dialogs.bluetoothPrint.BluetoothPrintDialog;
import sas.sipremcol.co.utils.infrastructure.bluetooth.PrintValue;
import sas.sipremcol.co.utils.infrastructure.bluetooth.PrintValueKt;

@RunWith(RobolectricTestRunner.class)
public class BluetoothPrintDialogTest {

    @Test
    public void printValuesReachTheConnectedDeviceAndTheTestTicketFollows() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothSocket socket = Printers.paired("Impresora");
        PipedInputStream received = new PipedInputStream(1 << 20);
        shadowOf(socket).setOutputStream(new PipedOutputStream(received));

        byte[] title = PrintValueKt.toByteArray(new PrintValue("ORDEN 80012345", true, false, PrintValue.SizeLevels.SMALL,
                true, false, 64, null, 384, 0, PrintValue.Types.TEXT), null);
        byte[] logo = PrintValueKt.toByteArray(new PrintValue(null, false, false, PrintValue.SizeLevels.NORMAL,
                false, false, 64, R.drawable.ic_siprem, 384, 0, PrintValue.Types.IMG), app);
        // ESC E 1 (bold), ESC M 1, GS ! 0 (small), then the text centred in 32 columns
        assertArrayEquals(("\u001bE\u0001\u001bM\u0001\u001d!\u0000" + " ".repeat(9) + "ORDEN 80012345\n").getBytes(StandardCharsets.ISO_8859_1), title);
        // GS v 0: 384 dots = 48 bytes a row, one row a command
        assertArrayEquals(new byte[]{0x1D, 0x76, 0x30, 0, 48, 0, 1, 0}, Arrays.copyOf(logo, 8));
        assertTrue(logo.length % (8 + 48) == 0);

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        BluetoothPrintDialog dialog = new BluetoothPrintDialog(Arrays.asList(title, logo));
        dialog.show(host.getSupportFragmentManager(), "bt");
        host.getSupportFragmentManager().executePendingTransactions();
        conectar(dialog, socket);

        dialog.getBinding().buttonPrint.performClick();
        assertTrue(Screens.idleUntil(() -> available(received) == title.length + logo.length, 5));
        ByteArrayOutputStream expected = new ByteArrayOutputStream();
        expected.write(title);
        expected.write(logo);
        assertArrayEquals(expected.toByteArray(), received.readNBytes(received.available()));

        dialog.getBinding().buttonTest.performClick();
        String ticket = new String(received.readNBytes(received.available()), StandardCharsets.ISO_8859_1);
        assertTrue(ticket, ticket.startsWith("\u001b@") && ticket.contains("ORDER N°045") && ticket.contains("Jane SAMPLE"));
    }

    /** Taps "connect" on the dialog's only listed printer and waits until its socket is connected. */
    private static void conectar(BluetoothPrintDialog dialog, BluetoothSocket socket) throws InterruptedException {
        RecyclerView list = dialog.getBinding().recyclerViewWithStates.getRecyclerView();
        assertTrue(Screens.idleUntil(() -> list.getAdapter().getItemCount() == 1, 5));
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.materialButton_connect).performClick();
        assertTrue(Screens.idleUntil(socket::isConnected, 5));
    }

    private static int available(PipedInputStream in) {
        try {
            return in.available();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The payload handed to the print dialog still reaches the printer after the screen is turned. */
    @Test
    public void payloadIsPrintedAfterTheScreenIsTurned() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothSocket socket = Printers.paired("Impresora");
        PipedInputStream received = new PipedInputStream(1 << 20);
        shadowOf(socket).setOutputStream(new PipedOutputStream(received));
        byte[] line = "ORDEN 80012345\n".getBytes(StandardCharsets.ISO_8859_1);
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        new BluetoothPrintDialog(Arrays.asList(line)).show(controller.get().getSupportFragmentManager(), "bt");
        ShadowLooper.idleMainLooper();

        AppCompatActivity turned = controller.recreate().get();
        ShadowLooper.idleMainLooper();
        BluetoothPrintDialog dialog = (BluetoothPrintDialog) turned.getSupportFragmentManager().findFragmentByTag("bt");
        conectar(dialog, socket);

        dialog.getBinding().buttonPrint.performClick();
        assertTrue(Screens.idleUntil(() -> available(received) == line.length, 5));
        assertArrayEquals(line, received.readNBytes(received.available()));
    }
}
