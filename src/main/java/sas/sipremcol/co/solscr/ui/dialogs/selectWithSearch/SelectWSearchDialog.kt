/*
 * Shows a full-screen dialog that lists SelectItem names, narrows them as the user types in a
 * search box, and reports the tapped item to an optional listener. newInstance puts the title and
 * items into the fragment arguments, and onCreate reads them back. onViewCreated wires up the
 * views and shows the full list. Each text change runs listData, which cancels the previous
 * filtering job, filters off the main thread, then replaces the adapter and shownData together.
 */
package sas.sipremcol.co.solscr.ui.dialogs.selectWithSearch

import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ListView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sas.sipremcol.co.solscr.R

/**
 * The listener is passed only through the constructor, so with the default null a tap just
 * dismisses the dialog.
 */
class SelectWSearchDialog (private val listener: SelectWSearchListener? = null)
    : DialogFragment() {

    private lateinit var toolbar: Toolbar
    private lateinit var listView: ListView

    private lateinit var editText: EditText

    private lateinit var title: String
    /**
     * Stays empty when there are no arguments or the array is missing or empty.
     */
    private var data: List<SelectItem> = emptyList()

    // items currently shown in the list, in adapter order
    private var shownData: List<SelectItem> = emptyList()

    /**
     * Holds the latest filtering coroutine so that a newer query or the destruction of the view
     * can cancel it.
     */
    private var queryJob: Job? = null

    // on the start of the dialog
    override fun onStart() {
        super.onStart()

        val dialog: Dialog? = dialog
        if(dialog != null){
            // Widens the window in onStart because the dialog window only exists at that point.
            dialog.window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    // on the create of the dialog
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // get the arguments
        val args = arguments
        if (args != null){
            // Falls back to DEFAULT_TITLE when the title key is absent.
            title = args.getString(ARG_TITLE, DEFAULT_TITLE)
            val dataText = args.getParcelableArray(ARG_DATA)
            if (dataText != null){
                if(dataText.isNotEmpty()){
                    // Keeps only the entries that are SelectItem and drops any other Parcelable.
                    data = dataText.filterIsInstance<SelectItem>()
                }
            }
        }
    }

    // on the create view of the dialog
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_select_uso_energia_dialog, container, false)
    }

    // on view created of the dialog
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            val self:SelectWSearchDialog = this

            toolbar = view.findViewById(R.id.toolbar)
            editText = view.findViewById(R.id.editText)
            listView = view.findViewById(R.id.listView)

            toolbar.title = title
            toolbar.setNavigationIcon(R.drawable.ic_close_white_24dp)
            toolbar.setNavigationOnClickListener {
                self.dismiss()
            }

            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                override fun afterTextChanged(p0: Editable?) {
                    self.listData(p0.toString())
                }
            })

            listView.onItemClickListener =  AdapterView.OnItemClickListener { adapterView, view, i, l ->
                if (adapterView != null) {
                    // The position i indexes shownData, which is swapped with the adapter, so the
                    // tapped row and the item match.
                    listener?.onItemSelected(shownData[i])
                    dismiss()
                }
            }

            // An empty query lists every item.
            listData("")

        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    override fun onDestroyView() {
        // Cancels any pending filter so it cannot touch listView after the view is gone.
        queryJob?.cancel()
        super.onDestroyView()
    }

    // list the data
    fun listData(string : String){
        // Cancelling first stops an older, slower filter from overwriting the result of a newer
        // query.
        queryJob?.cancel()
        queryJob = CoroutineScope(Dispatchers.IO).launch {
            // The match is a case-insensitive substring, for example " lu " becomes "LU" and
            // matches "Alumbrado" because "ALUMBRADO" contains it.
            val filterText = string.trim().uppercase(Locale.getDefault())
            val filteredData = if (filterText.isNotEmpty()) {
                data.filter { it.name.uppercase(Locale.getDefault()).contains(filterText) }
            } else {
                data
            }

            // The adapter and shownData are replaced together on the main thread, which keeps
            // click positions aligned.
            withContext(Dispatchers.Main) {
                val adapter = ArrayAdapter(
                    requireContext(),
                    android.R.layout.simple_list_item_1,
                    filteredData.map { it.name }
                )
                shownData = filteredData
                listView.adapter = adapter
            }
        }
    }

    companion object {
        const val ARG_TITLE = "a_title"
        const val ARG_DATA = "a_data"

        const val TAG = "t_select_w_search"

        private const val DEFAULT_TITLE = "Seleccione un Item"

        /**
         * The items travel as a Parcelable array in the arguments, while the listener goes to the
         * constructor.
         */
        @JvmStatic
        fun newInstance(title: String = DEFAULT_TITLE, data : List<SelectItem>,
                        listener: SelectWSearchListener)
                = SelectWSearchDialog(listener).apply {
                    arguments = Bundle().apply {
                        putString(ARG_TITLE, title)
                        putParcelableArray(ARG_DATA, data.toTypedArray())
                    }
                }
    }
}
