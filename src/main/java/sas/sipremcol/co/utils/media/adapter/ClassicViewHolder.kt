/*
 * View holder for one media tile. bind redraws every part of the tile from a MediaFile, its
 * adapter style and its selection flag, and forwards card clicks with the position given at bind
 * time. getItem gives the selection library this tile's position and its MediaFile as the key.
 */
package sas.sipremcol.co.utils.media.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import sas.sipremcol.co.utils.R
import sas.sipremcol.co.utils.databinding.ItemMediaFileBinding
import sas.sipremcol.co.utils.media.model.MediaFile
import sas.sipremcol.co.utils.media.model.MediaFileState

/**
 * Tile of one media file: its image, description, hint, state and selection mark.
 */
class ClassicViewHolder(
    private val binding: ItemMediaFileBinding,
    private val context: Context
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Sets every view on each call, so a recycled holder shows nothing from its previous item.
     */
    fun bind(
        data: MediaFile,
        style: MediaFileAdapterStyle,
        itemIsSelected: Boolean,
        position: Int,
        onClick: (MediaFile, Int) -> Unit
    ) = with(binding) {
        // The tile fills its grid cell, or keeps its own width in a horizontal strip.
        root.layoutParams = RecyclerView.LayoutParams(
            if (style == MediaFileAdapterStyle.ClassicGridMatchParent) ViewGroup.LayoutParams.MATCH_PARENT
            else ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // An empty description shows the file's name instead.
        textDescription.text = data.description.ifEmpty { data.name }

        // Visibility is set on both branches because recycled holders keep the previous item's
        // view state.
        textHint.visibility = if (data.hint != null) View.VISIBLE else View.GONE
        // A null hint also clears the text.
        textHint.text = data.hint

        // Each state maps to a badge icon and a label. NOT_UPLOADED maps to neither, so both are
        // hidden.
        val (stateIcon, stateText) = when (data.state) {
            MediaFileState.NULL_PATH -> R.drawable.ic_broken_image_white to "Ruta nula"
            MediaFileState.UPLOADED -> R.drawable.ic_cloud_upload_white to "Enviada"
            MediaFileState.DELETED -> R.drawable.ic_delete_forever_white to "Eliminada"
            MediaFileState.DOWNLOADED -> R.drawable.ic_download_for_offline_white to "Descargada"
            MediaFileState.NOT_DOWNLOADED -> R.drawable.ic_file_download_off_white to "Sin descargar"
            MediaFileState.UPLOADED_AND_DELETED -> R.drawable.ic_cloud_done_white to "Sincronizada"
            MediaFileState.NOT_UPLOADED -> null to null
        }
        imageViewIcon.visibility = if (stateIcon != null) View.VISIBLE else View.GONE
        // The icon is changed only when there is one, and the view is hidden above otherwise.
        stateIcon?.let { imageViewIcon.setImageDrawable(ContextCompat.getDrawable(context, it)) }
        textState.visibility = if (stateText != null) View.VISIBLE else View.GONE
        textState.text = stateText

        // Always hidden on bind; nothing here shows the loading card.
        cardLoading.visibility = View.GONE
        cardSelection.visibility = if (itemIsSelected) View.VISIBLE else View.GONE

        // Both caches are skipped, so a file rewritten at the same path is never shown stale.
        Glide.with(context)
            .load(data.route ?: data.url ?: R.drawable.ic_broken_image_dark_gray)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .into(imageView)

        // Reports the position passed to bind; the position is not read again when the card is
        // clicked.
        card.setOnClickListener { onClick(data, position) }
    }

    /**
     * Selection details of this tile: its position and the file shown there as the key.
     */
    fun getItem(adapter: MediaFileAdapter): ItemDetailsLookup.ItemDetails<MediaFile> =
        object : ItemDetailsLookup.ItemDetails<MediaFile>() {
            override fun getPosition(): Int = bindingAdapterPosition
            // The key is the MediaFile object from the adapter's current list at this tile's
            // position, so selection matches items by MediaFile equality.
            override fun getSelectionKey(): MediaFile = adapter.currentList[bindingAdapterPosition]
        }
}
