/*
 * A single share button reports taps through the no-argument listener passed to setOnArticleShare.
 * The layout is inflated in init before shareBtn is looked up, and acceptState ignores the state
 * it is given.
 */
package com.meldalor.helpcenter.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.FrameLayout
import com.meldalor.R

class HelpCenterArticleShareWidget @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.v_help_center_article_share, this)
    }

    private val shareBtn: Button = findViewById(R.id.share_btn)

    fun setHorizontalMargin(horizontalMargin: Int) {
        // Applies the value as start and end padding and resets top and bottom padding to 0.
        setPaddingRelative(horizontalMargin, 0, horizontalMargin, 0)
    }

    fun setOnArticleShare(listener: () -> Unit) {
        shareBtn.setOnClickListener { listener.invoke() }
    }

    fun acceptState(state: HelpCenterArticleShareVO) {
        // do nothing
    }
}
