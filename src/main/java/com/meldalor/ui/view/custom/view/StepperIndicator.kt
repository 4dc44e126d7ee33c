package com.meldalor.ui.view.custom.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.meldalor.R

/**
 * The steps of a process as a row of dots: the steps done and the current one are drawn in the
 * accent colour. It follows the pages of the [viewPager].
 */
class StepperIndicator @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val donePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = ContextCompat.getColor(context, R.color.orange) }
    private val pendingPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = ContextCompat.getColor(context, R.color.text) }
    private val radius = resources.displayMetrics.density * 4

    var stepCount: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    var currentStep: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    private val pageListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            currentStep = position
        }
    }

    var viewPager: ViewPager? = null
        set(value) {
            field?.removeOnPageChangeListener(pageListener)
            field = value
            value?.addOnPageChangeListener(pageListener)
            currentStep = value?.currentItem ?: 0
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
                resolveSize((radius * 4).toInt() + paddingTop + paddingBottom, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (stepCount <= 0) return
        val step = (width - paddingLeft - paddingRight).toFloat() / stepCount
        val cy = paddingTop + (height - paddingTop - paddingBottom) / 2f
        for (i in 0 until stepCount) {
            val cx = paddingLeft + step * i + step / 2
            canvas.drawCircle(cx, cy, radius, if (i <= currentStep) donePaint else pendingPaint)
        }
    }
}
