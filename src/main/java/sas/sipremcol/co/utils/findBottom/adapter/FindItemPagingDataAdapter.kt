/*
 * Shows paged FindItem rows in a RecyclerView and reports taps through a replaceable callback.
 * Paging feeds items in, COMPARATOR decides which rows changed between page lists, and
 * onBindViewHolder fills a ViewHolder and attaches the click handler. Each row gets a numbered
 * title with optional description and hint views, on a background colour that alternates by
 * position.
 */
package sas.sipremcol.co.utils.findBottom.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import sas.sipremcol.co.utils.databinding.ItemFindBinding
import sas.sipremcol.co.utils.findBottom.FindItem

class FindItemPagingDataAdapter : PagingDataAdapter<FindItem, FindItemPagingDataAdapter.ViewHolder>(COMPARATOR) {

    /**
     * Starts as a no-op, so taps before setOnItemClick is called are ignored.
     */
    private var onItemClick: (item: FindItem) -> Unit = {}

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem gives null for positions that have not been loaded yet, and such rows are left
        // untouched here.
        getItem(position)?.let { findItem ->
            holder.bind(findItem, position)
            // The listener is replaced on every bind so it captures the item now at this position,
            // not one from an earlier recycled use.
            holder.itemView.setOnClickListener {
                onItemClick(findItem)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemFindBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * The row listener reads this field when tapped, so a handler set after rows were bound still
     * takes effect.
     */
    fun setOnItemClick(onItemClick: (item: FindItem) -> Unit) {
        this.onItemClick = onItemClick
    }

    /**
     * Holds a row binding, and its bind sets every field, because the same holder is reused across
     * different items.
     */
    class ViewHolder(private val binding: ItemFindBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Views are recycled, so desc and hint visibility is set on every bind, shown when present
         * and GONE otherwise.
         */
        fun bind(findItem: FindItem, position: Int) {
            // Alternating row background: white on even rows, light grey on odd rows
            binding.linear.setBackgroundColor(if (position % 2 == 0) Color.WHITE else Color.parseColor("#F0F0F0"))
            binding.number.text = findItem.id.toString()
            binding.title.text = findItem.title
            findItem.desc?.also {
                binding.desc.text = it
                binding.desc.visibility = View.VISIBLE
            } ?: run {
                binding.desc.visibility = View.GONE
            }
            findItem.hint?.also {
                binding.hint.text = it
                binding.hint.visibility = View.VISIBLE
            } ?: run {
                binding.hint.visibility = View.GONE
                binding.view.visibility = View.VISIBLE
            }
        }

    }

    companion object {
        private val COMPARATOR = object : DiffUtil.ItemCallback<FindItem>() {

            override fun areItemsTheSame(oldItem: FindItem, newItem: FindItem): Boolean {
                // Row identity is the id alone, so an item whose id stays the same is animated as
                // a change rather than a remove and insert.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: FindItem, newItem: FindItem): Boolean {
                // Content equality relies on FindItem's equals, so changes count only in the
                // fields equals compares.
                return oldItem == newItem
            }

        }
    }

}
