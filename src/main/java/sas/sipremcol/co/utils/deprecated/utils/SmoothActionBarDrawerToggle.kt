/*
 * Extends the drawer toggle so it refreshes the options menu when the drawer opens or closes, and
 * defers one action until the drawer stops moving. Callers register the action with runWhenIdle,
 * then open or close the drawer.
 */
package sas.sipremcol.co.utils.deprecated.utils

import android.app.Activity
import android.view.View
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.drawerlayout.widget.DrawerLayout

@Deprecated("Use androidx.appcompat.app.ActionBarDrawerToggle instead")
class SmoothActionBarDrawerToggle(private val activity: Activity,
                                  drawerLayout: DrawerLayout,
                                  toolbar: Toolbar,
                                  openDrawerContentDescRes: Int,
                                  closeDrawerContentDescRes: Int) : ActionBarDrawerToggle(activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes) {
    /**
     * Holds at most one pending action; a later runWhenIdle call replaces an earlier one that has
     * not run.
     */
    private var runnable: Runnable? = null

    override fun onDrawerOpened(drawerView: View) {
        super.onDrawerOpened(drawerView)
        ActivityCompat.invalidateOptionsMenu(activity)
    }

    override fun onDrawerClosed(drawerView: View) {
        super.onDrawerClosed(drawerView)
        ActivityCompat.invalidateOptionsMenu(activity)
    }

    override fun onDrawerStateChanged(newState: Int) {
        super.onDrawerStateChanged(newState)

        // Runs only on a change to idle and then clears, so an action registered while the drawer
        // is already idle waits for the next idle transition.
        if (runnable != null && newState == DrawerLayout.STATE_IDLE) {
            runnable?.run()
            runnable = null
        }
    }

    fun runWhenIdle(runnable: Runnable) {
        this.runnable = runnable
    }
}
