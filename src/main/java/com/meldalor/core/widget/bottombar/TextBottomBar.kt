/*
 * Shows a short text bar built on BaseTransientBottomBar. make looks for a suitable parent from a
 * given view and builds a TextWrapper, which serves as both the content and the animation
 * callback. It then returns the bar with its duration and text set, but does not show it. The init
 * block installs TextBottomBarBehavior so the bar sits above a bottom sheet, picks fade animation,
 * and removes the default background and padding. A tap anywhere on the bar calls the listener
 * given to setOnClickListener, which returns the bar so calls can be chained.
 */
package com.meldalor.core.widget.bottombar

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import com.meldalor.android.extension.ui.findSuitableParentForBottomBar
import com.meldalor.core.android.R
import com.meldalor.core.widget.behavior.TextBottomBarBehavior
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.ContentViewCallback

class TextBottomBar
private constructor(
    parent: ViewGroup,
    private val wrapper: TextWrapper
) : BaseTransientBottomBar<TextBottomBar>(parent, wrapper, wrapper) {

    // A no-op by default, so taps before a listener is set do nothing.
    private var onCLickListener: () -> Unit = {}

    init {
        view.layoutParams.apply {
            // The behavior must be set before the bar is shown, so the bar is laid out by it from
            // the first frame.
            setBehavior(TextBottomBarBehavior())
            animationMode = ANIMATION_MODE_FADE
        }
        view.setBackgroundColor(Color.TRANSPARENT)
        view.setPadding(0, 0, 0, 0)

        // The lambda reads the field on each tap, so a listener set later still takes effect
        // without registering again.
        view.setOnClickListener { onCLickListener() }
    }

    private val tv get() = wrapper.wrappedTv

    fun setOnClickListener(onCLickListener: () -> Unit): TextBottomBar {
        this.onCLickListener = onCLickListener
        return this
    }

    @SuppressLint("ViewConstructor")
    class TextWrapper @JvmOverloads constructor(
        context: Context,
        attr: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : FrameLayout(context, attr, defStyleAttr), ContentViewCallback {

        /**
         * With attachToRoot set to true, inflate returns this wrapper itself. The fades below
         * therefore act on the whole wrapper.
         */
        private val view =
            LayoutInflater.from(context).inflate(R.layout.v_text_wrapper, this, true)

        /**
         * requireViewById throws if the inflated layout lacks this id.
         */
        val wrappedTv: TextView = view.requireViewById(R.id.wrapped_tv)

        override fun animateContentIn(delay: Int, duration: Int) {
            // Alpha is reset first so every fade-in starts from fully transparent, whatever state
            // an earlier fade left.
            view.alpha = 0f
            view.animate().alpha(1f)
                .setDuration(duration.toLong())
                .setStartDelay(delay.toLong())
                .start()
        }

        override fun animateContentOut(delay: Int, duration: Int) {
            // Alpha is reset to fully visible so the fade-out always runs over the full range.
            view.alpha = 1f
            view.animate().alpha(0f)
                .setDuration(duration.toLong())
                .setStartDelay(delay.toLong())
                .start()
        }
    }

    companion object {
        /**
         * Throws IllegalArgumentException when no suitable parent is found. duration is passed
         * straight to the base class, which accepts its LENGTH constants or milliseconds.
         */
        fun make(view: View, text: String, duration: Int): TextBottomBar =
            (view.findSuitableParentForBottomBar()
                ?: throw IllegalArgumentException("No suitable parent found from the given view"))
                .let {
                    val context = it.context
                    val wrapper = TextWrapper(context)
                    TextBottomBar(it, wrapper)
                }
                .also { textBottomBar ->
                    textBottomBar.duration = duration
                    // The text is written after construction through the wrapped TextView. The
                    // caller still has to call show().
                    textBottomBar.tv.text = text
                }
    }
}
