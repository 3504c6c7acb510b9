/*
 * Renders a list of ItemMedia entries as cards in a RecyclerView, choosing an invalid, image or
 * video row from each entry's type. Image and video rows show the name, an optional hint, a
 * compression marker, a state icon and label picked from estado, and a thumbnail that Glide loads
 * with caching turned off. Click, long-click and replace callbacks live in nullable adapter
 * fields, and rows call them with the entry and the position it was bound at. setItems swaps the
 * whole list and redraws every row, and the setters can be called at any time because each row
 * reads the fields when it is tapped.
 */
package sas.sipremcol.co.utils.deprecated.adapter.mediaAdapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import sas.sipremcol.co.utils.R
import sas.sipremcol.co.utils.databinding.LayoutItemGenericMediaBinding
import sas.sipremcol.co.utils.databinding.LayoutItemGenericMediaInvalidBinding

/**
 * Rows read dataSet by position, so every entry's type must be 0, 1 or 2; any other value throws
 * when its row is created.
 */
@Deprecated("User MediaFile and MediaFileAdapter instead")
class GenericMediaAdapter(
    private val context: Context,
    private var dataSet: MutableList<ItemMedia> = mutableListOf()
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    constructor(context: Context) : this(context, mutableListOf())

    /**
     * Each callback stays null until its setter runs, and rows call it with ?., so taps before
     * that do nothing.
     */
    private var onItemClickListener: ((ItemMedia, Int) -> Unit)? = null
    private var onItemLongClickListener: ((ItemMedia, Int) -> Unit)? = null
    private var onItemReplaceButtonClickListener: ((ItemMedia, Int) -> Unit)? = null

    inner class ImageViewHolder(
        private val binding: LayoutItemGenericMediaBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Every view is set on each bind, in both branches of each check, because recycled holders
         * keep whatever the previous entry left there.
         */
        fun bind(itemMedia: ItemMedia, position: Int) = with(binding) {
            textViewDescription.text = itemMedia.nombre
            imageViewCompress.visibility = if (itemMedia.estaComprimida) View.VISIBLE else View.GONE

            if (itemMedia.hint != null) {
                textViewHint.visibility = View.VISIBLE
                textViewHint.text = itemMedia.hint
            } else {
                textViewHint.visibility = View.GONE
            }

            // States 4 and 8 mean the media path is missing, so it can be replaced
            if (itemMedia.estado == 8 || itemMedia.estado == 4) {
                materialButtonReplace.visibility = View.VISIBLE
            } else {
                materialButtonReplace.visibility = View.GONE
            }

            // Both values stay null for any estado not listed below, for example 5 or 0, and that
            // hides both the icon and the label.
            var stateText: String? = null
            var stateIcon: Int? = null

            // Estados 4 and 8 share the broken-image icon and the "Ruta nula" label.
            when (itemMedia.estado) {
                4,
                8-> {
                    stateIcon = R.drawable.ic_broken_image_white
                    stateText = "Ruta nula"
                }
                2 -> {
                    stateIcon = R.drawable.ic_cloud_upload_white
                    stateText = "Enviada"
                }
                1 -> {
                    stateIcon = R.drawable.ic_delete_forever_white
                    stateText = "Eliminada"
                }
                6-> {
                    stateIcon = R.drawable.ic_download_for_offline_white
                    stateText = "Descargada"
                }
                7 -> {
                    stateIcon = R.drawable.ic_file_download_off_white
                    stateText = "Sin descargar"
                }
                3 -> {
                    stateIcon = R.drawable.ic_cloud_done_white
                    stateText = "Sincronizada"
                }
            }

            if (stateIcon != null) {
                imageViewIcon.visibility = View.VISIBLE
                imageViewIcon.setImageDrawable(ContextCompat.getDrawable(context, stateIcon))
            } else {
                imageViewIcon.visibility = View.GONE
            }

            if (stateText != null) {
                textViewState.visibility = View.VISIBLE
                textViewState.text = stateText
            } else {
                textViewState.visibility = View.GONE
            }

            // A null ruta loads the gray broken-image drawable instead. If building the request
            // throws, the catch loads that same drawable. Skipping the disk and memory caches
            // makes each bind decode from ruta again rather than reuse an earlier copy.
            try {
                Glide.with(context)
                    .load(itemMedia.ruta ?: R.drawable.ic_broken_image_dark_gray)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(imageView)
            } catch (ex: Exception) {
                ex.printStackTrace()
                Glide.with(context)
                    .load(R.drawable.ic_broken_image_dark_gray)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(imageView)
            }

            // The position passed is the one captured at bind time, and it is refreshed only when
            // this row is bound again.
            cardView.setOnClickListener {
                onItemClickListener?.invoke(itemMedia, position)
            }

            cardView.setOnLongClickListener {
                onItemLongClickListener?.invoke(itemMedia, position)
                // Returning true consumes the long press, so the click listener does not also
                // fire.
                true
            }

            // The button is only visible for estados 4 and 8, so this callback can only be reached
            // for those entries.
            materialButtonReplace.setOnClickListener {
                onItemReplaceButtonClickListener?.invoke(itemMedia, position)
            }
        }
    }

    inner class VideoViewHolder(
        private val binding: LayoutItemGenericMediaBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Unlike image rows, estado 8 gets no icon or label here, and materialButtonReplace is
         * never shown, hidden or given a listener.
         */
        fun bind(itemMedia: ItemMedia, position: Int) = with(binding) {
            textViewDescription.text = itemMedia.nombre
            imageViewCompress.visibility = if (itemMedia.estaComprimida) View.VISIBLE else View.GONE

            if (itemMedia.hint != null) {
                textViewHint.visibility = View.VISIBLE
                textViewHint.text = itemMedia.hint
            } else {
                textViewHint.visibility = View.GONE
            }

            // For estado 4 the label and icon are chosen by two separate whens, which must stay in
            // step: an estado listed in one but not the other would show only half of the pair.
            val stateText: String? = when (itemMedia.estado) {
                6 -> "Descargada"
                7 -> "Sin descargar"
                3 -> "Sincronizada"
                2 -> "Enviada"
                1 -> "Eliminada"
                4 -> "Ruta nula"
                else -> null
            }

            val stateIcon = when (itemMedia.estado) {
                6 -> R.drawable.ic_download_for_offline_white
                7 -> R.drawable.ic_file_download_off_white
                3 -> R.drawable.ic_cloud_done_white
                2 -> R.drawable.ic_cloud_upload_white
                1 -> R.drawable.ic_delete_forever_white
                4 -> R.drawable.ic_broken_image_white
                else -> null
            }

            if (stateIcon != null) {
                imageViewIcon.visibility = View.VISIBLE
                imageViewIcon.setImageDrawable(ContextCompat.getDrawable(context, stateIcon))
            } else {
                imageViewIcon.visibility = View.GONE
            }

            if (stateText != null) {
                textViewState.visibility = View.VISIBLE
                textViewState.text = stateText
            } else {
                textViewState.visibility = View.GONE
            }

            // No try/catch is used here, so an exception from building this request propagates out
            // of bind.
            Glide.with(context)
                .load(itemMedia.ruta ?: R.drawable.ic_broken_image_dark_gray)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(imageView)

            cardView.setOnClickListener {
                onItemClickListener?.invoke(itemMedia, position)
            }

            cardView.setOnLongClickListener {
                onItemLongClickListener?.invoke(itemMedia, position)
                true
            }
        }
    }

    /**
     * Invalid rows keep no binding and have no bind method, so their layout is shown exactly as
     * inflated.
     */
    inner class InvalidViewHolder(
        binding: LayoutItemGenericMediaInvalidBinding
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * Override functions
     * */

    // View types: 0 = invalid, 1 = image, 2 = video
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        /**
         * Inflating with a null parent means the layout_* attributes of each layout's root are not
         * applied against the RecyclerView.
         */
        val viewBinding =
            when (viewType) {
                0 -> LayoutItemGenericMediaInvalidBinding.inflate(
                    LayoutInflater.from(parent.context), null, false
                )
                1, 2 -> LayoutItemGenericMediaBinding.inflate(
                    LayoutInflater.from(parent.context), null, false
                )
                else -> throw IllegalStateException("Invalid ViewType")
            }

        /**
         * Each cast matches the binding chosen for the same viewType in the when above, and image
         * and video rows share one layout class.
         */
        return when (viewType) {
            0 -> InvalidViewHolder(viewBinding as LayoutItemGenericMediaInvalidBinding)
            1 -> ImageViewHolder(viewBinding as LayoutItemGenericMediaBinding)
            2 -> VideoViewHolder(viewBinding as LayoutItemGenericMediaBinding)
            else -> throw IllegalStateException("Invalid ViewType")
        }
    }

    /**
     * The casts rely on getItemViewType returning this same type for the position, so the holder's
     * class always matches the entry's type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemMedia = dataSet[position]
        when (itemMedia.type) {
            1 -> (holder as ImageViewHolder).bind(itemMedia, position)
            2 -> (holder as VideoViewHolder).bind(itemMedia, position)
            // Invalid rows need no binding, so this branch only checks the holder's class.
            0 -> (holder as InvalidViewHolder)
        }
    }

    override fun getItemCount(): Int = dataSet.size

    /**
     * The entry's type is used directly as the view type, which keys both the layout choice and
     * holder recycling.
     */
    override fun getItemViewType(position: Int): Int = dataSet[position].type

    /**
     * Ids equal positions, so an entry's id changes whenever it moves in the list.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * The list is stored by reference. Later changes to it show up only after another notify call,
     * while notifyDataSetChanged here rebinds every visible row.
     */
    fun setItems(mutableList: MutableList<ItemMedia>) {
        dataSet = mutableList
        notifyDataSetChanged()
    }

    /**
     * Each setter replaces any earlier callback. Rows read the field when tapped, so a new
     * callback applies to rows that are already bound.
     */
    fun setOnItemClickListener(callback: (ItemMedia, Int) -> Unit) {
        onItemClickListener = callback
    }

    fun setOnItemLongClickListener(callback: (ItemMedia, Int) -> Unit) {
        onItemLongClickListener = callback
    }

    /**
     * Only image rows wire this callback, and only through their replace button.
     */
    fun setOnItemReplaceButtonClickListener(callback: (ItemMedia, Int) -> Unit) {
        onItemReplaceButtonClickListener = callback
    }
}
