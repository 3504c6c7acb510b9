/*
 * Lets an activity or a fragment take a photo or pick one or several gallery images, and hands
 * each resulting File to a registered callback. One of the init overloads must run first. It
 * registers the result launchers for that host, and the matching take or get method later passes a
 * launcher to MediaImageUtils to start the request. Each result is turned into a File by
 * MediaImageUtils on an IO coroutine. The callback then receives it on the main thread, one call
 * per file.
 */
package sas.sipremcol.co.solscr.utils

import android.net.Uri
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sas.sipremcol.co.utils.media.utils.MediaImageUtils

class MediaImageHelper(private val mMediaImageUtils: MediaImageUtils) {

    /**
     * The launchers are lateinit, so calling a take or get method before the matching init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var regActForCamera: ActivityResultLauncher<Uri>
    private lateinit var regActForGallery: ActivityResultLauncher<String>
    private lateinit var regActForMultipleGallery: ActivityResultLauncher<String>
    private lateinit var regFragForCamera: ActivityResultLauncher<Uri>
    private lateinit var regFragForGallery: ActivityResultLauncher<String>
    private lateinit var regFragForMultipleGallery: ActivityResultLauncher<String>

    /**
     * This is read when a result arrives, not when the request starts. If no callback is set by
     * then, the file is still produced but nobody receives it.
     */
    private var saveImageCallback:SaveImageCallback?=null

    /**
     * The number of images the caller already holds; with maxImg it gives the free slots, maxImg -
     * imgSize, for multiple selection.
     */
    var imgSize = 0
    var maxImg = 0

    private var fragment: Fragment? = null
    private var appCompactActivity: AppCompatActivity? = null

    /**
     * This must run while the activity is still allowed to register result launchers, which
     * AndroidX requires before it reaches STARTED.
     */
    fun init(appCompatActivity: AppCompatActivity) {
        this.appCompactActivity = appCompatActivity
        appCompatActivity?.let {
            // TakePicture reports a Boolean success, so a cancelled or failed capture produces no
            // callback. manageResultFromCamera is given nothing from the result itself.
            regActForCamera = appCompatActivity.registerForActivityResult(ActivityResultContracts.TakePicture()) {
                if (it) {
                    CoroutineScope(Dispatchers.IO).launch {
                        val file = mMediaImageUtils.manageResultFromCamera()
                        withContext(Dispatchers.Main) {
                            saveImageCallback?.onImageFileCreated(file)
                        }
                    }
                }
            }
            regActForGallery =
                appCompatActivity.registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
                    CoroutineScope(Dispatchers.IO).launch {
                    val file = mMediaImageUtils.manageResultFromGallery(uri)
                    withContext(Dispatchers.Main) {
                        saveImageCallback?.onImageFileCreated(file)
                    }
                }
            }
            // With maxImg 5 and imgSize 3 there are 2 free slots. Picking 4 images processes the
            // first 2 and shows the limit toast. Picking 2 takes the else branch and processes
            // both.
            regActForMultipleGallery =
                appCompatActivity.registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { uriList ->
                    if (uriList.size > maxImg - imgSize) {
                        // Only as many images as there are free slots are processed
                        if (uriList.isNotEmpty()) {
                            CoroutineScope(Dispatchers.IO).launch {
                                // The files are handled one after another in the same coroutine,
                                // so callbacks arrive in pick order. If imgSize exceeds maxImg,
                                // this range is empty and nothing is processed.
                                for (i in 0 until (maxImg - imgSize)) {
                                    val file = mMediaImageUtils.manageResultFromMultipleGallery(uriList[i])
                                    withContext(Dispatchers.Main) {
                                        saveImageCallback?.onImageFileCreated(file)
                                    }
                                }
                            }
                        }
                        // The toast is shown even when the empty-list check above skipped
                        // processing. That happens when free slots are negative and the list is
                        // empty.
                        try {
                            Toast.makeText(
                                appCompatActivity,
                                "No puede exceder el límite de $maxImg imágenes",
                                Toast.LENGTH_SHORT
                            ).show()
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    } else {
                        CoroutineScope(Dispatchers.IO).launch {
                            for (uri in uriList) {
                                val file = mMediaImageUtils.manageResultFromMultipleGallery(uri)
                                withContext(Dispatchers.Main) {
                                    saveImageCallback?.onImageFileCreated(file)
                                }
                            }
                        }
                    }
                }
        }

    }

