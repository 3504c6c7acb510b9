/*
 * Robolectric test, with native graphics so the saved JPEG has real pixels. It draws one
 * horizontal stroke on the signature pad with synthetic touch events and saves it. It then checks
 * that the file lands in the image folder under a timestamped name, keeps the pad's width, is dark
 * on the stroke and light away from it, and that the dialog closes.
 */
package sas.sipremcol.co.utils.signature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

import kotlin.Unit;
import sas.sipremcol.co.utils.media.utils.FileHelpers;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawSignatureDialogTest {

    @Test
    public void drawnSignatureIsSavedAsJpeg() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        String[] saved = {null};
        // The callback receives the saved file's path, which the test keeps in saved.
        DrawSignatureDialog dialog = DrawSignatureDialog.newInstance("firma_tecnico", false,
                path -> { saved[0] = path; return Unit.INSTANCE; });
        dialog.show(host.getSupportFragmentManager(), DrawSignatureDialog.TAG);
        ShadowLooper.idleMainLooper();

        // A horizontal stroke across the middle of the pad.
        View pad = dialog.getBinding().signaturePad;
        // The stroke runs along the pad's middle row, the row the dark-pixel check samples.
        int y = pad.getHeight() / 2;
        long t = SystemClock.uptimeMillis();
        // Arguments are down time, event time, action, x, y and meta state. The stroke starts 20
        // px from the left edge.
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, y, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, pad.getWidth() / 2f, y, 0));
        // It ends 20 px from the right edge, so the sampled centre pixel lies inside the stroke.
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, pad.getWidth() - 20, y, 0));
        dialog.getBinding().btnSave.performClick();
        ShadowLooper.idleMainLooper();

        File file = new File(saved[0]);
        assertEquals(FileHelpers.INSTANCE.getImageFolder(host), file.getParentFile());
        // The name is the given prefix, an underscore, 14 digits and .jpeg.
        assertTrue(file.getName().matches("firma_tecnico_\\d{14}\\.jpeg"));
        Bitmap jpeg = BitmapFactory.decodeFile(file.getPath());
        assertEquals(pad.getWidth(), jpeg.getWidth());
        // Red below 80 on the stroke, red above 200 a third of the way down. A dark line on a
        // light background is expected, with room for JPEG blur.
        assertTrue(Color.red(jpeg.getPixel(pad.getWidth() / 2, y)) < 80);
        assertTrue(Color.red(jpeg.getPixel(pad.getWidth() / 2, y / 3)) > 200);
        // Saving also closes the dialog.
        assertFalse(dialog.isAdded());
    }
}
