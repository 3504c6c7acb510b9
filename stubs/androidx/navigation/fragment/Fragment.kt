// Stand-in for androidx.navigation.fragment's findNavController (navigation-fragment is not served by the
// registry here): the NavController of the nearest view above the fragment's, or IllegalStateException.
package androidx.navigation.fragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation

/**
 * Views only; the library first checks parent NavHostFragments.
 */
fun Fragment.findNavController(): NavController =
    Navigation.find(view)
        ?: throw IllegalStateException("Fragment $this does not have a NavController set")
