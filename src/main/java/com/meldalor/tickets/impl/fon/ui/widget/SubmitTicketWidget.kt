/*
 * Wraps one submit button: acceptState enables it from the submittable flag and picks the
 * publish-draft or send label by whether the ticket comes from a draft, and clicks go to the
 * callback set by setOnSubmitTicketClickListener.
 */
package com.meldalor.tickets.impl.fon.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import com.meldalor.tickets.commons.ui.vo.SubmitTicketButtonVO
import com.meldalor.tickets.impl.fon.R

class SubmitTicketWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val submitBtn: Button

    init {
        inflate(context, R.layout.v_submit_ticket, this)
        submitBtn = findViewById(R.id.submit_btn)
    }

    fun acceptState(state: SubmitTicketButtonVO) {
        submitBtn.isEnabled = state.isTicketSubmittable
        submitBtn.text = if (state.isFromDraft)
            context.getString(R.string.action_publish_draft_ticket)
        else
            context.getString(R.string.action_send)
    }

    fun setOnSubmitTicketClickListener(listener: (() -> Unit)?) {
        // A null listener still installs a handler that does nothing, so an enabled button stays
        // clickable.
        submitBtn.setOnClickListener { listener?.invoke() }
    }
}
