/*
 * Shows one MediaFile full screen and lets the caller delete it through a callback. build() puts
 * the file in the fragment arguments and the callback in a field. onLetArguments reads the file
 * back into mediaFile, and setupBinding fills the toolbar, the texts and one of the two media
 * views from it. The delete menu item goes through confirmDelete, which calls the callback and
 * closes the preview only after the user accepts.
 */
package sas.sipremcol.co.utils.media.preview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import sas.sipremcol.co.utils.R
import sas.sipremcol.co.utils.base.BaseDialogFragment
import sas.sipremcol.co.utils.base.BaseViewModel
import sas.sipremcol.co.utils.databinding.FragmentMediaFilePreviewBinding
import sas.sipremcol.co.utils.media.model.MediaFile
import sas.sipremcol.co.utils.media.model.MediaFileType
import sas.sipremcol.co.utils.media.utils.ImageFileUtils

/**
 * Full-screen preview of a media file with its name, size and location. The delete action is
 * offered only when an onDelete callback is given; it runs after the user confirms.
 */
class MediaFilePreviewFragment : BaseDialogFragment<BaseViewModel, FragmentMediaFilePreviewBinding>() {

    private var mediaFile: MediaFile? = null
    /**
     * Held only in memory, not in the arguments, so a preview recreated by the system offers no
     * delete action.
     */
    private var onDelete: ((MediaFile) -> Unit)? = null

    companion object {
        private const val ARG_MEDIA_FILE = "media_file"

        @JvmStatic
        fun build(mediaFile: MediaFile, onDelete: ((MediaFile) -> Unit)?) = MediaFilePreviewFragment().apply {
            arguments = bundleOf(ARG_MEDIA_FILE to mediaFile)
            this.onDelete = onDelete
        }
    }

    override fun setCustomStyle(): Int = R.style.FullScreenDialog_Material3_AnimSlide

    override fun onLetArguments(bundle: Bundle?) {
        // Null when the fragment was created without build() or the arguments lack the file;
        // setupBinding then closes the preview.
        mediaFile = bundle?.getParcelable<MediaFile>(ARG_MEDIA_FILE)
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMediaFilePreviewBinding = FragmentMediaFilePreviewBinding.inflate(inflater, container, false)

    override fun onCreateViewModel(): BaseViewModel? = null

    override fun setupBinding() {
        // Without a file there is nothing to show, so the user gets a message and the dialog
        // closes; returning here leaves the views untouched.
        val file = mediaFile ?: run {
            toast("No se pudo cargar el elemento")
            dismiss()
            return
        }
        with(binding) {
            toolbar.title = getString(R.string.vista_previa)
            toolbar.setNavigationIcon(R.drawable.ic_close_white)
            toolbar.setNavigationOnClickListener { dismiss() }
            // With no callback the toolbar gets no menu at all. The listener returns true for
            // every item, so each click counts as handled.
            if (onDelete != null) {
                toolbar.inflateMenu(R.menu.menu_media_file_preview_frag)
                toolbar.setOnMenuItemClickListener {
                    if (it.itemId == R.id.action_delete) confirmDelete(file)
                    true
                }
            }

            textViewName.text = file.name
            // The local path wins over the remote url; when both are null the text is left empty.
            textViewLocation.text = file.route ?: file.url
            textViewSize.text = "${ImageFileUtils.sizeOnKBFile(file.route ?: file.url)}Kb"

            // Only one of the two views is left visible.
            if (file.type == MediaFileType.VIDEO) {
                imageView.visibility = View.GONE
                videoView.visibility = View.VISIBLE
                videoView.setVideoPath(file.route ?: file.url)
                videoView.start()
            } else {
                videoView.visibility = View.GONE
                imageView.visibility = View.VISIBLE
                // Both caches are skipped, so each opening decodes the file again instead of
                // reusing an earlier result for the same path. With neither route nor url, the
                // broken-image drawable is loaded instead.
                Glide.with(requireContext())
                    .load(file.route ?: file.url ?: R.drawable.ic_broken_image_dark_gray)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(imageView)
            }
            // The loading card is hidden as soon as the load is started, not when it finishes.
            cardLoading.visibility = View.GONE
        }
    }

    private fun confirmDelete(file: MediaFile) {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(R.string.confirmaci_n))
            .setMessage("¿Desea eliminar este elemento?")
            .setPositiveButton("Si, eliminar") { _, _ ->
                onDelete?.invoke(file)
                // The preview closes after the callback runs. Cancelling only closes the
                // confirmation and keeps the preview open.
                dismiss()
            }
            .setNegativeButton(getString(R.string.cancelar), null)
            .create()
            .show()
    }
}
