/*
 * Adjusts its own text size in sizeStep increments, between a minimum and a maximum, so that the
 * text's single-line pixel width fits the available space. That space is the content width from
 * the last onMeasure, multiplied by maxLines under LINE_PRIORITY. Every text change, measure pass,
 * maxLines change and setter runs handleNewText. handleNewText grows or shrinks the size using a
 * separate paint for trial measurements.
 */
package com.meldalor.core.uikit.widgets.textview

import android.content.Context
import android.graphics.Paint
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.IntDef
import com.meldalor.core.uikit.widgets.R
import com.google.android.material.textview.MaterialTextView
import kotlin.math.max
import kotlin.math.min

open class AutoSizeTextView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : MaterialTextView(context, attributeSet, defStyleAttr) {

    /**
     * A copy of the TextView paint used only for trial sizes, so probing never changes the
     * displayed size.
     */
    private val astvPaint = Paint(paint)
    private var currentTextSize: Float = 0F
    private var maxTextSize: Float
    private var minTextSize: Float
    private var maxAvailableWidth = 0
    /**
     * Held as a Long so that width times maxLines cannot overflow even when maxLines is
     * Int.MAX_VALUE. Example: under LINE_PRIORITY, a 300 px width with maxLines 2 gives 600.
     */
    private var maxAvailableSpace: Long = 0
    private var sizeStep: Float

    @AstsPriority
    private var priority: Int = 0

