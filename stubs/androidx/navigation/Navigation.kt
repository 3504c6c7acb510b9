// Stand-in for androidx.navigation's Navigation (navigation-runtime is not served by the registry here): only
// what the project and its tests call. A NavHost sets its NavController on its view; the fragments inside find it
// by walking up from their own view.
package androidx.navigation

import android.view.View

object Navigation {
    /**
     * Held in this map, not in the view tag the library's Navigation sets.
     */
    private val hosts = java.util.WeakHashMap<View, NavController>()

    /** Hands [controller] to the fragments shown inside [view], as a NavHost does. */
    @JvmStatic
    fun setViewNavController(view: View, controller: NavController) {
        hosts[view] = controller
    }

    internal fun find(view: View?): NavController? {
        var v: Any? = view
        while (v is View) {
            hosts[v]?.let { return it }
            v = v.parent
        }
        return null
    }
}
