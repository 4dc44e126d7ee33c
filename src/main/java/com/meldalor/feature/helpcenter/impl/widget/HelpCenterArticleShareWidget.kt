/*
 * Epoxy model view with a single share button that forwards taps to a callback supplied by the
 * caller.
 */
package com.meldalor.feature.helpcenter.impl.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.FrameLayout
import androidx.annotation.Px
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.meldalor.feature.helpcenter.commons.ui.vo.HelpCenterArticleShareVO
import com.meldalor.feature.helpcenter.impl.R

@ModelView
class HelpCenterArticleShareWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val shareBtn: Button

    init {
        inflate(context, R.layout.v_help_center_article_share, this)
        shareBtn = findViewById(R.id.share_btn)
    }

    /**
     * The horizontal inset is applied as start and end padding and is left out of the model hash,
     * so margin-only changes do not count as a model change.
     */
    @ModelProp(ModelProp.Option.DoNotHash)
    fun setHorizontalMargin(@Px horizontalMargin: Int) {
        setPaddingRelative(horizontalMargin, 0, horizontalMargin, 0)
    }

    fun setOnArticleShare(listener: () -> Unit) {
        // Each call replaces any earlier listener, and the clicked View is not passed on to the
        // callback.
        shareBtn.setOnClickListener { listener() }
    }

    fun acceptState(state: HelpCenterArticleShareVO) {
        // The widget does not depend on the state.
    }
}
