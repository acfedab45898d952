/*
 * Draws a title and a value as centred text on top of the circular progress drawing of its parent
 * class. The starting strings, colours and text-block height fraction come from XML attributes.
 * onDraw lets the parent paint first, then draws the text only when both strings are non-empty.
 * setText and setTitle store new strings and call invalidate so that the next draw picks them up.
 * Text sizes are worked out from the view height on every draw, so the text scales with the view.
 */
package com.telrira.mygeocell.activities.balance_det_activity

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.TextPaint
import android.util.AttributeSet
import com.telrira.mygeocell.R
import com.telrira.mygeocell.utils.AppUtils
import com.telrira.mygeocell.view.CircularProgressBar

class CircleProgressBarWithText(context: Context, attrs: AttributeSet?) : CircularProgressBar(context, attrs) {

    private var title: String? = ""
    private var value: String? = ""

    /**
     * Fraction of the view height given to the text block. It defaults to 0.7 and the
     * textViewHeightPercent attribute can replace it.
     */
    private var textViewHeightPercent = 0.7f
    private var titleColor = Color.parseColor("#454545")
    private var valueColor = Color.parseColor("#454545")

    override fun onDraw(canvas: Canvas) {
        // The parent draws first, so the text is painted over the progress ring.
        super.onDraw(canvas)
        if (hasTextValue()) {
            drawTextOnCanvas(canvas)
        }
    }

    private fun drawTextOnCanvas(canvas: Canvas) {
        // Example: with a height of 200 and the default 0.7, the text block is 140 px.
        val textViewHeight = (height * textViewHeightPercent).toInt()

        // The text area is split into eighths: the title gets four, the value three
        val textY = (height - textViewHeight) / 2
        // This uses integer division. For 140 each eighth is 17, so the title size is 68 and the
        // value size is 51. textY is (200-140)/2 = 30, so the title baseline is at 98 and a
        // single-line value baseline is at 149.
        val textContainerHeight = textViewHeight / 8
        val titleTextHeight = 4 * textContainerHeight
        val valueTextHeight = 3 * textContainerHeight
        // The y argument is a baseline, and the x is the centre because the paint aligns to
        // CENTER. The title!! here and value!! below cannot fail, because hasTextValue has already
        // required both to be non-null.
        canvas.drawText(title!!, (width / 2).toFloat(), (textY + titleTextHeight).toFloat(), getTitlePaint(titleTextHeight))

        val value = value!!
        if (value.contains("\n")) {
            val valueLines = value.split("\n").toTypedArray()
            // The value height is shared evenly between the lines. For two lines with a value size
            // of 51, each line is 25 px, with baselines at 149 and 174, so extra lines run below
            // the single-line position.
            val oneLineHeight = valueTextHeight / valueLines.size
            for (i in valueLines.indices) {
                canvas.drawText(valueLines[i], (width / 2).toFloat(), (textY + titleTextHeight + valueTextHeight + i * oneLineHeight).toFloat(), getValuePaint(oneLineHeight))
            }
        } else {
            canvas.drawText(value, (width / 2).toFloat(), (textY + titleTextHeight + valueTextHeight).toFloat(), getValuePaint(valueTextHeight))
        }
    }

    /**
     * Creates a new TextPaint on each call, with the text size in pixels equal to the given
     * height.
     */
    private fun getTitlePaint(height: Int): Paint {
        val textPaint = TextPaint()
        textPaint.typeface = AppUtils.getFont(context, -1)
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.color = titleColor
        textPaint.textSize = height.toFloat()
        return textPaint
    }

    /**
     * Same as getTitlePaint except that it uses valueColor.
     */
    private fun getValuePaint(height: Int): Paint {
        val textPaint = TextPaint()
        textPaint.typeface = AppUtils.getFont(context, -1)
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.color = valueColor
        textPaint.textSize = height.toFloat()
        return textPaint
    }

    /**
     * Both strings are required, so a missing title also hides the value.
     */
    private fun hasTextValue(): Boolean {
        return isNotEmpty(title) && isNotEmpty(value)
    }

    private fun isNotEmpty(value: String?): Boolean {
        return value != null && value.isNotEmpty()
    }

    /**
     * invalidate only schedules a redraw; the new text appears on the next onDraw.
     */
    fun setText(title: String?, value: String?) {
        this.title = title
        this.value = value
        invalidate()
    }

    /**
     * Changes only the title and keeps the current value.
     */
    fun setTitle(title: String?) {
        this.title = title
        invalidate()
    }

    init {
        val attributes = context.theme.obtainStyledAttributes(attrs,
                R.styleable.CircleProgressBarWithText,
                0, 0)
        try {
            title = attributes.getString(R.styleable.CircleProgressBarWithText_title_text)
            value = attributes.getString(R.styleable.CircleProgressBarWithText_value_text)
            // The current field values act as fallbacks when an attribute is absent. The title and
            // value have no fallback, and getString gives null when they are missing.
            textViewHeightPercent = attributes.getFloat(R.styleable.CircleProgressBarWithText_textViewHeightPercent,
                    textViewHeightPercent)
            titleColor = attributes.getColor(R.styleable.CircleProgressBarWithText_title_text_color,
                    titleColor)
            valueColor = attributes.getColor(R.styleable.CircleProgressBarWithText_value_text_color,
                    valueColor)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Recycling in finally releases the TypedArray even when reading an attribute throws.
            attributes.recycle()
        }
    }
}
