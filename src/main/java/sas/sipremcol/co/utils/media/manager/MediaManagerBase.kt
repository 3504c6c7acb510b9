/*
 * Lets a user take a photo with the camera or pick one or more gallery images, then reports each
 * resulting file. init() must run first: it keeps the activity's FragmentManager, registers every
 * activity-result launcher and hooks the MediaImageUtils error callback. Later calls such as
 * getPicture, takePicture or getMultipleContent hand one of those launchers to MediaImageUtils.
 * The result callbacks turn what comes back into files on an IO coroutine and pass each one to
 * createImage. createImage publishes the outcome through the shared StateFlow and the listener
 * list, and imgSize and maxImg cap how many gallery images one pick can add.
 */
package sas.sipremcol.co.utils.media.manager

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import sas.sipremcol.co.utils.R
import sas.sipremcol.co.utils.deprecated.adapter.itemMenu.ItemMenu
import sas.sipremcol.co.utils.deprecated.adapter.mediaAdapter.ItemMedia
import sas.sipremcol.co.utils.media.model.MediaFile
import sas.sipremcol.co.utils.media.model.MediaFileState
import sas.sipremcol.co.utils.media.model.MediaFileType
import sas.sipremcol.co.utils.media.utils.MediaImageUtils
import sas.sipremcol.co.utils.menuBottom.MenuBottom
import sas.sipremcol.co.utils.menuBottom.MenuBottomStyle

/**
 * Tienes las opcion de utilizar los metodos del manager seleccionando la opcion que desees utilizar.
 */
class MediaManagerBase(private val mediaImageUtils: MediaImageUtils, private val mediaListener: MediaListener? = null) : MediaManager {

    /**
     * Set only by init; while it is null, every menu method returns without showing anything.
     */
    private var fragmentManager: FragmentManager? = null

    /**
     * The single coroutine handling the latest result; each new result cancels it before
     * launching, so a slow earlier batch stops adding files once another result arrives.
     */
    private var job: Job? = null

    /**
     * Receives every created file path, in addition to the StateFlow; the list accepts duplicates,
     * so each call to init adds the constructor listener again.
     */
    private val listeners: MutableList<MediaListener> = mutableListOf()

    /**
     * Starts as OnWaitingForCapture; only this class writes it, and callers see the read-only view
     * below.
     */
    private val mutableState: MutableStateFlow<MediaState> by lazy { MutableStateFlow(MediaState.OnWaitingForCapture) }
    override val state = mutableState.asStateFlow()

    /**
     * Result processing runs here, so createImage and the listeners it calls run on an IO thread,
     * not the main thread.
     */
    private val scopeIO = CoroutineScope(Dispatchers.IO)

    /**
     * Images already held by the caller; maxImg minus imgSize is the number of slots a multiple
     * pick may still fill.
     */
    override var imgSize: Int = 0
    override var maxImg: Int = 2

    /**
     * Assigned only in init; calling takePicture or the other capture methods before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var registerActivityResultCamera: ActivityResultLauncher<Uri>
    private lateinit var registerActivityResultGallery: ActivityResultLauncher<String>
    private lateinit var registerActivityResultGalleryAPI33: ActivityResultLauncher<Intent>
    private lateinit var registerActivityResultMultipleGallery: ActivityResultLauncher<String>
    private lateinit var registerActivityResultMultipleGalleryAPI33: ActivityResultLauncher<Intent>

    /**
     * AndroidX requires registerForActivityResult before the activity reaches STARTED, so this is
     * meant to be called from onCreate.
     */
    override fun init(activity: AppCompatActivity) {
        fragmentManager = activity.supportFragmentManager

        mediaListener?.let(listeners::add) // Si se pasó un listener en el constructor, se agrega a la lista de listeners.
        // Resets any result left from an earlier use, so collectors start from the waiting state.
        mutableState.value = MediaState.OnWaitingForCapture

        registerActivityResultCamera = activity.registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            job?.cancel()
            // A false result from TakePicture, such as when the user backs out of the camera,
            // becomes a failure; otherwise MediaImageUtils supplies the file, and a null file
            // becomes a failure in createImage.
            job = scopeIO.launch {
                if (!success) {
                    mutableState.value = MediaState.OnCaptureFailed("TakePicture() return false")
                } else {
                    val file = mediaImageUtils.manageResultFromCamera()
                    createImage(file, "camera")
                }
            }
        }

