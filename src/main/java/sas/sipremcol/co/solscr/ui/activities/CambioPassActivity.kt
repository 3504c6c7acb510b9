/*
 * Hosts the two-step password reset screen: a ViewPager2 with an info step and a password step,
 * plus two chips that show progress. onCreate first shows an opening-hours notice, creates the
 * pager adapter and preferences, and registers a local receiver. It then binds the views, attaches
 * the adapter and selects step 1. Swiping is disabled. The pager moves to step 2 only when an
 * ACTION_CHANGE_TO_STEP_2 local broadcast arrives. Any exception during setup shows a toast and
 * closes the activity.
 */
package sas.sipremcol.co.solscr.ui.activities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.chip.Chip

import java.io.IOException

import sas.sipremcol.co.solscr.R
import sas.sipremcol.co.solscr.ui.fragments.password.RequestInfoCPFragment
import sas.sipremcol.co.solscr.ui.fragments.password.RequestPasswordCPFragment

class CambioPassActivity : AppCompatActivity(){

    companion object {
        /**
         * SmsReceiver writes the received code under the same file name and code key as literals,
         * so these values must stay in step with it.
         */
        const val SHARED_PREFERENCES_NAME = "change_password"
        const val SHARED_KEY_USER = "pass_user"
        const val SHARED_KEY_CODE = "pass_code"

        /**
         * Must equal the number of positions handled by createFragment, otherwise the pager asks
         * for a position that throws.
         */
        const val SCREENS = 2
        const val SCREEN_ITEM_STEP_1 = 0
        const val SCREEN_ITEM_STEP_2 = 1
        /**
         * Lives in the companion, so it outlives a single activity instance. onPageSelected
         * updates it and setupViewPager restores it.
         */
        var SELECTED_POSITION = 0

        const val STEP_INFO = 1
        const val STEP_PASS = 2

        /**
         * SmsReceiver sends ACTION_CODE_SMS_RECEIVED. This activity's receiver is registered only
         * for ACTION_CHANGE_TO_STEP_2.
         */
        const val ACTION_CODE_SMS_RECEIVED = "sas.sipremcol.co.sol.CODE_SMS_RECEIVED"
        const val ACTION_CHANGE_TO_STEP_2 = "sas.sipremcol.co.sol.CHANGE_TO_STEP_2"
    }

    /** Variable instances (Global) **/
    private lateinit var sharedPreferences: SharedPreferences
    private lateinit var localFragmentPager: LocalFragmentPager
    private lateinit var localBroadcastReceiver: LocalBroadcastReceiver

