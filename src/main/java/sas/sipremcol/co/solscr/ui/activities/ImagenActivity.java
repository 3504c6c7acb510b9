/*
 * Shows one image file whose path comes in an intent extra, with a toolbar up arrow that only
 * closes the screen. Glide loads that path straight into the view with both disk and memory
 * caching turned off.
 */
package sas.sipremcol.co.solscr.ui.activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;

import sas.sipremcol.co.solscr.databinding.ActivityImagenBinding;

/**
 * Muestra a pantalla completa, con zoom, la imagen cuya ruta llega en el extra "arg_ruta_imagen".
 * Las pantallas que la abren no esperan resultado; la imagen se vuelve a tomar desde ellas.
 */
public class ImagenActivity extends AppCompatActivity {

    private ActivityImagenBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityImagenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Path of the image file; both the toolbar title and the Glide load use it.
        String ruta = getIntent().getStringExtra("arg_ruta_imagen");

        setSupportActionBar(binding.toolbarImg);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // Only the last path segment is shown, for example /fotos/acta_1.jpg gives acta_1.jpg.
            getSupportActionBar().setTitle(new File(ruta).getName());
        }

        // Sin caché: una imagen que se vuelve a tomar conserva su nombre y su ruta.
        Glide.with(this).load(ruta).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(binding.img);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow just finishes the screen, since no result goes back to the opener.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
