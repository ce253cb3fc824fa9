/*
 * The constructor reads the three attributes once, measures the label with a paint that copies the
 * field's text size and typeface, and widens the left or right padding by that width. onDraw lets
 * the EditText draw first, then paints the label over it at the edge of the saved padding, on the
 * text baseline. The label's position rests on the padding saved at construction.
 */
package com.bratetra.pilotpro.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.bratetra.pilotpro.R

/**
 * An EditText with a fixed label drawn inside the field (for example the unit "m" after a height),
 * which the user cannot edit and which is not part of getText(). Attributes (styleable
 * FixedEditText): fixedText, fixedTextColor (the text colour when unset) and fixedTextGravity
 * (start, the default, puts the label before the input; end after it). The field's padding on
 * that side grows by the label's width, so input never runs under the label.
 */
class FixedEditText(context: Context, attrs: AttributeSet) : AppCompatEditText(context, attrs) {

    private val fixedText: String
    private val fixedTextColor: Int
    private val fixedAtEnd: Boolean
    private val fixedPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val basePaddingStart: Int
    private val basePaddingEnd: Int

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.FixedEditText)
        fixedText = typedArray.getString(R.styleable.FixedEditText_fixedText) ?: ""
        fixedTextColor = typedArray.getColor(R.styleable.FixedEditText_fixedTextColor, currentTextColor)
        // Gravity value 1 means end; any other value, including the unset default 0, puts the
        // label at the start.
        fixedAtEnd = typedArray.getInt(R.styleable.FixedEditText_fixedTextGravity, 0) == 1
        typedArray.recycle()
        // Saved before the padding is widened, so onDraw can place the label in the space the
        // widening adds.
        basePaddingStart = paddingLeft
        basePaddingEnd = paddingRight
        fixedPaint.textSize = textSize
        fixedPaint.typeface = typeface
        // A space's width keeps the label apart from the input.
        val labelWidth = if (fixedText.isEmpty()) 0 else (fixedPaint.measureText("$fixedText ")).toInt()
        if (fixedAtEnd) {
            setPadding(paddingLeft, paddingTop, basePaddingEnd + labelWidth, paddingBottom)
        } else {
            setPadding(basePaddingStart + labelWidth, paddingTop, paddingRight, paddingBottom)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (fixedText.isEmpty()) {
            return
        }
        fixedPaint.color = fixedTextColor
        // Read again at draw time so a text size changed after construction is followed.
        fixedPaint.textSize = textSize
        // The canvas is scrolled with the text, so the label is placed relative to the scroll.
        val x = if (fixedAtEnd) {
            // The label's right edge meets the saved end padding: width 300, end padding 10 and a
            // label 20 wide give x = scrollX + 270.
            scrollX + width - basePaddingEnd - fixedPaint.measureText(fixedText)
        } else {
            (scrollX + basePaddingStart).toFloat()
        }
        canvas.drawText(fixedText, x, (scrollY + baseline).toFloat(), fixedPaint)
    }
}
