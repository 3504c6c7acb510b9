// Stand-in for DantSu's ESCPOS-ThermalPrinter-Android (JitPack only, not served here): ESC/POS
// raster image bytes (GS v 0) made from a bitmap.
package com.dantsu.escposprinter;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Static helpers only; the library's class is also an instance bound to a DeviceConnection that
 * sends commands itself.
 */
public class EscPosPrinterCommands {

    /**
     * One bit per pixel, black where the luminance (over white paper) is under half; with gradient
     * the grey levels are kept as Floyd-Steinberg dithering.
     */
    public static byte[] bitmapToBytes(Bitmap bitmap, boolean gradient) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        float[] lum = new float[w * h];
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            float a = Color.alpha(c) / 255f;
            float grey = 0.299f * Color.red(c) + 0.587f * Color.green(c) + 0.114f * Color.blue(c);
            lum[i] = grey * a + 255f * (1f - a);
        }
        boolean[] black = new boolean[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int i = y * w + x;
                black[i] = lum[i] < 128f;
                if (!gradient) continue;
                float err = lum[i] - (black[i] ? 0f : 255f);
                if (x + 1 < w) lum[i + 1] += err * 7 / 16;
                if (y + 1 < h) {
                    if (x > 0) lum[i + w - 1] += err * 3 / 16;
                    lum[i + w] += err * 5 / 16;
                    if (x + 1 < w) lum[i + w + 1] += err / 16;
                }
            }
        }
        return raster(w, h, black);
    }

    /** GS v 0 (normal size) with the rows packed MSB first, black = 1. */
    static byte[] raster(int w, int h, boolean[] black) {
        int bytesPerRow = (w + 7) / 8;
        byte[] out = new byte[8 + bytesPerRow * h];
        out[0] = 0x1D;
        out[1] = 0x76;
        out[2] = 0x30;
        out[3] = 0x00;
        out[4] = (byte) (bytesPerRow & 0xFF);
        out[5] = (byte) ((bytesPerRow >> 8) & 0xFF);
        out[6] = (byte) (h & 0xFF);
        out[7] = (byte) ((h >> 8) & 0xFF);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if (black[y * w + x]) out[8 + y * bytesPerRow + x / 8] |= (byte) (0x80 >> (x % 8));
            }
        }
        return out;
    }
}
