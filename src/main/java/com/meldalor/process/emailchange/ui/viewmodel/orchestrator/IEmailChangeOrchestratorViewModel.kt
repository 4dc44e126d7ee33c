/*
 * Declares what an email change screen needs from its orchestrator: streams of the title, errors
 * and rejection to observe, plus calls that start the process from the new address and password,
 * submit a code, or cancel and restart.
 */
package com.meldalor.process.emailchange.ui.viewmodel.orchestrator

import androidx.lifecycle.LiveData
import com.meldalor.core.vo.StringVO
import com.meldalor.process.core.ui.viewmodel.orchestrator.IProcessOrchestratorViewModel
import com.meldalor.process.emailchange.ui.view.data.EmailChangeProcessError
import com.meldalor.process.emailchange.ui.view.data.EmailChangeProcessRejection
import com.meldalor.process.emailchange.ui.view.data.EmailChangeViewState
import io.reactivex.Observable

interface IEmailChangeOrchestratorViewModel : IProcessOrchestratorViewModel<EmailChangeViewState> {

    /**
     * Nullable, so observers must handle a missing title.
     */
    val toolbarTitle: LiveData<StringVO?>

    fun cancelProcessAndStartNewProcess()

    /**
     * Takes the new address and the password together in one call to create the process.
     */
    fun acceptCreateProcess(newEmail: String, password: String)

    //Нетерминальные ошибки процесса смены email (см. EmailChangeProcessError)
    val processNonTerminalError: LiveData<EmailChangeProcessError>

    //Нетерминальные ошибки в виде Observable
    val rxProcessNonTerminalError: Observable<EmailChangeProcessError>

    //Терминальные ошибки процесса
    val processTerminalError: LiveData<EmailChangeProcessError>

    //Лайв дата с отклонением процесса, см. EmailChangeProcessRejection
    val processRejection: LiveData<EmailChangeProcessRejection?>

    /**
     * Submits a code string entered by the user to the running process.
     */
    fun acceptCode(code: String)

}
