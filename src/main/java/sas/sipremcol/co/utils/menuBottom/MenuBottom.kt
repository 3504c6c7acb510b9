package sas.sipremcol.co.utils.menuBottom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import sas.sipremcol.co.utils.R
import sas.sipremcol.co.utils.databinding.FragmentMenuBottomBinding
import sas.sipremcol.co.utils.menuBottom.adapter.MenuItemAdapter

/**
 * Dialog fragment.
 *
 */
class MenuBottom: BottomSheetDialogFragment() {

    /**
     * Companion object
     */
    companion object {

        /** Tag */
        const val TAG = "MenuBottom"

        /**
         * Column count for the Checked and CheckedMultiple grid layouts.
         */
        private const val GRID_SIZE_CHECKED = 2

        /**
         * Build dialog
         *
         * @param title Title of the menu, hidden when null
         * @param style Menu style
         * @param items Menu items
         */
        @JvmStatic
        fun build(
            title: String? = null,
            style: MenuBottomStyle = MenuBottomStyle.Normal,
            vararg items: Item
        ) = MenuBottom().also {
            // Values are kept only in fields, not in arguments, so a fragment recreated by the
            // system has uninitialized lateinit items and style; onCreate closes it.
            it.title = title
            it.style = style
            it.items = items.toList()
        }


    }

    /**
     * Item of menu
     */
    data class Item(
        /** Icon menu */
        val icon: Int? = null,
        /** Description menu */
        var desc: String,
        /** Is item enable */
        var enable: Boolean = true,
        /** Is it checked */
        var checked: Boolean = false,
        /** On click event */
        var onClick: (checked: Boolean) -> Unit = {}
    )

    /**
     * Must be set through build before the view is created, otherwise access throws.
     */
    private lateinit var items: List<Item>
    private lateinit var style: MenuBottomStyle
    private var title: String? = null

    /**
     * Inflated once and reused across onCreateView calls for the fragment's lifetime.
     */
    private val binding by lazy {
        FragmentMenuBottomBinding.inflate(layoutInflater)
    }

    private val menuItemAdapter: MenuItemAdapter by lazy {
        MenuItemAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title, style and items that build sets are not kept across a recreation, so a menu
        // the system recreates closes.
        if (savedInstanceState != null) dismiss()
    }

    /**
     * On create view
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.run {
        // Only these two styles hide the drag handle; every other style keeps it.
        val noDrag: List<MenuBottomStyle> = listOf(
            MenuBottomStyle.NormalNoDrag,
            MenuBottomStyle.OnlyIconsHorizontalNoDrag
        )
        if (style in noDrag) {
            dragHandler.visibility = View.GONE
        }

        // Set title
        title?.let { textTitle.text = it } ?: run {
            // A null title hides the view, so no empty header space remains.
            textTitle.visibility = View.GONE
        }

        // Set adapter
        menuItemAdapter.apply {
            // Style must be set before data so the adapter binds items with the right layout.
            setMenuStyle(style)
            setData(items)
        }

        // Set layout manager according to the style
        recyclerView.apply {
            adapter = menuItemAdapter
            // Exhaustive over MenuBottomStyle; a new style must get a branch here.
            when (style) {
                MenuBottomStyle.Normal,
                MenuBottomStyle.NormalNoDrag ->
                    layoutManager = LinearLayoutManager(requireContext())

                MenuBottomStyle.OnlyIconsHorizontal,
                MenuBottomStyle.OnlyIconsHorizontalNoDrag ->
                    layoutManager = FlexboxLayoutManager(requireContext()).apply {
                        // Icons flow in rows, wrap when full and stay centered.
                        flexDirection = FlexDirection.ROW
                        flexWrap = FlexWrap.WRAP
                        justifyContent = JustifyContent.CENTER
                    }

                // Radio uses a single vertical list like Normal.
                MenuBottomStyle.Radio -> layoutManager = LinearLayoutManager(requireContext())

                MenuBottomStyle.Checked,
                MenuBottomStyle.CheckedMultiple -> layoutManager = GridLayoutManager(
                    requireContext(),
                    GRID_SIZE_CHECKED
                )
            }
        }

        // Root of the reused lazy binding.
        root
    }

    /**
     * Set theme to dialog
     */
    override fun getTheme() = R.style.BottomSheetDialogTheme

    /**
     * on view created
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The listener is set after the adapter is attached in onCreateView.
        menuItemAdapter.setOnItemClick {
            // Taps on disabled items are ignored: no callback and no dismiss.
            if (it.enable) {
                // Callback action
                it.onClick.invoke(it.checked)

                // No close after click action
                if (style !in listOf(MenuBottomStyle.Radio, MenuBottomStyle.Checked, MenuBottomStyle.CheckedMultiple)) {
                    // Selection styles stay open for further choices; all other styles close after
                    // one action.
                    dismiss()
                }
            }
        }
    }
}
