package sas.sipremcol.co.utils.deprecated.utils

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import sas.sipremcol.co.utils.R

@Deprecated("It is recommended to use Jetpack Navigation or to implement fragment transactions directly.")
object FragmentUtils {
    /**
     * Switch between fragment fading
     * @param fragmentManager Manager to switch between the fragments
     * @param container new fragment container
     * @param fragment new fragment
     * @param tag tag associated to new fragment
     * */
    fun commitFragmentFaded(
        fragmentManager: FragmentManager,
        container: Int,
        fragment: Fragment,
        tag: String
    ){
        // The transaction is posted to the main looper, so it runs later and not during the call;
        // a state loss at that point makes commit() throw.
        Handler(Looper.getMainLooper()).post {
            fragmentManager
                .beginTransaction()
                .setCustomAnimations(R.anim.fragment_animation_in_fade, R.anim.fragment_animation_out_fade)
                .replace(container, fragment, tag)
                .commit()
        }
    }

}
