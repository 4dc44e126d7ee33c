package com.meldalor.process.ident.identprocess.remote.ui.viewmodel.orchestrator

import com.meldalor.process.ident.identprocess.common.ui.viewmodel.orchestrator.IIdentOrchestratorViewModel
import com.meldalor.process.ident.identprocess.remote.ui.view.data.RemoteIdentCancellation
import com.meldalor.process.ident.identprocess.remote.ui.view.data.RemoteIdentProcessError
import com.meldalor.process.ident.identprocess.remote.ui.view.data.RemoteIdentProcessRejection
import com.meldalor.process.ident.identprocess.remote.ui.view.data.RemoteIdentViewState
import com.meldalor.tsupis.RemoteIdentHandle
import com.meldalor.tsupis.remoteident.CreateProcess
import com.meldalor.tsupis.remoteident.SelectTimeSlot
import com.meldalor.tsupis.remoteident.SendSmsCode
import io.reactivex.Observable

/**
 * Абстракция для вообще любого оркестратора удаленной идентификации.
 */
interface IRemoteIdentOrchestratorViewModel : IIdentOrchestratorViewModel<RemoteIdentViewState>,
    RemoteIdentHandle.FlowCallback {

    /** Стрим сообщений об отмене процесса. */
    val rxCancellation: Observable<RemoteIdentCancellation>

    /** Стрим сообщений об отказах в верификации/идентификации. */
    val rxProcessRejection: Observable<RemoteIdentProcessRejection>

    /** Стрим сообщений о терминальных ошибках. */
    val rxProcessTerminalError: Observable<RemoteIdentProcessError>

    /** Стрим сообщений о нетерминальных ошибках. */
    val rxProcessNonTerminalError: Observable<RemoteIdentProcessError>

    /** Реакция на выбор клиентом времени удаленной идентификации из доступных свободных. */
    fun acceptTimeSlot(selectTimeSlot: SelectTimeSlot)

    /** Реакция на ввод клиентом SMS-кода для подтверждения своего телефона. */
    fun acceptSmsCode(sendSmsCode: SendSmsCode)

    /**
     * Реакция на запрос клиента о создании процесса.
     */
    fun acceptCreateProcess(createProcess: CreateProcess)

    /**
     * Реакция на нажатие клиентом кнопки отмены текущего процесса.
     */
    fun cancelProcess()

    /**
     * ОБНОВЛЕНИЕ данных состояния сессии/клиента.
     */
    fun updateSessionInfo()

    /**
     * ПЕРЕЙТИ К QIWI-ЗАПРОСУ на идентификацию.
     */
    fun redirectToQiwiIdent(processId: String)
}
