/*
 * Extension functions that set a card's margins from its list position, giving the outer rows a
 * larger top or bottom margin than the inner rows. The CardView variant also sets a fixed corner
 * radius, and both request a new layout so the change takes effect.
 */
package sas.sipremcol.co.utils.deprecated.utils

import android.content.res.Resources
import android.util.TypedValue
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import com.google.android.material.card.MaterialCardView

fun CardView.setMarginByPosition(position: Int, length: Int, minMargin: Int, maxMargin: Int) {
    // Throws ClassCastException if the card's parent does not supply margin layout params.
    val params = this.layoutParams as ViewGroup.MarginLayoutParams
    params.setMargins(
        (maxMargin * Resources.getSystem().displayMetrics.density).toInt(),
        (if (position == 0) {
            (maxMargin * Resources.getSystem().displayMetrics.density)
        } else {
            (minMargin * Resources.getSystem().displayMetrics.density)
        }).toInt(),
        (maxMargin * Resources.getSystem().displayMetrics.density).toInt(),
        (if (position == length - 1) {
            (maxMargin * Resources.getSystem().displayMetrics.density)
        } else {
            (minMargin * Resources.getSystem().displayMetrics.density)
        }).toInt()
    )
    // The corner radius is 4dp converted with the view's own display metrics, whereas the margins
    // use the system metrics.
    this.radius =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, context.resources?.displayMetrics)
    this.requestLayout()
}

fun MaterialCardView.setMarginByPosition(position: Int, length: Int, minMargin: Int, maxMargin: Int) {
    val params = this.layoutParams as ViewGroup.MarginLayoutParams
    // With length 1 the single row is both first and last, so it gets the large margin on both top
    // and bottom.
    params.setMargins(
        (maxMargin * Resources.getSystem().displayMetrics.density).toInt(),
        (if (position == 0) {
            (maxMargin * Resources.getSystem().displayMetrics.density)
        } else {
            (minMargin * Resources.getSystem().displayMetrics.density)
        }).toInt(),
        (maxMargin * Resources.getSystem().displayMetrics.density).toInt(),
        (if (position == length - 1) {
            (maxMargin * Resources.getSystem().displayMetrics.density)
        } else {
            (minMargin * Resources.getSystem().displayMetrics.density)
        }).toInt()
    )
    this.requestLayout()
}
