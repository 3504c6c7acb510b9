/*
 * Adapts a list of MediaFile items to ClassicViewHolder rows, and ListAdapter diffs each submitted
 * list. Each bind gives the holder the current style, and the selection tracker decides whether
 * the item shows as selected. The holder also gets a click callback that fans out to the lambda
 * listener and the interface listener, whichever are set. Style, tracker and listeners are plain
 * fields read at bind time, so changing them only affects rows bound afterwards.
 */
package sas.sipremcol.co.utils.media.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import sas.sipremcol.co.utils.databinding.ItemMediaFileBinding
import sas.sipremcol.co.utils.media.model.MediaFile
import sas.sipremcol.co.utils.media.model.compareTo

class MediaFileAdapter(private val context: Context) : ListAdapter<MediaFile, RecyclerView.ViewHolder>(
    object : DiffUtil.ItemCallback<MediaFile>() {
        override fun areItemsTheSame(oldItem: MediaFile, newItem: MediaFile): Boolean {
            return true
        }

        override fun areContentsTheSame(oldItem: MediaFile, newItem: MediaFile): Boolean {
            // Uses the infix compareTo from the model package, which returns a Boolean here.
            return oldItem compareTo newItem
        }
    }
) {

    private var data = mutableListOf<MediaFile>()
    private var _onItemClickListener: ((MediaFile, Int) -> Unit)? = null
    private var _onItemClickListenerInterface: MediaFileListener? = null
    private var style = MediaFileAdapterStyle.ClassicGridMatchParent
    private var tracker: SelectionTracker<MediaFile>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflating with no parent means the RecyclerView is not used to resolve the item root's
        // layout params.
        val binding = ItemMediaFileBinding.inflate(LayoutInflater.from(parent.context), null, false)
        return ClassicViewHolder(binding, context)
    }

    override fun getItemCount(): Int = currentList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Reads currentList, the list ListAdapter last committed. With no tracker set, the item
        // counts as unselected.
        val mediaFile = currentList[position]
        (holder as ClassicViewHolder).bind(
            data = mediaFile,
            style = style,
            itemIsSelected = tracker?.isSelected(mediaFile) ?: false,
            position = position,
        ) { item, pos ->
            _onItemClickListener?.invoke(item, pos)
            // When both listeners are set, both run, with the lambda first.
            _onItemClickListenerInterface?.onClick(item, pos)
        }
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    fun getPosition(mediaFile: MediaFile): Int {
        // Matches by equals and returns the first match, or -1 when there is none.
        // ItemsKeyProvider.getPosition relies on this.
        return currentList.indexOf(mediaFile)
    }

    override fun submitList(list: List<MediaFile>?) {
        super.submitList(list)
        data.clear()
        // Keeps a separate copy of the submitted items without nulls; a null list leaves it empty.
        data.addAll(list?.filterNotNull() ?: listOf())
    }

    fun setStyle(style: MediaFileAdapterStyle) {
        this.style = style
    }

    fun setTracker(selectionTracker: SelectionTracker<MediaFile>?) {
        this.tracker = selectionTracker
    }

    fun setOnClickListener(callback: (MediaFile, Int) -> Unit) {
        this._onItemClickListener = callback
    }

    fun setOnClickListener(mediaFileListener: MediaFileListener) {
        this._onItemClickListenerInterface = mediaFileListener
    }

}
