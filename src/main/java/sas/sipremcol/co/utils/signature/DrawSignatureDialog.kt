/*
 * Shows a full-screen dialog where the user draws a signature, then saves it as a JPEG file and
 * passes the file's absolute path, or null on failure, to a callback. newInstance puts the file
 * name prefix and the gallery flag into the arguments bundle, and onLetArguments reads them back.
 * The callback is kept only in a field. Pressing save compresses the pad's bitmap, picks a folder,
 * writes the bytes, optionally asks the media scanner to index the file, and dismisses the dialog.
 */
package sas.sipremcol.co.utils.signature

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import sas.sipremcol.co.utils.R
import sas.sipremcol.co.utils.base.BaseDialogFragment
import sas.sipremcol.co.utils.base.BaseViewModel
import sas.sipremcol.co.utils.databinding.FragmentDrawSignatureDialogBinding
import sas.sipremcol.co.utils.media.utils.FileHelpers

class DrawSignatureDialog : BaseDialogFragment<BaseViewModel, FragmentDrawSignatureDialogBinding>() {

    /**
     * Prefix of the saved file name; falls back to "INVALID" when the arguments hold no name.
     */
    private lateinit var name: String
    private var saveOnGallery = false
    /**
     * Set only by newInstance, never stored in the arguments, so an instance built any other way
     * has null here and saving then only writes the file.
     */
    private var onSave: ((String?) -> Unit)? = null

    companion object {
        private const val ARG_NAME = "name"
        private const val ARG_SAVE_ON_GALLERY = "save_on_gallery"
        const val TAG = "DrawSignatureDialog"

        private const val MIN_PEN_WIDTH = 2.0f
        private const val MAX_PEN_WIDTH = 4.0f
        private const val QUALITY = 100

        @JvmStatic
        fun newInstance(name: String, saveOnGallery: Boolean, onSave: (String?) -> Unit) = DrawSignatureDialog().apply {
            arguments = Bundle().apply {
                putString(ARG_NAME, name)
                putBoolean(ARG_SAVE_ON_GALLERY, saveOnGallery)
            }
            this.onSave = onSave
        }
    }

    override fun setupBinding() {
        binding.signaturePad.setMaxWidth(MAX_PEN_WIDTH)
        binding.signaturePad.setMinWidth(MIN_PEN_WIDTH)

        binding.toolbar.setNavigationOnClickListener { dismiss() }
        binding.btnClear.setOnClickListener { binding.signaturePad.clear() }
        // The callback runs even when the path is null, and it runs before dismiss; the compress
        // and write happen on the click thread between the two showLoading calls.
        binding.btnSave.setOnClickListener {
            showLoading(true)
            val filePath = saveSignatureToBitmap()
            onSave?.invoke(filePath)
            showLoading(false)
            dismiss()
        }
    }

    private fun showLoading(show: Boolean) {
        binding.progressBar.visibility = if (show) View.VISIBLE else View.GONE
        binding.btnSave.visibility = if (show) View.GONE else View.VISIBLE
    }

    override fun onCreateViewModel(): BaseViewModel? = null

    override fun onLetArguments(arguments: Bundle?) {
        // getBoolean already yields false for a missing key, so the elvis only covers a null
        // bundle.
        name = arguments?.getString(ARG_NAME) ?: "INVALID"
        saveOnGallery = arguments?.getBoolean(ARG_SAVE_ON_GALLERY) ?: false
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentDrawSignatureDialogBinding {
        // Inflates with the fragment's own layoutInflater, ignoring the passed inflater, and never
        // attaches to container.
        return FragmentDrawSignatureDialogBinding.inflate(layoutInflater)
    }

    override fun setCustomStyle(): Int {
        return R.style.FullScreenDialog_Material3_AnimSlide
    }

    /**
     * Example: name "firma" saved at 14:05:09 gives "firma_<yyyyMMdd>140509.jpeg". The stamp has
     * one-second resolution, so two saves with the same name in one second target the same file.
     */
    private fun saveSignatureToBitmap(): String? {
        val b = binding.signaturePad.getSignatureBitmap()
        // Save the bitmap to a file
        val stream = ByteArrayOutputStream()
        b.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream)
        val bytes: ByteArray = stream.toByteArray()
        val timeStamp = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(Calendar.getInstance().time)
        val fileName = name + "_" + timeStamp + ".jpeg"
        val folder = getImageFolder() ?: return null
        return createFileAndWriteBytes(folder, fileName, bytes)
    }

    /**
     * Prefers the app's image folder; if FileHelpers throws, it falls back to the storage root,
     * using getStorageDirectory from API 30 (R) and the deprecated external-storage call below
     * that.
     */
    private fun getImageFolder(): File? {
        try {
            return FileHelpers.getImageFolder(requireContext())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Environment.getStorageDirectory()
        } else {
            @Suppress("DEPRECATION")
            Environment.getExternalStorageDirectory()
        }
    }

    private fun createFileAndWriteBytes(folder: File, fileName: String, bytes: ByteArray) : String? {
        try {
            // The mkdirs result is ignored; a folder that can't be created surfaces as an
            // exception on the next steps, and the catch turns it into null.
            if (!folder.exists()) folder.mkdirs()
            val file = File(folder, fileName)
            // Returns false without error if the file exists, and the stream below then truncates
            // and overwrites it.
            file.createNewFile()
            FileOutputStream(file).use {
                it.write(bytes)
            }
            if (saveOnGallery) {
                val contentUri = Uri.fromFile(file)
                val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                mediaScanIntent.data = contentUri
                requireActivity().sendBroadcast(mediaScanIntent)
            }
            return file.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }
}
