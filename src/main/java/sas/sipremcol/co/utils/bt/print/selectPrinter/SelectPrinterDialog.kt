/*
 * Shows a bottom sheet that lists the given printers through SelectPrintAdapter; tapping a row
 * passes that Printer to onClick and then dismisses the sheet. It creates no view model and
 * setupBinding does nothing, so all setup happens while the binding is created.
 */
package sas.sipremcol.co.utils.bt.print.selectPrinter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import sas.sipremcol.co.utils.base.BaseBottomSheet
import sas.sipremcol.co.utils.base.BaseViewModel
import sas.sipremcol.co.utils.bt.print.printer.Printer
import sas.sipremcol.co.utils.databinding.FragmentSelectPrinterDialogBinding

class SelectPrinterDialog(
    private val list : List<Printer>,
    private val onClick : (Printer) -> Unit
) : BaseBottomSheet<BaseViewModel,FragmentSelectPrinterDialogBinding>()
{
    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSelectPrinterDialogBinding? {
        // Inflated with the fragment's own layoutInflater and no parent, so the inflater and
        // container parameters go unused.
        val binding =  FragmentSelectPrinterDialogBinding.inflate(layoutInflater)

        val adapter = SelectPrintAdapter()
        adapter.submitList(list)
        adapter.setItemCLick { item,position ->
            onClick(item)
            // Dismissing after onClick lets the callback run while the sheet is still attached.
            dismiss()
        }
        with(binding){
            recyclerView.adapter = adapter
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.setHasFixedSize(true)
        }
        return binding
    }

    override fun onCreateViewModel(): BaseViewModel? {
        return null
    }

    override fun setupBinding() {

    }


}
