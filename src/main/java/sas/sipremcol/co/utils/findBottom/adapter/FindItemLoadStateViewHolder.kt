/*
 * Shows one Paging load state: a spinner while loading, and an error message with a retry button
 * on error. Everything is hidden for the other states.
 */
package sas.sipremcol.co.utils.findBottom.adapter

import android.view.View
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import sas.sipremcol.co.utils.databinding.ItemFindStateAdapterBinding

class FindItemLoadStateViewHolder(
    private val binding: ItemFindStateAdapterBinding,
    retry: () -> Unit
): RecyclerView.ViewHolder(binding.root){

    init {
        // The listener is wired once in init because the same retry callback serves every later
        // bind.
        binding.retryButton.setOnClickListener{ retry() }
    }

    fun bind(loadState: LoadState){
        binding.progressBar.visibility = toVisibility(loadState is LoadState.Loading)
        binding.errorMsg.visibility = toVisibility(loadState is LoadState.Error)
        binding.retryButton.visibility = toVisibility(loadState is LoadState.Error)
        // Any state other than an error sets the text to null, which clears an earlier message
        // left on a recycled row.
        binding.errorMsg.text = (loadState as? LoadState.Error)?.error?.message
    }

    private fun toVisibility(constraint: Boolean): Int = if(constraint) View.VISIBLE else View.GONE

}
