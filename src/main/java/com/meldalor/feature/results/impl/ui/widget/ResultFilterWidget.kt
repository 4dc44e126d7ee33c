/*
 * Shows a filter icon on a background and switches both between a selected and a default look
 * through updateState. The background starts in the default look when the view is created.
 */
package com.meldalor.feature.results.impl.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.meldalor.feature.results.impl.R

class ResultFilterWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val filterIv: ImageView

    init {
        inflate(context, R.layout.v_result_filter, this)
        setBackgroundResource(R.drawable.live_only_filter_default_bg)

        filterIv = findViewById(R.id.filter_iv)

    }

    /**
     * Sets the icon and the background together so they always match. Calling it again with the
     * same value just reapplies the same resources.
     */
    fun updateState(isEnabled: Boolean) {
        if (isEnabled) {
            filterIv.setImageResource(R.drawable.ic_result_filter_selected)
            setBackgroundResource(R.drawable.live_only_filter_selected_bg)
        } else {
            filterIv.setImageResource(R.drawable.ic_result_filter_normal)
            setBackgroundResource(R.drawable.live_only_filter_default_bg)
        }
    }

}
