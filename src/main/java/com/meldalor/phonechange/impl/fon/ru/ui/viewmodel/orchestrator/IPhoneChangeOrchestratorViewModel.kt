/*
 * Declares what the phone change page view models can read from and ask of the shared process
 * orchestrator. It covers the inherited screen view state, the error, cancellation and rejection
 * streams, the toolbar title, and the commands that move the process on.
 */
package com.meldalor.phonechange.impl.fon.ru.ui.viewmodel.orchestrator

import androidx.lifecycle.LiveData
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.phonechange.commons.fon.ui.view.data.PhoneChangeProcessCancellation
import com.meldalor.phonechange.commons.fon.ui.view.data.PhoneChangeProcessError
import com.meldalor.phonechange.commons.fon.ui.view.data.PhoneChangeProcessRejection
import com.meldalor.phonechange.commons.fon.ui.view.data.PhoneChangeViewState
import com.meldalor.process.commons.ui.viewmodel.IProcessOrchestratorViewModel
import io.reactivex.Observable

interface IPhoneChangeOrchestratorViewModel : IProcessOrchestratorViewModel<PhoneChangeViewState> {
    /**
     * Rx form of the non-terminal errors; the SMS code page subscribes to it to react to each
     * error event.
     */
    val rxProcessNonTerminalError: Observable<PhoneChangeProcessError>
    val processTerminalError: LiveData<PhoneChangeProcessError>
    val processNonTerminalError: LiveData<PhoneChangeProcessError>
    val processCancellation: LiveData<PhoneChangeProcessCancellation>
    val processRejection: LiveData<PhoneChangeProcessRejection>

    val isPhoneNumberConfirmed: Boolean
    val toolbarTitle: LiveData<IStringVO>

    fun acceptCreateProcess(newNumber: String)
    fun acceptSmsCode(smsCode: String)
    fun acceptCpsSmsCode(cpsSmsCode: String)
    fun cancelProcess()
}
