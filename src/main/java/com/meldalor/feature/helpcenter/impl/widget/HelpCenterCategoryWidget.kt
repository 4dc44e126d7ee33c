/*
 * Shows one help-center category's caption and description and reports taps with its id and route,
 * read from the last state given to acceptState.
 */
package com.meldalor.feature.helpcenter.impl.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.solrerix.ui.core.common.ext.setText
import com.solrerix.ui.core.common.ext.setTextOrMakeGone
import com.meldalor.feature.helpcenter.commons.ui.vo.HelpCenterCategoryVO
import com.meldalor.feature.helpcenter.impl.R

internal class HelpCenterCategoryWidget @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var state: HelpCenterCategoryVO

    /**
     * Must stay above the findViewById properties: Kotlin runs initializers in textual order, so
     * they would otherwise search before the layout is inflated.
     */
    init {
        View.inflate(context, R.layout.v_help_center_category, this)
    }

    private val captionTv: TextView = findViewById(R.id.caption_tv)
    private val descriptionTv: TextView = findViewById(R.id.description_tv)

    fun acceptState(state: HelpCenterCategoryVO) {
        captionTv.setText(state.caption)
        descriptionTv.setTextOrMakeGone(state.description)

        this.state = state
    }

    fun setOnCategoryClickListener(listener: (categoryId: String, routeFromRoot: List<String>) -> Unit) {
        // Reads state at tap time; a tap before any acceptState call throws, since state is still
        // unset.
        setOnClickListener { listener(this.state.id, this.state.routeFromRoot) }
    }

}
