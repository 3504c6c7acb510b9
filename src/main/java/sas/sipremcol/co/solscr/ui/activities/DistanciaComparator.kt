/*
 * Sorts ItemTransfo by ascending distancia using compareValues, which places a null distancia
 * first.
 */
package sas.sipremcol.co.solscr.ui.activities

import java.util.Comparator

import sas.sipremcol.co.solscr.domain.models.ItemTransfo

class DistanciaComparator: Comparator<ItemTransfo> {
    override fun compare(o: ItemTransfo, o1: ItemTransfo): Int = compareValues(o.distancia, o1.distancia)
}
