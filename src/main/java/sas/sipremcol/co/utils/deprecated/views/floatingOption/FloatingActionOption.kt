/*
 * Draws one menu entry: a label card beside a small floating action button, both inside an inner
 * container that starts hidden. init reads text, icon and both colors from XML attributes, with
 * resource defaults, and the optionText and optionIcon setters can change them later. show and
 * hide fade that container after a delay, which FloatingActionMenu uses to stagger its options.
 */
package sas.sipremcol.co.utils.deprecated.views.floatingOption

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import sas.sipremcol.co.utils.R
import sas.sipremcol.co.utils.databinding.LayoutFloatingActionOptionBinding

@Deprecated("For a better implementation use locally animations to show and hide an floating action buttons, or user a Menu to show the options")
class FloatingActionOption(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int? = 0
) : LinearLayout(context, attrs, defStyleAttr!!) {

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    private val binding =
        LayoutFloatingActionOptionBinding.inflate(LayoutInflater.from(context), this, true)

    companion object {
        private val DEFAULT_ICON = R.drawable.ic_baseline_keyboard_arrow_left_24_white
        private const val DEFAULT_TEXT = "Opción de menú"

    }

    /**
     * The initializer bypasses the setter; init applies the value to the view.
     */
    var optionText = DEFAULT_TEXT
        set(value) {
            field = value
            binding.textView.text = value
        }

    var optionIcon = DEFAULT_ICON
        set(value) {
            field = value
            binding.floatingActionButton.setImageResource(value)
        }

    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.FloatingActionOption, 0, 0).apply {
            try {
                optionText = getString(R.styleable.FloatingActionOption_setOptionText) ?: DEFAULT_TEXT
                optionIcon = getResourceId(
                    R.styleable.FloatingActionOption_setOptionIcon,
                    DEFAULT_ICON
                )

                // Colors are read as resource ids and resolved with ContextCompat.getColor, so
                // these attributes must reference color resources.
                binding.materialCardView.setCardBackgroundColor(

                    ContextCompat.getColor(
                        context,
                        getResourceId(
                            R.styleable.FloatingActionOption_setOptionTextBackground,
                            R.color.colorFloatingActionOptionBackground
                        )
                    )
                )

                binding.floatingActionButton.setBackgroundColor(

                    ContextCompat.getColor(
                        context,
                        getResourceId(
                            R.styleable.FloatingActionOption_setOptionIconBackground,
                            R.color.colorFloatingActionOption
                        )
                    )
                )

                // Hidden until show is called, so a new option takes no space in the column.
                binding.linearLayout.visibility = View.GONE

            } finally {//encaso de que se líe algoe n el try
                recycle()
            }
        }
    }

    fun show(delay: Long = 50) {
        // Visibility is set at the start so the fade can be seen; a previous hide leaves alpha at
        // 0, so later shows fade in from 0 over 25 ms.
        binding.linearLayout.animate().setDuration(25).alpha(1f).setStartDelay(delay).withStartAction{
            binding.linearLayout.visibility = View.VISIBLE
        }.start()
    }

    fun hide(delay: Long = 50) {
        // GONE is applied only at the end, so the 50 ms fade finishes first.
        binding.linearLayout.animate().setDuration(50).alpha(0f).setStartDelay(delay).withEndAction {
            binding.linearLayout.visibility = View.GONE
        }.start()
    }

    fun setOnOptionClickListener(callback: () -> Unit){
        // One listener serves both the button and the container, so a tap on either runs callback;
        // it replaces any earlier listener on them.
        val listener = OnClickListener {
            callback()
        }
        binding.floatingActionButton.setOnClickListener(listener)
        binding.linearLayout.setOnClickListener(listener)
    }
}
