/*
 * Holds the connection, printer geometry and texts for one print job. The task reads them through
 * these getters, and setTextsToPrint returns the object so the texts can be set while building it.
 */
package sas.sipremcol.co.utils.deprecated.utils.asyncEscPost;

import com.dantsu.escposprinter.connection.DeviceConnection;

/**
 * Printer settings and texts handed to an AsyncEscPosPrint task.
 */
@Deprecated(since= "1.0.0")
public class AsyncEscPosPrinter {
  /**
   * If this is null, the task reports FINISH_NO_PRINTER and does not try to print.
   */
  private final DeviceConnection printerConnection;
  private final int printerDpi;
  private final float printerWidthMM;
  private final int printerNbrCharactersPerLine;
  /**
   * Defaults to an empty array, so a job whose texts are never set prints nothing. If it is set to
   * null, the print loop throws, and the task reports code 3.
   */
  private String[] textsToPrint = new String[0];

  public AsyncEscPosPrinter(DeviceConnection printerConnection, int printerDpi, float printerWidthMM, int printerNbrCharactersPerLine) {
    this.printerConnection = printerConnection;
    this.printerDpi = printerDpi;
    this.printerWidthMM = printerWidthMM;
    this.printerNbrCharactersPerLine = printerNbrCharactersPerLine;
  }

  public DeviceConnection getPrinterConnection() {
    return printerConnection;
  }

  public int getPrinterDpi() {
    return printerDpi;
  }

  public float getPrinterWidthMM() {
    return printerWidthMM;
  }

  public int getPrinterNbrCharactersPerLine() {
    return printerNbrCharactersPerLine;
  }

  public String[] getTextsToPrint() {
    return textsToPrint;
  }

  /**
   * Returns this, so it can be chained onto the constructor in the call that starts the task.
   */
  public AsyncEscPosPrinter setTextsToPrint(String[] textsToPrint) {
    this.textsToPrint = textsToPrint;
    return this;
  }
}
