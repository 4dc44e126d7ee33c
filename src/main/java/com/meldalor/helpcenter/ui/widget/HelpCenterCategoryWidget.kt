/*
 * Shows a category caption and an optional description, and reports clicks anywhere on the widget
 * with the category's id and route.
 */
package com.meldalor.helpcenter.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.meldalor.R
import com.meldalor.core.util.extensions.setText
import com.meldalor.core.util.extensions.setTextOrMakeGone

class HelpCenterCategoryWidget @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned only by acceptState, so a click before the first acceptState call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var state: HelpCenterCategoryVO

    init {
        inflate(context, R.layout.v_help_center_category, this)
    }

    private val captionTv: TextView = findViewById(R.id.caption_tv)
    private val descriptionTv: TextView = findViewById(R.id.description_tv)

    fun acceptState(state: HelpCenterCategoryVO) {
        captionTv.setText(state.caption)
        // The description is nullable, so this uses the setTextOrMakeGone variant.
        descriptionTv.setTextOrMakeGone(state.description)
        this.state = state
    }

    fun setOnCategoryClickListener(listener: (String, List<String>) -> Unit) {
        // State is read when the click happens, so the listener gets whatever acceptState stored
        // last.
        setOnClickListener { listener.invoke(state.id, state.routeFromRoot) }
    }
}
