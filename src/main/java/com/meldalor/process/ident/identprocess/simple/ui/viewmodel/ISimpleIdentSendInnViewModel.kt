/*
 * Contract for the INN sending page: backend-bound INN text and agreement button, a post-sign-up
 * widget flag, and actions to submit, cancel, show INN help, replace the state or open a screen by
 * type string.
 */
package com.meldalor.process.ident.identprocess.simple.ui.viewmodel

import androidx.lifecycle.LiveData
import com.meldalor.process.core.ui.binding.compoundbutton.backend.IBackendCompoundButton
import com.meldalor.process.core.ui.binding.text.backend.IBackendTextView
import com.meldalor.process.ident.identprocess.simple.ui.view.data.SimpleIdentViewState

interface ISimpleIdentSendInnViewModel : IBaseSimpleIdentViewModel<SimpleIdentViewState.SendInnViewState> {

    val innField: IBackendTextView

    val agreementField: IBackendCompoundButton

    val shouldShowPostSignUpWidgets: LiveData<Boolean>

    fun submit()

    fun cancelProcess()

    fun showHowToKnowInnHelp()

    fun updateState(state: SimpleIdentViewState.SendInnViewState)

    fun showScreenByType(type: String)
}
