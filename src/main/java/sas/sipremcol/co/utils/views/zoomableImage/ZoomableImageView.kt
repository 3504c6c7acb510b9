/*
 * Scales and pans the image by editing one Matrix that it sets as the view's imageMatrix. The
 * pinch detector multiplies currentScale by each gesture step, clamped to the allowed range. While
 * zoomed, the touch handler moves the matrix by the finger's travel. The first zoom step switches
 * to MATRIX scale type, starting from the matrix on screen, and reaching MIN_SCALE puts the saved
 * scale type back.
 */
package sas.sipremcol.co.utils.views.zoomableImage

import android.content.Context
import android.graphics.Matrix
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * Image view that zooms with a pinch (up to MAX_SCALE times) and pans while zoomed. Zooming back
 * out to the original size restores the layout's scale type.
 */
class ZoomableImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val zoomMatrix = Matrix()
    /**
     * Read after the parent constructor has run, so it holds the scale type set in the layout.
     */
    private var initialScaleType: ScaleType = scaleType
    private var currentScale = MIN_SCALE
    private val lastTouch = PointF()

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val newScale = (currentScale * detector.scaleFactor).coerceIn(MIN_SCALE, MAX_SCALE)
            if (newScale == MIN_SCALE) {
                resetZoom()
                return true
            }
            if (scaleType != ScaleType.MATRIX) {
                // Zoom starts from what is on screen now.
                initialScaleType = scaleType
                zoomMatrix.set(imageMatrix)
                scaleType = ScaleType.MATRIX
            }
            // Only the change from the current scale is applied. At scale 4, a step of 1.5 is
            // clamped to 5, giving a factor of 1.25 about the fingers' focus point.
            val factor = newScale / currentScale
            currentScale = newScale
            zoomMatrix.postScale(factor, factor, detector.focusX, detector.focusY)
            imageMatrix = zoomMatrix
            return true
        }
    })

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> lastTouch.set(event.x, event.y)
            MotionEvent.ACTION_MOVE -> {
                // Panning is off at the original size and during a pinch. lastTouch is updated on
                // every move, so the next move pans only by the distance since this one.
                if (currentScale > MIN_SCALE && !scaleDetector.isInProgress) {
                    zoomMatrix.postTranslate(event.x - lastTouch.x, event.y - lastTouch.y)
                    imageMatrix = zoomMatrix
                }
                lastTouch.set(event.x, event.y)
            }
            MotionEvent.ACTION_UP -> performClick()
        }
        // Every event is consumed, and each ACTION_UP counts as a click, including the end of a
        // pan.
        return true
    }

    override fun performClick(): Boolean = super.performClick()

    private fun resetZoom() {
        currentScale = MIN_SCALE
        zoomMatrix.reset()
        scaleType = initialScaleType
    }

    companion object {
        private const val MIN_SCALE = 1f
        private const val MAX_SCALE = 5f
    }
}
