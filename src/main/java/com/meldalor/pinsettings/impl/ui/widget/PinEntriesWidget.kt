/*
 * Shows a row of four PIN indicator icons that light up to match the digits entered, and plays
 * feedback animations: a horizontal spring shake on error, a stretch-and-return pulse on partial
 * success, and a stretch that collapses all icons to the center on finalize. Each notify method
 * optionally tints the icons, lights all four, sets the running flag, then starts an animation.
 * While the flag is set, setFilledEntries only records the requested count as pending. The end
 * callback runs the caller's callback and then clears the flag, applying the pending count or, for
 * error and partial success, the count captured before the animation.
 */
package com.meldalor.pinsettings.impl.ui.widget

import android.animation.Animator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.dynamicanimation.animation.FloatPropertyCompat
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import com.solrerix.ui.core.common.ext.getDrawableOrThrow
import com.solrerix.ui.core.common.ext.setScaleXY
import com.solrerix.ui.core.common.vo.IColorVO
import com.meldalor.pinsettings.impl.R

/**
 * Fixes both how many icons init builds and the upper bound setFilledEntries accepts.
 */
private const val ENTRIES_COUNT = 4
private const val ANIMATION_DURATION_PARTIAL_SUCCESS = 750L
private const val ANIMATION_DURATION_FINALIZE = 1_000L

class PinEntriesWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Icons in left-to-right order; an icon's index decides whether it is lit (index below the
     * filled count) and which offset it gets in the stretch animation.
     */
    private val entryIvs = ArrayList<ImageView>(ENTRIES_COUNT)

    private var isAnimationRunning = false
    private var filledEntriesCount = 0
    /**
     * Only the last count requested during an animation is kept, since each call overwrites it;
     * null means nothing was requested.
     */
    private var pendingFilledEntriesCount: Int? = null

    init {
        orientation = HORIZONTAL
        dividerDrawable = ContextCompat.getDrawable(context, R.drawable.space_w_8)
        showDividers = SHOW_DIVIDER_MIDDLE
        gravity = Gravity.CENTER
        // One LayoutParams instance is shared by all four icons; spacing comes from the middle
        // dividers, not from margins.
        val layoutParams = ViewGroup.LayoutParams(
            /* width = */ ViewGroup.LayoutParams.WRAP_CONTENT,
            /* height = */ ViewGroup.LayoutParams.MATCH_PARENT
        )
        repeat(ENTRIES_COUNT) {
            val iv = ImageView(context).apply {
                setImageResource(R.drawable.ic_pin_off)
            }
            entryIvs.add(iv)
            addView(iv, layoutParams)
        }
    }

    /**
     * Counts outside 0..4 throw IllegalArgumentException even mid-animation. Example: 2 lights
     * indexes 0 and 1 and turns off 2 and 3.
     */
    fun setFilledEntries(filledEntriesCount: Int) {
        require(filledEntriesCount in 0..ENTRIES_COUNT) {
            "Entries out of bounds. Expected value is [0..$ENTRIES_COUNT] but was $filledEntriesCount"
        }

        if (isAnimationRunning) {
            pendingFilledEntriesCount = filledEntriesCount
        } else {
            // Qualified because the parameter shadows the property of the same name.
            this@PinEntriesWidget.filledEntriesCount = filledEntriesCount
            entryIvs.forEachIndexed { index, iv ->
                iv.setImageDrawable(getEntryIcon(index < filledEntriesCount))
            }
        }
    }

    /**
     * Tints red and shakes; on spring end the tint is cleared before the caller's callback runs,
     * then the count is restored.
     */
    fun notifyOnError(onAnimationFinished: () -> Unit = {}) {
        val colorFilter = IColorVO.Attribute(R.attr.color_accent_negative_100).get(context)
        setColorFilter(colorFilter)

        // Captured before setFilledEntries overwrites filledEntriesCount with 4.
        val frozenState = filledEntriesCount
        // Lighting all four entries must happen before the animation starts, while
        // isAnimationRunning is still false, so this call is drawn instead of stored as pending.
        setFilledEntries(ENTRIES_COUNT)
        isAnimationRunning = true

        runSpringAnimation {
            clearColorFilter()

            onAnimationFinished()

            notifyAnimationFinished(frozenState)
        }
    }

    /**
     * Green pulse that returns the icons to their layout positions and restores the earlier count.
     */
    fun notifyOnCurrentPinAccepted(onAnimationFinished: () -> Unit = {}) {
        val colorFilter = IColorVO.Attribute(R.attr.color_accent_positive_100).get(context)
        runPartialSuccessAnimation(
            colorFilter = colorFilter,
            onAnimationFinished = onAnimationFinished
        )
    }

    /**
     * Same pulse as above but with whatever tint the icons already have.
     */
    fun notifyOnNewUnconfirmedPinAccepted(onAnimationFinished: () -> Unit = {}) {
        runPartialSuccessAnimation(
            onAnimationFinished = onAnimationFinished
        )
    }

    fun notifyOnNewConfirmedPinAccepted(onAnimationFinished: () -> Unit = {}) {
        runFinalizingAnimation(
            onAnimationFinished = onAnimationFinished
        )
    }

    /**
     * Green collapse; the tint is not cleared afterwards.
     */
    fun notifyOnAuthenticationSucceeded(onAnimationFinished: () -> Unit = {}) {
        val colorFilter = IColorVO.Attribute(R.attr.color_accent_positive_100).get(context)
        runFinalizingAnimation(
            colorFilter = colorFilter,
            onAnimationFinished = onAnimationFinished
        )
    }

    /**
     * Collapse tinted red only when triggered by an error; otherwise the current tint is kept.
     */
    fun notifyOnSignOut(isTriggeredByError: Boolean, onAnimationFinished: () -> Unit = {}) {
        val colorFilter = when {
            isTriggeredByError -> {
                IColorVO.Attribute(R.attr.color_accent_negative_100).get(context)
            }

            else -> null
        }

        runFinalizingAnimation(
            colorFilter = colorFilter,
            onAnimationFinished = onAnimationFinished
        )
    }

    /**
     * Over 750 ms the keyframes go stretch 1 → 1.2 → 1 → 1 and scale 1 → 1.1 → 1 → 1, so icons end
     * at their original position and size.
     */
    private fun runPartialSuccessAnimation(
        colorFilter: Int? = null,
        onAnimationFinished: () -> Unit
    ) {
        if (colorFilter != null) setColorFilter(colorFilter)

        val frozenState = filledEntriesCount
        setFilledEntries(ENTRIES_COUNT)
        isAnimationRunning = true

        runStretchAndShrinkAnimation(
            durationMills = ANIMATION_DURATION_PARTIAL_SUCCESS,
            stretchFactorValues = floatArrayOf(1f, 1.2f, 1f, 1f),
            scaleFactorValues = floatArrayOf(1f, 1.1f, 1f, 1f),
            onAnimationFinished = partialSuccessAnimationListener(onAnimationFinished, frozenState)
        )
    }

    /**
     * Stretch ends at 0, putting every icon center on the widget center, and scale ends at 0. The
     * listener neither clears the tint nor restores the earlier count, so icons stay collapsed,
     * invisible and lit unless a later call changes them.
     */
    private fun runFinalizingAnimation(
        colorFilter: Int? = null,
        onAnimationFinished: () -> Unit = {}
    ) {
        if (colorFilter != null) setColorFilter(colorFilter)

        setFilledEntries(ENTRIES_COUNT)
        isAnimationRunning = true

        runStretchAndShrinkAnimation(
            durationMills = ANIMATION_DURATION_FINALIZE,
            stretchFactorValues = floatArrayOf(1f, 1.3f, 0f, 0f),
            scaleFactorValues = floatArrayOf(1f, 1.1f, 1f, 0f),
            onAnimationFinished = finalizingAnimationListener(onAnimationFinished)
        )
    }

    private fun partialSuccessAnimationListener(
        onAnimationFinished: () -> Unit,
        frozenState: Int
    ) = {
        clearColorFilter()
        onAnimationFinished()
        notifyAnimationFinished(frozenState)
    }

    private fun finalizingAnimationListener(onAnimationFinished: () -> Unit) = {
        onAnimationFinished()
        notifyAnimationFinished()
    }

    /**
     * The flag is cleared first so the following setFilledEntries redraws instead of storing a new
     * pending value. A pending count wins over frozenState. Example: frozenState 2 and no pending
     * count leaves two icons lit.
     */
    internal fun notifyAnimationFinished(frozenState: Int) {
        isAnimationRunning = false
        pendingFilledEntriesCount?.let(::setFilledEntries) ?: setFilledEntries(frozenState)
        pendingFilledEntriesCount = null
    }

    /**
     * Without a frozen count, all four icons stay lit unless a count arrived during the animation.
     */
    internal fun notifyAnimationFinished() {
        isAnimationRunning = false
        pendingFilledEntriesCount?.let(::setFilledEntries)
        pendingFilledEntriesCount = null
    }

    private fun getEntryIcon(isOn: Boolean): Drawable =
        context.getDrawableOrThrow(if (isOn) R.drawable.ic_pin_on else R.drawable.ic_pin_off)

    private fun setColorFilter(@ColorInt color: Int) {
        entryIvs.forEach { it.setColorFilter(color) }
    }

    internal fun clearColorFilter() {
        entryIvs.forEach { it.clearColorFilter() }
    }

    /**
     * Starts at 100 px translation and springs back to 0. A damping ratio of 0.2 is underdamped,
     * so the row overshoots 0 several times before settling, which produces the shake.
     */
    private fun runSpringAnimation(onAnimationFinished: () -> Unit) {
        val springForce = SpringForce(0f).apply {
            stiffness = 1_500f
            dampingRatio = 0.2f
        }
        val springAnimation = SpringAnimation(
            this,
            object : FloatPropertyCompat<View>("translationX") {
                // Reads the first icon and writes every icon, so the four move together; the view
                // passed in is ignored.
                override fun getValue(`object`: View?): Float = entryIvs.first().translationX

                override fun setValue(`object`: View?, value: Float) {
                    entryIvs.forEach { it.translationX = value }
                }
            }
        )
        springAnimation.spring = springForce
        springAnimation.setStartValue(100f)
        springAnimation.addEndListener { _, _, _, _ -> onAnimationFinished() }
        springAnimation.start()
    }

    private fun runStretchAndShrinkAnimation(
        durationMills: Long,
        stretchFactorValues: FloatArray,
        scaleFactorValues: FloatArray,
        onAnimationFinished: () -> Unit
    ) {
        // Uses integer halves of the widget and icon widths. Example: width 200 and an icon at x
        // 20 with width 40 gives center 40 and offset -60; at stretch 1.2 the center becomes -72 +
        // 100 = 28, so x = 8.
        val halfWidth = width / 2
        // Entry centers relative to the horizontal center of the widget
        val entryCentersX = entryIvs
            .map { it.x + (it.width / 2) }
            .map { entryCenterX -> entryCenterX - halfWidth }

        val animator = ValueAnimator()
        animator.setValues(
            PropertyValuesHolder.ofFloat("stretch_factor", *stretchFactorValues),
            PropertyValuesHolder.ofFloat("scale_factor", *scaleFactorValues)
        )
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.duration = durationMills
        // Each frame derives positions from the offsets captured at start, not from current x, so
        // frames do not compound.
        animator.addUpdateListener { valueAnimator ->
            val stretchFactor = valueAnimator.getAnimatedValue("stretch_factor") as Float
            val scaleFactor = valueAnimator.getAnimatedValue("scale_factor") as Float

            val entryCentersXUpdated = entryCentersX
                .map { it * stretchFactor + halfWidth }

            entryIvs.forEachIndexed { index, iv ->
                val entryCenterXUpdated = entryCentersXUpdated[index]
                iv.x = entryCenterXUpdated - (iv.width / 2)
                iv.setScaleXY(scaleFactor)
            }

            this@PinEntriesWidget.invalidate()
        }
        // Android's Animator also calls onAnimationEnd after a cancel, so the finish callback runs
        // in that case too.
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
            }
            override fun onAnimationEnd(animator: Animator) {
                onAnimationFinished()
            }
            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}
        })
        animator.start()
    }
}
