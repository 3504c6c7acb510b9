/*
 * Runs a three-step password reset as ViewPager2 pages whose swiping is turned off, so only code
 * moves between steps. The view model is built from the URL passed in the intent extras, and its
 * step flow sets the current page. Each page change is saved to the shared companion position and
 * recolours three step chips so that only the current one stands out. onCreateViewBinding must run
 * before any chip is recoloured, since it stores the default text colour that disable reuses.
 */
package sas.sipremcol.co.utils.changePass

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.chip.Chip
import kotlinx.coroutines.launch
import sas.sipremcol.co.utils.R
import sas.sipremcol.co.utils.base.BaseActivity
import sas.sipremcol.co.utils.changePass.step1.ChangePassStep1Fragment
import sas.sipremcol.co.utils.changePass.step2.ChangePassStep2Fragment
import sas.sipremcol.co.utils.changePass.step3.ChangePassStep3Fragment
import sas.sipremcol.co.utils.databinding.ActivityChangePassBinding
import sas.sipremcol.co.utils.utils.StateAdapterActivity

class ChangePassActivity: BaseActivity<ChangePassViewModel, ActivityChangePassBinding>()  {

    /**
     * Set from the ARG_URL extra while the binding is built; it stays empty when that extra is
     * absent.
     */
    var url = ""

    /**
     * Built lazily on first access; a missing ARG_URL extra hands the factory an empty string.
     */
    private val viewModel: ChangePassViewModel by viewModels {
        val argUrl = (intent.extras?.getString(ARG_URL)) ?: ""
        ChangePassViewModel.provideFactory(
            argUrl,
            this
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A reset opened anew starts at step 1; a recreated screen keeps SELECTED_POSITION.
        if (savedInstanceState == null) SELECTED_POSITION = STEP_INFO
        super.onCreate(savedInstanceState)
    }

    override fun onCreateViewModel(): ChangePassViewModel {
       return viewModel
    }

    override fun onCreateViewBinding(): ActivityChangePassBinding {

        val binding = ActivityChangePassBinding.inflate(layoutInflater)

        intent.extras?.getString(ARG_URL)?.let { url = it}

        // Pages are added in step order: index 0 matches STEP_INFO, 1 matches STEP_CODE and 2
        // matches STEP_PASS.
        stateAdapter = StateAdapterActivity(this)
        stateAdapter.addFragment(ChangePassStep1Fragment.newInstance())
        stateAdapter.addFragment(ChangePassStep2Fragment.newInstance())
        stateAdapter.addFragment(ChangePassStep3Fragment.newInstance())

        // Read from chipStep1 before any chip is recoloured, so this is the layout's own text
        // colour; disable's non-null assertion throws if it runs before this line.
        chipTextDefault = binding.chipStep1.textColors.defaultColor

        setSupportActionBar(binding.toolbar)
        supportActionBar?.let {
            it.title = getString(R.string.restablecer_contrase_a)
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
        }

        binding.viewPager2.apply {
            adapter = stateAdapter
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // SELECTED_POSITION is stored in the companion object, so a recreated
                    // screen reopens on the step reached.
                    SELECTED_POSITION = position
                    manageChips(SELECTED_POSITION)
                }
            })
            // With swiping off, pages change only through the setCurrentItem calls in
            // setupBinding.
            isUserInputEnabled = false
        }


        return binding
    }

    override fun setupBinding() {
        // Restores the page kept in SELECTED_POSITION once binding is set, as manageChips reads it;
        // at 0 no page change is reported, so the chips keep their layout colours until a step changes.
        binding.viewPager2.setCurrentItem(SELECTED_POSITION)
        // Each index the view model emits moves the pager to that page, which fires onPageSelected
        // and recolours the chips.
        lifecycleScope.launch {
            viewModel.step.collect {
                binding.viewPager2.setCurrentItem(it)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow closes this screen.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun manageChips(position: Int) {
        // A position outside 0 to 2 matches no branch and leaves the chips unchanged.
        when(position) {
            STEP_INFO -> {
                enable(binding.chipStep1)
                disable(binding.chipStep2)
                disable(binding.chipStep3)
            }
            STEP_CODE -> {
                disable(binding.chipStep1)
                enable(binding.chipStep2)
                disable(binding.chipStep3)
            }
            STEP_PASS -> {
                disable(binding.chipStep1)
                disable(binding.chipStep2)
                enable(binding.chipStep3)
            }
        }
    }

    /**
     * The current step's chip gets the blue background and white text.
     */
    private fun enable(chip: Chip) {
        chip.setChipBackgroundColorResource(R.color.colorSipremBlue)
        chip.setTextColor(ContextCompat.getColor(this, android.R.color.white))
    }

    /**
     * Other steps go back to the light background and the saved default text colour.
     */
    private fun disable(chip: Chip) {
        chip.setChipBackgroundColorResource(R.color.colorBackgroundLight)
        chip.setTextColor(chipTextDefault!!)
    }

    companion object {
        /**
         * Lives in the companion, so every instance in the process shares it; it is not written to
         * the saved-state Bundle.
         */
        var SELECTED_POSITION = 0
        const val ARG_URL = "arg_url"

        const val STEP_INFO = 0
        const val STEP_CODE = 1
        const val STEP_PASS = 2
    }

    private lateinit var stateAdapter: StateAdapterActivity

    /**
     * Null until onCreateViewBinding records chipStep1's default text colour.
     */
    private var chipTextDefault: Int? = null
}
