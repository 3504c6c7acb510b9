/*
 * Decodes an image file, copies it onto a new bitmap of the same size and config, and draws a
 * block of text lines over it at the top-left or bottom-left corner, optionally on a translucent
 * rectangle and with an outline pass. Setters return the instance so options chain, and they take
 * effect only if called before stampImage, which reads them at draw time and writes into the
 * public bitmap. The rectangle's height is line height times line count plus padding on both
 * sides, and its width comes from the widest line. Each line's baseline is placed inside an equal
 * slice of that rectangle.
 */
package sas.sipremcol.co.solscr.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.TextPaint

import java.io.File

class StampTextIntoImage(imageFile: File) {
    companion object {
        const val POSITION_TOP_LEFT = 1
        const val POSITION_BOTTOM_LEFT = 2
    }

    /**
     * Decoding happens at construction, so the file is read once per instance; bitmap starts blank
     * and holds the stamped result only after stampImage.
     */
    private val src: Bitmap = BitmapFactory.decodeFile(imageFile.path)
    val bitmap = Bitmap.createBitmap(src.width, src.height, src.config)

    private var textList: MutableList<String> = mutableListOf()
    private var textColor = Color.BLACK
    private var textSize = 36f
    private var setStrokeText = false
    private var textStrokeMiter = 10f
    private var textStrokeJoin: Paint.Join = Paint.Join.ROUND
    private var textStrokeWidth = .5f
    private var textStrokeColor = Color.BLUE
    /**
     * Any value other than POSITION_BOTTOM_LEFT keeps the block at the top edge.
     */
    private var position = POSITION_TOP_LEFT
    private var padding = 20f
    private var showBackground = true
    private var backgroundColor = Color.LTGRAY
    private var backgroundAlpha = 220

    fun setTextList(
        mutableList: MutableList<String>
    ): StampTextIntoImage {
        // The caller's list is stored by reference, so changes to it before stampImage show up in
        // the stamp.
        textList = mutableList
        return this
    }

    fun setTextColor(color: Int): StampTextIntoImage {
        textColor = color
        return this
    }

    fun setTextSize(size: Float): StampTextIntoImage {
        textSize = size
        return this
    }

    fun setStrokeText(setStrokeText: Boolean): StampTextIntoImage {
        this.setStrokeText = setStrokeText
        return this
    }

    fun setTextStrokeMiter(miter: Float): StampTextIntoImage {
        this.textStrokeMiter = miter
        return this
    }

    fun setTextStrokeJoin(join: Paint.Join): StampTextIntoImage {
        this.textStrokeJoin = join
        return this
    }

    fun setTextStrokeWidth(width: Float): StampTextIntoImage {
        this.textStrokeWidth = width
        return this
    }

    fun setTextStrokeColor(color: Int): StampTextIntoImage {
        textStrokeColor = color
        return this
    }

    fun setPosition(pos: Int): StampTextIntoImage {
        position = pos
        return this
    }

    fun setPadding(value: Float): StampTextIntoImage {
        padding = value
        return this
    }

    fun setShowBackground(showBackground: Boolean): StampTextIntoImage {
        this.showBackground = showBackground
        return this
    }

    fun setBackgroundColor(color: Int): StampTextIntoImage {
        backgroundColor = color
        return this
    }

    fun setBackgroundAlpha(alpha: Int): StampTextIntoImage {
        backgroundAlpha = alpha
        return this
    }

    /**
     * FILL_AND_STROKE here uses the paint's default stroke width; the separate coloured outline
     * comes from getTextPaintStroke.
     */
    private fun getTextPaint(): TextPaint {
        val textPaint = TextPaint()
        textPaint.style = Paint.Style.FILL_AND_STROKE
        textPaint.color = textColor
        textPaint.textAlign = Paint.Align.LEFT
        textPaint.textSize = textSize
        textPaint.isAntiAlias = true
        return textPaint
    }

