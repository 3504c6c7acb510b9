/*
 * A composite view that swaps a button for a progress display and then a success image, driven by
 * changeState. The layout is inflated into this ConstraintLayout at construction, and every method
 * works through that one binding. State changes only set visibility, alpha, offset and enabled
 * flags, mostly applied when a 250 ms animation ends.
 */
package sas.sipremcol.co.utils.views.loadingBtn

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import sas.sipremcol.co.utils.databinding.LayoutButtonLoadingBinding

class LoadingButton(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The one- and two-argument forms give layout inflation and Java code the constructors they
     * call.
     */
    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    /**
     * Label shown until setText replaces it.
     */
    private val btnText = "Loading"

    /**
     * Records the last requested state; it changes as soon as changeState is called, before any
     * animation ends.
     */
    var state = State.IDLE
        private set

    /**
     * Passing this as parent attaches the inflated layout directly into this view.
     */
    private val binding = LayoutButtonLoadingBinding.inflate(
        LayoutInflater.from(context),
        this
    ).also {
        it.materialButton.text = btnText
    }

    fun setText(value: String) {
        binding.materialButton.text = value
    }

    fun changeState(state: State) {
        this.state = state
        // Distance the button slides down while fading out for PROGRESS; IDLE and FAIL slide it
        // back to 0.
        val h = 150f
        when (state) {
            State.IDLE -> {
                binding.apply {
                    materialButton.apply {
                        visibility = View.VISIBLE
                        alpha = 0f
                        animate()
                            .setDuration(250)
                            .translationY(0f)
                            .alpha(1f)
                            .withEndAction {
                                // Re-enabling and resetting the bar and percent text to 0 wait
                                // until the fade-in ends.
                                materialButton.isEnabled = true
                                textPercent.text = "0 %"
                                progressBar.apply {
                                    visibility = View.VISIBLE
                                    setProgress(0, false)
                                }
                            }
                            .start()
                    }
                }
            }

            State.PROGRESS -> {
                binding.apply {
                    materialButton.apply {
                        visibility = View.VISIBLE
                        alpha = 1f
                        animate()
                            .setDuration(250)
                            .alpha(0f)
                            .translationY(h)
                            .withEndAction {
                                // The button is hidden and disabled only after its 250 ms fade-out
                                // completes.
                                visibility = View.GONE
                                isEnabled = false
                            }
                            .start()
                    }
                }
            }

            State.OK -> {
                binding.apply {
                    materialButton.apply {
                        // The button disappears at once; only the progress group fades, and the
                        // image appears after it is gone.
                        visibility = View.GONE
                        isEnabled = false
                    }
                    progress.animate()
                        .setDuration(250)
                        .alpha(0f)
                        .withEndAction {
                            progress.visibility = View.GONE
                            imageOk.visibility = View.VISIBLE
                        }
                        .start()
                }
            }

            State.FAIL -> {
                binding.apply {

                    materialButton.apply {
                        visibility = View.VISIBLE
                        alpha = 0f
                        animate()
                            .setDuration(250)
                            .translationY(0f)
                            .alpha(1f)
                            .withEndAction {
                                // Same end state as IDLE: the button is clickable again and
                                // progress reads 0 %.
                                materialButton.isEnabled = true
                                textPercent.text = "0 %"
                                progressBar.apply {
                                    visibility = View.VISIBLE
                                    setProgress(0, false)
                                }
                            }
                            .start()
                    }
                }
            }
        }
    }

    fun setProgress(progress: Int) {
        // Animates the bar and shows the raw value with a percent sign, so 42 gives 42 %; no
        // clamping is applied here.
        binding.progressBar.setProgress(progress, true)
        binding.textPercent.text = "$progress %"
    }

    fun setButtonClickListener(callback: (View) -> Unit) {
        // Replaces any earlier listener on the inner button and forwards the clicked view.
        binding.materialButton.setOnClickListener { callback(it) }
    }

    enum class State {
        IDLE,
        PROGRESS,
        OK,
        FAIL
    }
}
