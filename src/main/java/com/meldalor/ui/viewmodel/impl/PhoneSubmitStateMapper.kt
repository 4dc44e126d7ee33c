/*
 * Chooses the submit state from the error flag and current number: only an error-free, non-empty
 * number yields CanSubmit, so an empty number never does.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.ui.viewmodel.contract.IProcessStatableViewModel

import io.reactivex.functions.BiFunction

internal object PhoneSubmitStateMapper : BiFunction<Boolean, String, IProcessStatableViewModel.State> {
    override fun apply(errors: Boolean, newPhone: String): IProcessStatableViewModel.State {
        return if (!errors && newPhone.isNotEmpty()) IProcessStatableViewModel.State.CanSubmit()
        else IProcessStatableViewModel.State.CanNotSubmit()
    }
}
