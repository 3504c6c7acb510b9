/*
 * Provides a layout that wraps a RecyclerView together with loading, empty and error panels, and
 * keeps exactly one of the four visible at a time. The constructor inflates the layout and reads
 * XML attributes into the text, icon and visibility properties. Each property setter also writes
 * its value into the matching view. The show methods update a panel's content through those
 * setters and then switch visibility, and instanceRecyclerView configures the list and by default
 * opens on the loading panel.
 */
package sas.sipremcol.co.utils.views.recyclerWithStates

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import sas.sipremcol.co.utils.R
import sas.sipremcol.co.utils.databinding.LayoutRecyclerViewWithStatesBinding
import sas.sipremcol.co.utils.databinding.LayoutRecyclerViewWithStatesEmptyBinding
import sas.sipremcol.co.utils.databinding.LayoutRecyclerViewWithStatesErrorBinding
import sas.sipremcol.co.utils.databinding.LayoutRecyclerViewWithStatesLoadingBinding

class RecyclerViewWithStates : ConstraintLayout {

    /**
     * These defaults serve both as the initial property values and as default arguments of the
     * show methods.
     */
    companion object {
        private val EMPTY_DEFAULT_ICON = R.drawable.ic_error
        private val ERROR_DEFAULT_ICON = R.drawable.ic_empty_state_cut

        private const val LOADING_DEFAULT_TEXT = "Cargando"
        private const val EMPTY_DEFAULT_TITLE_TEXT = "Ops!"
        private const val EMPTY_DEFAULT_MESSAGE_TEXT = "No hay nada aquí"
        private const val ERROR_DEFAULT_TEXT = "Algo salio mal!"
        private const val EMPTY_DEFAULT_BUTTON_TEXT = "Añadir elemento"
        private const val ERROR_DEFAULT_BUTTON_TEXT = "Reintentar"
    }

    // --- 1. ViewBindings ---
    private val binding: LayoutRecyclerViewWithStatesBinding
    /**
     * Nested bindings of the included panels, taken from the main binding so the setters can reach
     * their views directly.
     */
    private val loadingBinding: LayoutRecyclerViewWithStatesLoadingBinding
    private val emptyBinding: LayoutRecyclerViewWithStatesEmptyBinding
    private val errorBinding: LayoutRecyclerViewWithStatesErrorBinding

    // --- 2. Propiedades Públicas Reactivas ---
    val recyclerView: RecyclerView

    /**
     * The initializer only stores the value in the backing field and does not run the setter; the
     * view text is written when the constructor assigns the property again.
     */
    var loadingText: String = LOADING_DEFAULT_TEXT
        set(value) { field = value; loadingBinding.textView.text = value }

    var emptyTitleText: String = EMPTY_DEFAULT_TITLE_TEXT
        set(value) { field = value; emptyBinding.textViewTitle.text = value }

    var emptyMessageText: String = EMPTY_DEFAULT_MESSAGE_TEXT
        set(value) { field = value; emptyBinding.textViewMessage.text = value }

    var errorText: String = ERROR_DEFAULT_TEXT
        set(value) { field = value; errorBinding.textView.text = value }

    /**
     * Holds a drawable resource id, applied as the image view's background rather than its image
     * source.
     */
    var emptyIcon: Int = EMPTY_DEFAULT_ICON
        set(value) {
            field = value
            emptyBinding.imageView.setBackgroundResource(value)
        }

    var errorIcon: Int = ERROR_DEFAULT_ICON
        set(value) {
            field = value
            errorBinding.imageView.setBackgroundResource(value)
        }

    var emptyButtonText: String = EMPTY_DEFAULT_BUTTON_TEXT
        set(value) { field = value; emptyBinding.materialButton.text = value }

    var errorButtonText: String = ERROR_DEFAULT_BUTTON_TEXT
        set(value) { field = value; errorBinding.materialButton.text = value }

    // --- 3. Flags de visibilidad ---
    var showEmptyIcon: Boolean = false
        set(value) { field = value; emptyBinding.imageView.visibility = if (value) VISIBLE else GONE }

    /**
     * The four visibility flags start hidden and are shown only when XML or code sets them to
     * true.
     */
    var showEmptyButton: Boolean = false
        set(value) { field = value; emptyBinding.materialButton.visibility = if (value) VISIBLE else GONE }

    var showErrorIcon: Boolean = false
        set(value) { field = value; errorBinding.imageView.visibility = if (value) VISIBLE else GONE }

