/*
 * Builds a menu from an extended floating action button that, on each tap, opens or closes a
 * column of FloatingActionOption views added through addOption. Each option goes into the inflated
 * container and into a private list, which showMenu and hideMenu walk to stagger each option's
 * fade. One menuAreOpen flag picks which of the two runs, and it flips as soon as an animation
 * starts. The icon becomes a close glyph while open and returns to DEFAULT_ICON when closing ends.
 */
package sas.sipremcol.co.utils.deprecated.views.floatingMenu

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import sas.sipremcol.co.utils.R
import sas.sipremcol.co.utils.databinding.LayoutFloatingActionMenuBinding
import sas.sipremcol.co.utils.deprecated.views.floatingOption.FloatingActionOption

/**
 * defStyleAttr is unwrapped with !!, so callers must pass a non-null value; the secondary
 * constructors pass 0.
 */
@Deprecated("For a better implementation use locally animations to show and hide an floating action buttons, or user a Menu to show the options")
class FloatingActionMenu(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int? = 0
) : ConstraintLayout(context, attrs, defStyleAttr!!) {

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    /**
     * Kotlin initialises in declaration order, so this runs before the setters and init below,
     * which write to the bound views.
     */
    private val binding =
        LayoutFloatingActionMenuBinding.inflate(LayoutInflater.from(context), this, true)

    companion object {
        // Public so closing can restore it; also the fallback when the layout sets no icon.
        val DEFAULT_ICON = R.drawable.ic_baseline_more_vert_24_white
        private const val DEFAULT_TEXT = "Menu"
    }

    fun hideMenu() {
        if (menuAreOpen) {
            binding.extendedFloatingActionButton.apply {
                shrink()
                // After a 50 ms start delay the button grows to 110% over 50 ms, then scales back
                // and restores the default icon.
                animate().setDuration(50).scaleX(1.1f).scaleY(1.1f)
                    .withStartAction {
                        // The list is reversed in place on every toggle, so options close in the opposite order they opened
                        listChildrenView.reverse()
                        // The delay is index times 100/size in integer ms: with 3 options the step
                        // is 33, giving 0, 33 and 66. An empty list never runs the lambda, so the
                        // division never sees zero.
                        listChildrenView.forEachIndexed { index, option ->
                            option.hide((index * (100 / listChildrenView.size)).toLong())
                        }
                    }
                    .withEndAction {
                        animate().setDuration(50).scaleX(1f).scaleY(1f).withEndAction {
                            floatingActionMenuIcon = DEFAULT_ICON
                        }.start()
                    }
                    .setStartDelay(50).start()
            }
            // Set while the animation is still running, so a tap during closing calls showMenu at
            // once.
            menuAreOpen = false
        }
    }

    fun showMenu() {
        if (!menuAreOpen) {
            binding.extendedFloatingActionButton.apply {
                // Opening is a chain of end actions: grow, swap to the close icon, shrink back,
                // then extend the label and fade the options in.
                animate().setDuration(50).scaleX(1.1f).scaleY(1.1f).withEndAction {
                    floatingActionMenuIcon = R.drawable.ic_baseline_close_24_white
                    animate().setDuration(50).scaleY(1f).scaleX(1f)
                        .withEndAction {
                            extend()
                            listChildrenView.reverse()
                            listChildrenView.forEachIndexed { index, option ->
                                option.show((index * (100 / listChildrenView.size)).toLong())
                            }
                        }
                        .start()
                }.start()
            }
            menuAreOpen = true
        }
    }

    /**
     * Folds open options first so they are not left showing without the button.
     */
    fun hide() {
        if (menuAreOpen) hideMenu()
        binding.extendedFloatingActionButton.hide()
    }

    fun show() {
        if (menuAreOpen) hideMenu()
        binding.extendedFloatingActionButton.show()
    }

    fun shrink() {
        binding.extendedFloatingActionButton.shrink()
    }

    fun extend() {
        binding.extendedFloatingActionButton.extend()
    }

    private val listChildrenView: MutableList<FloatingActionOption> = mutableListOf()

    fun addOption(floatingActionOption: FloatingActionOption) {
        binding.linearLayout.addView(floatingActionOption)
        listChildrenView.add(floatingActionOption)
    }

    private var menuAreOpen = false

    /**
     * The initializer sets the field without calling the setter; the text reaches the button only
     * when init assigns it again.
     */
    var floatingActionMenuText = DEFAULT_TEXT
        set(value) {
            field = value
            binding.extendedFloatingActionButton.text = value
        }

    var floatingActionMenuIcon = DEFAULT_ICON
        set(value) {
            field = value
            binding.extendedFloatingActionButton.setIconResource(value)
        }

    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.FloatingActionMenu, 0, 0).apply {
            try {
                floatingActionMenuText = getString(R.styleable.FloatingActionMenu_setMenuText)
                    ?: DEFAULT_TEXT
                floatingActionMenuIcon =
                    getResourceId(R.styleable.FloatingActionMenu_setMenuIcon, DEFAULT_ICON)

                // Read as a resource id and then resolved with ContextCompat.getColor, so the
                // attribute must reference a color resource; if it is unset, colorPrimary is used.
                val verde = getResourceId(
                    R.styleable.FloatingActionMenu_setMenuBackground,
                    R.color.colorPrimary
                )

                binding.extendedFloatingActionButton.apply {
                    setBackgroundColor(
                        ContextCompat.getColor(
                            context, verde
                        )
                    )
                    // Starts collapsed to its icon; showMenu extends it to show the text.
                    shrink()
                }

            } finally {//encaso de que se líe algoe n el try
                recycle()
            }
        }

        binding.extendedFloatingActionButton.setOnClickListener {
            if (menuAreOpen) hideMenu()
            else if (!menuAreOpen) showMenu()
        }
    }
}
