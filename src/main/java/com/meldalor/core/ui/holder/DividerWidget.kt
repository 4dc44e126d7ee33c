/*
 * Renders a DividerVO as a FrameLayout whose background shows bgColor around one child View
 * painted in the divider color. acceptState can be called again at any time, and each call
 * rewrites the child's colors, size and margins.
 */
package com.meldalor.core.ui.holder

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

class DividerWidget @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val view = View(context)

    init {
        addView(view)
    }

    fun acceptState(state: DividerVO) {
        view.setBackgroundColor(state.dividerColor.get(context))
        setBackgroundColor(state.backgroundColor.get(context))
        view.apply {
            // The cast holds because addView without params gives the child FrameLayout's default
            // layout params, which are margin params.
            val params = layoutParams as ViewGroup.MarginLayoutParams
            params.height = state.height.get(context).toInt()
            params.width = state.width.get(context).toInt()
            params.setMargins(
                    state.marginStart.get(context).toInt(),
                    state.marginTop.get(context).toInt(),
                    state.marginEnd.get(context).toInt(),
                    state.marginBottom.get(context).toInt(),
            )
            this.layoutParams = params
        }

    }

}
