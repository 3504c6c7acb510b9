/*
 * Checks that ImagenActivity loads the file named in the "arg_ruta_imagen" extra, shows it, and
 * titles its action bar with the file name. NATIVE graphics mode gives real bitmap encoding and
 * decoding, so the colour read back at the centre comes from the JPEG itself. Because the image
 * may load later than setup, the test keeps idling through Screens.idleUntil until the ImageView
 * holds a BitmapDrawable.
 */
package sas.sipremcol.co.solscr.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import sas.sipremcol.co.solscr.R;
import sas.sipremcol.co.solscr.testing.Screens;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImagenActivityTest {

    @Test
    public void showsThePhotoAtTheCallersPath() throws Exception {
        // A photo as the camera leaves it, opened the way ImagenesFragment.clickImg does.
        File foto = new File(RuntimeEnvironment.getApplication().getFilesDir(), "o-123_1.jpg");
        // A solid red 40x30 bitmap, written as JPEG at quality 100. Its centre pixel is (20, 15).
        Bitmap rojo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        rojo.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(foto)) {
            rojo.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImagenActivity.class)
                .putExtra("arg_ruta_imagen", foto.getAbsolutePath());

        AppCompatActivity activity = Robolectric.buildActivity(ImagenActivity.class, intent).setup().get();
        ImageView img = activity.findViewById(R.id.img);

        // Returns false, failing the test, if no bitmap shows up within the limit given.
        assertTrue(Screens.idleUntil(() -> img.getDrawable() instanceof BitmapDrawable, 10));
        Bitmap mostrada = ((BitmapDrawable) img.getDrawable()).getBitmap();
        int pixel = mostrada.getPixel(mostrada.getWidth() / 2, mostrada.getHeight() / 2);
        // JPEG is lossy, so the check uses ranges rather than exact red: red above 200, and green
        // and blue below 60.
        assertTrue(Color.red(pixel) > 200 && Color.green(pixel) < 60 && Color.blue(pixel) < 60);
        // The title is the bare file name, not the full path.
        assertEquals("o-123_1.jpg", activity.getSupportActionBar().getTitle().toString());
    }
}
