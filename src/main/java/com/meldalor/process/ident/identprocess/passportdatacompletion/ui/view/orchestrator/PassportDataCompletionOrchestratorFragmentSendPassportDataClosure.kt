/*
 * Singleton factory function with no captured state that returns the result of calling
 * PassportDataCompletionSendPassportDataFragment.instantiate anew each time it is invoked.
 */
package com.meldalor.process.ident.identprocess.passportdatacompletion.ui.view.orchestrator

import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.view.PassportDataCompletionSendPassportDataFragment

internal object PassportDataCompletionOrchestratorFragmentSendPassportDataClosure : () -> PassportDataCompletionSendPassportDataFragment {
    override fun invoke(): PassportDataCompletionSendPassportDataFragment {
        return PassportDataCompletionSendPassportDataFragment.instantiate()
    }

}
