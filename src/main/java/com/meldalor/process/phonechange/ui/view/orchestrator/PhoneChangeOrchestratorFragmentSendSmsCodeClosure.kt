/*
 * Builds the SMS-code page fragment on demand; each invoke call delegates to the fragment's
 * instantiate factory.
 */
package com.meldalor.process.phonechange.ui.view.orchestrator

import com.meldalor.process.phonechange.ui.view.PhoneChangeSendSmsCodeFragment

internal object PhoneChangeOrchestratorFragmentSendSmsCodeClosure : () -> PhoneChangeSendSmsCodeFragment {

    override fun invoke() = PhoneChangeSendSmsCodeFragment.instantiate()
}
