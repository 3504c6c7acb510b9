/*
 * Lists stored images whose estado is "no_enviada" or "ruta_nula", lets the user replace one with
 * a new photo or signature, and starts the upload service. A click from the adapter reaches
 * takeImage, which keeps the target in imagenCambiar and either opens FirmaActivity or asks
 * MediaImageHelper for a new photo. The result comes back to onActivityResult or
 * onImageFileCreated, which update the row with updateSinRuta and refresh the adapter. A local
 * broadcast receiver, registered in onViewCreated and removed in onDestroyView, reloads the list,
 * dismisses the dialog once it is empty, and starts the service that sends executed orders after a
 * successful sync.
 */
package sas.sipremcol.co.solscr.ui.dialogs;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import sas.sipremcol.co.solscr.R;
import sas.sipremcol.co.solscr.data.local.AppDatabaseManager;
import sas.sipremcol.co.solscr.domain.models.Imagen;
import sas.sipremcol.co.solscr.infrastructure.intent.EnviarOrdenesEjecutadasIntentServices;
import sas.sipremcol.co.solscr.infrastructure.intent.SendImagesIntentService;
import sas.sipremcol.co.solscr.ui.activities.FirmaActivity;
import sas.sipremcol.co.solscr.ui.activities.ImagenActivity;
import sas.sipremcol.co.solscr.ui.adapters.ImagenesAdapter;
import sas.sipremcol.co.solscr.utils.Constantes;
import sas.sipremcol.co.solscr.utils.MediaImageHelper;
import sas.sipremcol.co.utils.media.utils.MediaImageUtils;

