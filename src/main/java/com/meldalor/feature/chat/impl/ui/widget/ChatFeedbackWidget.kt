/*
 * Shows a like/dislike prompt for one agent message and reports the user's choice. setViewObject
 * applies the stored rating and installs click handlers bound to that message's id. A click
 * notifies the listener, then locks both buttons locally through setFeedback, so the row looks
 * rated at once, before any new view object arrives.
 */
package com.meldalor.feature.chat.impl.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.meldalor.feature.chat.api.domain.data.FeedbackType
import com.meldalor.feature.chat.impl.R
import com.meldalor.feature.chat.impl.ui.callback.IFeedbackOnButtonClickListener
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView

internal class ChatFeedbackWidget @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val titleTv: MaterialTextView
    private val positiveBtn: MaterialButton
    private val negativeBtn: MaterialButton
    /**
     * Nullable; clicks with no listener set still update the buttons and title.
     */
    private var buttonClickListener: IFeedbackOnButtonClickListener? = null

    init {
        // Inflating with this as parent attaches the layout's views, so the findViewById calls
        // below can resolve them.
        inflate(context, R.layout.v_chat_feedback, this)
        titleTv = findViewById(R.id.feedback_title)
        positiveBtn = findViewById(R.id.feedback_positive_button)
        negativeBtn = findViewById(R.id.feedback_negative_button)
    }

    /**
     * Handlers are replaced on each call, so a reused view reports the agentMessageId of its
     * latest view object.
     */
    fun setViewObject(viewObject: ChatFeedbackVO) {
        setFeedback(viewObject.feedbackType)
        positiveBtn.setOnClickListener {
            buttonClickListener?.onButtonClick(viewObject.agentMessageId, FeedbackType.LIKE)
            setFeedback(FeedbackType.LIKE)
        }
        negativeBtn.setOnClickListener {
            buttonClickListener?.onButtonClick(viewObject.agentMessageId, FeedbackType.DISLIKE)
            setFeedback(FeedbackType.DISLIKE)
        }
    }

    fun setOnButtonClickListener(listener: IFeedbackOnButtonClickListener?) {
        buttonClickListener = listener
    }

    /**
     * Selection and enabled state are set from the feedback on every call, so a recycled view shown
     * again with a null feedback gets enabled, unselected buttons and the default title.
     */
    private fun setFeedback(feedbackType: FeedbackType?) {
        positiveBtn.isSelected = feedbackType == FeedbackType.LIKE
        negativeBtn.isSelected = feedbackType == FeedbackType.DISLIKE
        positiveBtn.isEnabled = feedbackType == null
        negativeBtn.isEnabled = feedbackType == null
        // The branches re-apply what the lines above already set. For LIKE the result is positive
        // selected, negative unselected, both buttons disabled and the done title.
        when (feedbackType) {
            FeedbackType.LIKE -> {
                titleTv.text = context.getString(R.string.chat_feedback_title_done)
                positiveBtn.isSelected = true
                positiveBtn.isEnabled = false
                negativeBtn.isEnabled = false
            }
            FeedbackType.DISLIKE -> {
                titleTv.text = context.getString(R.string.chat_feedback_title_done)
                negativeBtn.isSelected = true
                positiveBtn.isEnabled = false
                negativeBtn.isEnabled = false
            }
            null -> titleTv.text = context.getString(R.string.chat_feedback_title_default)
        }
    }
}
