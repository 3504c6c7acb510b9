/*
 * Binds each InfoPendingDialog.ItemPending to a row inflated from ItemPendingBinding, copying its
 * title and content into the row's two text views; BaseAdapter drives creation and binding.
 */
package sas.sipremcol.co.utils.pending.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import sas.sipremcol.co.utils.base.BaseAdapter
import sas.sipremcol.co.utils.databinding.ItemPendingBinding
import sas.sipremcol.co.utils.pending.InfoPendingDialog

/**
 * Rows of pending info: a title over its content.
 */
class ItemPendingAdapter :
    BaseAdapter<ItemPendingBinding, InfoPendingDialog.ItemPending>() {

    /**
     * The row is inflated against the parent for its layout params but not attached, since
     * attaching is left to the list that hosts it.
     */
    override fun onCreateViewBinding(
        parent: ViewGroup,
        viewType: Int
    ) = ItemPendingBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )

    override fun setupBinding(
        binding: ItemPendingBinding,
        item: InfoPendingDialog.ItemPending,
        position: Int
    ) {
        binding.textTitle.text = item.title
        binding.textContent.text = item.content
    }
}
