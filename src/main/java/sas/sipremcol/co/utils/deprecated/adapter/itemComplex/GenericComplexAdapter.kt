/*
 * Shows a list of ItemComplex rows in six layouts, chosen by each item's itemStyle (1 to 6).
 * getItemViewType returns itemStyle, onCreateViewHolder inflates the matching binding and wraps it
 * in a holder, and onBindViewHolder casts the holder by the same itemStyle and calls its bind.
 * Each bind fills the texts, shows or hides optional sections through the shared setting* helpers,
 * and wires clicks to the adapter's nullable listener fields. dataSet is shared by all holders and
 * changed only through setItems, updateItem and deleteItem. Listeners are read when a click
 * happens, so a listener set after rows are bound still reaches those rows.
 */
package sas.sipremcol.co.utils.deprecated.adapter.itemComplex

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.google.android.material.card.MaterialCardView

import sas.sipremcol.co.utils.databinding.LayoutItemGenericComplexBinding
import sas.sipremcol.co.utils.databinding.LayoutItemGenericComplexCheckBinding
import sas.sipremcol.co.utils.databinding.LayoutItemGenericComplexCheckQuantityBinding
import sas.sipremcol.co.utils.databinding.LayoutItemGenericComplexCheckQuantityListBinding
import sas.sipremcol.co.utils.databinding.LayoutItemGenericComplexExtraBinding
import sas.sipremcol.co.utils.databinding.LayoutItemGenericComplexMenuBinding
import sas.sipremcol.co.utils.deprecated.utils.setMarginByPosition