    var showErrorButton: Boolean = false
        set(value) { field = value; errorBinding.materialButton.visibility = if (value) VISIBLE else GONE }

    // --- 4. Constructores ---
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {

        // The two-argument inflate attaches the inflated children directly to this
        // ConstraintLayout, so the nested bindings below already point at live child views.
        binding = LayoutRecyclerViewWithStatesBinding.inflate(LayoutInflater.from(context), this)

        loadingBinding = binding.layoutLoading
        emptyBinding = binding.layoutEmpty
        errorBinding = binding.layoutError
        recyclerView = binding.recyclerView

        // TypedArray holding this view's XML attributes; it must be recycled, which the finally
        // block guarantees even if a read throws.
        val obtain = context.theme.obtainStyledAttributes(attrs, R.styleable.RecyclerViewWithStates, 0, 0)

        try {
            // Aplicamos atributos usando directamente los setters de las propiedades
            loadingText = obtain.getString(R.styleable.RecyclerViewWithStates_setLoadingText) ?: LOADING_DEFAULT_TEXT
            // Each string attribute falls back to its constant when absent, and the assignment
            // goes through the setter so the view shows it.
            emptyTitleText = obtain.getString(R.styleable.RecyclerViewWithStates_setEmptyTitleText) ?: EMPTY_DEFAULT_TITLE_TEXT
            emptyMessageText = obtain.getString(R.styleable.RecyclerViewWithStates_setEmptyMessageText) ?: EMPTY_DEFAULT_MESSAGE_TEXT
            errorText = obtain.getString(R.styleable.RecyclerViewWithStates_setErrorText) ?: ERROR_DEFAULT_TEXT

            // The fallback is the property's current value, which is its default, so a missing
            // attribute simply reapplies the default icon to the view.
            emptyIcon = obtain.getResourceId(R.styleable.RecyclerViewWithStates_setEmptyIcon, emptyIcon)
            errorIcon = obtain.getResourceId(R.styleable.RecyclerViewWithStates_setErrorIcon, errorIcon)

            emptyButtonText = obtain.getString(R.styleable.RecyclerViewWithStates_setEmptyButtonText) ?: EMPTY_DEFAULT_BUTTON_TEXT
            errorButtonText = obtain.getString(R.styleable.RecyclerViewWithStates_setErrorButtonText) ?: ERROR_DEFAULT_BUTTON_TEXT

            // Absent flags give false, which hides the icon or button.
            showEmptyIcon = obtain.getBoolean(R.styleable.RecyclerViewWithStates_showEmptyIcon, false)
            showEmptyButton = obtain.getBoolean(R.styleable.RecyclerViewWithStates_showEmptyButton, false)
            showErrorIcon = obtain.getBoolean(R.styleable.RecyclerViewWithStates_showErrorIcon, false)
            showErrorButton = obtain.getBoolean(R.styleable.RecyclerViewWithStates_showErrorButton, false)

            // Fondos
            recyclerView.setBackgroundResource(obtain.getResourceId(R.styleable.RecyclerViewWithStates_setRecyclerViewBackground, android.R.color.white))
            // Each panel's background defaults to the platform white color when no attribute is
            // given.
            loadingBinding.constraintLayout.setBackgroundResource(obtain.getResourceId(R.styleable.RecyclerViewWithStates_setLoadingBackground, android.R.color.white))
            emptyBinding.constraintLayout.setBackgroundResource(obtain.getResourceId(R.styleable.RecyclerViewWithStates_setEmptyBackground, android.R.color.white))
            errorBinding.constraintLayout.setBackgroundResource(obtain.getResourceId(R.styleable.RecyclerViewWithStates_setErrorBackground, android.R.color.white))

            // Configuración de Layout de altura
            val layoutHeight = obtain.getDimensionPixelSize(R.styleable.RecyclerViewWithStates_setLayoutsHeight, ViewGroup.LayoutParams.MATCH_PARENT)
            // LayoutParams here resolves to ConstraintLayout.LayoutParams; all four children get
            // full width and the same height.
            recyclerView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, layoutHeight)
            loadingBinding.constraintLayout.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, layoutHeight)
            emptyBinding.constraintLayout.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, layoutHeight)
            errorBinding.constraintLayout.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, layoutHeight)

        } finally {
            // Returns the TypedArray to the system pool; it must not be read after this point.
            obtain.recycle()
        }
    }

    /**
     * Explicit overloads for callers that pass only a context or a context with attributes; both
     * delegate with defStyleAttr 0.
     */
    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)


    // --- 5. Métodos de Control ---

    fun showLoadingView(msg: String = LOADING_DEFAULT_TEXT) {
        // Updates the message before switching, so the panel never appears with stale text.
        loadingText = msg
        recyclerView.visibility = GONE
        loadingBinding.root.visibility = VISIBLE
        errorBinding.root.visibility = GONE
        emptyBinding.root.visibility = GONE
    }

    /**
     * Shows the list unconditionally, even when its adapter has no items.
     */
    fun showRecyclerView() {
        recyclerView.visibility = VISIBLE
        loadingBinding.root.visibility = GONE
        emptyBinding.root.visibility = GONE
        errorBinding.root.visibility = GONE
    }

    /**
     * Chooses the panel by count: size 3 shows the list, while 0 or any negative value shows the
     * empty panel with the two string resources.
     */
    fun showRecyclerView(
        size: Int,
        headerTitle: String = context.getString(R.string.no_hay_elementos),
        headerDesc: String = context.getString(R.string.no_se_encuentran_elementos_para_ser_listados)
    ) {
        if (size > 0) {
            recyclerView.visibility = VISIBLE
            emptyBinding.root.visibility = GONE
            loadingBinding.root.visibility = GONE
            errorBinding.root.visibility = GONE
        } else {
            // Calls with only title and message, so the icon parameter's default replaces any
            // empty icon set earlier.
            showEmptyView(headerTitle, headerDesc)
        }
    }

    /**
     * Each call rewrites title, message and icon, so omitted arguments reset those views to their
     * defaults; icon visibility is still governed by showEmptyIcon.
     */
    fun showEmptyView(
        title: String = EMPTY_DEFAULT_TITLE_TEXT,
        msg: String = EMPTY_DEFAULT_MESSAGE_TEXT,
        icon: Int = EMPTY_DEFAULT_ICON
    ) {
        emptyTitleText = title
        emptyMessageText = msg
        emptyIcon = icon

        recyclerView.visibility = GONE
        loadingBinding.root.visibility = GONE
        errorBinding.root.visibility = GONE
        emptyBinding.root.visibility = VISIBLE
    }

    /**
     * As with the empty panel, omitted arguments reset the error text and icon to defaults, and
     * the icon appears only if showErrorIcon is true.
     */
    fun showErrorView(msg: String = ERROR_DEFAULT_TEXT, icon: Int = ERROR_DEFAULT_ICON) {
        errorText = msg
        errorIcon = icon

        recyclerView.visibility = GONE
        loadingBinding.root.visibility = GONE
        emptyBinding.root.visibility = GONE
        errorBinding.root.visibility = VISIBLE
    }


    // --- 6. Configuración de Listeners ---

    fun setOnRetryClickListener(callback: () -> Unit) {
        // Replaces any previous listener on the error button; the callback can only fire while
        // that button is visible.
        errorBinding.materialButton.setOnClickListener { callback() }
    }

    /**
     * Replaces any previous listener on the empty panel's button, which is shown only when
     * showEmptyButton is true.
     */
    fun setOnEmptyButtonClickListener(callback: () -> Unit) {
        emptyBinding.materialButton.setOnClickListener { callback() }
    }


    // --- 7. Gestión de RecyclerView Integrada ---

    @Throws(Exception::class)
    fun instanceRecyclerView(
        hasFixedSize: Boolean = true,
        adapter: RecyclerView.Adapter<*>? = null,
        layoutManager: RecyclerView.LayoutManager? = null,
        dividerItemDecoration: DividerItemDecoration? = null,
        showLoading: Boolean = true,
        loadingMsg: String = LOADING_DEFAULT_TEXT
    ) {
        // Any exception from setup is caught and printed here, so callers never receive it despite
        // the Throws annotation.
        try {
            recyclerView.apply {
                setHasFixedSize(hasFixedSize)
                // A null adapter or layout manager leaves the one already on the RecyclerView
                // unchanged.
                adapter?.let { this.adapter = it }
                layoutManager?.let { this.layoutManager = it }
                // Decorations are added, not replaced, so calling this method twice with a divider
                // stacks two dividers.
                dividerItemDecoration?.let { addItemDecoration(it) }
            }
            // With the default showLoading of true, the loading panel stays visible until a later
            // show call switches panels.
            if (showLoading) showLoadingView(loadingMsg)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
