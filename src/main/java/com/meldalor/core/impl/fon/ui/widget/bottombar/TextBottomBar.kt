/*
 * Shows a snackbar-style transient bar that holds a single text view, built on the Material
 * BaseTransientBottomBar. make finds a host ViewGroup starting from any view. It builds a
 * TextWrapper that serves as both the bar's content and its content-animation callback, then
 * applies the duration and text. The constructor installs TextBottomBarBehavior and fade
 * animation, and makes the root view transparent and unpadded, with clicks going to a replaceable
 * lambda.
 */
package com.meldalor.core.impl.fon.ui.widget.bottombar

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.solrerix.ui.core.common.ext.findSuitableParentForBottomBar
import com.meldalor.core.impl.fon.R
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.ContentViewCallback

import android.view.ViewGroup

class TextBottomBar private constructor(
    parent: ViewGroup,
    private val wrapper: TextWrapper
) : BaseTransientBottomBar<TextBottomBar>(parent, wrapper, wrapper) {

    companion object {

        /**
         * Throws IllegalArgumentException when no suitable parent is found from the given view.
         * The duration is passed unchanged to setDuration.
         */
        fun make(view: View, text: String, duration: Int): TextBottomBar {
            val parent = view.findSuitableParentForBottomBar()
                ?: throw IllegalArgumentException("No suitable parent found from the given view")
            return TextBottomBar(parent, TextWrapper(parent.context)).apply {
                setDuration(duration)
                tv.text = text
            }
        }
    }

    private val tv get() = wrapper.wrappedTv

    /**
     * Defaults to a no-op. The root view's click handler reads this field on every click, so a
     * later setOnClickListener call takes effect without rebinding.
     */
    private var onCLickListener: () -> Unit = {}

    init {
        view.layoutParams
        setBehavior(TextBottomBarBehavior())
        animationMode = BaseTransientBottomBar.ANIMATION_MODE_FADE
        getView().apply {
            setBackgroundColor(Color.TRANSPARENT)
            setPadding(0, 0, 0, 0)
            setOnClickListener { onCLickListener() }
        }
    }

    /**
     * Returns the same bar, so the call can be chained after make and before show.
     */
    fun setOnClickListener(onCLickListener: () -> Unit): TextBottomBar {
        this.onCLickListener = onCLickListener
        return this
    }

    class TextWrapper @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : FrameLayout(context, attrs, defStyleAttr), ContentViewCallback {

        /**
         * With attachToRoot true, inflate returns the root passed in. So view is this wrapper
         * itself, and the fades below act on the whole content.
         */
        private val view = LayoutInflater.from(context).inflate(R.layout.v_text_wrapper, this, true)
        val wrappedTv: TextView = view.requireViewById<TextView>(R.id.wrapped_tv)

        /**
         * Starts fully transparent and fades to opaque over duration after delay, both given in
         * milliseconds by the bar.
         */
        override fun animateContentIn(delay: Int, duration: Int) {
            view.alpha = 0f
            view.animate()
                .alpha(1f)
                .setDuration(duration.toLong())
                .setStartDelay(delay.toLong())
                .start()
        }

        /**
         * Mirror of the fade-in: starts opaque and fades to transparent with the same timing
         * rules.
         */
        override fun animateContentOut(delay: Int, duration: Int) {
            view.alpha = 1f
            view.animate()
                .alpha(0f)
                .setDuration(duration.toLong())
                .setStartDelay(delay.toLong())
                .start()
        }
    }

}
