/*
 * Full-screen dialog that lists the descriptions of the MaterR items given to newInstance, hands
 * the tapped MaterR to the callback from setOnSelectCallback and then closes. onCreate reads the
 * items from the arguments and onViewCreated sets up the toolbar and row clicks. listData builds
 * the strings on a background coroutine before setting the adapter on the main thread. Row
 * positions map straight to tipoMat indexes because the strings are built from tipoMat in the same
 * order.
 */
package sas.sipremcol.co.solscr.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ListView

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import sas.sipremcol.co.solscr.R
import sas.sipremcol.co.solscr.data.local.AppDatabaseManager
import sas.sipremcol.co.solscr.data.local.entities.UsoEnergia
import sas.sipremcol.co.solscr.domain.models.MaterR

class SelectMaterialRDialogFragment : DialogFragment() {
    private var _onItemSelectCallback: ((MaterR) -> Unit)? = null
    lateinit var listView: ListView
    private var acta: String = ""
    private var orden: String = ""
    private lateinit var usoEnergia: UsoEnergia
    private lateinit var appDatabaseManager: AppDatabaseManager
    var array: MutableList<String> = ArrayList()
    private var arrayCods = mutableListOf<String>()
    private var editText: EditText? = null
    private lateinit var toolbar: Toolbar
    private var queryJob: Job? = null
    private lateinit var tipoMat: ArrayList<MaterR>

    /**
     * ARG_ACTA, ARG_ORDEN and TYPE_MATERIAL are the bundle keys written by newInstance and read
     * back in onCreate.
     */
    companion object {
        const val ARG_ACTA = "arg_acta"
        const val ARG_ORDEN = "arg_orden"
        const val TYPE_MATERIAL = "type_material"
        const val TYPE_SELLO = "sello"
        const val TYPE_ACOMETIDA = "acometida"

        @JvmStatic
        fun newInstance(
            acta: String,
            orden: String,
            materiales: ArrayList<MaterR>
        ) =
            SelectMaterialRDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_ACTA, acta)
                    putString(ARG_ORDEN, orden)
                    putParcelableArrayList(TYPE_MATERIAL, materiales)
                }
            }
    }

    override fun onStart() {
        super.onStart()
        // Copied to a local so the null check smart-casts; window is then assumed to be present.
        val dialog = dialog
        if (dialog != null) {
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            // Both dimensions use MATCH_PARENT, so the dialog fills the screen's width and height.
            dialog.window!!.setLayout(width, height)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            acta = it.getString(ARG_ACTA, "")
            orden = it.getString(ARG_ORDEN, "")
            // The material list argument is required: if it is missing the !! throws here, and
            // tipoMat stays uninitialized when no arguments were set at all.
            tipoMat = it.getParcelableArrayList(TYPE_MATERIAL)!!
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_material_retirar_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any exception during setup is printed and the dialog stays shown.
        try {
            toolbar = view.findViewById(R.id.toolbar)
            listView = view.findViewById(R.id.listView)

            usoEnergia = UsoEnergia(requireContext())
            appDatabaseManager = AppDatabaseManager(requireContext())
            toolbar.title = "Lista de materiales"
            toolbar.setNavigationIcon(R.drawable.ic_close_white_24dp) // Establecer ícono
            toolbar.setNavigationOnClickListener { dismiss() } // Configurar acción

            listView.setOnItemClickListener { parent, view, position, _ ->
                if (parent != null) {
                    // position indexes tipoMat directly. That holds because the adapter's strings
                    // come from tipoMat in the same order. Without a callback the tap only
                    // dismisses.
                    _onItemSelectCallback?.invoke(tipoMat[position])
                    dismiss()
                }
            }

            listData()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun listData() {
        // Cancelling any earlier load keeps two coroutines from rebuilding array at once.
        queryJob?.cancel()
        queryJob = CoroutineScope(Dispatchers.IO).launch {
            // A fresh list on each call, so descriptions do not pile up when listData runs again.
            array = ArrayList()
            tipoMat.toMutableList().forEach {
                // Each MaterR needs a non-null descripcion and codUcc, or the !! throws inside the
                // coroutine.
                array.add(it.descripcion!!)
                arrayCods.add(it.codUcc!!)
            }
            // Consulta los usos de energía; el resultado no se utiliza
            usoEnergia.getAll().forEach { }
            // Views may only be changed on the main thread, so the adapter is set there;
            // the load is cancelled when the dialog's view is destroyed.
            withContext(Dispatchers.Main) {
                val adaptador = ArrayAdapter(
                    requireContext(),
                    android.R.layout.simple_list_item_1, array
                )
                listView.adapter = adaptador
            }
        }
    }

    override fun onDestroyView() {
        queryJob?.cancel()
        super.onDestroyView()
    }

    fun setOnSelectCallback(callback: (MaterR) -> Unit) {
        // Held only in this field, so it must be set after creating the fragment and before a row
        // is tapped.
        _onItemSelectCallback = callback
    }
}
