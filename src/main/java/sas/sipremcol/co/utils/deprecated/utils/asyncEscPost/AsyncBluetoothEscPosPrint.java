/*
 * Runs a Bluetooth ESC/POS print in the background by making sure the first printer passed in has
 * a connection, then delegating to the parent task's doInBackground.
 */
package sas.sipremcol.co.utils.deprecated.utils.asyncEscPost;

import android.content.Context;

import com.dantsu.escposprinter.connection.DeviceConnection;
import com.dantsu.escposprinter.connection.bluetooth.BluetoothPrintersConnections;
import com.dantsu.escposprinter.exceptions.EscPosConnectionException;

@Deprecated(since= "1.0.0")
public class AsyncBluetoothEscPosPrint extends AsyncEscPosPrint {

  public AsyncBluetoothEscPosPrint(Context context) {
    super(context);
  }

  public AsyncBluetoothEscPosPrint(Context context, OnPrintFinished onPrintFinished) {
    super(context, onPrintFinished);
  }

  @Override
  protected PrinterStatus doInBackground(AsyncEscPosPrinter... printersData) {
    // With no printer given, returns status code 2 with a null printer and publishes no progress.
    if (printersData.length == 0) {
      return new PrinterStatus(null, 2);
    }

    AsyncEscPosPrinter printer = printersData[0];
    DeviceConnection printerConnection = printer.getPrinterConnection();

    this.publishProgress(1);

    // Slot 0 is replaced by a copy on the first paired Bluetooth printer with the same DPI, width,
    // characters per line and texts; the same array goes to super, so it receives the replacement.
    if (printerConnection == null) {
      printersData[0] = new AsyncEscPosPrinter(
          BluetoothPrintersConnections.selectFirstPaired(),
          printer.getPrinterDpi(),
          printer.getPrinterWidthMM(),
          printer.getPrinterNbrCharactersPerLine()
      );
      printersData[0].setTextsToPrint(printer.getTextsToPrint());
    } else {
      try {
        // A failed connect is only printed, and execution still reaches super.
        printerConnection.connect();
      } catch (EscPosConnectionException e) {
        e.printStackTrace();
      }
    }

    return super.doInBackground(printersData);
  }
}
