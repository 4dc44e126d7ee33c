/*
 * Draws pulsing rings: equally sized circle views centered in the layout, each scaled up and faded
 * out in an endless loop, with staggered start delays so that one ring follows another. Color,
 * ring count, scale, duration and radius come from the RippleAnimationView styleable, and the
 * defaults come from resources. A single AnimatorSet holds every ring's animators. startAnimation,
 * pauseAnimation and stopAnimation drive it through the isAnimationRunning and isPause flags, so a
 * paused set resumes where it stopped while a stopped set starts again from the beginning.
 */
package com.meldalor.ui.view.custom.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import androidx.core.content.ContextCompat
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.RelativeLayout
import com.meldalor.R
import com.meldalor.android.extension.ui.visible

class RippleAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): RelativeLayout(context, attrs, defStyleAttr) {

    private var rippleColor = ContextCompat.getColor(context, R.color.semitransparent_highlight)
    private var rippleAmount = 4
    private var rippleScale = 6f
    private var rippleDuration = 3000
    private var rippleRadius = 0
    /**
     * The gap between ring start times; with the defaults, 3000 / 4 gives 750 ms.
     */
    private val rippleDelay: Int
    private val rippleParams: LayoutParams
    private val paint: Paint
    private val animatorSet: AnimatorSet
    private val animatorList: ArrayList<Animator>
    private val rippleViewList: ArrayList<RippleView>

    private var isAnimationRunning = false
    private var isPause = false

    init {
        // defaults
        rippleRadius = context.resources.getDimension(R.dimen.ripple_animation_radius_default).toInt()

        // Attributes are read by numeric index, so each index must match that attribute's position
        // in the R.styleable.RippleAnimationView array.
        val a = context.theme.obtainStyledAttributes(
            attrs, R.styleable.RippleAnimationView, 0, 0
        )
        try {
            rippleColor = a.getColor(1, rippleColor)
            rippleAmount = a.getInt(0, rippleAmount)
            rippleScale = a.getFloat(4, rippleScale)
            rippleRadius = a.getDimension(
                3, rippleRadius.toFloat()).toInt()
            rippleDuration = a.getInt(2, rippleDuration)
        } finally {
            a.recycle()
        }

        // A ring amount of 0 from XML makes this integer division throw ArithmeticException.
        rippleDelay = rippleDuration / rippleAmount
        // Each ring view is three radii on each side and centered; at the default scale of 6 it
        // grows to 18 radii across.
        rippleParams = LayoutParams(rippleRadius * 3, rippleRadius * 3)
        rippleParams.addRule(CENTER_IN_PARENT, TRUE)

        paint = Paint()
        paint.isAntiAlias = true
        paint.color = rippleColor

        animatorSet = AnimatorSet()
        animatorSet.duration = rippleDuration.toLong()
        animatorSet.interpolator = AccelerateDecelerateInterpolator()

        animatorList = ArrayList()
        rippleViewList = ArrayList()
        // The range is inclusive, so rippleAmount + 1 rings are created: with the default of 4
        // that is 5 rings, starting at 0, 750, 1500, 2250 and 3000 ms.
        for (i in 0..rippleAmount) {
            val rippleView = RippleView(context)
            addView(rippleView, rippleParams)
            rippleViewList.add(rippleView)

            // The animator resolves the property name to the view's setScaleX setter by
            // reflection; the same applies to ScaleY and Alpha below.
            val scaleXAnimator = ObjectAnimator.ofFloat(rippleView, "ScaleX", 1.0f, rippleScale)
            scaleXAnimator.repeatCount = ValueAnimator.INFINITE
            scaleXAnimator.repeatMode = ValueAnimator.RESTART
            scaleXAnimator.startDelay = (i * rippleDelay).toLong()
            animatorList.add(scaleXAnimator)

            val scaleYAnimator = ObjectAnimator.ofFloat(rippleView, "ScaleY", 1.0f, rippleScale)
            scaleYAnimator.repeatCount = ValueAnimator.INFINITE
            scaleYAnimator.repeatMode = ValueAnimator.RESTART
            scaleYAnimator.startDelay = (i * rippleDelay).toLong()
            animatorList.add(scaleYAnimator)

            val alphaAnimator = ObjectAnimator.ofFloat(rippleView, "Alpha", 1.0f, 0.0f)
            alphaAnimator.repeatCount = ValueAnimator.INFINITE
            alphaAnimator.repeatMode = ValueAnimator.RESTART
            alphaAnimator.startDelay = (i * rippleDelay).toLong()
            animatorList.add(alphaAnimator)
        }
        // The set's duration applies to every child animator, so each ring's cycle lasts
        // rippleDuration, and the offset between rings comes only from the start delays.
        animatorSet.playTogether(animatorList)
    }

    fun startAnimation() {
        // A second call while the animation is running is ignored; after pauseAnimation the set
        // resumes instead of starting again.
        if (!isAnimationRunning) {
            for (rippleView in rippleViewList) {
                rippleView.visible()
            }
            if (isPause) {
                animatorSet.resume()
                isPause = false
            } else
                animatorSet.start()
            isAnimationRunning = true
        }
    }

    fun pauseAnimation() {
        // Pausing when the animation is not running does nothing, so isPause is set only from a
        // running state.
        if (isAnimationRunning) {
            animatorSet.pause()
            isAnimationRunning = false
            isPause = true
        }
    }

    fun stopAnimation() {
        if (isAnimationRunning || isPause) {
            // isPause is cleared here, so stopAnimation after pauseAnimation ends the paused set
            // and a later start begins again from scratch.
            animatorSet.end()
            isAnimationRunning = false
            isPause = false
        }
    }

    /**
     * An inner class, so every ring draws with the outer view's single shared paint and color.
     */
    inner class RippleView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ): View(context, attrs, defStyleAttr) {

        override fun onDraw(canvas: Canvas) {
            // The circle is inscribed in the view's shorter side, with its center at (radius,
            // radius); the integer division drops half a pixel for odd sizes, so a 91-pixel view
            // gives a radius of 45.
            val radius: Float = (Math.min(width, height) / 2).toFloat()
            canvas.drawCircle(radius, radius, radius, paint)
        }

    }
}