    /**
     * This mirrors the activity overload but registers on the fragment, so only the Frag variants
     * of the take and get methods work after it.
     */
    fun init(fragment: Fragment) {
        this.fragment = fragment

        fragment?.let {
            regFragForCamera = it.registerForActivityResult(ActivityResultContracts.TakePicture()) {
                if (it) {
                    CoroutineScope(Dispatchers.IO).launch {
                        val file = mMediaImageUtils.manageResultFromCamera()
                        withContext(Dispatchers.Main) {
                            saveImageCallback?.onImageFileCreated(file)
                        }
                    }
                }
            }

            // A cancelled pick delivers a null uri; the early return then skips processing and the
            // callback.
            regFragForGallery = it.registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
                uri?:return@registerForActivityResult
                CoroutineScope(Dispatchers.IO).launch {
                    val file = mMediaImageUtils.manageResultFromGallery(uri)
                    withContext(Dispatchers.Main) {
                        saveImageCallback?.onImageFileCreated(file)
                    }
                }
            }
            // The slot rule is the same as the activity version; the toast uses requireContext,
            // which throws if the fragment is detached, and the surrounding try/catch absorbs
            // that.
            regFragForMultipleGallery =
                it.registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { uriList ->
                    if (uriList.size > maxImg - imgSize) {
                        // Only as many images as there are free slots are processed
                        if (uriList.isNotEmpty()) {
                            CoroutineScope(Dispatchers.IO).launch {
                                for (i in 0 until (maxImg - imgSize)) {
                                    val file = mMediaImageUtils.manageResultFromMultipleGallery(uriList[i])
                                    withContext(Dispatchers.Main) {
                                        saveImageCallback?.onImageFileCreated(file)
                                    }
                                }
                            }
                        }
                        try {
                            Toast.makeText(
                                it.requireContext(),
                                "No puede exceder el límite de $maxImg imágenes",
                                Toast.LENGTH_SHORT
                            ).show()
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    } else {
                        CoroutineScope(Dispatchers.IO).launch {
                            for (uri in uriList) {
                                val file = mMediaImageUtils.manageResultFromMultipleGallery(uri)
                                withContext(Dispatchers.Main) {
                                    saveImageCallback?.onImageFileCreated(file)
                                }
                            }
                        }
                    }
                }
        }

    }

    /**
     * Setting a callback replaces the earlier one, so only the last one set receives files.
     */
    fun setCallback(imageCallback: SaveImageCallback){
        this.saveImageCallback = imageCallback
    }

    /**
     * The activity context is handed to MediaImageUtils before the camera launcher starts. If only
     * the fragment overload was initialised, regActForCamera is uninitialised and this throws.
     */
    fun takePicture(imageName:String) {
        appCompactActivity?.run {
            mMediaImageUtils.setContext(this)
        }
        mMediaImageUtils.takeImageFromCamera(imageName, regActForCamera)
    }

    /**
     * requireContext throws if the fragment is not attached at call time.
     */
    fun takePictureFrag(imageName:String) {
        fragment?.run {
            val context = this.requireContext()
            mMediaImageUtils.setContext(context)
        }
        mMediaImageUtils.takeImageFromCamera(imageName, regFragForCamera
        )
    }

    /**
     * The gallery pick uses the activity launcher, so init(AppCompatActivity) must have run.
     */
    fun getContent(imageName:String) {
        appCompactActivity?.run {
            mMediaImageUtils.setContext(this)
        }
        mMediaImageUtils.getImageFromGallery(imageName, regActForGallery)
    }

    /**
     * This needs init(Fragment) beforehand; regFragForGallery is uninitialised otherwise.
     */
    fun getContentFrag(imageName:String) {
        fragment?.run {
            val context = this.requireContext()
            mMediaImageUtils.setContext(context)
        }
        mMediaImageUtils.getImageFromGallery(imageName, regFragForGallery)
    }

    /**
     * The file is nullable, so implementations must handle a null result from MediaImageUtils.
     */
    interface SaveImageCallback{
        fun onImageFileCreated(file: File?)
    }
}
