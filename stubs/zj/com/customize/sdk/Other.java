// Stand-in for the ZJ printer SDK's zj.com.customize.sdk.Other (vendor jar, on no registry): the
// image steps that turn a bitmap into ESC/POS raster lines (resize, grey, black/white, GS v 0 per row).
package zj.com.customize.sdk;

import android.graphics.Bitmap;
import android.graphics.Color;

public class Other {

    public static Bitmap resizeImage(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /** Luminance of each pixel laid on white paper, as an opaque grey bitmap. */
    public static Bitmap toGrayscale(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            float a = Color.alpha(c) / 255f;
            float grey = 0.299f * Color.red(c) + 0.587f * Color.green(c) + 0.114f * Color.blue(c);
            int g = Math.round(grey * a + 255f * (1f - a));
            pixels[i] = Color.rgb(g, g, g);
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }

    /** One byte per pixel, row by row: 1 where the grey is darker than mid-grey, else 0. */
    public static byte[] thresholdToBWPic(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        byte[] dots = new byte[w * h];
        for (int i = 0; i < pixels.length; i++) dots[i] = (byte) (Color.red(pixels[i]) < 128 ? 1 : 0);
        return dots;
    }

    /**
     * One GS v 0 raster command (mode = its m byte: 0 normal, 1 double width, 2 double height,
     * 3 both) for each row of width dots, 8 dots a byte, MSB first.
     */
    public static byte[] eachLinePixToCmd(byte[] dots, int width, int mode) {
        int rows = dots.length / width;
        int bytesPerRow = (width + 7) / 8;
        byte[] out = new byte[rows * (8 + bytesPerRow)];
        int k = 0;
        for (int row = 0; row < rows; row++) {
            out[k++] = 0x1D;
            out[k++] = 0x76;
            out[k++] = 0x30;
            out[k++] = (byte) mode;
            out[k++] = (byte) (bytesPerRow & 0xFF);
            out[k++] = (byte) ((bytesPerRow >> 8) & 0xFF);
            out[k++] = 1;
            out[k++] = 0;
            for (int b = 0; b < bytesPerRow; b++) {
                int value = 0;
                for (int bit = 0; bit < 8; bit++) {
                    int col = b * 8 + bit;
                    if (col < width && dots[row * width + col] != 0) value |= 0x80 >> bit;
                }
                out[k++] = (byte) value;
            }
        }
        return out;
    }
}
