/*
 * Shows a full-screen dialog that previews one ItemMedia: an image loaded through Glide or a video
 * played in a VideoView, along with its name, path and size in KB. newInstance parcels the item
 * into the fragment arguments, onCreate reads it back into itemMedia, and onViewCreated fills the
 * views from it. The show helper builds the fragment with newInstance, so the item can be restored
 * from the arguments when the system recreates the fragment.
 */
package sas.sipremcol.co.utils.deprecated.dialogs.mediaPreview_old

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

import kotlin.random.Random

import sas.sipremcol.co.utils.R
import sas.sipremcol.co.utils.databinding.DialogFragmentMediaPreviewBinding
import sas.sipremcol.co.utils.deprecated.adapter.mediaAdapter.ItemMedia
import sas.sipremcol.co.utils.media.utils.ImageFileUtils

@Deprecated("Use MediaPreviewDialogFragment from MediaFile instead")
class MediaPreviewDialogFragment(
    private var itemMedia: ItemMedia? = null
) : DialogFragment() {

    private var _binding: DialogFragmentMediaPreviewBinding? = null
    /**
     * Non-null access to _binding; it only works once onCreateView has set it, otherwise the !!
     * throws.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(0, R.style.AppTheme_FullScreenDialog)
        arguments?.let {
            // When arguments exist, they override any item passed to the constructor. A fragment
            // the system recreates is built with the default null and only gets its item back
            // here.
            itemMedia = it.getParcelable(ARG_GENERIC_ITEM)
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DialogFragmentMediaPreviewBinding.inflate(inflater, container, false)
        return _binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {

            if (itemMedia == null) {
                Toast.makeText(
                    requireContext(),
                    "No se pudo cargar el elemento",
                    Toast.LENGTH_SHORT
                ).show()
                dismiss()
            }

            binding.toolbar.setNavigationIcon(R.drawable.ic_close_white)
            binding.toolbar.title = "Vista previa del elemento"

            // A null item, or any type other than TYPE_IMAGE or TYPE_VIDEO, matches neither branch
            // and leaves both views as the layout defines them.
            when (itemMedia?.type) {
                TYPE_IMAGE -> {
                    binding.videoView.visibility = View.GONE
                    binding.imageView.visibility = View.VISIBLE
                }
                TYPE_VIDEO -> {
                    binding.imageView.visibility = View.GONE
                    binding.videoView.visibility = View.VISIBLE
                }
            }

            binding.textViewSize.text = "${
                ImageFileUtils.sizeOnKBFile(
                    itemMedia?.ruta
                )
            }Kb"
            binding.textViewName.text = itemMedia?.nombre
            binding.textViewLocation.text = itemMedia?.ruta

            binding.toolbar.setNavigationOnClickListener {
                dismiss()
            }

            when (itemMedia?.type) {
                TYPE_IMAGE -> {
                    // A null path falls back to the broken-image drawable. Both the disk and
                    // memory caches are skipped, so the file is read again on every load.
                    Glide.with(requireContext())
                        .load(itemMedia?.ruta ?: R.drawable.ic_broken_image_dark_gray)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(binding.imageView)
                }
                TYPE_VIDEO -> {
                    binding.videoView.setVideoURI(itemMedia?.uri)
                    binding.videoView.start()
                }
            }
        } catch (e: Exception) {
            // Any failure while filling the views is only printed, and the dialog stays shown.
            e.printStackTrace()
        }
    }

    companion object {
        const val TYPE_IMAGE = 1
        const val TYPE_VIDEO = 2
        private const val ARG_GENERIC_ITEM = "generic_item"

        @JvmStatic
        fun newInstance(itemMedia: ItemMedia): MediaPreviewDialogFragment {
            val fragment = MediaPreviewDialogFragment()
            val args = Bundle()
            args.putParcelable(ARG_GENERIC_ITEM, itemMedia)
            fragment.arguments = args
            return fragment
        }

        @JvmStatic
        fun show(
            activity: Activity,
            itemMedia: ItemMedia
        ): MediaPreviewDialogFragment {
            // Here the item is passed through arguments, so it survives recreation.
            val fragment = newInstance(itemMedia)
            // The cast throws if the activity is not an AppCompatActivity. The tag runs from
            // MEDIA_PREVIEW_0 to MEDIA_PREVIEW_99, so two dialogs can still end up with the same
            // tag.
            fragment.show(
                (activity as AppCompatActivity).supportFragmentManager,
                "MEDIA_PREVIEW_${Random.nextInt(0, 100)}"
            )
            return fragment
        }
    }
}
