/*
 * Shows a full-screen dialog that lists ItemList entries and returns the user's choice through
 * callbacks. The title, data, search flag and callbacks are stored by the constructor or setters,
 * and are read only in onCreateView. If a checked-list callback is set, a floating button returns
 * all checked items; otherwise a single item tap calls both single-item callbacks. Either way the
 * dialog then dismisses itself. Typing in the search field cancels any pending query job and posts
 * the new query to the adapter's filter on the main thread.
 */
package sas.sipremcol.co.utils.deprecated.dialogs.selectList

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sas.sipremcol.co.utils.R
import sas.sipremcol.co.utils.databinding.FragmentSelectListDBinding

/**
 * @deprecated Use FindBottom instead
 */
@Deprecated("Use FindBottom instead")
class SelectListDFragment(
    private var title: String = "Seleccione un elemento",
    private var list: List<ItemList> = listOf(),
    private var callback: ((ItemList, Int) -> Unit)? = null
): DialogFragment() {

    private var _binding: FragmentSelectListDBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!

    /**
     * Lazy, so one adapter lives as long as the fragment; each new view resubmits the current list
     * to it.
     */
    private val adapter by lazy { ItemListAdapter() }

    private var callbackInterface: SelectListCallback? = null
    private var callbackCheckedInterface: SelectCheckedListCallback? = null
    /**
     * Keeps the latest search coroutine so the next keystroke can cancel it.
     */
    private var queryJob: Job? = null
    /**
     * Defaults to true, so the search frame stays hidden unless disableSearch(false) is called
     * before the view is created.
     */
    private var disableSearch = true


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog is built, so the full-screen theme takes
        // effect.
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSelectListDBinding.inflate(inflater, container, false)
        adapter.setContext(requireContext())
        adapter.submitList(list)
        adapter.setOnItemCheckListener { itemList, pos, isChecked ->  }
        // Chooses the selection mode: with no checked-list callback, the button is hidden and a
        // tap selects one item.
        if (callbackCheckedInterface == null) {
            binding.fab.visibility = View.GONE
            adapter.setOnItemClickListener { itemList, pos ->
                callback?.invoke(itemList, pos)
                callbackInterface?.invoke(itemList, pos)
                dismiss()
            }
        } else {
            binding.fab.visibility = View.VISIBLE
            binding.fab.setOnClickListener {
                // Passes every item the adapter reports as checked, then closes the dialog.
                callbackCheckedInterface?.invoke(adapter.getItemsChecked())
                dismiss()
            }
        }

        binding.toolbar.run {
            // The qualified reference is needed because inside run, a bare title would mean the
            // toolbar's own title.
            title = this@SelectListDFragment.title
            setNavigationIcon(R.drawable.ic_close_w)
            setNavigationOnClickListener { _ -> this@SelectListDFragment.dismiss() }
        }
        binding.frameSearch.visibility = if (disableSearch) View.GONE else View.VISIBLE
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }
            override fun onQueryTextChange(newText: String?): Boolean {
                newText?.let {
                    // Cancelling drops a query that has not yet been posted. A filter call already
                    // posted to the main thread still runs.
                    queryJob?.cancel()
                    queryJob = CoroutineScope(Dispatchers.IO).launch {
                        if (it.isEmpty()){
                            withContext(Dispatchers.IO){
                                // The coroutine runs on IO, so the filter call is handed to the
                                // main looper to touch the adapter on the UI thread.
                                Handler(Looper.getMainLooper()).post { adapter.filter.filter("") }
                            }
                        } else {
                            withContext(Dispatchers.IO){
                                Handler(Looper.getMainLooper()).post { adapter.filter.filter(it) }
                            }
                        }
                    }
                }
                // Returning true marks every non-null text change as handled by this listener.
                return true
            }
        })

        binding.recyclerViewWithStates.instanceRecyclerView(
            hasFixedSize = true, adapter,
            LinearLayoutManager(requireContext()),
            DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL),
            true
        )
        binding.recyclerViewWithStates.showRecyclerView(list.size, "No hay elementos", "Sin elementos para ser listados")


        // Safe calls are used because dialog is null when the fragment is not shown as a dialog.
        dialog?.window?.setWindowAnimations(R.style.DialogFragmentAnimation)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding the destroyed view hierarchy.
        _binding = null
    }

    /**
     * Setters only change stored fields, so calls made after the view exists do not update what is
     * on screen.
     */
    fun setTitle(title: String) {
        this.title = title
    }

    fun setData(list: List<ItemList>) {
        this.list = list
    }

    fun disableSearch(disableSearch: Boolean) {
        this.disableSearch = disableSearch
    }

    fun setCallbackInterface(selectListCallback: SelectListCallback) {
        this.callbackInterface = selectListCallback
    }

    fun setCallbackCheckedInterface(selectListCheckedListCallback: SelectCheckedListCallback) {
        this.callbackCheckedInterface = selectListCheckedListCallback
    }
}
