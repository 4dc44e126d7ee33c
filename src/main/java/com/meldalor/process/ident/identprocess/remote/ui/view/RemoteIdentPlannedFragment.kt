/*
 * Shows the confirmation page after a remote identification call has been planned. createUi
 * inflates the layout, binds the notice and instructions views and wires both buttons. updateState
 * builds the texts from each PlannedViewState using the messenger name and the call timing. The
 * acknowledge button only navigates back through the router, while cancel first shows a dialog
 * that can invoke the view model's cancelProcess; setupUi logs an analytics event after the base
 * setup.
 */
package com.meldalor.process.ident.identprocess.remote.ui.view

import android.graphics.Typeface
import android.os.Bundle
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.meldalor.R
import com.meldalor.process.ident.identprocess.remote.ui.view.data.RemoteIdentViewState
import com.meldalor.process.ident.identprocess.remote.ui.viewmodel.IRemoteIdentPlannedViewModel
import com.meldalor.process.ident.ui.helper.RedIdentProcessDialogUtils
import com.meldalor.tsupis.remoteident.SelectTimeSlot
import com.meldalor.utils.spanSubstring

class RemoteIdentPlannedFragment :
        BaseRemoteIdentPageFragment<IRemoteIdentPlannedViewModel, RemoteIdentViewState.PlannedViewState>() {

    companion object {
        fun instantiate() = RemoteIdentPlannedFragment()
    }


    /**
     * These lateinit views are assigned in createUi, so updateState and the click listeners must
     * not touch them before it has run.
     */
    private lateinit var plannedNoticeTv: TextView
    private lateinit var instructionsTv: TextView
    private lateinit var acknowledgedBtn: Button
    private lateinit var cancelBtn: View

    override val tagIsUsedForAnalytics: Boolean
        get() = true

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.f_remote_ident_planned, container, false)
        plannedNoticeTv = view.findViewById(R.id.f_remote_ident_planned_notice_tv)
        instructionsTv = view.findViewById(R.id.f_remote_ident_planned_instructions_tv)
        // The layout's generic submit_btn serves as the acknowledge button, and its label is
        // overwritten just below.
        acknowledgedBtn = view.findViewById(R.id.submit_btn)
        cancelBtn = view.findViewById(R.id.cancel_btn)

        acknowledgedBtn.text = getString(R.string.general_acknowledged)
        cancelBtn.setOnClickListener {
            RedIdentProcessDialogUtils.showCancelProcessDialog(router, viewModel::cancelProcess)
        }
        acknowledgedBtn.setOnClickListener {
            router.back()
        }
        return view
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        super.setupUi(view, savedInstanceState)
        analyticsController.logEvent("reg_remote_verification_screen_success")
    }

    override fun updateState(state: RemoteIdentViewState.PlannedViewState) {
        // Without an else branch this when expression has to cover every Messenger value, so a new
        // value fails to compile here until it gets a string.
        val messengerName = when(state.messenger) {
            SelectTimeSlot.Messenger.SKYPE -> {
                getString(R.string.messenger_skype)
            }
            SelectTimeSlot.Messenger.WHATS_APP -> {
                getString(R.string.messenger_whats_app)
            }
            SelectTimeSlot.Messenger.VIBER -> {
                getString(R.string.messenger_viber)
            }
        }

        // callNow takes priority. Otherwise the scheduled text needs all three of date, start and
        // end time, and any null falls back to the text with only the messenger and account; for
        // example, callNow false with callTimeTo null picks the unknown variant.
        val noticeText = if (state.callNow) {
            getString(
                    R.string.remote_ident_notice_call_planned_now,
                    messengerName,
                    state.messengerAccount
            )
        } else if (state.callDate != null && state.callTimeFrom != null && state.callTimeTo != null) {
            getString(
                    R.string.remote_ident_notice_call_planned_later,
                    messengerName,
                    state.messengerAccount,
                    state.callDate,
                    state.callTimeFrom,
                    state.callTimeTo
            )
        } else {
            getString(R.string.remote_ident_notice_call_planned_unknown, messengerName, state.messengerAccount)
        }
        // Bolds the messenger account substring inside whichever notice text was chosen.
        plannedNoticeTv.text = noticeText.spanSubstring(state.messengerAccount, StyleSpan(Typeface.BOLD))

        // The instructions depend only on the messenger, not on the call timing.
        instructionsTv.text = getString(R.string.remote_ident_notice_call_instructions, messengerName)
    }



}
