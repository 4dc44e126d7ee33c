/*
 * Draws a bar from the left edge whose length is a progress fraction of the view width, filled
 * with a gradient that goes from fully transparent to 20% alpha of a progress color. The color
 * comes from a theme attribute at construction and can be replaced with setProgressColor.
 * updateRect rebuilds the shader and the rect whenever the progress, color or size changes, and
 * onDraw only paints the stored rect.
 */
package com.meldalor.core.impl.fon.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.core.graphics.ColorUtils
import com.solrerix.ui.core.common.vo.IColorVO
import com.meldalor.core.impl.fon.R
import kotlin.math.roundToInt

class TimerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
): View(context, attrs) {

    private val paint = Paint().apply {
        style = Paint.Style.FILL
    }

    private val rect = Rect()

    private var startColor: Int
    private var endColor: Int

    private var progress: Float = 0f

    init {
        val a = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.TimerIndicator,
            0, 0
        )

        // Same base color at alpha 0 and at round(255 * 0.2) = 51, which gives the transparent
        // start and the faint end of the gradient.
        startColor = ColorUtils.setAlphaComponent(
            IColorVO.Attribute(R.attr.color_nav_progress).get(context),
            0
        )
        endColor = ColorUtils.setAlphaComponent(
            IColorVO.Attribute(R.attr.color_nav_progress).get(context),
            (255 * 0.2).roundToInt()
        )

        a.recycle()
    }

    fun setProgressColor(colorVO: IColorVO) {
        startColor = ColorUtils.setAlphaComponent(
            colorVO.get(context),
            0
        )

        endColor = ColorUtils.setAlphaComponent(
            colorVO.get(context),
            (255 * 0.2).roundToInt()
        )

        // Rebuilds the shader but does not invalidate, so the new color appears on the next
        // redraw.
        updateRect(width, height)
    }

    fun setProgress(progress: Float) {
        this.progress = progress
        updateRect(width, height)
        // invalidate is needed because onDraw only paints the stored rect and shader.
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateRect(w, h)
    }

    /**
     * Example: width 400, progress 0.5 gives right 200 and a gradient that ends at x 200. left and
     * top stay 0 from Rect's defaults, so the bar fills the full height.
     */
    private fun updateRect(w: Int, h: Int) {
        val right = progress * w

        paint.shader = LinearGradient(
            0F, 0F,
            progress * width, 0F,
            startColor,
            endColor,
            Shader.TileMode.CLAMP
        )

        with(rect) {
            bottom = h
            // toInt truncates, so 0.3 * 333 = 99.9 becomes 99.
            this.right = right.toInt()
        }
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawRect(rect, paint)
    }
}
