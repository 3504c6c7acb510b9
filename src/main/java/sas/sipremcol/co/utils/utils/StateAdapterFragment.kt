/*
 * Serves a ViewPager2 the fragments given to addFragment, in insertion order; the page count is
 * the list size and each position returns that exact stored instance.
 */
package sas.sipremcol.co.utils.utils

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class StateAdapterFragment
    (fragment: Fragment) : FragmentStateAdapter(fragment) {

    private val fragments : MutableList<Fragment> = mutableListOf()

    fun addFragment(fragment: Fragment) {
        fragments.add(fragment)
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

}
