/*
 * Declares the view-model contract for the phone-number change flow. It exposes a toolbar title,
 * terminal and non-terminal errors, and rejections for the screen to observe, and methods that
 * feed user input into the process.
 */
package com.meldalor.process.phonechange.ui.viewmodel.orchestrator

import androidx.lifecycle.LiveData

import com.meldalor.core.vo.StringVO
import com.meldalor.process.core.ui.viewmodel.orchestrator.IProcessOrchestratorViewModel
import com.meldalor.process.phonechange.ui.view.data.PhoneChangeProcessError
import com.meldalor.process.phonechange.ui.view.data.PhoneChangeProcessRejection
import com.meldalor.process.phonechange.ui.view.data.PhoneChangeViewState

import io.reactivex.Observable

interface IPhoneChangeOrchestratorViewModel :
    IProcessOrchestratorViewModel<PhoneChangeViewState> {

    val toolbarTitle: LiveData<StringVO>

    /**
     * Non-terminal errors are offered both as LiveData and as an Rx Observable, so either kind of
     * observer can subscribe.
     */
    val processNonTerminalError: LiveData<PhoneChangeProcessError>
    val rxProcessNonTerminalError: Observable<PhoneChangeProcessError>

    val processTerminalError: LiveData<PhoneChangeProcessError>
    val processRejection: LiveData<PhoneChangeProcessRejection>

    /**
     * Inputs arrive in order: new number and password first, then the SMS code or the CPS SMS
     * code.
     */
    fun acceptCreateProcess(newNumber: String, password: String)
    fun acceptSmsCode(smsCode: String)
    fun acceptCpsSmsCode(cpsSmsCode: String)

    fun cancelProcessAndStartNewProcess()
}
