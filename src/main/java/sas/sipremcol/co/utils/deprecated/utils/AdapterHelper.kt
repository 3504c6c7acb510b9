/*
 * Computes per-position styling for list items: card margins that widen at the first and last
 * rows, and alternating colors for odd and even rows. Each method is stateless and takes the
 * position from the caller's adapter.
 */
package sas.sipremcol.co.utils.deprecated.utils

import android.content.res.Resources
import android.view.ViewGroup
import com.google.android.material.card.MaterialCardView
import sas.sipremcol.co.utils.R

@Deprecated("Define rules inside an specific adapter for a better performance")
object AdapterHelper {
    fun setMaterialCardViewMarginByPosition(
        materialCardView: MaterialCardView,
        position: Int,
        length: Int,
        minMargin: Int,
        maxMargin: Int
    ) {
        val params = materialCardView.layoutParams as ViewGroup.MarginLayoutParams
        // Margins are given in dp and scaled by the system density. For example, with density 2,
        // min 4, max 8 and length 3, the sides get 16px, row 0 gets top 16 and bottom 8, and row 2
        // gets top 8 and bottom 16.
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
        materialCardView.requestLayout()
    }

    fun getDarkColorByPosition(position: Int, darkColor: Int = R.color.colorBackgroundGrayDark): Int {
        // Returns a color resource id, not a resolved color: odd positive positions get white,
        // while position 0 and negative positions get the dark color.
        return if (position > 0 && position % 2 != 0) {
            android.R.color.white
        } else {
            darkColor
        }
    }

    fun getColorByPosition(position: Int, color1: Int, color2: Int): Int {
        // Position 0 gives color1, 1 gives color2 and 2 gives color1.
        return if (position > 0 && position % 2 != 0) {
            color2
        } else {
            color1
        }
    }
}
