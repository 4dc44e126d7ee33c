package com.meldalor.core.support.impl.fon.ui.widget.chat

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.vo.IColorVO
import com.meldalor.core.support.api.ui.vo.ChatOperatorTypingVO
import com.meldalor.core.support.fon.R

@ModelView
class ChatOperatorTypingWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * One LayoutParams instance is shared by all three dots.
     */
    private val params = LayoutParams(dip(8), dip(8))
    private val drawable = GradientDrawable().apply {
        cornerRadius = dip(4).toFloat()
        setColor(IColorVO.Attribute(R.attr.color_blue).get(context))
    }
    /**
     * Each dot's starting background is the shared rounded drawable; the first animator tick
     * replaces it with normalColor or selectedColor.
     */
    private val circle1 = View(context).apply {
        layoutParams = this@ChatOperatorTypingWidget.params
        background = this@ChatOperatorTypingWidget.drawable
    }
    private val circle2 = View(context).apply {
        layoutParams = this@ChatOperatorTypingWidget.params
        background = this@ChatOperatorTypingWidget.drawable
    }
    private val circle3 = View(context).apply {
        layoutParams = this@ChatOperatorTypingWidget.params
        background = this@ChatOperatorTypingWidget.drawable
    }
    private val circles = listOf(circle1, circle2, circle3)
    private val selectedColor = GradientDrawable().apply {
        setColor(IColorVO.Attribute(R.attr.color_900_a40).get(context))
        shape = GradientDrawable.OVAL
    }
    private val normalColor = GradientDrawable().apply {
        setColor(IColorVO.Attribute(R.attr.color_900_a10).get(context))
        shape = GradientDrawable.OVAL
    }
    /**
     * -1 matches no dot, so the first selectCircle call always repaints.
     */
    private var actualIndex = -1
    
    /**
     * Values 0..600 over 700ms, restarting forever; each third of the range highlights one dot.
     */
    private val animator = ValueAnimator.ofInt(0, 600).apply {
        duration = 700
        repeatMode = ValueAnimator.RESTART
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
    }

    init {
        orientation = HORIZONTAL
        dividerDrawable = context.getDrawable(R.drawable.space_w_4)
        showDividers = SHOW_DIVIDER_MIDDLE
        background = GradientDrawable().apply {
            cornerRadius = dip(4).toFloat()
            setColor(IColorVO.Attribute(R.attr.color_blue_a20).get(context))
        }
        setPadding(dip(12), dip(15), dip(12), dip(15))
        addView(circle1)
        addView(circle2)
        addView(circle3)
        animator.addUpdateListener {
            val time = it.animatedValue as Int
            // Example: a value of 250 falls in 200..399, so the middle dot (index 1) is
            // highlighted.
            selectCircle(if (time < 200) 0 else if (time < 400) 1 else 2)
        }
    }

    private fun selectCircle(index: Int) {
        // Skips redundant background swaps, since the listener fires on every frame.
        if (actualIndex == index) return
        circles.forEach { it.background = normalColor }
        circles[index].background = selectedColor
        actualIndex = index
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Runs only while attached, so an off-screen row does not keep animating.
        animator.start()
    }

    override fun onDetachedFromWindow() {
        // Cancelled before super so no update reaches a detached view.
        animator.cancel()
        super.onDetachedFromWindow()
    }

    @ModelProp
    fun viewObject(viewObject: ChatOperatorTypingVO) {}
}
