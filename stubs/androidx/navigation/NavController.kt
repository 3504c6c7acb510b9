// Stand-in for androidx.navigation's NavController (navigation-runtime is not served by the registry here):
// only what the project calls. It keeps the destinations registered with addDestination and, on navigate,
// runs the one whose id is asked for; an unknown id is refused, as the library refuses an unknown action.
package androidx.navigation

import android.os.Bundle
import android.view.View

class NavController {
    private val destinations = mutableMapOf<Int, (Bundle?) -> Unit>()

    fun addDestination(id: Int, open: (Bundle?) -> Unit) {
        destinations[id] = open
    }

    fun navigate(resId: Int, args: Bundle?) {
        val open = destinations[resId]
            ?: throw IllegalArgumentException("Navigation action/destination $resId cannot be found")
        open(args)
    }

    companion object {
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
}
