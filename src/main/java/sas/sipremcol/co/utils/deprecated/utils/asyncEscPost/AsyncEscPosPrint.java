/*
 * Background print job. doInBackground takes the first AsyncEscPosPrinter, builds an EscPosPrinter
 * on its connection, prints each text with a cut and always disconnects. It returns a
 * PrinterStatus that pairs that printer with a result code. onPostExecute runs on the main thread,
 * shows a toast for any code other than success, and then calls the optional OnPrintFinished with
 * the same code.
 */
package sas.sipremcol.co.utils.deprecated.utils.asyncEscPost;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.dantsu.escposprinter.EscPosPrinter;
import com.dantsu.escposprinter.connection.DeviceConnection;
import com.dantsu.escposprinter.exceptions.EscPosBarcodeException;
import com.dantsu.escposprinter.exceptions.EscPosConnectionException;
import com.dantsu.escposprinter.exceptions.EscPosEncodingException;
import com.dantsu.escposprinter.exceptions.EscPosParserException;

import java.lang.ref.WeakReference;

/**
 * Prints the texts of the first AsyncEscPosPrinter in the background, each one followed by a paper
 * cut, and reports the result to OnPrintFinished.
 */
@Deprecated(since= "1.0.0")
public abstract class AsyncEscPosPrint extends AsyncTask<AsyncEscPosPrinter, Integer, AsyncEscPosPrint.PrinterStatus> {
  /**
   * Result codes. Every one except 1 is shown in the error toast and passed to onError.
   */
  public static final int FINISH_SUCCESS = 1;
  public static final int FINISH_NO_PRINTER = 2;
  public static final int FINISH_PRINTER_DISCONNECTED = 3;
  public static final int FINISH_PARSER_ERROR = 4;
  public static final int FINISH_ENCODING_ERROR = 5;
  public static final int FINISH_BARCODE_ERROR = 6;

  /**
   * Held weakly, so the task does not keep an activity alive. If the context is gone, the toast is
   * skipped, but the callback still runs.
   */
  private final WeakReference<Context> weakContext;
  private final OnPrintFinished onPrintFinished;

  public AsyncEscPosPrint(Context context) {
    // With no callback, the only feedback is the error toast.
    this(context, null);
  }

  public AsyncEscPosPrint(Context context, OnPrintFinished onPrintFinished) {
    this.weakContext = new WeakReference<>(context);
    this.onPrintFinished = onPrintFinished;
  }

  @Override
  protected PrinterStatus doInBackground(AsyncEscPosPrinter... printersData) {
    if (printersData.length == 0) {
      // Called with no arguments, the task reports FINISH_NO_PRINTER, and onError receives a null
      // printer.
      return new PrinterStatus(null, FINISH_NO_PRINTER);
    }

    // Only the first printer is used; any further ones are ignored.
    AsyncEscPosPrinter printerData = printersData[0];
    DeviceConnection deviceConnection = printerData.getPrinterConnection();
    if (deviceConnection == null) {
      return new PrinterStatus(printerData, FINISH_NO_PRINTER);
    }

    try {
      // Building the printer is inside the try as well, so an exception from it is mapped by
      // codeOf just like one from printing.
      EscPosPrinter printer = new EscPosPrinter(
          deviceConnection,
          printerData.getPrinterDpi(),
          printerData.getPrinterWidthMM(),
          printerData.getPrinterNbrCharactersPerLine()
      );
      // An empty text array prints nothing and still ends with FINISH_SUCCESS.
      for (String textToPrint : printerData.getTextsToPrint()) {
        printer.printFormattedTextAndCut(textToPrint);
      }
    } catch (Exception e) {
      e.printStackTrace();
      return new PrinterStatus(printerData, codeOf(e));
    } finally {
      // Runs on success and also before the catch block's return, so the connection is released
      // either way.
      deviceConnection.disconnect();
    }
    return new PrinterStatus(printerData, FINISH_SUCCESS);
  }

  /**
   * Maps each printer-library exception to its code. Any other exception, such as a runtime error,
   * is reported as 3, the same code as a lost connection.
   */
  private static int codeOf(Exception e) {
    if (e instanceof EscPosConnectionException) return FINISH_PRINTER_DISCONNECTED;
    if (e instanceof EscPosParserException) return FINISH_PARSER_ERROR;
    if (e instanceof EscPosEncodingException) return FINISH_ENCODING_ERROR;
    if (e instanceof EscPosBarcodeException) return FINISH_BARCODE_ERROR;
    return FINISH_PRINTER_DISCONNECTED;
  }

  @Override
  protected void onPostExecute(PrinterStatus result) {
    Context context = weakContext.get();
    if (result.getPrinterStatus() != FINISH_SUCCESS && context != null) {
      // Shows only the number, for example "código 4" for a parser error.
      Toast.makeText(context, "Error de impresión (código " + result.getPrinterStatus() + ")", Toast.LENGTH_SHORT).show();
    }
    if (onPrintFinished == null) return;
    if (result.getPrinterStatus() == FINISH_SUCCESS) {
      onPrintFinished.onSuccess(result.getAsyncEscPosPrinter());
    } else {
      // The same code that the toast showed is passed on here.
      onPrintFinished.onError(result.getAsyncEscPosPrinter(), result.getPrinterStatus());
    }
  }

  /**
   * Value that doInBackground hands to onPostExecute: the printer that was used, which can be
   * null, and one of the FINISH_ codes.
   */
  public static class PrinterStatus {
    private final AsyncEscPosPrinter asyncEscPosPrinter;
    private final int printerStatus;

    public PrinterStatus(AsyncEscPosPrinter asyncEscPosPrinter, int printerStatus) {
      this.asyncEscPosPrinter = asyncEscPosPrinter;
      this.printerStatus = printerStatus;
    }

    public AsyncEscPosPrinter getAsyncEscPosPrinter() {
      return asyncEscPosPrinter;
    }

    public int getPrinterStatus() {
      return printerStatus;
    }
  }

  public interface OnPrintFinished {
    void onError(AsyncEscPosPrinter asyncEscPosPrinter, int codeException);

    void onSuccess(AsyncEscPosPrinter asyncEscPosPrinter);
  }
}
