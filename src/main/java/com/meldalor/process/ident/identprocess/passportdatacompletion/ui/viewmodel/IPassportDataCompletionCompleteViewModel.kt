/*
 * Contract for the completion page: an optional description text plus two actions, one
 * acknowledging the completion and one dismissing it.
 */
package com.meldalor.process.ident.identprocess.passportdatacompletion.ui.viewmodel

import com.meldalor.core.vo.StringVO
import com.meldalor.process.ident.data.IdentLevel
import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.view.data.PassportDataCompletionViewState

interface IPassportDataCompletionCompleteViewModel :
    IBasePassportDataCompletionViewModel<PassportDataCompletionViewState.CompleteViewState> {

    /**
     * Null when no description is available.
     */
    val completionDescription: StringVO?

    fun acknowledgeCompletion(identLevel: IdentLevel)
    fun dismissCompletion()

}
