/*
 * Layout variants the adapter passes to each view holder when binding.
 */
package sas.sipremcol.co.utils.media.adapter

enum class MediaFileAdapterStyle {
    ClassicGridMatchParent,
    ClassicHorizontalWrapContent,
}
