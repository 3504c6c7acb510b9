/*
 * Binds each TextInfo to an ItemInfoBinding row in a BaseAdapter. onCreateViewBinding inflates the
 * row layout, and setupBinding fills it from the item's getTriple result. The first pair is always
 * shown. The second and third rows, each with a view placed before it, are hidden when their slot
 * is null.
 */
package sas.sipremcol.co.utils.deprecated.adapter.textInfo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import sas.sipremcol.co.utils.base.BaseAdapter
import sas.sipremcol.co.utils.databinding.ItemInfoBinding

@Deprecated("For a better implementation create an adapter for specific use")
class TextInfoAdapter: BaseAdapter<ItemInfoBinding, TextInfo>() {
    override fun onCreateViewBinding(parent: ViewGroup, viewType: Int): ItemInfoBinding = ItemInfoBinding.inflate(
        LayoutInflater.from(parent.context), parent, false)

    override fun setupBinding(binding: ItemInfoBinding, item: TextInfo, position: Int) {
        val triple = item.getTriple()

        binding.apply {
            textViewTitle1.text = triple.first.title
            textViewDescription1.text = triple.first.desc

            // Views are recycled, so the else branch restores VISIBLE for a row hidden while an
            // earlier item was bound.
            if (triple.second == null) {
                view1.visibility = View.GONE
                linearLayout2.visibility = View.GONE
            } else {
                view1.visibility = View.VISIBLE
                linearLayout2.visibility = View.VISIBLE
                textViewTitle2.text = triple.second?.title
                textViewDescription2.text = triple.second?.desc
            }

            // The third row is handled apart from the second: a TextInfo with title2 null and both
            // title3 and desc3 set shows row 3 while row 2 stays GONE.
            if (triple.third == null) {
                view2.visibility = View.GONE
                linearLayout3.visibility = View.GONE
            } else {
                view2.visibility = View.VISIBLE
                linearLayout3.visibility = View.VISIBLE
                textViewTitle3.text = triple.third?.title
                textViewDescription3.text = triple.third?.desc
            }
        }
    }
}