    /** Objects (global) **/
    private lateinit var viewPager2: ViewPager2
    private lateinit var chipStep1: Chip
    private lateinit var chipStep2: Chip
    /**
     * Holds the chip's original text color so step 2's chip can be reset to it when the pager
     * returns to step 1.
     */
    private var chipTextDefault: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cambio_pass)
        // The order matters: the adapter must exist before instanceObjects attaches it, and the
        // views must exist before loadInformation moves the pager.
        try {
            initializeBaseInformation()
            instanceObjects()
            instanceListeners()
            loadInformation()
        } catch (ex: Exception) {
            ex.printStackTrace()
            Toast.makeText(
                this,
                "Hubo un problema en el proceso principal",
                Toast.LENGTH_LONG
            ).show()
            finish()
        }
    }

    /** Init functions **/
    private fun initializeBaseInformation() {

        // The dialog does not block, so setup continues while it is showing.
        AlertDialog.Builder(this)
            .setIcon(R.drawable.ic_baseline_warning_24_red_light)
            .setTitle("Información")
            .setMessage("El sistema de cambio de contraseñas funciona únicamente en horarios de 8:00 AM, hasta las 9:00 PM.")
            .setPositiveButton("Entendido", null)
            .create()
            .show()

        localFragmentPager = LocalFragmentPager(this@CambioPassActivity)
        sharedPreferences = getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)
        instanceBroadcast()
    }

    private fun instanceObjects() {
        val toolbar: Toolbar = findViewById(R.id.toolbar) as Toolbar
        chipStep1 = findViewById(R.id.chip_step_1)
        chipStep2 = findViewById(R.id.chip_step_2)
        viewPager2 = findViewById(R.id.viewPager2)
        // Captured before setupViewPager registers the page callback, so chipTextDefault!! in the
        // step-1 branch is never null.
        chipTextDefault = chipStep1.textColors.defaultColor

        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(true)
            title = "Restablecer contraseña"
        }
        setupViewPager(viewPager2)
    }

    private fun loadInformation() {
        // Runs after setupViewPager has restored SELECTED_POSITION, so each new activity ends up
        // on step 1.
        viewPager2.currentItem = SCREEN_ITEM_STEP_1
    }

    private fun instanceListeners() {
    }

    private fun setupViewPager(viewPager2: ViewPager2) {
        viewPager2.adapter = localFragmentPager
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // For step 1, only chip 1 is highlighted. For step 2, both chips are highlighted
                // to mark step 1 as completed.
                SELECTED_POSITION = position
                when (position) {
                    SCREEN_ITEM_STEP_1 -> {
                        chipStep1.setChipBackgroundColorResource(R.color.colorSipremBlue)
                        chipStep1.setTextColor(ContextCompat.getColor(this@CambioPassActivity, android.R.color.white))
                        chipStep2.setChipBackgroundColorResource(R.color.colorBackgroundChipDefault)
                        chipStep2.setTextColor(chipTextDefault!!)
                    }
                    SCREEN_ITEM_STEP_2 -> {
                        chipStep1.setChipBackgroundColorResource(R.color.colorSipremBlue)
                        chipStep1.setTextColor(ContextCompat.getColor(this@CambioPassActivity, android.R.color.white))
                        chipStep2.setChipBackgroundColorResource(R.color.colorSipremBlue)
                        chipStep2.setTextColor(ContextCompat.getColor(this@CambioPassActivity, android.R.color.white))
                    }
                }
            }
        })
        // With swiping off, pages change only through code, namely the local broadcast receiver
        // below.
        viewPager2.isUserInputEnabled = false
        viewPager2.currentItem = SELECTED_POSITION
    }


    private fun instanceBroadcast() {
        val intentFilter = IntentFilter()
        intentFilter.addAction(ACTION_CHANGE_TO_STEP_2)
        localBroadcastReceiver = LocalBroadcastReceiver()
        val instance = LocalBroadcastManager.getInstance(this)
        // Registered here and unregistered in onDestroy. LocalBroadcastManager delivers only
        // broadcasts sent inside this app process.
        instance.registerReceiver(localBroadcastReceiver, intentFilter)
    }

    /**
     * The toolbar up arrow closes the screen at once, without the confirmation that the back
     * button shows.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        AlertDialog.Builder(this)
            .setTitle("Confirmación")
            .setMessage("¿Está seguro de querer salir del proceso de cambio de contraseña?")
            .setPositiveButton("Si, salir") { _, _ -> finish() }
            .setNegativeButton("cancelar", null)
            .create()
            .show()
    }

    override fun onDestroy() {
        super.onDestroy()
        val instance = LocalBroadcastManager.getInstance(this)
        instance.unregisterReceiver(localBroadcastReceiver)
    }

    /** Pager adapter classes **/
    inner class LocalFragmentPager(fragmentActivity: FragmentActivity):
        FragmentStateAdapter(fragmentActivity) {

        /**
         * Every fragment the adapter creates is appended and none is removed, so a page that is
         * recreated adds another entry.
         */
        val fragments = mutableListOf<Fragment>()

        override fun getItemCount(): Int = SCREENS

        /**
         * A position outside 0..1 throws. getItemCount returning SCREENS keeps requests within
         * range.
         */
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                SCREEN_ITEM_STEP_1 -> RequestInfoCPFragment.newInstance().apply { fragments.add(this) }
                SCREEN_ITEM_STEP_2 -> RequestPasswordCPFragment.newInstance().apply { fragments.add(this) }
                else -> throw IOException("Invalid fragment position")
            }
        }
    }

    /** Event listener classes **/
    private inner class LocalBroadcastReceiver : BroadcastReceiver() {
        /**
         * Only ACTION_CHANGE_TO_STEP_2 is handled; it jumps to page 1. Other actions are ignored.
         */
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                ACTION_CHANGE_TO_STEP_2 -> viewPager2.currentItem = SCREEN_ITEM_STEP_2
            }
        }
    }
}
