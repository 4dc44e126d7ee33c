/*
 * A carousel tile that switches from an "add to cart" label to an in-cart look with an animation.
 * acceptState styles the label and its background by availability and stores the state. A click on
 * an available item sets hasAddedToCart, then plays three animations together: a width change, a
 * circular reveal and an icon bounce. The listener gets the payload only after the whole set ends.
 * While hasAddedToCart is set, clicks and new states are ignored; resetState clears the flag and
 * restores the initial look, but keeps the stored state.
 */
package com.meldalor.betting2.ui.widget.internal.carousel

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.updateLayoutParams
import com.meldalor.R
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isInvisible
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.android.resource.ColorVO
import com.meldalor.betting2.domain.data.CarouselItemPayload
import com.meldalor.betting2.ui.vo.CarouselItemVO
import com.meldalor.betting2.ui.widget.internal.carousel.helper.BackgroundCreator
import com.meldalor.utils.setScaleXY
import kotlin.math.max

internal class CarouselItemAddToCartWidget : FrameLayout {

    private val mainContainer: View

    private val normalBackground: View
    private val inCartBackground: View
    private val addToCartTv: TextView
    private val inCartContainer: View
    private val addedToCartIv: ImageView

    /**
     * Null until the first acceptState, so clicks before that do nothing.
     */
    private var state: CarouselItemVO.AddToCart? = null
    /**
     * Set at click time, before the animation starts, so taps during the animation are dropped.
     */
    private var hasAddedToCart = false

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        inflate(context, R.layout.vh_bet_carousel_cart_state_toggle, this)

        mainContainer = findViewById(R.id.main_container)

        normalBackground = mainContainer.findViewById(R.id.normal_background)
        inCartBackground = mainContainer.findViewById(R.id.in_cart_background)

        addToCartTv = mainContainer.findViewById(R.id.add_to_cart_tv)
        inCartContainer = mainContainer.findViewById(R.id.in_cart_container)
        addedToCartIv = mainContainer.findViewById(R.id.added_to_cart_iv)