        // Non-OK results are marked as failed directly, without cancelling the running job; an OK
        // result without a URI emits nothing and leaves the state as it was.
        registerActivityResultGalleryAPI33 = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                job?.cancel()
                job = scopeIO.launch {
                    val uri = it.data?.data
                    if (uri != null) {
                        val file = mediaImageUtils.manageResultFromGallery(uri)
                        createImage(file, "gallery")
                    }
                }
            } else {
                mutableState.value = MediaState.OnCaptureFailed("Gallery return false")
            }
        }

        registerActivityResultMultipleGalleryAPI33 = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                job?.cancel()
                job = scopeIO.launch {
                    var i = 0
                    // Stops at whichever is smaller, the picked count or the free slots; e.g. four
                    // picked with maxImg 2 and imgSize 0 yields only items 0 and 1.
                    while (i < it.data?.clipData!!.itemCount && i < maxImg - imgSize) {
                        val uri = it.data?.clipData!!.getItemAt(i).uri
                        if (uri != null) {
                            val file = mediaImageUtils.manageResultFromGallery(uri)
                            createImage(file, "gallery")
                        }
                        i++
                    }
                }
            } else {
                mutableState.value = MediaState.OnCaptureFailed("Gallery return false")
            }
        }

        // GetContent delivers null when the user cancels, which is reported as a failure.
        registerActivityResultGallery = activity.registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            job?.cancel()
            job = scopeIO.launch {
                if (uri == null) {
                    mutableState.value = MediaState.OnCaptureFailed("Gallery return null")
                } else {
                    val file = mediaImageUtils.manageResultFromGallery(uri)
                    createImage(file, "gallery")
                }
            }
        }

        // Example: maxImg 5, imgSize 3 and four URIs picked gives 4 > 2, so only uris[0] and
        // uris[1] are processed and the limit toast is shown; an empty list from a cancel goes to
        // the else branch and emits nothing.
        registerActivityResultMultipleGallery = activity.registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
            if (uris.size > maxImg - imgSize) {
                if (uris.isNotEmpty()) {
                    job?.cancel()
                    job = scopeIO.launch {
                        for (i in 0 until (maxImg - imgSize)) {
                            val file = mediaImageUtils.manageResultFromMultipleGallery(uris[i])
                            createImage(file, "gallery")
                        }
                    }
                }
                Toast.makeText(activity, "No puede exceder el límite de $maxImg imágenes", Toast.LENGTH_SHORT).show()
            } else {
                job?.cancel()
                job = scopeIO.launch {
                    uris.forEach { uri ->
                        val file = mediaImageUtils.manageResultFromMultipleGallery(uri)
                        createImage(file, "gallery")
                    }
                }

            }
        }

        // Errors raised inside MediaImageUtils become failure states; a throwable with no cause
        // and message "x" produces "null : x".
        mediaImageUtils.setExceptionListener(object : MediaImageUtils.MediaImageException {
            override fun onError(throwable: Throwable) {
                throwable.printStackTrace()
                mutableState.value = MediaState.OnCaptureFailed("${throwable.cause} : ${throwable.message}")
            }
        })
    }

    /**
     * Función interna que se encarga de informar sobre la creación de la imagen.
     * @param file Archivo de la imagen.
     *
     * Se extrae esta función de las funciones asignadas a los activity results.
     *
     * Incluso este emitiendo el estado a través del StateFlow, se encarga también de llamar a la función onCreateImage de todos los listeners.
     */
    private fun createImage(file: File?, source: String) {
        // StateFlow keeps only its latest value, so a slow collector may miss some successes in a
        // multi-image batch, while listeners are called for every file.
        if (file != null) {
            mutableState.value = MediaState.OnCaptureSuccess(file.absolutePath ?: "", source)

            listeners.forEach { it.onCreateImage(file.absolutePath ?: "", source) }
        } else {
            mutableState.value = MediaState.OnCaptureFailed("Error creating image, file is null")
        }
    }


    /**
     * Permite agregar un listener.
     * @param listener Listener a agregar.
     *
     * Es opcional, ya que puedes especificar la implementación de [MediaListener] en el constructor.
     *
     * Es útil por ejemplo cuando estas implementando esto en una vista de lista, podras agregar un listener en el onCreate de un [androidx.recyclerview.widget.RecyclerView.ViewHolder]
     * y con esto tener el path de la imagen en la vista. Recuerda utilizar [removeListener] para evitar fugas de memoria.
     */
    override fun addListener(listener: MediaListener) {
        // Listeners are kept until removed; the list holds strong references to them.
        listeners.add(listener)
    }

    /**
     * Permite eliminar un listener.
     * @param listener Listener a eliminar.
     *
     * Recuerda siempre eliminar el listener cuando ya no lo necesites para evitar fugas de memoria.
     */
    override fun removeListener(listener: MediaListener) {
        listeners.remove(listener)
    }

    /**
     * A true flag adds its option to the menu, and require throws IllegalArgumentException when
     * both flags are false.
     */
    override fun getPicture(imageName: String, imageLimit: Int, disableTakePicture: Boolean, disableGetContent: Boolean) {
        require(disableTakePicture || disableGetContent) { "At least one of the options must be enabled" }

        // Only maxImg changes here; imgSize keeps whatever value an earlier call left, so the free
        // slots for a multiple pick depend on that value.
        this.maxImg = imageLimit

        fragmentManager?.let { fragmentManager ->
            MenuBottom.build(
                title = "Seleccione una opción",
                style = MenuBottomStyle.NormalNoDrag,
                items = *buildList {
                    // Only the camera option sets OnCapturing before launching; the gallery option
                    // launches without changing the state.
                    if (disableTakePicture)
                        add(MenuBottom.Item(R.drawable.ic_camera, "Capturar foto de cámara") {
                            mutableState.value = MediaState.OnCapturing
                            mediaImageUtils.takeImageFromCamera(imageName, registerActivityResultCamera)
                        })
                    if (disableGetContent)
                        add(MenuBottom.Item(R.drawable.ic_add_photo_alternate_dg, "Añadir foto de galería") {
                            // Android 13 (TIRAMISU) and later use the Intent-based launchers,
                            // older versions use the GetContent contracts; a limit above 1 picks
                            // the multiple-selection variant in both cases.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                if (imageLimit > 1)
                                    mediaImageUtils.getMultipleImageFromGalleryAPI33(imageName, maxImg, registerActivityResultMultipleGalleryAPI33)
                                else
                                    mediaImageUtils.getImageFromGalleryAPI33(imageName, registerActivityResultGalleryAPI33)
                            } else {
                                if (imageLimit > 1)
                                    mediaImageUtils.getMultipleImageFromGallery(imageName, registerActivityResultMultipleGallery)
                                else
                                    mediaImageUtils.getImageFromGallery(imageName, registerActivityResultGallery)
                            }
                        })
                }.toTypedArray()
            ).show(fragmentManager, "MenuBottom")
        }
    }

    override fun pictureOptions(mediaFile: MediaFile, canBeDeleted: Boolean, onDelete: (() -> Unit)?) {
        // The preview's own callback is also wired to onDelete, so deleting from inside the
        // preview runs the same action as the menu item; the delete item is disabled when
        // canBeDeleted is false.
        fragmentManager?.let { fragmentManager ->
            MenuBottom.build(
                title = "Seleccione una opción",
                style = MenuBottomStyle.NormalNoDrag,
                MenuBottom.Item(R.drawable.ic_remove_red_eye_dg, "Visualizar imagen") { mediaFile.preview(fragmentManager) { onDelete?.invoke() } },
                MenuBottom.Item(R.drawable.ic_delete_dg, "Eliminar imagen", enable = canBeDeleted) { onDelete?.invoke() }
            ).show(fragmentManager, "MenuBottom")
        }
    }

    override fun takePicture(imageName: String) {
        // OnCapturing is set before launching so collectors can tell a capture is in progress
        // until the result callback replaces it.
        mutableState.value = MediaState.OnCapturing
        mediaImageUtils.takeImageFromCamera(imageName, registerActivityResultCamera)
    }

    override fun getContent(imageName: String) {
        // The result arrives through the GetContent callback registered in init.
        mutableState.value = MediaState.OnCapturing
        mediaImageUtils.getImageFromGallery(imageName, registerActivityResultGallery)
    }

    override fun getContentAPI33(imageName: String) {
        // The result arrives through the StartActivityForResult callback, which reads the single
        // URI from the returned Intent.
        mutableState.value = MediaState.OnCapturing
        mediaImageUtils.getImageFromGalleryAPI33(imageName, registerActivityResultGalleryAPI33)
    }

    override fun getMultipleContent(imageName: String, imagesSize: Int, imagesLimit: Int) {
        mutableState.value = MediaState.OnCapturing
        // Both values are stored for the result callback; e.g. imagesSize 1 and imagesLimit 3 lets
        // at most two new images through.
        this.imgSize = imagesSize
        this.maxImg = imagesLimit
        mediaImageUtils.getMultipleImageFromGallery(imageName, registerActivityResultMultipleGallery)
    }

    override fun getMultipleContentAPI33(imageName: String, imagesSize: Int, imagesLimit: Int) {
        mutableState.value = MediaState.OnCapturing
        this.imgSize = imagesSize
        this.maxImg = imagesLimit
        // maxImg is passed to MediaImageUtils here, while the callback also trims the returned
        // clip items to the free slots.
        mediaImageUtils.getMultipleImageFromGalleryAPI33(imageName, maxImg, registerActivityResultMultipleGalleryAPI33)
    }

    @Deprecated(message = "Use getPicture instead")
    override fun showMenuToGetImage(photoOutput: () -> Unit, galleryOutput: () -> Unit) {
        // Only shows the menu and forwards each choice to the given callbacks; no launcher or
        // state is involved.
        fragmentManager?.let { fragmentManager ->
            MenuBottom.build(
                title = "Seleccione una opción",
                style = MenuBottomStyle.NormalNoDrag,
                items = *arrayOf(
                    MenuBottom.Item(R.drawable.ic_camera, "Capturar foto de cámara") { photoOutput.invoke() },
                    MenuBottom.Item(R.drawable.ic_add_photo_alternate_dg, "Añadir foto de galería") { galleryOutput.invoke() }
                )
            ).show(fragmentManager, "MenuBottom")
        }
    }

    @Deprecated(message = "Use pictureOptions instead")
    override fun showMenuWithImageOptions(item: ItemMedia?, mediaFile: MediaFile?, deleteCallback: (() -> Unit)?) {
        // Preview is enabled when either source is present, and item takes precedence over
        // mediaFile; delete is always enabled.
        fragmentManager?.let { fragmentManager ->
            MenuBottom.build(
                title = "Seleccione una opción",
                style = MenuBottomStyle.NormalNoDrag,
                items = *arrayOf(
                    MenuBottom.Item(R.drawable.ic_remove_red_eye_dg, "Visualizar imagen", enable = (item != null || mediaFile != null)) {
                        if (item != null) item.asMediaFile().preview(fragmentManager) { deleteCallback?.invoke() }
                        else mediaFile?.preview(fragmentManager) { deleteCallback?.invoke() }
                    },
                    MenuBottom.Item(R.drawable.ic_delete_dg, "Eliminar imagen") { deleteCallback?.invoke() }
                )
            ).show(fragmentManager, "MenuBottom")
        }
    }

    /**
     * Maps a legacy ItemMedia to a MediaFile; a null codigo becomes an empty string.
     */
    private fun ItemMedia.asMediaFile(): MediaFile {
        return MediaFile(
            name = nombre,
            route = ruta,
            codigoRef = codigo ?: "",
            type = MediaFileType.IMAGE,
            state = when (estado) {
                // Codes 0, 5 and any value not listed all map to NOT_UPLOADED, e.g. an estado of 9
                // falls to the else branch.
                0, 5 -> MediaFileState.NOT_UPLOADED
                1 -> MediaFileState.DELETED
                2 -> MediaFileState.UPLOADED
                3 -> MediaFileState.UPLOADED_AND_DELETED
                4, 8 -> MediaFileState.NULL_PATH
                6 -> MediaFileState.DOWNLOADED
                7 -> MediaFileState.NOT_DOWNLOADED
                else -> MediaFileState.NOT_UPLOADED
            },
            hint = hint
        )
    }

    /**
     * Each getter builds a new ItemMenu on every access instead of sharing one instance.
     */
    object MenuItems {
        val itemTakeImage: ItemMenu
            get() = ItemMenu(
                R.drawable.ic_add_photo_alternate_dg,
                "Capturar foto de cámara"
            )

        val itemRecordVideo: ItemMenu
            get() = ItemMenu(
                R.drawable.ic_videocam_dg,
                "Capturar video de cámara"
            )

        val itemGalleryImage: ItemMenu
            get() = ItemMenu(
                R.drawable.ic_image_dg,
                "Añadir foto de galería"
            )

        val itemDeleteImagen: ItemMenu
            get() = ItemMenu(
                R.drawable.ic_delete_dg,
                "Eliminar imagen"
            )

        val itemReplaceImage: ItemMenu
            get() = ItemMenu(
                R.drawable.ic_flip_camera_ios_dg,
                "Reemplazar imagen"
            )

        val itemPreview: ItemMenu
            get() = ItemMenu(
                R.drawable.ic_remove_red_eye_dg,
                "Visualizar imagen"
            )
    }
}
