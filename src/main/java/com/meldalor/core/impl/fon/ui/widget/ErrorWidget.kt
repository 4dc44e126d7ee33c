/*
 * Shows a title, a description and a retry button for a ProblemStateVO in a vertical, centered
 * column. The children are inflated and looked up once in init, and acceptState rebinds them on
 * each call.
 */
package com.meldalor.core.impl.fon.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.ext.setText
import com.solrerix.ui.core.common.ext.setTextOrMakeGone
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.ProblemStateVO
import com.meldalor.core.impl.fon.R

@Deprecated(
    "Deprecated in favor of com.meldalor.core.uikit.widgets.problemstate.ProblemStateWidget",
    ReplaceWith("com.meldalor.core.uikit.widgets.problemstate.ProblemStateWidget")
)
class ErrorWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val titleTv: TextView
    private val descriptionTv: TextView
    private val retryBtn: Button

    init {
        LayoutInflater.from(context).inflate(R.layout.v_error, this, true)
        // Horizontal padding is fixed at 24dp, while the vertical padding from XML or style is
        // kept.
        setPadding(dip(24), paddingTop, dip(24), paddingBottom)
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL

        titleTv = requireViewById(R.id.title_tv)
        descriptionTv = requireViewById(R.id.description_tv)
        retryBtn = requireViewById(R.id.retry_btn)
    }

    /**
     * Each call replaces the previous state completely, including the click handler.
     */
    fun acceptState(state: ProblemStateVO, onRetryCallback: ((ProblemStateVO) -> Unit)? = null) {
        titleTv.setTextOrMakeGone(state.title)
        descriptionTv.setTextOrMakeGone(state.description)

        // When the state has no retry text, the generic retry string resource is used.
        retryBtn.setText(
            state.retryButtonText ?: IStringVO.Resource(R.string.action_retry)
        )
        if (state.retryButtonEnabled) {
            // Visibility is written only when it differs from the current value.
            if (!retryBtn.isVisible) {
                retryBtn.visibility = View.VISIBLE
            }
        } else if (!retryBtn.isGone) {
            retryBtn.visibility = View.GONE
        }

        // The listener captures this call's state, so a click reports the state most recently
        // bound; with a null callback, clicks do nothing.
        retryBtn.setOnClickListener {
            onRetryCallback?.invoke(state)
        }
    }
}
