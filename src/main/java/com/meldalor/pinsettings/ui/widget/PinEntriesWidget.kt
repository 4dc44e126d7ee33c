/*
 * A row of four PIN indicator images that shows how many digits are entered and plays feedback
 * animations. setFilledEntries switches each image between the on and off drawables, but while an
 * animation runs it only records the request in pendingFilledEntriesCount. Each notify method may
 * tint the entries, fills all four, marks an animation as running, and then runs either a spring
 * shake or a stretch-and-shrink ValueAnimator. When the animation finishes,
 * notifyAnimationFinished clears the running flag and applies the pending count, or else the count
 * saved before the animation.
 */
package com.meldalor.pinsettings.ui.widget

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
import com.meldalor.R
import com.meldalor.android.resource.ColorVO
import com.meldalor.utils.getDrawableOrThrow

class PinEntriesWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Kept in left-to-right order, because index i is shown filled exactly when i is below the
     * filled count.
     */
    internal val entryIvs: MutableList<ImageView> = ArrayList(4)
    private var filledEntriesCount = 0

    /**
     * While true, setFilledEntries defers its work instead of changing the icons.
     */
    private var isAnimationRunning = false
    /**
     * Holds only the latest deferred request; null means nothing is waiting.
     */
    private var pendingFilledEntriesCount: Int? = null

    init {
        orientation = HORIZONTAL

        // Dividers appear only between entries, so the four images get gaps between them but none
        // at the outer edges.
        dividerDrawable = ContextCompat.getDrawable(context, R.drawable.space_w_8)
        showDividers = SHOW_DIVIDER_MIDDLE

        gravity = Gravity.CENTER

        // One params object is shared by all four images: wrap width and full widget height.
        val entryLayoutParams = ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)

        repeat(4) {
            val entryImageView = ImageView(context).apply {
                setImageResource(R.drawable.ic_pin_off)
            }

            entryIvs.add(entryImageView)

            addView(entryImageView, entryLayoutParams)
        }
    }

    fun setFilledEntries(filledEntries: Int) {
        // Values outside the range throw IllegalArgumentException before any state changes.
        require(filledEntries in 0..4) {
            "Entries out of bounds. Expected value is [0..4] but was $filledEntries"
        }

        // if animation is in progress - store this value for later
        if (isAnimationRunning) {
            // A later call during the same animation overwrites this value, so only the last
            // request survives.
            pendingFilledEntriesCount = filledEntries
            return
        }

        filledEntriesCount = filledEntries

        // For filledEntries = 2, indices 0 and 1 get the on icon and indices 2 and 3 get the off
        // icon.
        entryIvs.forEachIndexed { i, entryImageView ->
            entryImageView.setImageDrawable(getEntryIcon(isFilled = i < filledEntries))
        }
    }

    fun notifyOnError(onAnimationFinished: () -> Unit = {}) {
        // Change pin entries' color
        setColorFilter(ColorVO.Attribute(R.attr.color_negative).get(context))

        // Captured before all entries are filled, so the shake ends by restoring the user's actual
        // count.
        val targetFilledEntries = filledEntriesCount
        // This call must come before isAnimationRunning is set, otherwise it would be stored as
        // pending instead of filling the entries.
        setFilledEntries(entryIvs.size)
        isAnimationRunning = true

        runSpringAnimation {
            clearColorFilter()

            onAnimationFinished()
            notifyAnimationFinished(targetFilledEntries)
        }
    }

    fun notifyOnCurrentPinAccepted(onAnimationFinished: () -> Unit = {}) {
        runPartialSuccessAnimation(colorFilter = ColorVO.Attribute(R.attr.color_positive).get(context), onAnimationFinished)
    }

    fun notifyOnNewUnconfirmedPinAccepted(onAnimationFinished: () -> Unit = {}) {
        runPartialSuccessAnimation(colorFilter = null, onAnimationFinished)
    }

    fun notifyOnNewConfirmedPinAccepted(onAnimationFinished: () -> Unit = {}) {
        runFinalizingAnimation(colorFilter = null, onAnimationFinished)
    }

    fun notifyOnAuthenticationSucceeded(onAnimationFinished: () -> Unit = {}) {
        runFinalizingAnimation(
            colorFilter = ColorVO.Attribute(R.attr.color_positive).get(context),
            onAnimationFinished
        )
    }

    fun notifyOnSignOut(isTriggeredByError: Boolean, onAnimationFinished: () -> Unit = {}) {
        runFinalizingAnimation(
            colorFilter = if (isTriggeredByError) {
                ColorVO.Attribute(R.attr.color_negative).get(context)
            } else {
                null
            },
            onAnimationFinished
        )
    }

    /**
     * Shared by the two partial-success notifications: an optional tint, all entries filled, a
     * short pulse, then the previous count restored.
     */
    private fun runPartialSuccessAnimation(@ColorInt colorFilter: Int? = null, onAnimationFinished: () -> Unit) {
        colorFilter?.let { setColorFilter(it) }

        val targetFilledEntries = filledEntriesCount
        setFilledEntries(entryIvs.size)
        isAnimationRunning = true

        // The four values are evenly spaced keyframes over 750 ms, so the peak of 1.2 stretch and
        // 1.1 scale sits a third of the way in and the row is back to 1 by two thirds.
        runStretchAndShrinkAnimation(
            duration = 750L,
            stretchFactorValues = floatArrayOf(1f, 1.2f, 1f, 1f),
            scaleFactorValues = floatArrayOf(1f, 1.1f, 1f, 1f),
            onAnimationFinished = {
                onAnimationFinished()

                clearColorFilter()

                notifyAnimationFinished(targetFilledEntries)
            }
        )
    }

    /**
     * Unlike the partial path, no count is saved and the tint is not cleared, so unless a pending
     * value arrives the entries stay filled and tinted.
     */
    private fun runFinalizingAnimation(
        @ColorInt colorFilter: Int? = null,
        onAnimationFinished: () -> Unit = {}
    ) {
        colorFilter?.let { setColorFilter(it) }

        setFilledEntries(entryIvs.size)
        isAnimationRunning = true

        // The last keyframes bring stretch and scale down to 0, so the row ends collapsed.
        runStretchAndShrinkAnimation(
            duration = 1000L,
            stretchFactorValues = floatArrayOf(1f, 1.3f, 0f, 0f),
            scaleFactorValues = floatArrayOf(1f, 1.1f, 1f, 0f),
            onAnimationFinished = {
                onAnimationFinished()

                notifyAnimationFinished()
            }
        )
    }

    /**
     * The parameter shadows the field; a pending value takes priority over it, and if both are
     * null the icons stay as they are.
     */
    private fun notifyAnimationFinished(filledEntriesCount: Int? = null) {
        isAnimationRunning = false

        val targetFilledEntriesCount = pendingFilledEntriesCount ?: filledEntriesCount

        // Runs after the flag is cleared, so setFilledEntries applies the value instead of
        // deferring it again.
        targetFilledEntriesCount?.let { setFilledEntries(it) }

        pendingFilledEntriesCount = null
    }

    private fun getEntryIcon(isFilled: Boolean): Drawable {
        return context.getDrawableOrThrow(
            if (isFilled) R.drawable.ic_pin_on else R.drawable.ic_pin_off
        )
    }

    private fun setColorFilter(@ColorInt colorFilter: Int) {
        entryIvs.forEach {
            it.setColorFilter(colorFilter)
        }
    }

    private fun clearColorFilter() {
        entryIvs.forEach {
            it.clearColorFilter()
        }
    }

    private fun runSpringAnimation(onAnimationFinished: () -> Unit) {
        // With a rest position of 0 and low damping, the row overshoots and swings around 0 a few
        // times before it settles, which gives the shake.
        val springForce = SpringForce(0f).apply {
            stiffness = 1500f
            dampingRatio = 0.2f
        }

        // The property name is only a label: setValue moves every entry by the same offset and
        // getValue reads the first entry as representative.
        SpringAnimation(this, object : FloatPropertyCompat<View>("translationX") {
            override fun setValue(`object`: View, value: Float) {
                entryIvs.forEach {
                    it.translationX = value
                }
            }

            override fun getValue(`object`: View): Float {
                return entryIvs.first().translationX
            }
        }).apply {
            spring = springForce

            // Starts 100 px to the right of the rest position.
            setStartValue(100f)

            // SpringAnimation also calls end listeners when it is cancelled, so cleanup still
            // runs.
            addEndListener { _, _, _, _ ->
                onAnimationFinished()
            }

            start()
        }
    }

    private fun runStretchAndShrinkAnimation(
        duration: Long,
        stretchFactorValues: FloatArray,
        scaleFactorValues: FloatArray,
        onAnimationFinished: () -> Unit
    ) {
        // Integer division: a width of 301 gives 150.
        val pinEntriesWidgetCenterX = width / 2

        val pinEntriesCenters = entryIvs.map { it.x + it.width / 2 }
        // Each entry's center is measured from the widget's middle. For example, x = 40 and width
        // 24 give center 52, and with widget width 300 the offset is 52 - 150 = -98.
        val pinEntriesCentersRelative = pinEntriesCenters.map { it - pinEntriesWidgetCenterX }

        val stretchFactorPropName = "stretch_factor"
        val scaleFactorPropName = "scale_factor"

        // No target object is set; the property values are read by name in the update listener.
        ValueAnimator().apply {
            setValues(
                PropertyValuesHolder.ofFloat(stretchFactorPropName, *stretchFactorValues),
                PropertyValuesHolder.ofFloat(scaleFactorPropName, *scaleFactorValues)
            )

            interpolator = AccelerateDecelerateInterpolator()

            this.duration = duration

            addUpdateListener(
                PinEntriesWidgetRunStretchAndShrinkAnimationInlinedApplyLambda1(
                    this@PinEntriesWidget,
                    stretchFactorPropName,
                    stretchFactorValues,
                    scaleFactorPropName,
                    scaleFactorValues,
                    duration,
                    pinEntriesCentersRelative,
                    pinEntriesWidgetCenterX,
                    onAnimationFinished
                )
            )

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {}

                // Android also calls onAnimationEnd after a cancel, so the finish callback runs in
                // both cases.
                override fun onAnimationEnd(animator: Animator) {
                    onAnimationFinished()
                }

                override fun onAnimationCancel(animator: Animator) {}

                override fun onAnimationRepeat(animator: Animator) {}
            })

            start()
        }
    }
}
