/*
 * Maps an errors flag and a readiness flag to a state, giving CanSubmit only when submission is
 * possible and there are no errors, otherwise CanNotSubmit.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.ui.viewmodel.contract.IProcessStatableViewModel

import io.reactivex.functions.BiFunction

internal object SignUpCardStepOneViewModelClosure21 : BiFunction<Boolean, Boolean, IProcessStatableViewModel.State> {
    override fun apply(hasErrors: Boolean, canSubmit: Boolean): IProcessStatableViewModel.State {
        return if (canSubmit && !hasErrors) IProcessStatableViewModel.State.CanSubmit()
        else IProcessStatableViewModel.State.CanNotSubmit()
    }
}