@Deprecated(message = "For a better implementation create an adapter for specific use")
class GenericComplexAdapter @JvmOverloads constructor(
    private val context: Context,
    private var dataSet: MutableList<ItemComplex> = mutableListOf(),
    private val defCardStyle: Boolean = false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts with a new empty list, so rows appear only after setItems is called.
     */
    constructor(context: Context, defCardStyle: Boolean) : this(context, mutableListOf(), defCardStyle)

    /**
     * Each listener is null until its setter runs, and every invocation uses ?., so a tap with no
     * listener set does nothing.
     */
    private var onItemClickListener: ((ItemComplex, Int) -> Unit)? = null
    private var onItemLongClickListener: ((ItemComplex, Int) -> Unit)? = null
    /**
     * Also set by setOnItemSwitchChangeListener, because both setters write this same field.
     */
    private var onItemCheckChangeListener: ((ItemComplex, Int, Boolean) -> Unit)? = null
    private var onItemMenuClickListener: ((ItemComplex, Int) -> Unit)? = null
    private var onItemQuantityClickListener: ((ItemComplex, Int) -> Unit)? = null
    private var onItemListClickListener: ((ItemComplex, Int) -> Unit)? = null

    /**
     * viewType is whatever getItemViewType returned, which is the item's itemStyle; any value
     * outside 1 to 6 throws IllegalStateException here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The layout is inflated without a parent view; the root of the chosen binding becomes the
        // holder's itemView.
        val binding: ViewBinding = when (viewType) {
            1 -> LayoutItemGenericComplexBinding.inflate(inflater, null, false)
            2 -> LayoutItemGenericComplexMenuBinding.inflate(inflater, null, false)
            3 -> LayoutItemGenericComplexExtraBinding.inflate(inflater, null, false)
            4 -> LayoutItemGenericComplexCheckBinding.inflate(inflater, null, false)
            5 -> LayoutItemGenericComplexCheckQuantityBinding.inflate(inflater, null, false)
            6 -> LayoutItemGenericComplexCheckQuantityListBinding.inflate(inflater, null, false)
            else -> throw IllegalStateException("Invalid ViewType")
        }
        // The casts work only because each number maps to the same binding in both when blocks.
        // Adding a style means editing both blocks and onBindViewHolder.
        return when (viewType) {
            1 -> SimpleViewHolder(binding as LayoutItemGenericComplexBinding)
            2 -> SimpleWithMenuViewHolder(binding as LayoutItemGenericComplexMenuBinding)
            3 -> SimpleWithExtraViewHolder(binding as LayoutItemGenericComplexExtraBinding)
            4 -> SimpleCheckViewHolder(binding as LayoutItemGenericComplexCheckBinding)
            5 -> SimpleCheckWithQuantity(binding as LayoutItemGenericComplexCheckQuantityBinding)
            6 -> SimpleCheckWithQuantityAndList(binding as LayoutItemGenericComplexCheckQuantityListBinding)
            else -> throw IllegalStateException("Invalid ViewType")
        }
    }

    /**
     * The holder was created for the viewType equal to this item's itemStyle, so each cast
     * matches. If an item's itemStyle changes without a notify call, for example itemStyle 2 shown
     * in a holder built for style 1, the cast throws ClassCastException. updateItem triggers that
     * notify.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // position comes from RecyclerView and must be in 0 until dataSet.size.
        val item = dataSet[position]
        when (item.itemStyle) {
            1 -> (holder as SimpleViewHolder).bind(item, position)
            2 -> (holder as SimpleWithMenuViewHolder).bind(item, position)
            3 -> (holder as SimpleWithExtraViewHolder).bind(item, position)
            4 -> (holder as SimpleCheckViewHolder).bind(item, position)
            5 -> (holder as SimpleCheckWithQuantity).bind(item, position)
            6 -> (holder as SimpleCheckWithQuantityAndList).bind(item, position)
        }
    }

    /**
     * Counts the current list, so it reflects the list passed last to setItems, including changes
     * the caller made to that list.
     */
    override fun getItemCount(): Int = dataSet.size

    /**
     * The view type is the raw itemStyle number, which ties holder reuse to style. Two items with
     * style 4 can share a recycled SimpleCheckViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return dataSet[position].itemStyle
    }

    /**
     * The ID is the row position, so after deleteItem every later row reports a new ID.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * The colorIndicative value is treated as a color resource ID. android.R.color.transparent is
     * the "no indicator" value and hides the strip. Both branches set visibility because recycled
     * views keep the state left by the previous item.
     */
    private fun settingColorIndicative(
        viewIndicative: View,
        item: ItemComplex
    ) {
        // Example: an item holding android.R.color.transparent gets GONE; any other resource ID
        // gets that background and VISIBLE.
        if (item.colorIndicative != android.R.color.transparent) {
            viewIndicative.setBackgroundResource(item.colorIndicative)
            viewIndicative.visibility = View.VISIBLE
        } else {
            viewIndicative.visibility = View.GONE
        }
    }

    /**
     * An empty textHint hides the whole hint card. The old text is left in place but cannot be
     * seen. Visibility is reset on every bind for recycled views.
     */
    private fun settingHint(
        textViewHint: TextView,
        materialCardViewHint: MaterialCardView,
        item: ItemComplex
    ) {
        if (item.textHint.isNotEmpty()) {
            textViewHint.text = item.textHint
            materialCardViewHint.visibility = View.VISIBLE
        } else {
            materialCardViewHint.visibility = View.GONE
        }
    }

    /**
     * Shared by the three holders that show two extra title/value pairs. Each text view is shown
     * only when its own string is non-empty. The container is hidden only when both strings are
     * empty.
     */
    private fun settingExtra(
        linearLayoutExtra: LinearLayout,
        textViewTitleExtra: TextView,
        textViewExtra: TextView,
        textTitleExtra: String,
        textExtra: String,
    ) {
        if (textTitleExtra.isNotEmpty()) {
            textViewTitleExtra.text = textTitleExtra
            textViewTitleExtra.visibility = View.VISIBLE
        } else {
            textViewTitleExtra.visibility = View.GONE
        }

        if (textExtra.isNotEmpty()) {
            textViewExtra.text = textExtra
            textViewExtra.visibility = View.VISIBLE
        } else {
            textViewExtra.visibility = View.GONE
        }

        // Example: title "A" and value "" show the title, hide the value view and keep the
        // container visible; "" and "" hide the container.
        if (textTitleExtra.isEmpty() && textExtra.isEmpty()) {
            linearLayoutExtra.visibility = View.GONE
        } else {
            linearLayoutExtra.visibility = View.VISIBLE
        }
    }

    /**
     * The caller's list is stored by reference, not copied. Later changes the caller makes to it
     * are visible to getItemCount and onBindViewHolder, but RecyclerView is told only by this
     * notifyDataSetChanged call. The annotation silences the lint warning against full refreshes.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(mutableList: MutableList<ItemComplex>) {
        // Rebinds every visible row, which also recomputes each row's margins from the new size.
        dataSet = mutableList
        notifyDataSetChanged()
    }

    /**
     * Replaces the item and rebinds only that row; position must be in 0 until size, or set throws
     * IndexOutOfBoundsException. This is the path for changing isChecked or itemStyle so the row
     * redraws.
     */
    fun updateItem(itemComplex: ItemComplex, position: Int) {
        dataSet[position] = itemComplex
        notifyItemChanged(position)
    }

    /**
     * Only position is used to remove; the itemComplex argument is ignored. The callbacks report
     * each holder's current adapter position.
     */
    fun deleteItem(itemComplex: ItemComplex, position: Int) {
        dataSet.removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * Each setter replaces any earlier callback; only one listener per event type is kept.
     */
    fun setOnItemClickListener(callback: (item: ItemComplex, positon: Int) -> Unit) {
        this.onItemClickListener = callback
    }

    fun setOnItemLongClickListener(callback: (item: ItemComplex, positon: Int) -> Unit) {
        this.onItemLongClickListener = callback
    }

    fun setOnItemCheckChangeListener(callback: (item: ItemComplex, positon: Int, isChecked: Boolean) -> Unit) {
        this.onItemCheckChangeListener = callback
    }

    /**
     * Writes onItemCheckChangeListener, the same field as setOnItemCheckChangeListener, so
     * whichever of the two is called last is the one invoked.
     */
    fun setOnItemSwitchChangeListener(callback: (item: ItemComplex, positon: Int, isChecked: Boolean) -> Unit) {
        this.onItemCheckChangeListener = callback
    }

    fun setOnItemMenuClickListener(callback: (item: ItemComplex, positon: Int) -> Unit) {
        this.onItemMenuClickListener = callback
    }

    fun setOnItemQuantityClickListener(callback: (item: ItemComplex, positon: Int) -> Unit) {
        this.onItemQuantityClickListener = callback
    }

    fun setOnItemListClickListener(callback: (item: ItemComplex, positon: Int) -> Unit) {
        this.onItemListClickListener = callback
    }

    /**
     * Layout for style 1: indicator, hint, primary and secondary text, with click and long-click
     * callbacks.
     */
    inner class SimpleViewHolder(
        private val binding: LayoutItemGenericComplexBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(itemComplex: ItemComplex, position: Int) {
            binding.apply {
                // The row's margins depend on its position at bind time and on the list size then,
                // through setMarginByPosition with 3 and 6 as its last two arguments.
                cardViewMain.setMarginByPosition(
                    position,
                    dataSet.size,
                    3,
                    6
                )
                settingColorIndicative(viewIndicative, itemComplex)
                settingHint(
                    textViewHint = textViewHint,
                    materialCardViewHint = materialCardViewHint,
                    item = itemComplex
                )
                //Body
                textViewPrimary.text = itemComplex.textPrimary
                // Callbacks report bindingAdapterPosition read at click time, not the bind-time
                // position, so moves or removals after binding are reflected. RecyclerView returns
                // NO_POSITION (-1) while the holder is not bound to a valid position.
                textViewSecondary.text = itemComplex.textSecondary
                //Action
                linearLayoutMain.setOnClickListener {
                    onItemClickListener?.invoke(itemComplex, bindingAdapterPosition)
                }
                // Returning true marks the long press as consumed, so a normal click is not
                // delivered after it.
                linearLayoutMain.setOnLongClickListener {
                    onItemLongClickListener?.invoke(itemComplex, bindingAdapterPosition)
                    return@setOnLongClickListener true
                }
            }
        }
    }

    /**
     * Style 2: the same content as style 1 plus a menu icon with its own callback.
     */
    inner class SimpleWithMenuViewHolder(
        private val binding: LayoutItemGenericComplexMenuBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(itemComplex: ItemComplex, position: Int) {
            binding.apply {
                cardViewMain.setMarginByPosition(
                    position,
                    dataSet.size,
                    3,
                    6
                )
                settingColorIndicative(viewIndicative, itemComplex)
                settingHint(
                    textViewHint = textViewHint,
                    materialCardViewHint = materialCardViewHint,
                    item = itemComplex
                )
                //Body
                textViewPrimary.text = itemComplex.textPrimary
                textViewSecondary.text = itemComplex.textSecondary
                //Action
                linearLayoutMain.setOnClickListener {
                    onItemClickListener?.invoke(itemComplex, bindingAdapterPosition)
                }
                linearLayoutMain.setOnLongClickListener {
                    onItemLongClickListener?.invoke(itemComplex, bindingAdapterPosition)
                    return@setOnLongClickListener true
                }

                // The menu icon has its own listener, so tapping it reports a menu click rather
                // than an item click.
                imageViewMenu.setOnClickListener {
                    onItemMenuClickListener?.invoke(itemComplex, bindingAdapterPosition)
                }
            }
        }
    }

    /**
     * Style 3: style 1 content plus two extra title/value sections, each hidden by settingExtra
     * when its strings are empty.
     */
    inner class SimpleWithExtraViewHolder(
        private val binding: LayoutItemGenericComplexExtraBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(itemComplex: ItemComplex, position: Int) {
            binding.apply {
                cardViewMain.setMarginByPosition(
                    position,
                    dataSet.size,
                    3,
                    6
                )
                settingColorIndicative(viewIndicative, itemComplex)
                settingHint(
                    textViewHint = textViewHint,
                    materialCardViewHint = materialCardViewHint,
                    item = itemComplex
                )
                settingExtra(
                    linearLayoutExtra = linearLayoutExtra1,
                    textViewTitleExtra = textViewTitle1,
                    textViewExtra = textViewExtra1,
                    textTitleExtra = itemComplex.textTitleExtra1,
                    textExtra = itemComplex.textExtra1
                )
                settingExtra(
                    linearLayoutExtra = linearLayoutExtra2,
                    textViewTitleExtra = textViewTitle2,
                    textViewExtra = textViewExtra2,
                    textTitleExtra = itemComplex.textTitleExtra2,
                    textExtra = itemComplex.textExtra2
                )
                //Body
                textViewPrimary.text = itemComplex.textPrimary
                textViewSecondary.text = itemComplex.textSecondary
                //Action
                linearLayoutMain.setOnClickListener {
                    onItemClickListener?.invoke(itemComplex, bindingAdapterPosition)
                }
                linearLayoutMain.setOnLongClickListener {
                    onItemLongClickListener?.invoke(itemComplex, bindingAdapterPosition)
                    return@setOnLongClickListener true
                }
            }
        }
    }

    /**
     * Style 4: a checkable row. Tapping or long-pressing anywhere on the row toggles the checkbox,
     * and the toggle is reported through onItemCheckChangeListener.
     */
    inner class SimpleCheckViewHolder(
        private val binding: LayoutItemGenericComplexCheckBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(itemComplex: ItemComplex, position: Int) {
            binding.apply {
                cardViewMain.setMarginByPosition(
                    position,
                    dataSet.size,
                    3,
                    6
                )
                settingColorIndicative(viewIndicative, itemComplex)
                settingHint(
                    textViewHint = textViewHint,
                    materialCardViewHint = materialCardViewHint,
                    item = itemComplex
                )
                //Body
                textViewPrimary.text = itemComplex.textPrimary
                textViewSecondary.text = itemComplex.textSecondary
                //checkbox
                materialCheckbox.setOnCheckedChangeListener(null)
                // The old listener is removed first. This assignment on a recycled checkbox would
                // otherwise fire the listener bound for the previous item and report a change
                // nobody made.
                materialCheckbox.isChecked = itemComplex.isChecked
                //Action
                linearLayoutMain.setOnClickListener {
                    // performClick toggles the checkbox as a user tap would, so the row click goes
                    // through the check-change listener below.
                    materialCheckbox.performClick()
                }
                linearLayoutMain.setOnLongClickListener {
                    materialCheckbox.performClick()
                    return@setOnLongClickListener true
                }
                // The callback fires only when the new box state differs from the item's stored
                // isChecked. The adapter never writes isChecked back. Example: for an item stored
                // false, a tap gives true and the callback fires; a second tap gives false, which
                // matches the stored value, so nothing is reported until the caller updates the
                // item.
                materialCheckbox.setOnCheckedChangeListener { _, isChecked ->
                    if (itemComplex.isChecked != isChecked) {
                        onItemCheckChangeListener?.invoke(
                            itemComplex,
                            bindingAdapterPosition,
                            isChecked
                        )
                    }
                }
            }
        }
    }

    /**
     * Style 5: the checkable row of style 4 plus two extra sections and a quantity area with its
     * own click callback.
     */
    inner class SimpleCheckWithQuantity(
        private val binding: LayoutItemGenericComplexCheckQuantityBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(itemComplex: ItemComplex, position: Int) {
            binding.apply {
                cardViewMain.setMarginByPosition(
                    position,
                    dataSet.size,
                    3,
                    6
                )
                settingColorIndicative(viewIndicative, itemComplex)
                settingHint(
                    textViewHint = textViewHint,
                    materialCardViewHint = materialCardViewHint,
                    item = itemComplex
                )
                settingExtra(
                    linearLayoutExtra = linearLayoutExtra1,
                    textViewTitleExtra = textViewTitle1,
                    textViewExtra = textViewExtra1,
                    textTitleExtra = itemComplex.textTitleExtra1,
                    textExtra = itemComplex.textExtra1
                )
                settingExtra(
                    linearLayoutExtra = linearLayoutExtra2,
                    textViewTitleExtra = textViewTitle2,
                    textViewExtra = textViewExtra2,
                    textTitleExtra = itemComplex.textTitleExtra2,
                    textExtra = itemComplex.textExtra2
                )
                //Body
                textViewPrimary.text = itemComplex.textPrimary
                textViewSecondary.text = itemComplex.textSecondary
                //checkbox
                materialCheckbox.setOnCheckedChangeListener(null)
                // The listener is detached first here too, so setting the bound state does not
                // fire the previous item's listener.
                materialCheckbox.isChecked = itemComplex.isChecked
                //quantity
                textViewQuantity.text = itemComplex.quantity.toString()
                //Action
                linearLayoutMain.setOnClickListener {
                    materialCheckbox.performClick()
                }
                linearLayoutMain.setOnLongClickListener {
                    materialCheckbox.performClick()
                    return@setOnLongClickListener true
                }
                // The same rule as style 4 applies: only a difference from itemComplex.isChecked
                // is reported.
                materialCheckbox.setOnCheckedChangeListener { _, isChecked ->
                    if (itemComplex.isChecked != isChecked) {
                        onItemCheckChangeListener?.invoke(
                            itemComplex,
                            bindingAdapterPosition,
                            isChecked
                        )
                    }
                }
                // Tapping the quantity area reports a quantity click only; it does not toggle the
                // checkbox or change the quantity shown.
                linearLayoutQuantity.setOnClickListener {
                    onItemQuantityClickListener?.invoke(itemComplex, bindingAdapterPosition)
                }
            }
        }
    }

    /**
     * Style 6: style 5 plus a list area showing textHintList and quantityList, which has its own
     * click callback.
     */
    inner class SimpleCheckWithQuantityAndList(
        private val binding: LayoutItemGenericComplexCheckQuantityListBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(itemComplex: ItemComplex, position: Int) {
            binding.apply {
                cardViewMain.setMarginByPosition(
                    position,
                    dataSet.size,
                    3,
                    6
                )
                settingColorIndicative(viewIndicative, itemComplex)
                settingHint(
                    textViewHint = textViewHint,
                    materialCardViewHint = materialCardViewHint,
                    item = itemComplex
                )
                settingExtra(
                    linearLayoutExtra = linearLayoutExtra1,
                    textViewTitleExtra = textViewTitle1,
                    textViewExtra = textViewExtra1,
                    textTitleExtra = itemComplex.textTitleExtra1,
                    textExtra = itemComplex.textExtra1
                )
                settingExtra(
                    linearLayoutExtra = linearLayoutExtra2,
                    textViewTitleExtra = textViewTitle2,
                    textViewExtra = textViewExtra2,
                    textTitleExtra = itemComplex.textTitleExtra2,
                    textExtra = itemComplex.textExtra2
                )
                //Body
                textViewPrimary.text = itemComplex.textPrimary
                textViewSecondary.text = itemComplex.textSecondary
                //checkbox
                materialCheckbox.setOnCheckedChangeListener(null)
                // Detaching the listener before this assignment keeps the rebinding of a recycled
                // row from being reported as a user change.
                materialCheckbox.isChecked = itemComplex.isChecked
                //quantity
                textViewQuantity.text = itemComplex.quantity.toString()
                //list
                textViewHintList.text = itemComplex.textHintList
                // quantityList is assigned to the text view as it stands, unlike quantity, which
                // is converted with toString.
                textViewQuantityList.text = itemComplex.quantityList
                //Action
                linearLayoutMain.setOnClickListener {
                    materialCheckbox.performClick()
                }
                linearLayoutMain.setOnLongClickListener {
                    materialCheckbox.performClick()
                    return@setOnLongClickListener true
                }
                // Fires only when the checkbox state differs from the item's stored isChecked, as
                // in the other checkable holders.
                materialCheckbox.setOnCheckedChangeListener { _, isChecked ->
                    if (itemComplex.isChecked != isChecked) {
                        onItemCheckChangeListener?.invoke(
                            itemComplex,
                            bindingAdapterPosition,
                            isChecked
                        )
                    }
                }
                linearLayoutQuantity.setOnClickListener {
                    onItemQuantityClickListener?.invoke(itemComplex, bindingAdapterPosition)
                }
                // The list area reports its own click with the holder's current adapter position;
                // it does not toggle the checkbox.
                linearLayoutList.setOnClickListener {
                    onItemListClickListener?.invoke(itemComplex, bindingAdapterPosition)
                }

            }
        }
    }
}