    init {
        context.theme.obtainStyledAttributes(attributeSet, R.styleable.AutoSizeTextView, 0, 0).apply {
            try {
                maxTextSize = getDimension(R.styleable.AutoSizeTextView_astv_maxTextSize, textSize) // defaults to the current TextView text size
                minTextSize = getDimension(R.styleable.AutoSizeTextView_astv_minTextSize, textSize) // defaults to the current TextView text size
                sizeStep = getDimension(R.styleable.AutoSizeTextView_astv_sizeStep, 0F)
                priority = getInt(R.styleable.AutoSizeTextView_astv_priority, 0)

            } finally {
                recycle()
            }
        }
        // Validation runs before the first sizing; the size starts at the maximum, and the watcher
        // below refits the size on every text change.
        checkMaxMinTextSize(maxTextSize, minTextSize)
        checkSizeStep(sizeStep, maxTextSize, minTextSize)
        setCurrentTextSize(maxTextSize)
        addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                handleNewText(text?.toString() ?: "")
            }
        })
    }

    fun setMaxTextSize(textSize: Float) {
        maxTextSize = textSize
        checkMaxMinTextSize(maxTextSize, minTextSize)
        handleNewText(text.toString())
    }

    fun setMinTextSize(textSize: Float) {
        minTextSize = textSize
        checkMaxMinTextSize(maxTextSize, minTextSize)
        handleNewText(text.toString())
    }

    fun setSizeStep(step: Float) {
        sizeStep = step
        checkSizeStep(sizeStep, maxTextSize, minTextSize)
        handleNewText(text.toString())
    }

    fun setPriority(@AstsPriority priority: Int) {
        this.priority = priority
        calculateMaxAvailableSpace()
        handleNewText(text.toString())
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Sizing runs before super.onMeasure so that the measurement uses the newly applied text
        // size.
        maxAvailableWidth = (MeasureSpec.getSize(widthMeasureSpec) - (paddingStart + paddingEnd))
        calculateMaxAvailableSpace()
        handleNewText(text.toString())
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun setMaxLines(maxLines: Int) {
        super.setMaxLines(maxLines)
        calculateMaxAvailableSpace()
        handleNewText(text.toString())
    }

    private fun handleNewText(text: String) {
        // Measured with the view's own paint at the current size; an exactly equal width leaves
        // the size unchanged.
        val measuredWidth = measureTextWidth(paint, text).toLong()

        with(maxAvailableSpace) {
            when {
                measuredWidth < this -> upTextSize(text)
                measuredWidth > this -> downTextSize(text)
            }
        }
    }

    /**
     * Grows the size in sizeStep increments up to maxTextSize and keeps the last size whose next
     * step would reach or exceed the space. Example: current 10, step 2, max 20, text fits only
     * below size 15: 12 fits, 14 fits, 16 does not, so 14 is applied.
     */
    private fun upTextSize(text: String) {
        var oldSize = currentTextSize
        var newSize = min(maxTextSize, currentTextSize + sizeStep)
        astvPaint.textSize = newSize
        var measuredWidth = measureTextWidth(astvPaint, text)

        while (measuredWidth < maxAvailableSpace && oldSize < maxTextSize) {
            oldSize = newSize
            newSize = min(maxTextSize, oldSize + sizeStep)
            astvPaint.textSize = newSize
            measuredWidth = measureTextWidth(astvPaint, text)
        }

        // setTextSize is only called when the chosen size differs from the current one, which
        // avoids a needless relayout.
        if (currentTextSize != oldSize) {
            setCurrentTextSize(oldSize)
        }
    }

    /**
     * Shrinks in sizeStep steps until the width at the tried size fits or minTextSize is reached;
     * a sizeStep of 0 skips the loop. Example: current 20, step 4, min 10, text fits only at 12 or
     * below: 16 is tried and then 12, so 12 is applied.
     */
    private fun downTextSize(text: String) {
        var oldSize = currentTextSize
        var newSize = max(minTextSize, oldSize - sizeStep)
        astvPaint.textSize = currentTextSize
        var measuredWidth = measureTextWidth(astvPaint, text)

        while (sizeStep > 0 && measuredWidth > maxAvailableSpace && oldSize > minTextSize) {
            oldSize = newSize
            newSize = max(minTextSize, oldSize - sizeStep)
            astvPaint.textSize = oldSize
            measuredWidth = measureTextWidth(astvPaint, text)
        }

        if (currentTextSize != oldSize) {
            setCurrentTextSize(oldSize)
        }
    }

    private fun measureTextWidth(paint: Paint, text: String) = paint.measureText(text).toInt()

    private fun setCurrentTextSize(textSize: Float) {
        currentTextSize = textSize
        setTextSizePx(textSize)
    }

    private fun setTextSizePx(textSize: Float) {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }

    private fun calculateMaxAvailableSpace() {
        // Under SIZE_PRIORITY, only the width of one line counts.
        maxAvailableSpace = if (priority == LINE_PRIORITY) maxAvailableWidth.toLong() * maxLines else maxAvailableWidth.toLong()
    }

    /**
     * Throws IllegalStateException on a negative size or on a maximum below the minimum; equal
     * sizes pass.
     */
    private fun checkMaxMinTextSize(maxTextSize: Float, minTextSize: Float) {
        when {
            maxTextSize < 0 || minTextSize < 0 -> throw IllegalStateException("MaxTextSize and MinTextSize should be non-negative")
            maxTextSize < minTextSize -> throw IllegalStateException("MaxTextSize should be greater than MinTextSize")
        }
    }

    /**
     * A step larger than the range fails, so with the default maximum and minimum both equal to
     * the text size, only a step of 0 passes.
     */
    private fun checkSizeStep(sizeStep: Float, maxTextSize: Float, minTextSize: Float) {
        when {
            sizeStep < 0 -> throw IllegalStateException("SizeStep should be non-negative")
            sizeStep > maxTextSize - minTextSize -> throw IllegalStateException("SizeStep should be no more than difference between MaxTextSize and MinTextSize")
        }
    }

    /**
     * Limits priority to SIZE_PRIORITY or LINE_PRIORITY for lint checks.
     */
    @IntDef(SIZE_PRIORITY, LINE_PRIORITY)
    annotation class AstsPriority

    companion object {
        const val SIZE_PRIORITY = 0
        const val LINE_PRIORITY = 1
    }
}
