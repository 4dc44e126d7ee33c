/*
 * Inflates a layout with a blocked indicator, score, name and comment, and copies a LineSubEventVO
 * onto them in acceptState. The indicator follows isBlocked, while score and comment show only
 * when their value is non-null, otherwise GONE. The name is always written. Text values are
 * resolved with this widget's context, and a visibility is set only when it differs from the
 * current one.
 */
package com.meldalor.line.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import com.meldalor.R
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.line.ui.holder.LineSubEventVO
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.textview.MaterialTextView

class LineSubeventWidget
@JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : FlexboxLayout(context, attrs, defStyleAttr) {

    private val blockedIndicator: AppCompatImageView
    private val score: MaterialTextView
    private val name: MaterialTextView
    private val comment: MaterialTextView

    init {
        LayoutInflater.from(context).inflate(R.layout.v_line_subevent_widget, this, true)

        blockedIndicator = findViewById(R.id.blocked_indicator)
        score = findViewById(R.id.score)
        name = findViewById(R.id.name)
        comment = findViewById(R.id.comment)
    }

    // Every field is applied on each call, so a reused widget shows no state left over from an
    // earlier object; GONE also frees the view's space in the flex layout.
    fun acceptState(viewObject: LineSubEventVO) {
        if (viewObject.isBlocked) {
            if (!blockedIndicator.isVisible) blockedIndicator.visibility = VISIBLE
        } else {
            if (!blockedIndicator.isGone) blockedIndicator.visibility = GONE
        }

        val scoreValue = viewObject.score
        // A null score hides the view without clearing its text; the old text returns only if a
        // new non-null score replaces it.
        if (scoreValue == null) {
            if (!score.isGone) score.visibility = GONE
        } else {
            score.text = scoreValue.get(context)
            if (!score.isVisible) score.visibility = VISIBLE
        }

        val nameValue = viewObject.name
        // The name has no null case and its visibility is never touched here.
        name.text = nameValue.get(context)

        val commentValue = viewObject.comment
        if (commentValue == null) {
            if (!comment.isGone) comment.visibility = GONE
        } else {
            comment.text = commentValue.get(context)
            if (!comment.isVisible) comment.visibility = VISIBLE
        }
    }
}
