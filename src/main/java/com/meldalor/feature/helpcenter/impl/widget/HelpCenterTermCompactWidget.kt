/*
 * Displays a clickable compact term row: acceptState writes the term into the caption and keeps
 * the state object, and the click listener reads that stored state to report the term's id and its
 * route from the root. acceptState must run before the first click is handled, or reading the
 * lateinit state throws.
 */
package com.meldalor.feature.helpcenter.impl.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.solrerix.ui.core.common.ext.setTextOrMakeInvisible
import com.meldalor.feature.helpcenter.commons.ui.vo.HelpCenterTermCompactVO
import com.meldalor.feature.helpcenter.impl.R

internal class HelpCenterTermCompactWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val captionTv: TextView

    private lateinit var state: HelpCenterTermCompactVO

    init {
        // Inflates the layout into this view itself, so caption_tv can be found directly on it.
        View.inflate(context, R.layout.v_help_center_term_compact, this)

        captionTv = findViewById(R.id.caption_tv)
    }

    fun acceptState(state: HelpCenterTermCompactVO) {
        captionTv.setTextOrMakeInvisible(state.term)

        this.state = state
    }

    fun setOnPostClickListener(listener: (String, List<String>) -> Unit) {
        setOnClickListener {
            // State is read when the click happens, so the listener reports the most recent
            // acceptState value rather than the one stored when the listener was set.
            listener(state.id, state.routeFromRoot)
        }
    }
}
