// Stand-in for androidx.navigation's NavController (navigation-runtime is not served by the registry here):
// only what the project calls. It keeps the destinations registered with addDestination and, on navigate,
// runs the one whose id is asked for; an unknown id is refused, as the library refuses an unknown action.
package androidx.navigation

import android.os.Bundle

/**
 * Unlike the library's, needs no Context, keeps no graph or back stack.
 */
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
}
