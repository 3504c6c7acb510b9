/*
 * Binds ItemList entries into list rows showing a title, a description, optional value text, an
 * optional color strip, and either an icon or a checkbox. The whole submitted list is kept apart
 * from the rows on screen. Text filtering reads that whole list and shows only the matches,
 * leaving the whole list in place, so checked lookups also cover rows hidden by a filter. Checkbox
 * changes are written into the item and then passed to the check callback. setContext must be
 * called before rows bind, or colors and icons are not drawn.
 */
package sas.sipremcol.co.utils.deprecated.dialogs.selectList

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import sas.sipremcol.co.utils.base.BaseAdapter
import sas.sipremcol.co.utils.databinding.ItemText1Binding

class ItemListAdapter : BaseAdapter<ItemText1Binding, ItemList>(), Filterable {

    private var _onItemClickListener: ((ItemList, Int) -> Unit)? = null
    private var _onItemCheckListener: ((ItemList, Int, Boolean) -> Unit)? = null
    /**
     * Stays null until setContext is called; while null, color strips are shown without a color
     * and icons are not loaded.
     */
    private var context: Context? = null

    /**
     * The whole list as last submitted; filtering, getItemsChecked and getData all read this list,
     * not the rows on screen.
     */
    private var originalDataSet: MutableList<ItemList> = mutableListOf()

    override fun onCreateViewBinding(parent: ViewGroup, viewType: Int): ItemText1Binding {
        return ItemText1Binding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun setupBinding(binding: ItemText1Binding, item: ItemList, position: Int) {

        if (item.viewColor != null) {
            binding.view.visibility = View.VISIBLE
            context?.let {
                binding.view.setBackgroundColor(it.getColor(item.viewColor!!))
            }
        } else {
            binding.view.visibility = View.GONE
        }

        // An item shows an icon only when checked is null, and a checkbox only when icon is null;
        // with both set or both null, neither is shown.
        if (item.icon != null && item.checked == null) {
            binding.imageView.visibility = View.VISIBLE
            context?.let { context ->
                item.icon?.let {
                    binding.imageView.setImageDrawable(AppCompatResources.getDrawable(context, it))
                }
            }
            binding.checkbox.visibility = View.GONE
        } else {
            binding.imageView.visibility = View.GONE
        }

        if (item.value != null) {
            binding.textView3.text = item.value
            binding.textView3.visibility = View.VISIBLE
        } else {
            binding.textView3.visibility = View.GONE
        }

        if (item.checked != null && item.icon == null) {
            binding.checkbox.visibility = View.VISIBLE
            // Clearing the old listener first keeps a recycled row from reporting the previous
            // item's listener when isChecked is set for the new item.
            binding.checkbox.setOnCheckedChangeListener(null)
            binding.checkbox.isChecked = item.checked!!
            binding.imageView.visibility = View.GONE

            binding.checkbox.setOnCheckedChangeListener { buttonView, isChecked ->
                if (position != RecyclerView.NO_POSITION) {
                    // The bound item itself is marked: the position captured at bind time can be
                    // stale after a filter, as rows that only shift are not rebound.
                    item.checked = isChecked

                    // Keep the unfiltered list in sync with the shown one
                    val indexInOriginal = originalDataSet.indexOf(item)
                    if (indexInOriginal != -1) {
                        originalDataSet[indexInOriginal].checked = isChecked
                    }
                }

                // Runs even when the position is NO_POSITION; the position passed is the value
                // captured at bind time.
                _onItemCheckListener?.invoke(item, position, isChecked)
            }
        } else {
            binding.checkbox.visibility = View.GONE
        }

        binding.textView1.text = item.title
        binding.textView2.text = item.desc

        binding.linearLayout.setOnClickListener {
            if (item.checked != null && item.icon == null) {
                // performClick toggles the box, which fires the checked-change listener above
                // before the click callback runs.
                binding.checkbox.performClick()
            }
            _onItemClickListener?.invoke(item, position)
        }
    }


    /** The submitted list is also the full list that filtering and checked lookups read. */
    override fun submitList(list: List<ItemList>?) {
        super.submitList(list)
        // A null list is stored as an empty list.
        originalDataSet = list.orEmpty().toMutableList()
    }

    fun setContext(context: Context) {
        this.context = context
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val query = constraint.toString().uppercase()
                // An empty query shows a copy of the whole list; otherwise matching ignores case
                // by uppercasing both sides, so "ab" matches the title "Cable".
                val filteredList = if (query.isEmpty()) {
                    originalDataSet.toMutableList()
                } else {
                    originalDataSet.filter {
                        it.title.uppercase().contains(query) || it.desc.uppercase().contains(query)
                    }
                }
                val results = FilterResults()
                results.values = filteredList
                return results
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                try {
                    // Shown through BaseAdapter's submitList, which keeps originalDataSet whole.
                    super@ItemListAdapter.submitList(results?.values as List<ItemList>)
                } catch (error: Exception) {
                    // A failed cast is only printed, and the rows on screen stay as they were.
                    error.printStackTrace()
                }
            }
        }
    }

    fun setOnItemClickListener(callback: (ItemList, Int) -> Unit) {
        _onItemClickListener = callback
    }

    fun setOnItemCheckListener(callback: (ItemList, Int, Boolean) -> Unit) {
        _onItemCheckListener = callback
    }

    fun getItemsChecked(): List<ItemList> {
        // A null checked counts as unchecked, and items hidden by the current filter are still
        // returned.
        return originalDataSet.filter { (it.checked ?: false) == true }
    }

    fun getData(): List<ItemList> {
        // Returns the adapter's own list object rather than a copy.
        return originalDataSet
    }
}
