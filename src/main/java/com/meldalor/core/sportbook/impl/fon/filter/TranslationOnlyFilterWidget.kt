/*
 * Filter toggle showing a logo over a frame background. updateState swaps both between selected
 * and default drawables as a pair. Its content comes from v_translation_only_filter, and
 * visibility changes are forwarded to an optional listener that can also be called once when it is
 * registered.
 */
package com.meldalor.core.sportbook.impl.fon.filter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.annotation.DrawableRes

import com.meldalor.core.commons.ui.widget.callback.OnVisibilityChangedListener
import com.meldalor.core.sportbook.impl.fon.R

class TranslationOnlyFilterWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val iv: ImageView
    private var onVisibilityChangedListener: OnVisibilityChangedListener? = null

    init {
        // attachToRoot is true, so the inflated views become children of this frame instead of
        // being returned detached.
        LayoutInflater.from(context).inflate(R.layout.v_translation_only_filter, this, true)

        // requireViewById throws if the layout has no view with this id, so a mismatched layout
        // fails during construction.
        iv = requireViewById(R.id.image)

    }

    fun updateState(isEnabled: Boolean) {
        if (isEnabled) {
            setAppearence(
                background = R.drawable.live_only_filter_selected_bg,
                logo = R.drawable.ic_filter_video_pari_selected,
            )
        } else {
            setAppearence(
                background = R.drawable.live_only_filter_default_bg,
                logo = R.drawable.ic_filter_video_pari_normal,
            )
        }
    }

    /**
     * The logo goes on the image view as its background, not its image source, and the background
     * goes on the frame. Until this method or updateState runs, both come from the inflated
     * layout.
     */
    fun setAppearence(
        @DrawableRes background: Int,
        @DrawableRes logo: Int
    ) {
        iv.setBackgroundResource(logo)
        setBackgroundResource(background)
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        onVisibilityChangedListener?.onVisibilityChanged(this, visibility)
    }

    fun setOnVisibilityChangedListener(
        listener: OnVisibilityChangedListener?,
        invokeImmediatelyWithCurrentValue: Boolean = true
    ) {
        onVisibilityChangedListener = listener
        // Passing false registers the listener without the immediate call.
        if (invokeImmediatelyWithCurrentValue) listener?.onVisibilityChanged(this, visibility)
    }
}
