/*
 * Plays a five-step splash animation over two inflated images: one image is swapped through five
 * drawables while the images shrink to 0.97 and finally grow back to full size. At construction,
 * durations come from styleable attributes through createState and acceptState, and acceptState
 * can replace them later. createAnimation builds each step as an AnimatorSet and chains them with
 * playSequentially. Each step's start listener records currentAnimationIndex. stopAnimation pauses
 * and returns that index, which can be passed back to createAnimation to resume at the interrupted
 * step.
 */
package com.meldalor.splash.commons.fon.ui.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import com.meldalor.splash.commons.fon.R

class SplashTextAnimationWidget @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The sequential set last started by createAnimation; it stays null until then, so
     * stopAnimation has nothing to pause before the first call.
     */
    private var textAnimation: Animator? = null

    /**
     * These defaults are the fallbacks createState uses when the XML leaves an attribute unset.
     */
    private var durationFirstItemAnimation: Long = 300L
    private var durationMiddleItemAnimation: Long = 100L
    private var durationLastItemAnimation: Long = 300L

    /**
     * Stays -1 until the first step starts, then holds 1 to 5; pausing does not reset it.
     */
    private var currentAnimationIndex: Int = -1

    private val animatedText: ImageView
    private val mainText: ImageView

    init {
        // Inflation must come before the findViewById calls, or both lookups fail.
        View.inflate(context, R.layout.v_animated_splash, this)

        animatedText = this.findViewById(R.id.animated_text)
        mainText = this.findViewById(R.id.main_text)

        context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.SplashTextAnimationWidget,
                0, 0
        ).apply {
            try {
                // createState reads the current field values as fallbacks before acceptState
                // overwrites them, and the finally block recycles the TypedArray even if reading
                // throws.
                acceptState(createState(this))
            } finally {
                recycle()
            }
        }
    }

    /**
     * New durations only reach animations built by a later createAnimation call; an animation
     * already running keeps the values it was built with.
     */
    fun acceptState(state: SplashTextAnimationVO) {
        this.durationFirstItemAnimation = state.durationFirstItemAnimation
        this.durationMiddleItemAnimation = state.durationMiddleItemAnimation
        this.durationLastItemAnimation = state.durationLastItemAnimation

        invalidate()
    }

    /**
     * Pausing during step 3, for example, returns 3; if no animation was ever created, it returns
     * -1.
     */
    fun stopAnimation(): Int = textAnimation?.let {
        it.pause()
        return@let currentAnimationIndex
    } ?: currentAnimationIndex

    /**
     * startIndex is the value stopAnimation returned: -1 plays all five steps, 1 to 4 drops the
     * steps before that one and replays it, 5 plays nothing and shows the final image.
     */
    fun createAnimation(startIndex: Int = -1) {
        val list = mutableListOf<AnimatorSet>()

        // Play first four animations
        for (animationIndex in 1..4) {

            // With a single target value, each animator runs from the view's current scale to
            // 0.97.
            val textScaleRevert =
                    ObjectAnimator.ofPropertyValuesHolder(animatedText,
                            PropertyValuesHolder.ofFloat(View.SCALE_X, SCALE_VALUE_3_PERCENT),
                            PropertyValuesHolder.ofFloat(View.SCALE_Y, SCALE_VALUE_3_PERCENT))

            val logoScaleRevert =
                    ObjectAnimator.ofPropertyValuesHolder(mainText,
                            PropertyValuesHolder.ofFloat(View.SCALE_X, SCALE_VALUE_3_PERCENT),
                            PropertyValuesHolder.ofFloat(View.SCALE_Y, SCALE_VALUE_3_PERCENT))

            val animatorSet = AnimatorSet()
            // Step 1 shrinks both images over the first duration. Steps 2 to 4 shrink only the
            // text and set no duration of their own.
            if (animationIndex == 1) {
                animatorSet.playTogether(
                        textScaleRevert, logoScaleRevert
                )
                animatorSet.duration = durationFirstItemAnimation
            } else {
                animatorSet.playTogether(
                        textScaleRevert
                )
            }
            // Every step, including the first, waits the middle duration before it begins, so this
            // acts as the pause between images.
            animatorSet.startDelay = durationMiddleItemAnimation

            animatorSet.addListener(
                    object : AnimatorListenerAdapter() {
                        override fun onAnimationStart(animation: Animator) {
                            // revert image scale to default
                            resetScaleImage(animatedText)

                            // The index is recorded when a step starts, so stopAnimation reports
                            // the step that was running, not the last one that finished.
                            currentAnimationIndex = animationIndex

                            when (animationIndex) {
                                1 -> animatedText.setImageResource(R.drawable.first_text_splash_animation)
                                2 -> animatedText.setImageResource(R.drawable.second_text_splash_animation)
                                3 -> animatedText.setImageResource(R.drawable.third_text_splash_animation)
                                4 -> animatedText.setImageResource(R.drawable.fourth_text_splash_animation)
                            }
                        }
                    }
            )


            list.add(animatorSet)
        }

        // Play last animation
        val textScaleRevert =
                ObjectAnimator.ofPropertyValuesHolder(animatedText,
                        PropertyValuesHolder.ofFloat(View.SCALE_X, SCALE_VALUE_3_PERCENT, 1f),
                        PropertyValuesHolder.ofFloat(View.SCALE_Y, SCALE_VALUE_3_PERCENT, 1f))

        val logoScaleRevert =
                ObjectAnimator.ofPropertyValuesHolder(mainText,
                        PropertyValuesHolder.ofFloat(View.SCALE_X, SCALE_VALUE_3_PERCENT, 1f),
                        PropertyValuesHolder.ofFloat(View.SCALE_Y, SCALE_VALUE_3_PERCENT, 1f))

        val lastAnimatorItem = AnimatorSet()
        lastAnimatorItem.playTogether(textScaleRevert, logoScaleRevert)
        lastAnimatorItem.startDelay = durationMiddleItemAnimation
        lastAnimatorItem.duration = durationLastItemAnimation

        lastAnimatorItem.addListener(
                object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        // The index 5 stops at the final image, and createAnimation(5) shows that
                        // image without animating.
                        currentAnimationIndex = 5
                        animatedText.setImageResource(R.drawable.fifth_text_splash_animation)
                    }
                }
        )

        list.add(lastAnimatorItem)

        // startIndex 3, for example, drops steps 1 and 2 and resumes at step 3, so the step that
        // was running when paused is replayed. The value must lie in 0..5 or subList throws.
        if (startIndex != -1 && startIndex != 5) {
            list.subList(0, maxOf(startIndex - 1, 0)).clear()
        } else if (startIndex == 5) {
            list.clear()
            // With every step dropped, the final image is set here, because no listener will run
            // to set it.
            animatedText.setImageResource(R.drawable.fifth_text_splash_animation)
        }

        // The remaining steps play in order; when the list is empty (startIndex 5), the set starts
        // with nothing to play.
        textAnimation = AnimatorSet().apply {
            playSequentially(*list.toTypedArray())
        }.also { it.start() }
    }

    /**
     * Puts the view back to full size before a step swaps in the next image, so each image starts
     * unshrunk.
     */
    fun resetScaleImage(view: View) {
        view.scaleX = 1f
        view.scaleY = 1f
        view.requestLayout()
    }

    companion object {
        /**
         * 0.97 means the images shrink by three percent of their size.
         */
        const val SCALE_VALUE_3_PERCENT = 0.97f
    }

    /**
     * Durations are read as integers and widened to Long; an unset attribute falls back to the
     * current field, which is 300, 100 and 300 during init.
     */
    private fun createState(array: TypedArray): SplashTextAnimationVO = SplashTextAnimationVO(
            durationFirstItemAnimation = array.getInteger(
                    R.styleable.SplashTextAnimationWidget_staw_durationFirstItemAnimation, durationFirstItemAnimation.toInt()
            ).toLong(),
            durationMiddleItemAnimation = array.getInteger(
                    R.styleable.SplashTextAnimationWidget_staw_durationMiddleItemAnimation, durationMiddleItemAnimation.toInt()
            ).toLong(),
            durationLastItemAnimation = array.getInteger(
                    R.styleable.SplashTextAnimationWidget_staw_durationLastItemAnimation, durationLastItemAnimation.toInt()
            ).toLong()
    )
}
