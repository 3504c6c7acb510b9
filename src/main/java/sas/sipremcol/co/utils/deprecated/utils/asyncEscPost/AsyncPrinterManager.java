/*
 * Prints a fixed sample form and an image to a Bluetooth ESC/POS printer. printTest picks a
 * configuration from the model name, builds an AsyncEscPosPrinter on the given connection,
 * collects wrapped text from getDataTest, writes the decoded image bytes straight to the
 * connection, and then hands the joined text to an AsyncBluetoothEscPosPrint task that only logs
 * the outcome. configPrinter is shared state: printTest sets it and divideTextInLines reads it, so
 * getDataTest relies on printTest running first.
 */
package sas.sipremcol.co.utils.deprecated.utils.asyncEscPost;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import com.dantsu.escposprinter.EscPosPrinterCommands;
import com.dantsu.escposprinter.connection.bluetooth.BluetoothConnection;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

@Deprecated(since= "1.0.0")
public class AsyncPrinterManager {
  /**
   * Null until printTest assigns it; wrapping text before then throws NullPointerException.
   */
  private ConfigPrinter configPrinter;
  private final Context context;
  private final ArrayList<String> data;

  /**
   * These three values are used by every model branch in printTest.
   */
  public static final int DPI_203 = 203;

  public static final float WIDTH_48 = 48f;

  public static final int CHAR_P_LINE_32 = 32;

  public AsyncPrinterManager(ArrayList<String> data, Context context) {
    this.data = data;
    this.context = context;
  }

  /**
   * Immutable set of the three values passed to the AsyncEscPosPrinter constructor.
   */
  public static class ConfigPrinter{
    public final int dpi;
    public final float width;
    public final int charactersPerLine;

    public ConfigPrinter(int dpi, float width, int charactersPerLine) {
      this.dpi = dpi;
      this.width = width;
      this.charactersPerLine = charactersPerLine;
    }
  }

  public static class ModelPrinters {
    public static final String X_PRINTER_P300 = "Xprinter-P300";
    public static final String GENERIC = "generic";
  }

  public void printTest(BluetoothConnection bluetoothConnection, String modelName, File imageFile) {

    // Both branches build the same 203 DPI, 48 mm, 32-character configuration, and any unknown
    // model falls to the default branch.
    switch (modelName){
      case ModelPrinters.X_PRINTER_P300:
        configPrinter = new ConfigPrinter(DPI_203, WIDTH_48, CHAR_P_LINE_32);
        break;
      case ModelPrinters.GENERIC:
      default:
        configPrinter = new ConfigPrinter(DPI_203, WIDTH_48, CHAR_P_LINE_32);
        break;
    }

    AsyncEscPosPrinter asyncEscPosPrinter = new AsyncEscPosPrinter(
        bluetoothConnection,
        configPrinter.dpi,
        configPrinter.width,
        configPrinter.charactersPerLine
    );

    // Must follow the configuration step, because wrapping reads the characters per line.
    List<String> finalData = getDataTest(asyncEscPosPrinter, imageFile);

    StringBuilder textToPrint = new StringBuilder();
    for (String line: finalData){
      textToPrint.append(line);
    }

    File imageSignature = new File(imageFile.getAbsolutePath());

    Bitmap bitmap = BitmapFactory.decodeFile(imageSignature.getAbsolutePath());

    // The image is converted without gradient and written to the connection here, before the text
    // task is even created.
    byte[] bytesImage = bitmapToBytes(bitmap, false);

    asyncEscPosPrinter.getPrinterConnection().write(bytesImage);

    AsyncBluetoothEscPosPrint asyncBluetoothEscPosPrint = new AsyncBluetoothEscPosPrint(
        context,
        new AsyncEscPosPrint.OnPrintFinished() {
          @Override
          public void onError(AsyncEscPosPrinter asyncEscPosPrinter, int codeException) {
            Timber.e("AsyncEscPosPrint.OnPrintFinished : An error occurred !");
          }

          @Override
          public void onSuccess(AsyncEscPosPrinter asyncEscPosPrinter) {
            Timber.i("AsyncEscPosPrint.OnPrintFinished : Print is finished !");
          }
        });
    // All lines are concatenated, so the task receives a single text entry.
    asyncEscPosPrinter.setTextsToPrint(new String[]{textToPrint.toString()});
    asyncBluetoothEscPosPrint.execute(asyncEscPosPrinter);
  }

