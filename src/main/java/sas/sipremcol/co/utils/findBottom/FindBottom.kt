/*
 * Shows a bottom-sheet dialog that lists the given items in a paged, searchable list and hands the
 * tapped item to a callback from the caller. Callers create it through build, which stores the
 * items and callback in fields. The view model is first reached in onViewCreated, and its factory
 * is built from those items at that point. Text from the SearchView goes to the view model; its
 * pager feeds the paging adapter, and its item count switches between the list and an empty frame.
 * A tap runs the callback and then dismisses the sheet.
 */
package sas.sipremcol.co.utils.findBottom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import sas.sipremcol.co.utils.R
import sas.sipremcol.co.utils.databinding.FragmentFindBottomBinding
import sas.sipremcol.co.utils.findBottom.adapter.FindItemLoadStateAdapter
import sas.sipremcol.co.utils.findBottom.adapter.FindItemPagingDataAdapter

class FindBottom : BottomSheetDialogFragment() {

    /**
     * Held only in fields, not in arguments, so a recreated fragment would start with an empty list
     * and a no-op click handler; onCreate closes it instead.
     */
    private var items: List<FindItem> = emptyList()
    /**
     * The default does nothing, so a sheet made without build ignores taps.
     */
    private var onItemClick: (FindItem) -> Unit = {}

    /**
     * The factory reads items only when the view model is first created, so items set after that
     * never reach it.
     */
    private val viewModel: FindViewModel by viewModels {
        FindViewModelFactory(items)
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    internal val findItemPagingAdapter: FindItemPagingDataAdapter by lazy { FindItemPagingDataAdapter() }
    private val findItemLoadStateAdapter: FindItemLoadStateAdapter by lazy { FindItemLoadStateAdapter {} }
    /**
     * Inflated once per fragment instance, so every call to onCreateView returns the same view
     * tree.
     */
    internal val binding: FragmentFindBottomBinding by lazy {
        FragmentFindBottomBinding.inflate(
            layoutInflater
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The items and click callback that build sets are not kept across a recreation, so a
        // sheet the system recreates closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The footer follows only the refresh load state, not the append state.
        findItemPagingAdapter.addLoadStateListener {
            findItemLoadStateAdapter
                .loadState = it.refresh
        }

        binding.frameEmpty.isVisible = false
        // This frame shows only when build was given an empty list. frameEmpty stays hidden until
        // itemsCount reports zero.
        binding.frameNoData.isVisible = items.isEmpty()

        binding.recyclerView.adapter =
            findItemPagingAdapter.withLoadStateFooter(findItemLoadStateAdapter)

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                DividerItemDecoration.VERTICAL
            )
        )

        return binding.root
    }

    companion object {

        const val TAG = "FindBottom"

        @JvmStatic
        @JvmName("build")
        fun build(items: List<FindItem>, onItemClick: (FindItem) -> Unit): FindBottom {
            return FindBottom().apply {
                this.items = items
                this.onItemClick = onItemClick
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        lifecycleScope.launch {
            // With collectLatest, a newer PagingData cancels a submitData that is still running,
            // for example after each new query.
            viewModel.pager.collectLatest { pagingData ->
                findItemPagingAdapter.submitData(pagingData)
            }
        }

        lifecycleScope.launch {
            viewModel.itemsCount.collectLatest { count ->
                if (count == 0) {
                    binding.frameEmpty.isVisible = true
                    binding.recyclerView.isVisible = false
                } else {
                    binding.frameEmpty.isVisible = false
                    binding.recyclerView.isVisible = true
                }
            }
        }

        binding.searchView.setOnQueryTextListener(object: SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Submitting and every text change both run the same search. Returning false
                // leaves the SearchView's own handling in place.
                search(query.toString())
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                search(newText.toString())
                return false
            }

        })

        findItemPagingAdapter.setOnItemClick { findItem ->
            onItemClick.invoke(findItem)
            dismiss()
        }

    }

    private fun search(query: String) {
        viewModel.updateSearchQuery(query)
    }

}
