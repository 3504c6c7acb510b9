/*
 * Lists the local images whose estado is neither "enviada" nor "enviada_y_enviada" in a two-column
 * grid, and lets the user open or retake each one. Tapping an image opens ImagenActivity with its
 * path. The add-deleted action calls takeImage, which sends the signature images "Tecnico",
 * "Usuario" and "Testigo" to FirmaActivity and every other image to the camera through
 * MediaImageHelper. When the helper returns a file in onImageFileCreated, the file is renamed to
 * the stored base name, and saveImage writes the new path and "no_enviada" to the record that
 * takeImage kept in imagenCambiar. Each reload reports the image count to the host activity
 * through ComunicadorConActivity.
 */
package sas.sipremcol.co.solscr.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;

import sas.sipremcol.co.solscr.R;
import sas.sipremcol.co.solscr.data.local.AppDatabaseManager;
import sas.sipremcol.co.solscr.domain.models.Imagen;
import sas.sipremcol.co.solscr.ui.activities.FirmaActivity;
import sas.sipremcol.co.solscr.ui.activities.ImagenActivity;
import sas.sipremcol.co.solscr.ui.adapters.ImagenesAdapter;
import sas.sipremcol.co.solscr.utils.MediaImageHelper;
import sas.sipremcol.co.utils.media.utils.MediaImageUtils;

import timber.log.Timber;

public class ImagenesFragment extends Fragment implements ImagenesAdapter.ImagenesListener, MediaImageHelper.SaveImageCallback { // interface con ver imagen luego de tomarla

    /**
     * Request code for the signature screen that takeImage starts with startActivityForResult.
     */
    private static final int COD_FIRMAR = 455;

    private AppDatabaseManager dbManager;

    // recyclerView
    private TextView txtNoHayImgs;
    /**
     * Stays null until the first getAndShowImages call, and each later call replaces it with a
     * fresh query result.
     */
    private ArrayList<Imagen> imagenes;
    private ImagenesAdapter adapterImgs;

    // toma y almacenamiento de imagen
    private MediaImageHelper mMediaImageHelper;

    // imagen en pm que se quiere cambiar
    private Imagen imagenCambiar;

    // comunicador
    private ComunicadorConActivity comunicadorConActivity;

    // otras vars
    private String imagenCambiarName;

    //region PARA TOMAR LA IMAGEN
    @Override
    public void onImageFileCreated(File imageFile) {

        // si imageFile es null es porque no se pudo crear la imagen
        if (imageFile != null) {

            // renombrar el archivo
            String ruta = imageFile.getAbsolutePath();
            // The extension runs from the last '.' of the full path and keeps the dot, e.g.
            // "/fotos/tmp123.jpg" gives ".jpg".
            String extension = ruta.substring(ruta.lastIndexOf('.'));
            // imagenCambiarName is set in takeImage's camera branch, so "foto_1" plus ".jpg" gives
            // "foto_1.jpg".
            String nombreNuevoImg = imagenCambiarName + extension;

            File nuevoArchivoRenamed = new File(imageFile.getParent(), nombreNuevoImg);

            // borrar imagen anterior con el mismo nombre si existe
            File imagenABorrar = new File(imageFile.getParent(), imagenCambiarName + extension);

            // imagenABorrar names the same path as nuevoArchivoRenamed, and it is deleted first so
            // an existing file of that name does not block the rename.
            if (imagenABorrar.exists()) {
                // Logs whether the delete succeeded; a failed delete does not stop the rename
                // attempt.
                Timber.d("Imagen %s borrada: %b", imagenCambiarName, imagenABorrar.delete());
            }

            // On success the renamed path goes to saveImage; on failure the captured file keeps
            // its temporary name and only a toast is shown.
            if (imageFile.renameTo(nuevoArchivoRenamed)) {

                saveImage( nuevoArchivoRenamed.getAbsolutePath() );

            } else {

                showToast("No se pudo renombrar la imagen, intentelo nuevamente");

            }

        } else {
            showToast("No se pudo crear la imagen, intentelo nuevamente");
        }
    }

    /**
     * A null path, an empty path and a missing file each get their own toast, and only an existing
     * file updates the record.
     */
    private void saveImage(@Nullable String ruta) {

        if (ruta == null) {
            showToast("La imagen no pudo ser creada, intente nuevamente");
        } else if (ruta.isEmpty()) {
            showToast("La ruta no es válida, intente nuevamente");
        } else if (new File(ruta).exists()) {

            try {

                // imagenCambiar must already be set by takeImage; the model gets the database
                // manager so it can persist itself.
                imagenCambiar.setAppDatabaseManager(dbManager);
                imagenCambiar.setRuta(ruta);
                // Marks the image as pending upload, so getAndShowImages keeps listing it.
                imagenCambiar.setEstado("no_enviada");

                // The adapter is refreshed, and "Imagen insertada" shown, only when the database
                // update reports success.
                if (imagenCambiar.updateSinRuta()) {
                    if (adapterImgs.actualizarImagen(imagenCambiar)) {
                        showToast("Imagen insertada");
                    }
                } else {
                    showToast("La imagen no pudo ser actualizada");
                }

                // Cleared after each attempt that does not throw, so every save needs a new
                // takeImage call; if an exception is thrown, it is only printed and the field
                // keeps its value.
                imagenCambiar = null;
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            showToast("La imagen no existe, intente nuevamente");
        }

    }
    //endregion

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {

            // If the host does not implement the interface, the cast error is printed and the
            // field stays null; getAndShowImages checks for null before reporting.
            comunicadorConActivity = (ComunicadorConActivity) context;

        } catch (ClassCastException cce) {
            cce.printStackTrace();
        }

    }

