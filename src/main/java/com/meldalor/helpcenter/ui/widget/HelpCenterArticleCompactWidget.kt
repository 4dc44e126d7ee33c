/*
 * Inflates a one-caption row, shows a HelpCenterArticleCompactVO's caption via acceptState, and on
 * click hands its id and route to a listener. acceptState must run before any click.
 */
package com.meldalor.helpcenter.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.meldalor.R
import com.meldalor.core.util.extensions.setText

class HelpCenterArticleCompactWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val captionTv: TextView
    /**
     * Read at click time, so rebinding through acceptState changes what the listener gets without
     * registering it again.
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

    fun setOnPostClickListener(listener: (String, List<String>) -> Unit) {
        setOnClickListener {
            listener(state.id, state.routeFromRoot)
        }
    }
}
