/*
 * Callback contract that receives the route and source string of a created image.
 */
package sas.sipremcol.co.utils.media.manager

interface MediaListener {
    fun onCreateImage(route: String, source:String)
}
