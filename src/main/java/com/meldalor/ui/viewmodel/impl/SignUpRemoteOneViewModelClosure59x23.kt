/*
 * Turns two flags into a new submit state object on every call.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.ui.viewmodel.contract.IProcessStatableViewModel

import io.reactivex.functions.BiFunction

internal object SignUpRemoteOneViewModelClosure59x23 : BiFunction<Boolean, Boolean, IProcessStatableViewModel.State> {

    override fun apply(t1: Boolean, t2: Boolean): IProcessStatableViewModel.State {
        // Only (false, true) gives CanSubmit; every other pair, for example (true, true), gives
        // CanNotSubmit.
        return if (!t1 && t2)
            IProcessStatableViewModel.State.CanSubmit()
        else
            IProcessStatableViewModel.State.CanNotSubmit()
    }

}
