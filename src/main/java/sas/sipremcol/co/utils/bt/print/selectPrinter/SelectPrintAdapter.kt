/*
 * Binds each Printer to an ItemPrinterBinding row that shows its description, protocol label and
 * paper width, and toggles two icons to mark whether the protocol is supported. One callback,
 * stored by setItemCLick and replaced on each call, receives the printer and its bound position on
 * a tap; with no callback set, taps do nothing.
 */
package sas.sipremcol.co.utils.bt.print.selectPrinter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import sas.sipremcol.co.utils.base.BaseAdapter
import sas.sipremcol.co.utils.bt.print.printer.Printer
import sas.sipremcol.co.utils.bt.print.printer.PrinterProtocol
import sas.sipremcol.co.utils.databinding.ItemPrinterBinding

class SelectPrintAdapter : BaseAdapter<ItemPrinterBinding, Printer>() {
    private var onItemClick :((Printer,Int) -> Unit)? = null
    override fun onCreateViewBinding(parent: ViewGroup, viewType: Int): ItemPrinterBinding {
        return ItemPrinterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun setupBinding(binding: ItemPrinterBinding, item: Printer, position: Int) {

        with(binding){
            textName.text = item.desc
            // The when is used as a value, so it must cover every PrinterProtocol; adding a
            // protocol stops this and isSupported from compiling until both are extended.
            textProtocol.text = when(item.protocol){
                PrinterProtocol.ESC_POS -> "ESC/POS"
                PrinterProtocol.CPCL -> "CPCL"
                PrinterProtocol.TSPL -> "TSPL"
            }
            textSize.text = "${item.size.paperSize}mm"
            val isSupported = when(item.protocol){
                PrinterProtocol.ESC_POS -> true
                PrinterProtocol.CPCL -> true
                PrinterProtocol.TSPL -> false
            }

            iconEnable.visibility = if(isSupported) View.VISIBLE else View.GONE
            iconDisable.visibility = if(isSupported) View.GONE else View.VISIBLE

            // The listener fires for unsupported printers too, and position is the one captured
            // when the row was bound.
            linearLayout.setOnClickListener {
                onItemClick?.invoke(item,position)
            }
        }
    }

    fun setItemCLick(block : (Printer,Int) -> Unit){
        onItemClick = block
    }

}