public class SendImagesDialog extends DialogFragment implements ImagenesAdapter.ImagenesListener,
        MediaImageHelper.SaveImageCallback {


    /**
     * Bound to this fragment in instanceObjects; its photo results come back through
     * onImageFileCreated.
     */
    private MediaImageHelper mMediaImageHelper;

    /**
     * The rows currently shown; each reload replaces the whole list.
     */
    private ArrayList<Imagen> imagenes;

    /*ADAPTER*/
    private ImagenesAdapter adapterImgs;

    /**
     * Created in instanceObjects, so every database call here depends on onViewCreated having run
     * first.
     */
    private AppDatabaseManager appDbManager;

    /**
     * Request code for FirmaActivity, matched in onActivityResult.
     */
    private static final int COD_FIRMAR = 455;

    /**
     * The image waiting for a new file: set by takeImage and cleared once its result has been
     * stored.
     */
    private Imagen imagenCambiar;

    /**
     * Null whenever no receiver is registered, which onDestroyView relies on.
     */
    private SyncDataReceiver syncReceiver;

    /**
     * A null file means the helper could not create the image, so only a toast is shown; otherwise
     * the absolute path goes to saveImage.
     */
    @Override
    public void onImageFileCreated(File imageFile) {
        if (imageFile != null) {
            saveImage(imageFile.getAbsolutePath());
        } else {
            Toast.makeText(requireContext(), "No se pudo crear la imagen, intentelo nuevamente", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Rejects a null path, an empty path and a path with no file on disk, each with its own toast,
     * before anything is written to the row.
     */
    private void saveImage(String ruta) {
        if (ruta == null) {
            Toast.makeText(requireContext(), "La imagen no pudo ser creada, intente nuevamente", Toast.LENGTH_SHORT).show();
            return;
        }
        try {

            if (ruta.equals("")) {
                Toast.makeText(requireContext(), "La ruta no es válida, intente nuevamente", Toast.LENGTH_SHORT).show();
                return;
            }
            if (!new File(ruta).exists()) {
                Toast.makeText(requireContext(), "La imagen no existe, intente nuevamente", Toast.LENGTH_SHORT).show();
                return;
            }

            imagenCambiar.setAppDatabaseManager(appDbManager);
            imagenCambiar.setRuta(ruta);
            // Resetting estado to "no_enviada" keeps the image inside the state filter used for
            // the list, so it stays visible until it is sent.
            imagenCambiar.setEstado("no_enviada");

            // The adapter is refreshed only after the database update succeeds, and the success
            // toast also needs actualizarImagen to return true.
            if (imagenCambiar.updateSinRuta()) {
                if (adapterImgs.actualizarImagen(imagenCambiar)) {
                    Toast.makeText(getContext(), "Imagen insertada", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getContext(), "La imagen no pudo ser actualizada", Toast.LENGTH_SHORT).show();
            }

            // Cleared whether or not the update succeeded; an exception above skips this line and
            // leaves the image pending.
            imagenCambiar = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public SendImagesDialog() {
    }

    public static SendImagesDialog getInstance() {
        SendImagesDialog frag = new SendImagesDialog();
        Bundle args = new Bundle();
        frag.setArguments(args);
        return frag;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // imagenCambiar outlives a recreation, for the photo or signature result that comes after.
        if (savedInstanceState != null) imagenCambiar = (Imagen) savedInstanceState.getSerializable("imagenCambiar");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Paired with the restore in onCreate; putSerializable and the cast there require Imagen
        // to be Serializable.
        outState.putSerializable("imagenCambiar", imagenCambiar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_send_images, container, false);
        // Back press and touches outside the dialog can close it.
        setCancelable(true);
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            Objects.requireNonNull(getDialog().getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // instanceObjects must run first, because the receiver's handlers use appDbManager and
        // adapterImgs as soon as it is registered.
        instanceObjects(view);
        instanceReceiver();
    }

    private void instanceObjects(View view) {
        RecyclerView recyclerViewImages = view.findViewById(R.id.recyclerview_images);
        Button materialButtonSend = view.findViewById(R.id.materialbutton_send_images);

        // The button only starts the service; this dialog learns of the outcome solely through the
        // local broadcasts handled by SyncDataReceiver.
        materialButtonSend.setOnClickListener(view1 -> {
            Intent intent = new Intent(getContext(), SendImagesIntentService.class);
            intent.setAction("sas.sipremcol.co.sol.services.action.RUN_SERVICE_IMAGES");
            requireContext().startService(intent);
        });


        appDbManager = new AppDatabaseManager(getActivity());

        MediaImageUtils mediaImageUtils = new MediaImageUtils("sas.sipremcol.co.solscr.provider", requireActivity());

        mMediaImageHelper = new MediaImageHelper(mediaImageUtils);
        // init binds the helper to this fragment, and setCallback routes its results to
        // onImageFileCreated.
        mMediaImageHelper.init(this);
        mMediaImageHelper.setCallback(this);

        // The first load filters on the two states directly, while later reloads use
        // getImagenesParaEnviar.
        imagenes = appDbManager.getImagenes("estado = ? OR estado = ?", new String[]{"no_enviada", "ruta_nula"});

        recyclerViewImages.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewImages.setNestedScrollingEnabled(false);

        adapterImgs = new ImagenesAdapter(getContext(), imagenes, ImagenesAdapter.TIPO_HORIZONTAL);
        adapterImgs.setListener(this);
        adapterImgs.setShowAddImgBorrada(true);
        recyclerViewImages.setAdapter(adapterImgs);


    }

    /**
     * Reloads the list and closes the dialog when nothing is left; unlike the receiver's version
     * of this logic, a missing dialog here makes requireNonNull throw instead of being caught.
     */
    public void updateImageList() {
        imagenes = appDbManager.getImagenesParaEnviar();
        adapterImgs.setImagenes(imagenes);
        if (imagenes.isEmpty()) {
            Objects.requireNonNull(getDialog()).dismiss();
        }
    }

    /**
     * The receiver is registered here and unregistered in onDestroyView.
     */
    private void instanceReceiver() {
        IntentFilter localIntentFilter = new IntentFilter();
        localIntentFilter.addAction(Constantes.ACCION_RUN_SYNC);
        localIntentFilter.addAction(Constantes.ACCION_FIN_EXITOSO_SYNC);
        localIntentFilter.addAction(Constantes.ACCION_INICIO_SYNC);
        localIntentFilter.addAction(Constantes.ACCION_ERROR_PERMISOS_SYNC);
        localIntentFilter.addAction(Constantes.ACCION_ERROR_SYNC);
        localIntentFilter.addAction(Constantes.ACCION_ACTUALIZAR_LISTA_IMAGENES);
        localIntentFilter.addAction(Constantes.ACCION_FIN_ENVIAR_ORDENES);
        localIntentFilter.addAction(Constantes.ACCION_INICIO_ENVIAR_ORDENES);
        syncReceiver = new SyncDataReceiver();
        // LocalBroadcastManager delivers only broadcasts sent through the same manager inside this
        // process.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(syncReceiver, localIntentFilter);
    }

    @Override
    public void onDestroyView() {
        // The null check lets this run safely when registration never happened, and resetting the
        // field prevents a second unregister.
        if (syncReceiver != null) {
            LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(syncReceiver);
            syncReceiver = null;
        }
        super.onDestroyView();
    }

    @Override
    public void clickImg(Imagen imagen, int position) {
        Intent i = new Intent(getContext(), ImagenActivity.class);
        i.putExtra("arg_ruta_imagen", imagen.getRuta());
        startActivity(i);
    }

    @Override
    public void clickAddImgBorrada(Imagen imagen, int position) {
        takeImage(imagen);
    }


    @SuppressWarnings("ConstantConditions")
    private void takeImage(Imagen img) {

        // Saved before branching, because both the signature result and the photo callback read it
        // later.
        imagenCambiar = img;

        // The names "Tecnico", "Usuario" and "Testigo" mark signature entries, which go to
        // FirmaActivity with the lowercased name as "quien" plus the order; any other name is
        // treated as a photo.
        if (imagenCambiar.getNombre().equals("Tecnico") || imagenCambiar.getNombre().equals("Usuario") || imagenCambiar.getNombre().equals("Testigo")) {
            Intent firmar = new Intent(getContext(), FirmaActivity.class);
            firmar.putExtra("quien", imagenCambiar.getNombre().toLowerCase());
            firmar.putExtra("orden", imagenCambiar.getOrden());
            startActivityForResult(firmar, COD_FIRMAR);
        } else {
            String ruta = imagenCambiar.getRuta();
            // The new photo reuses the old file's base name: "/a/b/foto_1.jpg" becomes
            // "foto_1.jpg" and then "foto_1". The split on a literal dot keeps only the text
            // before the first dot, so "x.y.jpg" gives "x".
            ruta = ruta.substring(imagenCambiar.getRuta().lastIndexOf("/") + 1);
            String[] parts = ruta.split("\\.");
            ruta = parts[0];
            mMediaImageHelper.getContentFrag(ruta);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The signature path arrives in the "rutaFirma" extra; a null path leaves imagenCambiar
        // set and changes nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == COD_FIRMAR) {
            String rutaFirma = data.getStringExtra("rutaFirma");
            if (rutaFirma != null) {
                imagenCambiar.setAppDatabaseManager(appDbManager);
                imagenCambiar.setRuta(rutaFirma);
                imagenCambiar.setEstado("no_enviada");

                if (imagenCambiar.updateSinRuta()) {
                    if (adapterImgs.actualizarImagen(imagenCambiar)) {
                        Toast.makeText(getContext(), "Imagen insertada", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getContext(), "La imagen no pudo ser actualizada", Toast.LENGTH_SHORT).show();
                }

                imagenCambiar = null;

                // After the signature is stored, the four paths kept in the "firmas" preferences
                // are blanked; commit writes them synchronously.
                SharedPreferences.Editor editor = requireContext().getSharedPreferences("firmas", Context.MODE_PRIVATE).edit();
                editor.putString("rutaFirmaUsuario", "");
                editor.putString("rutaFirmaTecnico", "");
                editor.putString("rutaFirmaTestigo", "");
                editor.putString("rutaImgFinal", "");
                editor.commit();

            }
        } else if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            Toast.makeText(getContext(), "El cambio de contraseña se realizó correctamente.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * An inner class, so it reads and replaces the outer imagenes and adapterImgs directly.
     */
    private class SyncDataReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getAction() != null) {
                switch (intent.getAction()) {
                    case Constantes.ACCION_ACTUALIZAR_LISTA_IMAGENES:

                        // Same reload as updateImageList, but a failed dismiss here is only
                        // logged.
                        imagenes = appDbManager.getImagenesParaEnviar();
                        adapterImgs.setImagenes(imagenes);

                        if (imagenes.isEmpty()) {
                            try {
                                Objects.requireNonNull(getDialog()).dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        break;
                    case Constantes.ACCION_FIN_EXITOSO_SYNC:
                        try {
                            // The dialog is closed first; if getDialog() is null, requireNonNull
                            // throws, the catch logs it, and the order service is not started. The
                            // service is started with the broadcast's context rather than the
                            // fragment's.
                            Objects.requireNonNull(getDialog()).dismiss();
                            Intent intent1 = new Intent(getContext(), EnviarOrdenesEjecutadasIntentServices.class);
                            intent1.setAction("sas.sipremcol.co.sol.services.action.RUN_SERVICE_ENVIAR_ORDENES");
                            context.startService(intent1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case Constantes.ACCION_ERROR_SYNC:
                        Toast.makeText(context, "Error al sincronizar, intente de nuevo.", Toast.LENGTH_SHORT).show();
                        break;
                    // Both start actions show the same toast; the try guards the call to
                    // getContext().
                    case Constantes.ACCION_INICIO_SYNC:
                    case Constantes.ACCION_INICIO_ENVIAR_ORDENES:
                        try {
                            Toast.makeText(getContext(), "Enviando ordenes", Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;


                }
            }
        }
    }


}
