/*
 * First email change step: the old and new addresses are passed in and errors for the new address
 * are streamed. The serializable Bundle carries the new email as the step's process state.
 */
package com.meldalor.ui.viewmodel.contract

import com.meldalor.data.vo.ViewErrorVO
import io.reactivex.Observable
import java.io.Serializable

interface IEmailChangeStepOneViewModel : IProcessStatableViewModel<IEmailChangeStepOneViewModel.Bundle> {
    fun acceptNewEmail(newEmail: String)
    fun acceptOldEmail(oldEmail: String)

    val newEmailErrors: Observable<List<ViewErrorVO>>
    val oldEmail: Observable<String>

    data class Bundle(
        val newEmail: String
    ) : Serializable
}