    @SuppressWarnings("deprecated")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            // Same cast as the Context overload, for the older Activity-based attach callback.
            comunicadorConActivity = (ComunicadorConActivity) activity;
        } catch (ClassCastException cce) {
            cce.printStackTrace();
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_imagenes, container, false);

        // Created before getAndShowImages runs below, which needs it for the query.
        dbManager = new AppDatabaseManager(getContext());

        //region MEDIA
        MediaImageUtils mediaImageUtils = new MediaImageUtils("sas.sipremcol.co.solscr.provider", requireActivity());

        // The helper wraps MediaImageUtils, which receives the provider authority string and the
        // host activity, and setCallback routes created files back to onImageFileCreated.
        mMediaImageHelper = new MediaImageHelper(mediaImageUtils);
        mMediaImageHelper.init(this);
        mMediaImageHelper.setCallback(this);
        //endregion

        //region EXTRAER ELEMENTOS DE VISTA
        txtNoHayImgs = view.findViewById(R.id.txt_no_hay_imgs);
        //endregion-----------------------------
        //region CONTENER IMAGENES
        RecyclerView recyclerImgs = view.findViewById(R.id.recycler_imagenes);
        recyclerImgs.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerImgs.setHasFixedSize(true);

        // instanciar el adapter
        adapterImgs = new ImagenesAdapter(getContext(), imagenes, ImagenesAdapter.TIPO_GRILLA);
        adapterImgs.setListener(this);
        // Enables the add-deleted action, whose clicks arrive in clickAddImgBorrada.
        adapterImgs.setShowAddImgBorrada(true);

        // cargar y mostrar las imágenes
        getAndShowImages();

        recyclerImgs.setAdapter(adapterImgs);
        //endregion-----------------------------

        return view;

    }

    /**
     * Queries the unsent images, reports their count, toggles the empty-list text and hands the
     * list to the adapter; onCreateView, onResume and outside callers all use it.
     */
    public void getAndShowImages() {

        imagenes = dbManager.getImagenes("estado != ? AND estado != ?", new String[]{"enviada", "enviada_y_enviada"});
        if (comunicadorConActivity != null) comunicadorConActivity.cambioNumImagenes( imagenes.size() );

        // An empty result shows the no-images text; any other result hides it.
        if (imagenes.size() == 0) {
            txtNoHayImgs.setVisibility(View.VISIBLE);
        } else txtNoHayImgs.setVisibility(View.GONE);

        adapterImgs.setImagenes(imagenes);

    }


    // METODOS PARA LA ADMINISTRACION DE IMAGENES
    // ADAPTER IMAGENES
    @Override
    public void clickImg(Imagen img, int pos) {

        Intent intent = new Intent(getContext(), ImagenActivity.class);
        // The viewer receives the stored path under the key "arg_ruta_imagen".
        intent.putExtra("arg_ruta_imagen", img.getRuta());
        startActivity(intent);

    }

    @Override
    public void clickAddImgBorrada(Imagen img, int pos) {

        // takeImage records img as the image being replaced, and the later callback relies on
        // that.
        takeImage(img);

    }
    // fin adapter img

    @Override
    public void onResume() {

        super.onResume();

        // cargar y mostrar las imágenes
        getAndShowImages();

    }


    // M: Métodos Administracion de imagenes, referentes a la toma de imagenes
    private void takeImage(Imagen imgTake) {

        // se asignan vars globales
        imagenCambiar = imgTake;

        // Exact, case-sensitive name match; these three names are taken as signatures rather than
        // camera photos.
        if (this.imagenCambiar.getNombre().equals("Tecnico") || this.imagenCambiar.getNombre().equals("Usuario") || this.imagenCambiar.getNombre().equals("Testigo")) {

            Intent intent = new Intent(getContext(), FirmaActivity.class);
            // Lower-cased before sending, e.g. "Tecnico" becomes "tecnico" under the "quien"
            // extra, along with the order.
            String userFirma = imgTake.getNombre().toLowerCase();
            intent.putExtra("quien", userFirma);
            intent.putExtra("orden", imgTake.getOrden());


            startActivityForResult(intent, COD_FIRMAR);

        } else {

            // Base name taken from the stored path, after the last '/' and before the first '.',
            // e.g. "/data/fotos/foto_1.jpg" gives "foto_1"; onImageFileCreated reuses it for the
            // rename.
            imagenCambiarName = this.imagenCambiar.getRuta().substring(this.imagenCambiar.getRuta().lastIndexOf("/") + 1).split("\\.")[0];

            // Opens the camera, and the resulting file arrives later in onImageFileCreated.
            mMediaImageHelper.getContentFrag(imagenCambiarName); // OBTENER ABRIR CAMARA

        }
    }

    // M: Cosas misceláneas de la clase
    private void showToast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    // Interface fragmentos
    public interface ComunicadorConActivity {

        /**
         * Implemented by the host activity, which receives the count of unsent images after each
         * reload.
         */
        void cambioNumImagenes(int numImagenes);

    }

}
