/*
 * Frame layout whose visibility callers toggle through visible, unless the rwc_alwaysVisible
 * attribute pinned it, in which case every such call is ignored.
 */
package com.meldalor.restrictions.api.fon.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.meldalor.restrictions.api.fon.R

class RestrictionWidgetContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    var isDismissable = false
    /**
     * Read once from XML in init; when true, visible leaves the current visibility untouched.
     */
    private var isAlwaysVisible: Boolean = false

    init {
        context.theme
            .obtainStyledAttributes(attrs, R.styleable.RestrictionWidgetContainer, 0, 0)
            .apply {
                try {
                    isAlwaysVisible =
                        getBoolean(R.styleable.RestrictionWidgetContainer_rwc_alwaysVisible, false)
                } finally {
                    // Recycled in finally so the typed array is released even if reading fails.
                    recycle()
                }
            }
    }

    fun visible(isVisible: Boolean) {
        if (isAlwaysVisible) return
        with(this) {
            if (isVisible) {
                // Visibility is assigned only when it would change.
                if (!this.isVisible) visibility = View.VISIBLE
            } else {
                if (!this.isGone) visibility = View.GONE
            }
        }
    }
}
