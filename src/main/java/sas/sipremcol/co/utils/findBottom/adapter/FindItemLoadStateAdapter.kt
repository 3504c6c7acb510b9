/*
 * Supplies the extra rows that Paging shows while a page is loading or has failed. It creates one
 * FindItemLoadStateViewHolder per load-state row and passes the retry callback through to it.
 */
package sas.sipremcol.co.utils.findBottom.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import sas.sipremcol.co.utils.databinding.ItemFindStateAdapterBinding

class FindItemLoadStateAdapter(
    private val retry: () -> Unit
) : LoadStateAdapter<FindItemLoadStateViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        loadState: LoadState
    ): FindItemLoadStateViewHolder {
        val binding = ItemFindStateAdapterBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // Retry reaches each holder once, at creation, so binding a new load state only changes
        // visibility and text.
        return FindItemLoadStateViewHolder(binding, retry)
    }

    override fun onBindViewHolder(holder: FindItemLoadStateViewHolder, loadState: LoadState) {
        holder.bind(loadState)
    }

}
