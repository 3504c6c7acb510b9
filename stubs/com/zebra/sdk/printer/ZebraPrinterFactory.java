// Stand-in for the Zebra Link-OS SDK (vendor jar, on no registry): makes the printer for a
// language on an open connection. CPCL commands are sent one a line (CR LF added when missing);
// images go as CPCL EG (expanded graphics, 1 = black dot), inside the caller's label or in a
// label of their own.
package com.zebra.sdk.printer;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.zebra.sdk.comm.BluetoothConnection;
import com.zebra.sdk.comm.ConnectionException;
import com.zebra.sdk.graphics.internal.ZebraImageAndroid;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

public class ZebraPrinterFactory {

    public static ZebraPrinter getInstance(PrinterLanguage language, BluetoothConnection connection)
            throws ConnectionException {
        if (connection == null || !connection.isConnected()) throw new ConnectionException("The connection is not open");
        // The language argument is ignored here: a CPCL printer is made whatever is passed.
        return new CpclPrinter(connection);
    }

    private static final class CpclPrinter implements ZebraPrinter {

        private final BluetoothConnection connection;

        CpclPrinter(BluetoothConnection connection) {
            this.connection = connection;
        }

        @Override
        public BluetoothConnection getConnection() {
            return connection;
        }

        @Override
        public void sendCommand(String command) throws ConnectionException {
            connection.write(line(command).getBytes(StandardCharsets.UTF_8));
        }

        @Override
        public void sendCommand(String command, String encoding) throws ConnectionException, UnsupportedEncodingException {
            connection.write(line(command).getBytes(encoding));
        }

        private static String line(String command) {
            return command.endsWith("\n") ? command : command + "\r\n";
        }

        @Override
        public void printImage(String imageFilePath, int x, int y) throws ConnectionException, IOException {
            Bitmap bitmap = BitmapFactory.decodeFile(imageFilePath);
            if (bitmap == null) throw new IOException("Cannot read image " + imageFilePath);
            printImage(new ZebraImageAndroid(bitmap), x, y, 0, 0, false);
        }

        @Override
        public void printImage(ZebraImageAndroid image, int x, int y, int width, int height, boolean insideFormat)
                throws ConnectionException {
            Bitmap bitmap = image.getBitmap();
            int w = width > 0 ? width : bitmap.getWidth();
            int h = height > 0 ? height : bitmap.getHeight();
            if (w != bitmap.getWidth() || h != bitmap.getHeight()) bitmap = Bitmap.createScaledBitmap(bitmap, w, h, true);
            int[] pixels = new int[w * h];
            bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
            int bytesPerRow = (w + 7) / 8;
            StringBuilder eg = new StringBuilder();
            if (!insideFormat) eg.append("! 0 200 200 ").append(y + h).append(" 1\r\n");
            eg.append("EG ").append(bytesPerRow).append(' ').append(h).append(' ').append(x).append(' ').append(y).append(' ');
            for (int row = 0; row < h; row++) {
                for (int b = 0; b < bytesPerRow; b++) {
                    int value = 0;
                    for (int bit = 0; bit < 8; bit++) {
                        int col = b * 8 + bit;
                        if (col < w && isDark(pixels[row * w + col])) value |= 0x80 >> bit;
                    }
                    eg.append(Character.toUpperCase(Character.forDigit(value >> 4, 16)))
                            .append(Character.toUpperCase(Character.forDigit(value & 0xF, 16)));
                }
            }
            eg.append("\r\n");
            if (!insideFormat) eg.append("PRINT\r\n");
            connection.write(eg.toString().getBytes(StandardCharsets.US_ASCII));
        }

        /** Dark on white paper: transparent pixels count as paper. */
        private static boolean isDark(int color) {
            float a = Color.alpha(color) / 255f;
            float grey = 0.299f * Color.red(color) + 0.587f * Color.green(color) + 0.114f * Color.blue(color);
            return grey * a + 255f * (1f - a) < 128f;
        }
    }
}
