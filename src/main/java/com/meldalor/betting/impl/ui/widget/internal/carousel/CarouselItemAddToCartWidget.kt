/*
 * Renders a carousel tile with an "add to cart" button that, on click, animates into an in-cart
 * look and only then reports the item's payload. acceptState colours the button from the item's
 * availability, and setOnItemClickListener starts the animation on a valid click. The shared flag
 * hasAddedToCart stops both further clicks and further acceptState calls until resetState is
 * called. The animation runs three animators together: the container shrinks or grows to the width
 * of the in-cart content, a circle reveals the positive-accent background, and the check icon
 * bounces.
 */
package com.meldalor.betting.impl.ui.widget.internal.carousel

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
import com.solrerix.ui.core.common.ext.applyToLayoutParams
import com.solrerix.ui.core.common.ext.isInvisible
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.setScaleXY
import com.solrerix.ui.core.common.vo.IColorVO
import com.meldalor.betting.api.domain.data.CarouselItemPayload
import com.meldalor.betting.commons.ui.vo.CarouselItemVO
import com.meldalor.betting.impl.fon.R
import com.meldalor.coupon.commons.ui.helper.BackgroundCreator
import kotlin.math.max

/**
 * Carousel item widget that shows an item's state (see [CarouselItemVO.AddToCart]) using a "Add to cart" button.
 * When a user clicks the button, it changes appearance to indicate the item is added to cart.
 * */
