/*
 * Epoxy model view that asks whether an article was useful. acceptState switches between a yes/no
 * prompt and a notice that feedback was recently sent. The two buttons report the user's answer
 * through the callback set by setOnArticleUsefulnessRated.
 */
package com.meldalor.feature.helpcenter.impl.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.Px
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.solrerix.ui.core.common.ext.getDrawableOrThrow
import com.solrerix.ui.core.common.ext.isInvisible
import com.solrerix.ui.core.common.ext.isVisible
import com.meldalor.feature.helpcenter.commons.ui.vo.HelpCenterArticleFeedbackVO
import com.meldalor.feature.helpcenter.impl.R

@ModelView
class HelpCenterArticleFeedbackWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val captionTv: TextView
    private val buttonsContainer: ViewGroup
    private val optionYesBtn: Button
    private val optionNoBtn: Button

    init {
        inflate(context, R.layout.v_help_center_article_feedback, this)

        // Children are stacked vertically, with the space_h_8 drawable drawn only between them to
        // space the caption from the buttons.
        orientation = VERTICAL
        showDividers = SHOW_DIVIDER_MIDDLE
        dividerDrawable = context.getDrawableOrThrow(R.drawable.space_h_8)

        captionTv = findViewById(R.id.caption_tv)
        buttonsContainer = findViewById(R.id.buttons_container)
        optionYesBtn = findViewById(R.id.option_yes_btn)
        optionNoBtn = findViewById(R.id.option_no_btn)
    }

    /**
     * DoNotHash leaves this value out of the model's hash, so changing only the margin does not
     * count as a model change when Epoxy diffs.
     */
    @ModelProp(ModelProp.Option.DoNotHash)
    fun setHorizontalMargin(@Px horizontalMargin: Int) {
        // The margin is applied as relative padding, so start and end follow the layout direction,
        // and top and bottom padding are reset to zero.
        setPaddingRelative(horizontalMargin, 0, horizontalMargin, 0)
    }

    fun acceptState(state: HelpCenterArticleFeedbackVO) {
        if (state.isFeedbackRecentlySent) {
            captionTv.setText(R.string.help_center_article_review_sent_notice)
            // INVISIBLE rather than GONE keeps the buttons' space, so the widget height stays the
            // same when the sent notice replaces the prompt.
            if (!buttonsContainer.isInvisible) {
                buttonsContainer.visibility = View.INVISIBLE
            }
        } else {
            captionTv.setText(R.string.help_center_article_feedback_caption)
            if (!buttonsContainer.isVisible) {
                buttonsContainer.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Each call replaces both buttons' listeners: yes reports true and no reports false.
     */
    fun setOnArticleUsefulnessRated(listener: (isUseful: Boolean) -> Unit) {
        optionYesBtn.setOnClickListener { listener(true) }
        optionNoBtn.setOnClickListener { listener(false) }
    }

}