  @SuppressLint("DefaultLocale")
  public ArrayList<String> getDataTest(AsyncEscPosPrinter printer, File signatureFile) {
    ArrayList<String> dataTest = new ArrayList<>();

    // Each paragraph gets an [L] prefix that counts toward its first line's width, and the
    // separate "[L]\n" entries put blank lines between paragraphs.
    dataTest.add(divideTextInLines("[L]"+String.format("A los X siendo las X se hacen presentes en el inmueble " +
        "identificado comercialmente con el NIC X la siguiente persona X " +
        "del asociado comercial x en representación de ENERGIA EJEMPLO S.A. E.S.P. " +
        "y en presencia del Sr. (de la Sra.) x, identificado(a) con cédula de " +
        "ciudadanía No. x en calidad de cliente/usuario con el fin de efectuar una " +
        "revisión de los equipos de medida e instalaciones eléctricas " +
        "del inmueble con el NIC indicado.\n")));

    dataTest.add("[L]\n");

    dataTest.add(divideTextInLines("[L]"+String.format(
        "Habiéndose identificado los empleados/contratistas informan al usuario " +
            "de su derecho a solicitar asesoría y/o participación de un técnico particular.\n")));

    dataTest.add("[L]\n");

    dataTest.add(divideTextInLines("[L]"+String.format(
        "Si el usuario/cliente no hace uso " +
            "de este derecho se procederá por Ley a adelantar la revisión técnica programada.\n")));

    dataTest.add("[L]\n");

    dataTest.add(divideTextInLines("[L]"+String.format("¿El cliente/usuario solicita la asesoría " +
        "y/o participación de un técnico particular?\n")));

    dataTest.add("[L]\n");

    dataTest.add("[L]Sí / No ");
    dataTest.add("[L]\n");

    return dataTest;
  }

  public byte[] bitmapToBytes(Bitmap bitmap, boolean gradient) {
    int width = bitmap.getWidth();
    int height = bitmap.getHeight();

    // Delegates the conversion, passing gradient through unchanged.
    return EscPosPrinterCommands.bitmapToBytes(bitmap, gradient);
  }

  // Wraps the text at word boundaries so no line exceeds the printer's characters per line
  private String divideTextInLines(String text) {
    // Splitting on single spaces keeps embedded newlines inside their word, and a word longer than
    // the limit ends up on a line of its own, unbroken.
    String[] words = text.split(" ");
    List<String> lines = new ArrayList<>();
    StringBuilder currentLine = new StringBuilder();
    int currentLength = 0;

    for (String word : words) {
      // The +1 reserves room for a space even on an empty line; with 32 per line, a 28-character
      // line takes a 3-letter word (28+3+1=32) but a 4-letter word starts a new line.
      if (currentLength + word.length() + 1 <= configPrinter.charactersPerLine) {
        if (currentLength > 0) {
          currentLine.append(" ");
          currentLength++;
        }
        currentLine.append(word);
        currentLength += word.length();
      } else {
        lines.add(currentLine.toString());
        currentLine = new StringBuilder(word);
        currentLength = word.length();
      }
    }

    // The loop only adds a line when a word overflows, so the last line is added here.
    lines.add(currentLine.toString());

    return String.join("\n", lines);
  }

  public Bitmap rotateBitmap(Bitmap source) {
    try{
      Matrix matrix = new Matrix();
      // Rotates a quarter turn with filtering; on any exception the error is logged and the
      // unrotated source is returned.
      matrix.postRotate(90);
      return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(),
          matrix, true);
    }catch (Exception ex){
      Timber.e("Error: %s - %s", ex.getMessage(), ex.getLocalizedMessage());
    }
    return source;
  }
}
