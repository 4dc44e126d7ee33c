/*
 * Selectable pill holding the live filter label in one centred text view. updateState switches its
 * text colour and background between a selected look and a default look, and it starts in the
 * default look. Visibility changes are forwarded to an optional listener.
 */
package com.meldalor.core.sportbook.impl.fon.filter

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.widget.TextViewCompat

import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.getColorAttr
import com.meldalor.core.commons.ui.widget.callback.OnVisibilityChangedListener
import com.meldalor.core.sportbook.impl.fon.R
import com.google.android.material.textview.MaterialTextView

class LiveOnlyFilterWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val tv: TextView
    private var onVisibilityChangedListener: OnVisibilityChangedListener? = null

    init {
        tv = MaterialTextView(context).apply {
            includeFontPadding = false

            // Only the top gets 2 dp of padding, so the label sits slightly lower than plain
            // centring would put it.
            setPadding(0, dip(2), 0, 0)

            gravity = Gravity.CENTER
        }
        // The style is applied after construction, so it sets the text look; the updateState call
        // below then replaces its colour.
        TextViewCompat.setTextAppearance(tv, R.style.Widget_Betting_Text_Bold_14)
        tv.text = context.getString(R.string.search_live_filter)

        addView(tv)

        updateState(isEnabled = false)
    }

    fun updateState(isEnabled: Boolean) {
        if (isEnabled) {
            tv.setTextColor(context.getColorAttr(R.attr.color_white_100))
            setBackgroundResource(R.drawable.live_only_filter_selected_bg)
        } else {
            tv.setTextColor(context.getColorAttr(R.attr.color_grey_900_100))
            setBackgroundResource(R.drawable.live_only_filter_default_bg)
        }
    }

    fun setOnVisibilityChangedListener(
        listener: OnVisibilityChangedListener?,
        invokeImmediatelyWithCurrentValue: Boolean = true
    ) {
        onVisibilityChangedListener = listener
        // By default the new listener is called once with the current visibility so the caller can
        // sync; passing null just clears the callback.
        if (invokeImmediatelyWithCurrentValue) listener?.onVisibilityChanged(this, visibility)
    }

    override fun setVisibility(visibility: Int) {
        // The superclass runs first, so the listener sees the view already in its new state.
        super.setVisibility(visibility)
        onVisibilityChangedListener?.onVisibilityChanged(this, visibility)
    }
}
