/*
 * Draws two filled concentric circles centred on anchorView and animates their radii toward a
 * target set by the latest NoiseState. Each acceptNoiseState call cancels the running animator
 * and, if the view is visible, starts a 100 ms animator from the current big radius to the target.
 * The shared update listener passes each frame through calculateRadii and invalidates, and onDraw
 * paints the current radii. The small circle grows at a fixed ratio to the big one but shrinks
 * faster on its own clamped path.
 */
package com.meldalor.event.impl.ui.widget.audio

import android.animation.ValueAnimator
import android.animation.ValueAnimator.AnimatorUpdateListener
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.vo.IColorVO
import com.meldalor.event.api.domain.model.translationagent.audio.NoiseState
import com.meldalor.event.impl.R

class NoiseWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Min radius of the big circle
     */
    private val bigCircleMinRadius: Float

    /**
     * Max radius of the big circle - *bigCircleMinRadius*
     */
    private val minMaxBigCircleRadiusDelta: Float

    /**
     * [endSmallCircleRadius] = [endBigCircleRadius] / [radiusCoef]
     */
    private val radiusCoef: Float

    /**
     * У меленького круга анимация вперёд происходит по размеру большого круга - **[currentBigCircleRadius] / [radiusCoef]**.
     * А назад должен идти быстрее. Значит у него координаты анимации не зависят от большого круга и имеет свои, собственные.
     * Собственные координаты определяются коеффициентом: [backSpeedCoef] * (изменение [currentBigCircleRadius]) / [radiusCoef]
     */
    private val backSpeedCoef: Float

    private val circleColor: Int

    private val paint: Paint

    //region ------------------------------- Animation -----------------------------------
    private var animator: ValueAnimator? = null
    /**
     * Target radius of the big circle
     */
    private var endBigCircleRadius: Float = 0f
    private var currentBigCircleRadius: Float = 0f
    /**
     * Меленький круг рисуется конкретно поверх большого
     */
    private var endSmallCircleRadius: Float = 0f
    private var currentSmallCircleRadius: Float = 0f
    private var animationUpdateListener: AnimatorUpdateListener
    //endregion

    var anchorView: View? = null

    private var noiseState: NoiseState = NoiseState.Absent

    /**
     * Styled attributes fill the val fields, and recycle runs in finally so the TypedArray is
     * released even if a lookup throws. The defaults are 23 dp to 210 dp, ratio 1.4 and shrink
     * factor 2.
     */
    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.NoiseWidget, 0, 0).apply {
            try {
                bigCircleMinRadius = getDimension(R.styleable.NoiseWidget_nw_circleMinRadius, dip(23).toFloat())
                val bigCircleMaxRadius: Float = getDimension(R.styleable.NoiseWidget_nw_circleMaxRadius, dip(210).toFloat())
                minMaxBigCircleRadiusDelta = bigCircleMaxRadius - bigCircleMinRadius
                radiusCoef = getFloat(R.styleable.NoiseWidget_nf_secondCircleRadiusCoef, 1.4f)
                backSpeedCoef = getFloat(R.styleable.NoiseWidget_nf_secondCircleBackSpedCoef, 2f)
                circleColor = getColor(
                    R.styleable.NoiseWidget_nf_circleColor,
                    IColorVO.Attribute(R.attr.color_white_05).get(context)
                )
            } finally {
                recycle()
            }
        }

        paint = Paint().apply {
            color = circleColor
            style = Paint.Style.FILL
        }

        // One listener instance is reused by every animator that startAnimation creates.
        animationUpdateListener = AnimatorUpdateListener { animation ->
            val newRadius = animation.animatedValue as Float
            calculateRadii(newRadius)
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Nothing is drawn until an anchor is set, and the centre is recomputed on every draw.
        anchorView?.let { anchorView ->
            val center = calculateAnchorViewCenter(anchorView)
            canvas?.drawCircle(center.first, center.second, currentBigCircleRadius, paint)
            // This uses the same paint as the big circle, so the small circle only stands out
            // where the colour is translucent.
            canvas?.drawCircle(center.first, center.second, currentSmallCircleRadius, paint)
        }
    }

    override fun onDetachedFromWindow() {
        // Stops animation frames from invalidating the view after it leaves the window.
        animator?.cancel()
        super.onDetachedFromWindow()
    }

    fun acceptNoiseState(newNoiseState: NoiseState) {
        noiseState = newNoiseState
        startAnimation()
    }

    private fun startAnimation() {
        animator?.cancel()
        endBigCircleRadius = getEndRadius(noiseState)
        endSmallCircleRadius = endBigCircleRadius / radiusCoef

        // When hidden, only the targets change, and the current radii keep their values until a
        // later call animates them.
        if (isVisible)
            // Starting from currentBigCircleRadius lets a new state continue from whatever radius
            // is already on screen.
            animator = ValueAnimator.ofFloat(currentBigCircleRadius, endBigCircleRadius).apply {
                duration = NOISE_ANIMATION_DURATION
                addUpdateListener(animationUpdateListener)
                start()
            }
    }

    /**
     * @return pair of X and Y
     */
    private fun calculateAnchorViewCenter(anchorView: View): Pair<Float, Float> {
        val points = IntArray(2)
        anchorView.getLocationOnScreen(points)

        val anchorViewPointX = points[0]
        val anchorViewPointY = points[1]

        // The array is reused for this view's own screen position, and subtracting it gives the
        // anchor's centre in local coordinates. For example, an anchor at (300, 500) sized 100x60,
        // with this view at (0, 400), gives (350, 130).
        getLocationOnScreen(points)
        val ourViewPointX = points[0]
        val ourViewPointY = points[1]

        return Pair(
            (anchorViewPointX - ourViewPointX + anchorView.width / 2).toFloat(),
            (anchorViewPointY - ourViewPointY + anchorView.height / 2).toFloat()
        )
    }

    /**
     * While the small radius is below its target, it follows big/radiusCoef. Otherwise it shrinks
     * by backSpeedCoef times the big step divided by radiusCoef, clamped at its target. With the
     * defaults, big going from 140 to 70 toward an end of 70 cuts a small radius of 100 by
     * 70/1.4*2 = 100, which clamps to the target 50.
     */
    private fun calculateRadii(newCurrentBigCircleRadius: Float) {
        val previousBigCircleRadius = currentBigCircleRadius
        currentBigCircleRadius = newCurrentBigCircleRadius

        when {
            endSmallCircleRadius > currentSmallCircleRadius ->
                // Растет медленее большого
                currentSmallCircleRadius = currentBigCircleRadius / radiusCoef
            currentSmallCircleRadius != endSmallCircleRadius ->
                // Уменьшается быстрее большого, но не меньше конечного значения
                currentSmallCircleRadius = (
                    currentSmallCircleRadius - ((previousBigCircleRadius - newCurrentBigCircleRadius) / radiusCoef * backSpeedCoef)
                    )
                    .coerceAtLeast(endSmallCircleRadius)
        }
    }

    /**
     * Level 0 gives the minimum radius and level 1 the maximum. For example, 0.5 with the defaults
     * gives 23 + 187 * 0.5 = 116.5 dp. Any non-Level state collapses to 0.
     */
    private fun getEndRadius(state: NoiseState) : Float =
        if (state is NoiseState.Level) minMaxBigCircleRadiusDelta * state.level + bigCircleMinRadius else 0f

    companion object {
        private const val NOISE_ANIMATION_DURATION = 100L
    }
}
