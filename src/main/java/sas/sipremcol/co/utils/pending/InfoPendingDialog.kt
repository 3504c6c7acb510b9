/*
 * Shows two lists supplied by a view model in a full-screen dialog, with images in a horizontal
 * grid and text items in a vertical list, and reports through a send button whether either list
 * has content. newInstance injects the view model, the send callback and the dismiss flag as
 * fields. onCreateViewBinding builds both RecyclerViews and subscribes to listImages and listInfo,
 * and each emission refills an adapter and records its count in imgSize or infoSize. setupBinding
 * wires the send button, which passes the combined result of those counts to block.
 */
package sas.sipremcol.co.utils.pending

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import sas.sipremcol.co.utils.R
import sas.sipremcol.co.utils.base.BaseDialogFragment
import sas.sipremcol.co.utils.databinding.FragmentInfoPendingDialogBinding
import sas.sipremcol.co.utils.media.adapter.MediaFileAdapter
import sas.sipremcol.co.utils.pending.adapter.ItemPendingAdapter

class InfoPendingDialog: BaseDialogFragment<InfoPendingViewModel, FragmentInfoPendingDialogBinding>() {

    companion object {
        const val TAG = "InfoPendingDialog"

        @JvmStatic
        fun newInstance(
            viewModel: InfoPendingViewModel,
            dismissOnSend: Boolean = false,
            block: (Boolean) -> Unit = {}
        ): InfoPendingDialog {
            // The view model and callback are plain fields, not arguments, so they are lost if the
            // system recreates the fragment. block then falls back to a callback that does nothing.
            return InfoPendingDialog().apply {
                this.viewModel = viewModel
                this.dismissOnSend = dismissOnSend
                this.block = block
            }
        }
    }

    /**
     * Row model holding a title and content, keyed by uid; as a data class, two instances with
     * equal fields compare equal.
     */
    data class ItemPending(
        var uid: Long,
        var title: String,
        var content: String
    )

    /**
     * Stays null when the dialog is built without newInstance; then no observers are registered,
     * both counts stay 0 and the send button reports false.
     */
    private var viewModel: InfoPendingViewModel? = null

    private var dismissOnSend = false
    private var block: (Boolean) -> Unit = {}

    /**
     * Sizes of the latest emitted lists, which stay at 0 until the first emission; the send button
     * reads them.
     */
    private var imgSize = 0
    private var infoSize = 0

    override fun setCustomStyle(): Int = R.style.FullScreenDialog_Material3_AnimSlide

    private val itemPendingAdapter by lazy {
        ItemPendingAdapter()
    }

    /**
     * Assigned in onCreateViewBinding before the observers below are registered, because the image
     * observer submits to it.
     */
    private lateinit var mediaFileAdapter: MediaFileAdapter

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentInfoPendingDialogBinding {

        val binding = FragmentInfoPendingDialogBinding.inflate(inflater, container, false)

        // Kept because inside binding.apply, this refers to the binding rather than the fragment.
        val fragment = this

        binding.apply {

            toolbar.setNavigationOnClickListener {
                fragment.dismiss()
            }

            mediaFileAdapter = MediaFileAdapter(requireContext())

            recyclerImages.instanceRecyclerView(
                hasFixedSize = false,
                adapter = mediaFileAdapter,
                layoutManager = GridLayoutManager(requireContext(), 2).apply {
                    // A span count of 2 with horizontal orientation fills two rows that scroll
                    // sideways, so 5 images take three columns.
                    orientation = RecyclerView.HORIZONTAL
                },
            )

            recyclerInfo.instanceRecyclerView(
                hasFixedSize = false,
                adapter = itemPendingAdapter,
                layoutManager = LinearLayoutManager(requireContext()),
                dividerItemDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL),
            )

        }

        viewModel?.apply {

            // Observed with the fragment as owner, so each emission updates the count, the adapter
            // and the showRecyclerView call together.
            listImages?.observe(this@InfoPendingDialog) { it ->
                imgSize = it.size
                mediaFileAdapter.submitList(it)
                binding.recyclerImages.showRecyclerView(
                    size = it.size,
                    headerTitle = getString(R.string.no_hay_imagenes),
                    headerDesc = getString(R.string.no_existen_imagenes_pendientes_para_ser_enviadas)
                )
            }

            listInfo?.observe(this@InfoPendingDialog) { it ->
                infoSize = it.size
                itemPendingAdapter.submitList(it)
                binding.recyclerInfo.showRecyclerView(
                    size = it.size,
                    headerTitle = getString(R.string.sin_informaci_n),
                    headerDesc = getString(R.string.no_existe_informaci_n_pendiente_para_ser_enviadas)
                )
            }

        }

        return binding
    }

    override fun setupBinding() {
        val fragment = this
        binding.apply {
            eFabSend.setOnClickListener {
                // Passes true if either list had items at its last emission; for example, imgSize
                // 0 and infoSize 3 give true, both 0 give false, and block runs in either case.
                block(imgSize > 0 || infoSize > 0)
                // The dialog closes only when dismissOnSend was requested in newInstance; by
                // default it stays open after sending.
                if (fragment.dismissOnSend) fragment.dismiss()
            }
        }
    }

    /**
     * Returns null because the view model arrives through newInstance instead.
     */
    override fun onCreateViewModel(): InfoPendingViewModel? = null

}
