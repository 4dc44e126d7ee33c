/*
 * Shows a snackbar-style transient bar whose only content is a MaterialButton inflated from a
 * layout, and exposes that content's height as LiveData. The private ButtonWrapper serves as both
 * the content view and the ContentViewCallback given to BaseTransientBottomBar, which calls it to
 * fade the content in and out. The make factory resolves a parent from a view and sets an
 * indefinite duration.
 */
package com.meldalor.core.widget.bottombar

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solrerix.ui.core.common.ext.findSuitableParentForBottomBar
import com.meldalor.core.android.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.ContentViewCallback

/**
 * Private, so the wrapper is always built internally; the same wrapper instance is passed as both
 * the content and the animation callback.
 */
class ShrunkButtonBottomBar private constructor(
    parent: ViewGroup,
    private val wrapper: ButtonWrapper,
) : BaseTransientBottomBar<ShrunkButtonBottomBar>(
    parent,
    wrapper,
    wrapper,
) {

    constructor(parent: ViewGroup) : this(parent, ButtonWrapper(parent.context))

    init {
        // Clears the base bar's own background and padding so only the button's styling shows
        // around the content.
        view.setBackgroundColor(Color.TRANSPARENT)
        view.setPadding(0, 0, 0, 0)
    }

    fun getButton(): MaterialButton = wrapper.button

    fun getHeight(): LiveData<Int> = wrapper.heightLiveData

    private class ButtonWrapper @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : FrameLayout(context, attrs, defStyleAttr), ContentViewCallback {

        private val view: ViewGroup = LayoutInflater.from(context)
            .inflate(R.layout.v_shrunk_material_button, this, true) as ViewGroup

        val button: MaterialButton = view.requireViewById(R.id.bottom_bar_button)
        val heightLiveData: MutableLiveData<Int>

        init {
            heightLiveData = MutableLiveData(0)
        }

        override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
            super.onSizeChanged(w, h, oldw, oldh)
            // postValue defers delivery to the main thread, so observers see the new height after
            // this layout pass, and rapid changes collapse to the latest one.
            heightLiveData.postValue(h)
        }

        override fun animateContentIn(delay: Int, duration: Int) {
            // Resetting alpha first makes the fade start from fully transparent even if an earlier
            // animation stopped midway.
            view.alpha = 0f
            view.animate()
                .alpha(1f)
                .setDuration(duration.toLong())
                .setStartDelay(delay.toLong())
                .start()
        }

        override fun animateContentOut(delay: Int, duration: Int) {
            view.alpha = 1f
            view.animate()
                .alpha(0f)
                .setDuration(duration.toLong())
                .setStartDelay(delay.toLong())
                .start()
        }
    }

    companion object {

        /**
         * Creates a bar with an indefinite duration, attached to a suitable parent of [view].
         */
        fun make(view: View): ShrunkButtonBottomBar {

            val parent = view.findSuitableParentForBottomBar()
                ?: throw IllegalArgumentException("No suitable parent found from the given view")

            val shrunkButtonBottomBar = ShrunkButtonBottomBar(parent)
                .apply {
                    setDuration(BaseTransientBottomBar.LENGTH_INDEFINITE)
                }

            return shrunkButtonBottomBar
        }
    }
}