    private fun getTextPaintStroke(): TextPaint {
        val textPaint = TextPaint()
        textPaint.style = Paint.Style.STROKE
        textPaint.color = textStrokeColor
        textPaint.textAlign = Paint.Align.LEFT
        textPaint.textSize = textSize
        textPaint.isAntiAlias = true
        textPaint.strokeMiter = textStrokeMiter
        textPaint.strokeJoin = textStrokeJoin
        textPaint.strokeWidth = textStrokeWidth
        return textPaint
    }

    /**
     * Example: descent minus ascent 42, 3 lines and padding 20 give height 42*3+40=166; for the
     * bottom position top becomes src.height-166, so the block sits flush with the bottom edge.
     * The left edge is 0 in both positions.
     */
    private fun getBackgroundRectangle(): RectF {
        val textPaint = getTextPaint()
        val fontMetrics = textPaint.fontMetrics
        val singleTextHeight = fontMetrics.descent - fontMetrics.ascent
        val left = 0f
        var top = 0f
        val right =  getMaxTextWidth() + (padding * 2)
        var bottom =  singleTextHeight * textList.size + (padding * 2)
        if (position == POSITION_BOTTOM_LEFT) {
            top = (src.height - (singleTextHeight * textList.size + (padding * 2)))
            bottom = src.height.toFloat()
        }
        return RectF(left, top, right, bottom)
    }

    /**
     * Measures with the same fill paint that stampImage draws with; an empty list gives 0, so the
     * rectangle is then just 2*padding wide.
     */
    private fun getMaxTextWidth(): Float {
        val textPaint = getTextPaint()
        var maxTextWidth = 0f
        for (text in textList) {
            if (textPaint.measureText(text) > maxTextWidth)
                maxTextWidth = textPaint.measureText(text)
        }
        return maxTextWidth
    }

    fun stampImage(): StampTextIntoImage {
        val canvas = Canvas(bitmap)

        canvas.drawBitmap(src, 0f, 0f, null)

        val textPaint = getTextPaint()

        // Half the line height minus the descent is the offset that moves a baseline from a
        // slice's centre so the glyphs look vertically centred in it.
        val margin = (textPaint.descent() - textPaint.ascent()) / 2 - textPaint.descent()

        val backgroundRect = getBackgroundRectangle()
        if (showBackground) {
            val paint = Paint()
            paint.color = backgroundColor
            paint.alpha = backgroundAlpha
            canvas.drawRect(backgroundRect, paint)
        }

        // Each line gets an equal share of the full rectangle height, padding included; with 2
        // lines and height 124 each slice is 62. For an empty list the loop below does not run, so
        // this value goes unused.
        val interlineSingle = (backgroundRect.bottom - backgroundRect.top) / textList.size




        for ((i, text) in textList.withIndex()) {
            val xPos: Float = (backgroundRect.left) + padding
            // Middle lines sit at the centre of slice i shifted by margin. The first moves down
            // and the last moves up by half the padding, because the slices already include the
            // padding; with top 0, padding 20 and slice 62 they land at 41+margin and 83+margin. A
            // single line adds the full padding to half a slice and skips margin.
            val yPos = when {
                textList.size == 1 -> {
                    (backgroundRect.top) + padding + (interlineSingle / 2)
                }
                i == 0 -> {
                    (backgroundRect.top) + (padding / 2) + (interlineSingle / 2) + margin
                }
                i == textList.size - 1 -> {
                    (backgroundRect.top - (padding / 2)) + (interlineSingle / 2) + (interlineSingle * i) + margin
                }
                else -> {
                    (backgroundRect.top) + (interlineSingle / 2) + (interlineSingle * i) + margin
                }
            }
            // The outline uses the same coordinates and is drawn after the fill so it lies on top;
            // a new stroke paint is built for every line.
            canvas.drawText(text, xPos, yPos, textPaint)
            if (setStrokeText)
                canvas.drawText(text, xPos, yPos, getTextPaintStroke())
        }

        return this
    }
}
