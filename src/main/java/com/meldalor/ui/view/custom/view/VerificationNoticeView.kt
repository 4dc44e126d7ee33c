/*
 * Renders a notice banner whose color, message and buttons reflect either the user's verification
 * status alone or the first of a list of restrictions combined with that status. Which mode
 * applies depends on a boolean styled attribute read once during inflation. The host calls
 * acceptRestriction each time the data changes. That method toggles visibility of the container,
 * message and buttons, and attaches click listeners that forward the current status to the host's
 * callback properties. getFragmentForAction separately maps a status to a destination screen built
 * by Router.
 */
package com.meldalor.ui.view.custom.view

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.core.content.ContextCompat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.meldalor.R
import com.meldalor.data.dto.Restriction
import com.meldalor.data.dto.VerificationStatusDTO
import com.meldalor.ui.view.Router
import com.meldalor.ui.view.custom.view.base.BaseLinearLayout
import com.meldalor.ui.view.fragment.VerificationMethodFragment
import com.meldalor.android.extension.ui.gone
import com.meldalor.android.extension.ui.visible
import kotlinx.android.synthetic.main.v_verification_notice.view.*
import org.jetbrains.anko.backgroundColor

/**
 * Плашка с уведомлением о верификации и ограничениях
 */
class VerificationNoticeView
@JvmOverloads constructor(context: Context,
                          attrs: AttributeSet? = null,
                          defStyleAttr: Int = 0) : BaseLinearLayout(context, attrs, defStyleAttr) {

    // These getters resolve the synthetic view references on every access. They are usable only
    // after init has inflated the layout into this view.
    private val container: LinearLayout get() = v_verification_container
    private val message: TextView get() = v_verification_message

    private val buttonsContainer: LinearLayout get() = v_verification_buttons
    private val cancelBtn: TextView get() = v_verification_cancel_btn
    private val continueBtn: TextView get() = v_verification_next_btn

    // The callbacks are looked up when a button is clicked, not when the listener is attached.
    // They can therefore be assigned or replaced after acceptRestriction, and a null callback
    // turns the click into a no-op.
    var continueProcess: ((VerificationStatusDTO) -> Unit)? = null
    var cancelProcess: ((VerificationStatusDTO) -> Unit)? = null
    var showInfo: ((VerificationStatusDTO) -> Unit)? = null
    var showSupport: (() -> Unit)? = null

    // When true, acceptRestriction ignores the restriction list and renders from the status only.
    // It defaults to false, and changing it in code takes effect on the next acceptRestriction
    // call.
    var showVerificationStatus: Boolean = false

    init {
        // Inflation must run before anything touches the view getters above, because they resolve
        // children of this layout.
        LayoutInflater.from(context).inflate(R.layout.v_verification_notice, this, true)
        val typedValues = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.VerificationNoticeView,
                0, 0)
        try {
            // Index 0 is the first attribute declared in the VerificationNoticeView styleable. If
            // the attribute is absent from the XML, the result is false.
            showVerificationStatus = typedValues.getBoolean(0, false)
        } finally {
            // Recycling in finally releases the TypedArray even if reading the attribute throws.
            typedValues.recycle()
        }
    }

    // Ok and WaitsForVerification produce null. For HasProcess the destination is chosen by the
    // process's method type and receives its processId. The when over type has no else, so every
    // new Type constant needs a branch here.
    fun getFragmentForAction(state: VerificationStatusDTO): Fragment? {
        return if (state is VerificationStatusDTO.HasNoProcess) {
            Router.verificationMethod()
        } else if (state is VerificationStatusDTO.HasProcess) {
            return when (state.type) {
                VerificationMethodFragment.Type.QIWI_VERIFICATION -> Router.qiwiVerification(state.processId)
                VerificationMethodFragment.Type.CARD_VERIFICATION -> Router.cardVerification(state.processId)
            }
        } else null
    }

    // Status mode is used when showVerificationStatus is set; otherwise restriction mode applies.
    // Both modes pick a background color, message text and a button set for the same four status
    // cases.
    fun acceptRestriction(filteredRestrictions: List<Restriction>, state: VerificationStatusDTO) {
        if (showVerificationStatus) {
            // Ok hides the whole banner and leaves the message and buttons untouched.
            if (state is VerificationStatusDTO.Ok) {
                container.gone()
            } else {
                container.visible()

                // Waiting state uses the quote_up color. Tapping the message calls showInfo, and
                // only the cancel button is offered.
                if (state is VerificationStatusDTO.WaitsForVerification) {
                    container.backgroundColor = ContextCompat.getColor(context, R.color.quote_up_color)

                    message.apply {
                        visible()
                        text = context.getString(R.string.notice_qiwi_info_was_sent)
                        setOnClickListener {
                            showInfo?.also {
                                it(state)
                            }
                        }
                    }

                    buttonsContainer.visible()
                    continueBtn.gone()
                    cancelBtn.apply {
                        visible()
                        setOnClickListener {
                            cancelProcess?.also {
                                it(state)
                            }
                        }
                    }
                } else if (state is VerificationStatusDTO.HasNoProcess) {
                    // With no process started, only the continue button is shown, labelled
                    // do_verify, and it calls continueProcess.
                    container.backgroundColor = ContextCompat.getColor(context, R.color.error_color)

                    message.apply {
                        visible()
                        text = context.getString(R.string.error_action_requires_verification)
                    }
                    buttonsContainer.visible()
                    continueBtn.apply {
                        visible()

                        text = context.getString(R.string.do_verify)
                        setOnClickListener {
                            continueProcess?.also {
                                it(state)
                            }
                        }
                    }
                    cancelBtn.gone()
                } else if (state is VerificationStatusDTO.HasProcess) {
                    // With a process in progress, both buttons are shown: continue
                    // (general_continue label) resumes via continueProcess, and cancel calls
                    // cancelProcess.
                    container.backgroundColor = ContextCompat.getColor(context, R.color.error_color)

                    message.apply {
                        visible()
                        text = context.getString(R.string.error_action_requires_verification_finish)
                    }
                    buttonsContainer.visible()
                    continueBtn.apply {
                        visible()

                        text = context.getString(R.string.general_continue)
                        setOnClickListener {
                            continueProcess?.also {
                                it(state)
                            }
                        }
                    }
                    cancelBtn.apply {
                        visible()
                        setOnClickListener {
                            cancelProcess?.also {
                                it(state)
                            }
                        }
                    }
                }
            }
        } else {
            // Only the first restriction is considered, so list order decides priority. For
            // example, [Deposit(MANUAL), Bet(VERIFICATION)] shows the deposit-restricted text with
            // a support button. An empty list yields null and hides the banner.
            val restriction = filteredRestrictions.firstOrNull()
            // This first pass sets only visibility and message text. Background color and buttons
            // are decided by the reason-based pass that follows.
            when {
                restriction is Restriction.Bet -> {
                    container.visible()

                    message.apply {
                        visible()

                        // A MANUAL reason uses a fixed per-type message, while a VERIFICATION
                        // reason derives its text from the current status.
                        text = when (restriction.reason) {
                            Restriction.Reason.MANUAL -> context.getString(R.string.error_bet_restricted)
                            Restriction.Reason.VERIFICATION -> getVerificationRestrictionText(state)
                        }
                    }
                }
                restriction is Restriction.Deposit -> {
                    container.visible()

                    message.apply {
                        visible()

                        text = when (restriction.reason) {
                            Restriction.Reason.MANUAL -> context.getString(R.string.error_deposit_restricted)
                            Restriction.Reason.VERIFICATION -> getVerificationRestrictionText(state)
                        }
                    }
                }
                restriction is Restriction.Withdrawal -> {
                    container.visible()

                    message.apply {
                        visible()

                        text = when (restriction.reason) {
                            Restriction.Reason.MANUAL -> context.getString(R.string.error_withdrawal_restricted)
                            Restriction.Reason.VERIFICATION -> getVerificationRestrictionText(state)
                        }
                    }
                }
                // Both the container and the buttons row are hidden explicitly, so no buttons
                // linger from an earlier render.
                restriction == null -> {
                    container.gone()
                    buttonsContainer.gone()
                }
            }
            // A null restriction makes the reason null, which falls through to the empty else. For
            // a VERIFICATION reason with Ok status, no color or button changes are made.
            when (restriction?.reason) {
                Restriction.Reason.VERIFICATION -> {
                    // These three branches mirror the status-mode button setups, except that the
                    // message text was already set in the first pass.
                    if (state is VerificationStatusDTO.WaitsForVerification) {
                        container.backgroundColor = ContextCompat.getColor(context, R.color.quote_up_color)
                        buttonsContainer.visible()
                        continueBtn.gone()
                        cancelBtn.apply {
                            visible()
                            setOnClickListener {
                                cancelProcess?.also {
                                    it(state)
                                }
                            }
                        }
                    } else if (state is VerificationStatusDTO.HasNoProcess) {
                        container.backgroundColor = ContextCompat.getColor(context, R.color.error_color)
                        buttonsContainer.visible()
                        continueBtn.apply {
                            visible()

                            text = context.getString(R.string.do_verify)
                            setOnClickListener {
                                continueProcess?.also {
                                    it(state)
                                }
                            }
                        }
                        cancelBtn.gone()
                    } else if (state is VerificationStatusDTO.HasProcess) {
                        container.backgroundColor = ContextCompat.getColor(context, R.color.error_color)
                        buttonsContainer.visible()
                        continueBtn.apply {
                            visible()

                            text = context.getString(R.string.general_continue)
                            setOnClickListener {
                                continueProcess?.also {
                                    it(state)
                                }
                            }
                        }
                        cancelBtn.apply {
                            visible()
                            setOnClickListener {
                                cancelProcess?.also {
                                    it(state)
                                }
                            }
                        }
                    } else if (state is VerificationStatusDTO.Ok) {

                    }
                }
                // A manual restriction cannot be resolved through verification, so the continue
                // button is relabelled to section_support and calls showSupport without the
                // status. Cancel is hidden.
                Restriction.Reason.MANUAL -> {
                    container.backgroundColor = ContextCompat.getColor(context, R.color.error_color)
                    buttonsContainer.visible()
                    continueBtn.apply {
                        visible()

                        text = context.getString(R.string.section_support)
                        setOnClickListener {
                            showSupport?.also {
                                it()
                            }
                        }
                    }
                    cancelBtn.gone()
                }
                else -> {}
            }
        }
    }

    // Maps each status to a message resource via an exhaustive when. The same resources are used
    // as in status mode, so both modes show matching wording for a given status.
    protected fun getVerificationRestrictionText(statusDTO: VerificationStatusDTO): String {
        return context.getString(when (statusDTO) {
            is VerificationStatusDTO.Ok -> R.string.empty
            is VerificationStatusDTO.WaitsForVerification -> R.string.notice_qiwi_info_was_sent
            is VerificationStatusDTO.HasNoProcess -> R.string.error_action_requires_verification
            is VerificationStatusDTO.HasProcess -> R.string.error_action_requires_verification_finish
        })
    }
}