        // Built once here, because its color never depends on the incoming state.
        inCartBackground.background = BackgroundCreator.createBackground(context, ColorVO.Attribute(R.attr.color_positive))
    }

    fun acceptState(state: CarouselItemVO.AddToCart) {
        // The incoming state is dropped entirely, not just its styling, so `state` keeps the value
        // seen at click time until a later acceptState after resetState.
        if (hasAddedToCart) {
            return
        }

        if (state.isAvailable) {
            normalBackground.background = BackgroundCreator.createBackground(
                context,
                ColorVO.Attribute(R.attr.color_100), ColorVO.Attribute(R.attr.color_900)
            )
            addToCartTv.setTextColor(ColorVO.Attribute(R.attr.color_900).get(context))
        } else {
            normalBackground.background = BackgroundCreator.createBackground(
                context,
                ColorVO.Attribute(R.attr.color_100), ColorVO.Attribute(R.attr.color_900_a40)
            )
            addToCartTv.setTextColor(ColorVO.Attribute(R.attr.color_900_a40).get(context))
        }

        this.state = state
    }

    fun setOnItemClickListener(listener: (CarouselItemPayload.AddToCart) -> Unit) {
        mainContainer.setOnClickListener {
            // Copied to a local so the null and availability checks smart-cast, and the same
            // payload is handed to the listener when the animation ends.
            val s = state
            if (s == null || !s.isAvailable || hasAddedToCart) {
                return@setOnClickListener
            }

            hasAddedToCart = true

            // The listener runs from the set's end callback, so it fires only after the longest of
            // the three animations has finished.
            createShowInCartAnimator {
                listener(s.payload)
            }.start()
        }
    }

    fun resetState() {
        hasAddedToCart = false

        // Hides the in-cart views and restores the label, undoing what the animator's start
        // listener did.
        if (!inCartContainer.isInvisible) {
            inCartContainer.visibility = View.INVISIBLE
        }

        if (!inCartBackground.isInvisible) {
            inCartBackground.visibility = View.INVISIBLE
        }

        // Undoes the 0.25 dimming applied when the animation starts.
        normalBackground.alpha = 1f

        if (!addToCartTv.isVisible) {
            addToCartTv.visibility = View.VISIBLE
        }
    }

    /**
     * The width animation is 100 ms, while the reveal and the bounce keep their default durations.
     * The set's end, and so doOnEnd, waits for the longest of the three.
     */
    private fun createShowInCartAnimator(doOnEnd: () -> Unit): Animator {
        val animator = AnimatorSet()
            .apply {
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        normalBackground.alpha = 0.25f
                        if (!inCartContainer.isVisible) {
                            inCartContainer.visibility = View.VISIBLE
                        }
                        if (!addToCartTv.isGone) {
                            // GONE rather than INVISIBLE, so the label stops taking space once the
                            // container goes back to WRAP_CONTENT.
                            addToCartTv.visibility = View.GONE
                        }
                    }

                    override fun onAnimationRepeat(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {}
                    override fun onAnimationCancel(animation: Animator) {}
                })

                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationEnd(animation: Animator) {
                        doOnEnd()
                    }

                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                    override fun onAnimationCancel(animation: Animator) {}
                })
            }

        // The in-cart background becomes visible only when the 100 ms width change ends. Until
        // then the reveal runs on a hidden view.
        val mainContainerWidthChangeAnimation = createMainContainerWidthChangeAnimation {
            if (!inCartBackground.isVisible) {
                inCartBackground.visibility = View.VISIBLE
            }
        }
            .apply {
                duration = 100
            }

        val inCartBgCircularRevealAnimation =
            createInCartBgCircularRevealAnimation()

        val addedToCartViewBounceAnimation =
            createAddedToCartViewBounceAnimation()

        animator.playTogether(
            mainContainerWidthChangeAnimation,
            inCartBgCircularRevealAnimation,
            addedToCartViewBounceAnimation
        )

        return animator
    }

    /**
     * Animates the container from its current width to the width it measures for its content. For
     * example, 120 to 80 px sets the layout width each frame.
     */
    private fun createMainContainerWidthChangeAnimation(onAnimationEnd: (() -> Unit)? = null): Animator {
        // Unspecified width spec: measures the width the content wants
        mainContainer.measure(0, mainContainer.height)

        val valueAnimator = ValueAnimator.ofInt(mainContainer.width, mainContainer.measuredWidth)
            .apply {
                addUpdateListener {
                    val value = it.animatedValue as Int
                    // Each update writes the width through the layout params, which requests a new
                    // layout on every frame.
                    mainContainer.updateLayoutParams {
                        width = value
                    }
                }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationEnd(animation: Animator?) {
                        mainContainer.updateLayoutParams {
                            // Returns to WRAP_CONTENT so later content changes resize the
                            // container on their own rather than staying pinned to the last
                            // animated value.
                            width = ViewGroup.LayoutParams.WRAP_CONTENT
                        }
                        onAnimationEnd?.invoke()
                    }

                    override fun onAnimationRepeat(animation: Animator?) {}
                    override fun onAnimationStart(animation: Animator?) {}
                    override fun onAnimationCancel(animation: Animator?) {}
                })
            }

        return valueAnimator
    }

    private fun createInCartBgCircularRevealAnimation(): Animator {
        // Half of the larger side, using sizes from the current layout. For example, 80x40 px
        // gives a radius of 40, centered at (40, 20) of the in-cart background.
        val clipRadius =
            max(inCartContainer.width, inCartContainer.height) / 2

        val animator = ViewAnimationUtils.createCircularReveal(
            inCartBackground,
            inCartContainer.width / 2,
            inCartContainer.height / 2,
            0f,
            clipRadius.toFloat()
        )

        return animator
    }

    private fun createAddedToCartViewBounceAnimation(): Animator {
        // Keyframes are spaced evenly over the duration. The icon overshoots to 125%, dips to 95%,
        // passes 102.5% and settles at 100%. With the default 300 ms, each step takes 75 ms.
        val animator = ValueAnimator
            .ofFloat(
                1f,
                1.25f,
                0.95f,
                1.025f,
                1f
            )
            .apply {
                addUpdateListener {
                    val value = it.animatedValue as Float
                    addedToCartIv.setScaleXY(value)
                }
            }

        return animator
    }

}
