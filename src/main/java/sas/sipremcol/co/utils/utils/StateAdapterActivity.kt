package sas.sipremcol.co.utils.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Adaptador de estado de la actividad para gestionar fragmentos en un ViewPager2.
 *
 * Esta clase permite agregar fragmentos dinámicamente y gestionarlos dentro de un ViewPager2.
 *
 * @param fragmentActivity Actividad que contiene el ViewPager2.
 */
class StateAdapterActivity(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
    /**
     * The adapter holds the fragment instances it returns, so the same object is handed back for a
     * position each time.
     */
    private val mFragment = mutableListOf<Fragment>()

    /**
     * Añade un fragmento a la lista de fragmentos del adaptador.
     *
     * @param fragment Fragmento a agregar.
     */
    fun addFragment(fragment: Fragment) {
        // Does not notify the adapter; callers must add fragments before attaching it or call a
        // notify method.
        mFragment.add(fragment)
    }

    override fun getItemCount(): Int = mFragment.size
    /**
     * Throws IndexOutOfBoundsException for a position past the added fragments.
     */
    override fun createFragment(position: Int): Fragment = mFragment[position]
}
