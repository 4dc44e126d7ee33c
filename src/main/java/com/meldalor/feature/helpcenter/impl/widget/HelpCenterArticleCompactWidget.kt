/*
 * Shows one article's caption in a tappable view and, when tapped, reports that article's id and
 * its route from the root to the registered listener.
 */
package com.meldalor.feature.helpcenter.impl.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.solrerix.ui.core.common.ext.setText
import com.meldalor.feature.helpcenter.commons.ui.vo.HelpCenterArticleCompactVO
import com.meldalor.feature.helpcenter.impl.R

class HelpCenterArticleCompactWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val captionTv: TextView
    /**
     * acceptState must run before any click, because the click handler reads this value.
     */
    private lateinit var state: HelpCenterArticleCompactVO

    init {
        inflate(context, R.layout.v_help_center_article_compact, this)
        captionTv = findViewById(R.id.caption_tv)
    }

    fun acceptState(state: HelpCenterArticleCompactVO) {
        captionTv.setText(state.caption)
        this.state = state
    }

    fun setOnPostClickListener(listener: (articleId: String, routeFromRoot: List<String>) -> Unit) {
        setOnClickListener {
            // The state is read when the click happens, so rebinding with a new state needs no new
            // listener.
            listener(state.id, state.routeFromRoot)
        }
    }

}
