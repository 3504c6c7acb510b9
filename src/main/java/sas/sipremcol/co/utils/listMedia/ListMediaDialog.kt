/*
 * Shows a full-screen dialog that lists a view model's media files in a three-column vertical
 * grid, with a count and an empty state. newInstance injects the view model, and onCreateViewModel
 * hands it to the base class. onCreateViewBinding builds the adapter and subscribes to images, and
 * each emission updates the count, submits the list and refreshes the grid or its empty-state
 * header. setupBinding uses the lateinit mediaFileAdapter that onCreateViewBinding assigns, so it
 * must run after that. Tapping a file opens its preview in the child fragment manager.
 */
package sas.sipremcol.co.utils.listMedia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import sas.sipremcol.co.utils.R
import sas.sipremcol.co.utils.base.BaseDialogFragment
import sas.sipremcol.co.utils.databinding.FragmentListMediaDialogBinding
import sas.sipremcol.co.utils.media.adapter.MediaFileAdapter

class ListMediaDialog : BaseDialogFragment<ListMediaViewModel, FragmentListMediaDialogBinding>() {

    companion object {

        const val TAG = "ListMediaDialog"
        private const val GRIDS_COUNT = 3

        @JvmStatic
        fun newInstance(viewModelImpl: ListMediaViewModel): ListMediaDialog {
            return ListMediaDialog().apply {
                this.viewModel = viewModelImpl
            }
        }
    }

    /**
     * Null unless newInstance set it, and onCreateViewModel returns it unchanged.
     */
    private var viewModel: ListMediaViewModel? = null

    lateinit var mediaFileAdapter: MediaFileAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model that newInstance hands in is not kept across a recreation, so a dialog
        // the system recreates closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateViewModel(): ListMediaViewModel? {
        return viewModel
    }

    override fun setCustomStyle(): Int? {
        return R.style.FullScreenDialog_Material3_AnimSlide
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentListMediaDialogBinding {
        val binding = FragmentListMediaDialogBinding.inflate(inflater, container, false)
        binding.toolbar.setNavigationOnClickListener {
            dismiss()
        }


        mediaFileAdapter = MediaFileAdapter(requireContext())

        binding.recyclerViewWithStates
            .instanceRecyclerView(
                adapter = mediaFileAdapter,
                layoutManager = GridLayoutManager(requireContext(), GRIDS_COUNT).apply {
                    orientation = GridLayoutManager.VERTICAL
                },
            )


        // The fragment is the lifecycle owner. With a null view model nothing is observed, so the
        // adapter never gets a list. With zero images, showRecyclerView receives size 0 along with
        // the two empty-state texts.
        viewModel?.images?.observe(this) { images ->
            binding.textCount.text = images.size.toString()
            mediaFileAdapter.submitList(images)
            binding.recyclerViewWithStates.showRecyclerView(
                size = images.size,
                headerTitle = getString(R.string.no_hay_imagenes),
                headerDesc = getString(R.string.no_existen_imagenes_para_ser_listadas)
            )
        }

        return binding
    }


    override fun setupBinding() {

        // The position argument is ignored. The lambda passed to preview only shows a toast.
        mediaFileAdapter.setOnClickListener { mediaFile, _ ->
            mediaFile.preview(childFragmentManager) {
                toast("Acción no permitted")
            }
        }

    }


}