internal class CarouselItemAddToCartWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Must come before the property initializers below, because Kotlin runs initializers in
     * declaration order and the findViewById calls need the inflated views.
     */
    init {
        inflate(context, R.layout.vh_bet_carousel_cart_state_toggle, this)
    }

    private val mainContainer: View = findViewById(R.id.main_container)
    private val normalBackground: View = mainContainer.findViewById(R.id.normal_background)
    private val inCartBackground: View = mainContainer.findViewById(R.id.in_cart_background)
    private val addToCartTv: TextView = mainContainer.findViewById(R.id.add_to_cart_tv)
    private val inCartContainer: View = mainContainer.findViewById(R.id.in_cart_container)
    private val addedToCartIv: ImageView = mainContainer.findViewById(R.id.added_to_cart_iv)

    /**
     * Last state passed to acceptState; the click handler reads its availability and payload.
     */
    private var state: CarouselItemVO.AddToCart? = null
    /**
     * Set by a valid click and cleared only by resetState; while true, acceptState and further
     * clicks do nothing.
     */
    private var hasAddedToCart: Boolean = false

    /**
     * Placed after the view fields so inCartBackground is already assigned.
     */
    init {
        inCartBackground.background = BackgroundCreator.createBackground(
            context,
            IColorVO.Attribute(R.attr.color_accent_positive_100),
        )
    }

    /**
     * Ignored once the item is in the cart, so a state arriving during or after the animation
     * cannot recolour the in-cart look. An unavailable state is still stored, and the click
     * handler then rejects it.
     */
    fun acceptState(state: CarouselItemVO.AddToCart) {
        if (hasAddedToCart) return

        if (state.isAvailable) {
            normalBackground.background = BackgroundCreator.createBackground(context,
                IColorVO.Attribute(R.attr.color_bg_content_100),
                IColorVO.Attribute(R.attr.color_grey_900_100),
            )
            addToCartTv.setTextColor(IColorVO.Attribute(R.attr.color_grey_900_100).get(context))
        } else {
            normalBackground.background = BackgroundCreator.createBackground(context,
                IColorVO.Attribute(R.attr.color_bg_content_100),
                IColorVO.Attribute(R.attr.color_grey_500_40),
            )
            // The unavailable look uses the 40 variants of the grey colours.
            addToCartTv.setTextColor(IColorVO.Attribute(R.attr.color_grey_900_40).get(context))
        }
        this.state = state
    }

    fun setOnItemClickListener(listener: (CarouselItemPayload.AddToCart) -> Unit) {
        mainContainer.setOnClickListener {
            // The local copy allows a smart cast to non-null, and the listener receives the
            // payload from the state current at click time.
            val state = state

            if (state?.isAvailable == true && !hasAddedToCart) {
                // Set before the animation starts, so a second tap during the animation is
                // ignored.
                hasAddedToCart = true
                createShowInCartAnimator {
                    // The listener runs only when the animation set ends, not at the moment of the
                    // tap.
                    listener(state.payload)
                }.start()
            }
        }
    }

    /**
     * Restores the views to the pre-click look and allows a new add. The container width needs no
     * reset, because the width animation already restores WRAP_CONTENT when it ends.
     */
    fun resetState() {
        hasAddedToCart = false

        // Each visibility is written only when it differs from the target.
        if (!inCartContainer.isInvisible) inCartContainer.visibility = View.INVISIBLE
        if (!inCartBackground.isInvisible) inCartBackground.visibility = View.INVISIBLE
        normalBackground.alpha = 1f
        if (!addToCartTv.isVisible) addToCartTv.visibility = View.VISIBLE
    }

    private fun createShowInCartAnimator(doOnEnd: () -> Unit): Animator {
        val animatorSet = AnimatorSet()
        // The first listener switches the content at start: it dims the normal background to 25%,
        // shows the in-cart content and removes the button text.
        animatorSet.addListener(object : Animator.AnimatorListener {

            override fun onAnimationStart(animation: Animator) {
                normalBackground.alpha = 0.25f
                if (!inCartContainer.isVisible) inCartContainer.visibility = View.VISIBLE
                if (!addToCartTv.isGone) addToCartTv.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animator) = Unit
            override fun onAnimationEnd(animation: Animator) = Unit
            override fun onAnimationCancel(animation: Animator) = Unit
        })
        // The second listener runs the caller's callback when the whole set ends.
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                doOnEnd()
            }

            override fun onAnimationRepeat(animation: Animator) = Unit
            override fun onAnimationStart(animation: Animator) = Unit
            override fun onAnimationCancel(animation: Animator) = Unit
        })

        // The positive-accent background becomes visible only when the 100 ms width change ends,
        // while the reveal and the bounce keep their own default durations.
        val densityScaleAnimation = createMainContainerWidthChangeAnimation {
            if (!inCartBackground.isVisible) inCartBackground.visibility = View.VISIBLE
        }.apply {
            duration = 100
        }
        // All three animators start together, and the set ends when the longest one ends.
        animatorSet.playTogether(
            densityScaleAnimation,
            createInCartBgCircularRevealAnimation(),
            createAddedToCartViewBounceAnimation(),
        )
        return animatorSet
    }

    private fun createMainContainerWidthChangeAnimation(onAnimationEnd: (() -> Unit)? = null): Animator {
        // The button text is made gone before measuring, so the measured width is the width needed
        // for the in-cart content, not the current width.
        if (!addToCartTv.isGone) addToCartTv.visibility = View.GONE
        // The width spec is UNSPECIFIED, so measuredWidth is the container's natural width without
        // the text.
        mainContainer.measure(View.MeasureSpec.UNSPECIFIED, mainContainer.height)
        // Runs from the current width to the measured width, for example from 240 px down to 96
        // px, and writes each frame's value into the layout params.
        val valueAnimator = ValueAnimator.ofInt(mainContainer.width, mainContainer.measuredWidth)
        valueAnimator.addUpdateListener { valueAnimator ->
            val newWidth = valueAnimator.animatedValue as Int
            mainContainer.applyToLayoutParams<ViewGroup.LayoutParams> {
                width = newWidth
            }
        }
        valueAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                // At the end the width goes back to WRAP_CONTENT, so later content changes resize
                // the container normally.
                mainContainer.applyToLayoutParams<ViewGroup.LayoutParams> {
                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                onAnimationEnd?.invoke()
            }

            override fun onAnimationRepeat(animation: Animator) = Unit
            override fun onAnimationStart(animation: Animator) = Unit
            override fun onAnimationCancel(animation: Animator) = Unit
        })
        return valueAnimator
    }

    /**
     * The reveal geometry comes from inCartContainer's size when the animator is built. For a 96
     * by 40 container the centre is (48, 20) and the radius grows from 0 to 48.
     */
    private fun createInCartBgCircularRevealAnimation(): Animator {
        val finalRadius = max(inCartContainer.width, inCartContainer.height) / 2
        val centerX = inCartContainer.width / 2
        val centerY = inCartContainer.height / 2

        return ViewAnimationUtils.createCircularReveal(
            inCartBackground,
            centerX,
            centerY,
            0f,
            finalRadius.toFloat(),
        )
    }

    /**
     * The scale passes through the keyframes 1, 1.25, 0.95, 1.025 and 1, spread evenly over the
     * duration. It ends at 1, so the icon's resting size is unchanged.
     */
    private fun createAddedToCartViewBounceAnimation(): Animator {
        val valueAnimator = ValueAnimator.ofFloat(1f, 1.25f, 0.95f, 1.025f, 1f)
        valueAnimator.addUpdateListener { valueAnimator ->
            val scale = valueAnimator.animatedValue as Float
            addedToCartIv.setScaleXY(scale)
        }
        return valueAnimator
    }
}
