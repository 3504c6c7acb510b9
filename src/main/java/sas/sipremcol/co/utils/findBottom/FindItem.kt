/*
 * A mutable selectable entry whose text fields a search query can match.
 */
package sas.sipremcol.co.utils.findBottom

data class FindItem(
    var id: Long,
    var title: String,
    var desc: String? = null,
    var hint: String? = null,
    var checked: Boolean = false
) {
    /**
     * Case-insensitive substring test on title, desc or hint; a null desc or hint never matches
     * because == true turns null into false, and an empty query matches every item.
     */
    fun matchesQuery(query: String): Boolean {
        return title.contains(query, ignoreCase = true) ||
                desc?.contains(query, ignoreCase = true) == true ||
                hint?.contains(query, ignoreCase = true) == true
    }
}
