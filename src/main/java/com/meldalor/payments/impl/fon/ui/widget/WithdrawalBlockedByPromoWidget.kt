/*
 * Shows a scrollable HTML title and body about a withdrawal blocked by a promo, plus a button
 * whose enabled state follows the promo-leaving status. The host registers a callback through
 * setOnLeavePromoListener and pushes each new content through acceptState. The button only gets a
 * click handler when the content has no leaving status.
 */
package com.meldalor.payments.impl.fon.ui.widget

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.solrerix.ui.core.common.ext.setHtmlText
import com.meldalor.payments.commons.ui.state.LeavingPromoStatus
import com.meldalor.payments.commons.ui.state.WithdrawalBlockedContent
import com.meldalor.payments.impl.fon.R

class WithdrawalBlockedByPromoWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : NestedScrollView(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.v_withdrawal_blocked_by_promo, this, true)
    }

    /**
     * Called on a button click with the promo id and the leave-dialog content; the no-op default
     * means a click before a listener is set does nothing.
     */
    private var leavePromoListener: (
        promoId: String, content: WithdrawalBlockedContent.LeaveDialogContent,
    ) -> Unit = { _, _ -> } // do nothing by default

    private val titleTv = findViewById<TextView>(R.id.title_tv)
    private val contentTv = findViewById<TextView>(R.id.content_tv)
    private val submitBtn = findViewById<Button>(R.id.submit_btn)

    init {
        // LinkMovementMethod lets links inside the HTML text respond to taps.
        titleTv.movementMethod = LinkMovementMethod()
        contentTv.movementMethod = LinkMovementMethod()
        submitBtn.isEnabled = true
    }

    fun acceptState(content: WithdrawalBlockedContent) {
        titleTv.setHtmlText(content.mainContent.title)
        contentTv.setHtmlText(content.mainContent.body)
        submitBtn.setText(content.mainContent.buttonText)

        when (val leavingStatus = content.leavingStatus) {
            LeavingPromoStatus.InProgress -> {
                // While leaving is in progress the button stays disabled until a later state
                // re-enables it.
                submitBtn.isEnabled = false
            }
            LeavingPromoStatus.Success -> {
                submitBtn.isEnabled = true
            }
            is LeavingPromoStatus.Error -> {
                submitBtn.isEnabled = true
            }
            null -> {
                submitBtn.isEnabled = true
                // The lambda reads leavePromoListener when the button is clicked, so a listener
                // set after this call is still used. It captures this content, and later states
                // with a non-null status keep this earlier handler.
                submitBtn.setOnClickListener {
                    leavePromoListener(content.promoId, content.leaveDialogContent)
                }
            }
        }
    }

    fun setOnLeavePromoListener(
        listener: (promoId: String, content: WithdrawalBlockedContent.LeaveDialogContent) -> Unit
    ) {
        leavePromoListener = listener
    }
}
