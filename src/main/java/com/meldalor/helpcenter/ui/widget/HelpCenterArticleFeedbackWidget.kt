/*
 * A vertical block asks whether an article was useful, then swaps that prompt for a sent notice
 * once feedback is recorded. acceptState sets the caption and the button visibility from
 * HelpCenterArticleFeedbackVO. setOnArticleUsefulnessRated forwards taps on yes and no to one
 * caller callback as true or false. The layout must be inflated in init before the view properties
 * below call findViewById, because property initializers run in declaration order.
 */
package com.meldalor.helpcenter.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.meldalor.R
import com.meldalor.android.extension.ui.isInvisible
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.utils.getDrawableOrThrow

class HelpCenterArticleFeedbackWidget @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.v_help_center_article_feedback, this)
        orientation = VERTICAL
        showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        // Inserts an 8-step spacer between children, but only between them, because
        // SHOW_DIVIDER_MIDDLE adds none at the start or end.
        dividerDrawable = context.getDrawableOrThrow(R.drawable.space_h_8)
    }

    private val captionTv: TextView = findViewById(R.id.caption_tv)
    private val buttonsContainer: ViewGroup = findViewById(R.id.buttons_container)
    private val optionYesBtn: Button = findViewById(R.id.option_yes_btn)
    private val optionNoBtn: Button = findViewById(R.id.option_no_btn)

    fun acceptState(state: HelpCenterArticleFeedbackVO) {
        if (state.isFeedbackRecentlySent) {
            captionTv.setText(R.string.help_center_article_review_sent_notice)
            // INVISIBLE rather than GONE keeps the space the buttons take, so the widget's height
            // stays the same when the notice replaces them.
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

    fun setHorizontalMargin(horizontalMargin: Int) {
        // Applies the value as relative start and end padding rather than as a layout margin, and
        // resets top and bottom padding to 0.
        setPaddingRelative(horizontalMargin, 0, horizontalMargin, 0)
    }

    fun setOnArticleUsefulnessRated(listener: (isUseful: Boolean) -> Unit) {
        optionYesBtn.setOnClickListener {
            listener.invoke(true)
        }
        optionNoBtn.setOnClickListener {
            listener.invoke(false)
        }
    }
}
