/*
 * Runs a password recovery process kept on a server and mirrors its progress locally. Every server
 * call first reads the stored process id, then turns the remote result into an FResult and maps
 * the response to a domain state. The mapped state is published to currentProcessState, and any
 * error event goes to processErrorEvent. The process id, recovery type and identifier are stored
 * only after a process is created successfully, and the later calls depend on that id: sendCode,
 * resend, setPassword and cancelProcess fail with a not-found error when it is absent, while
 * updateProcessState falls back to the initial state and checkProcessIsCompleted reports false.
 */
package com.solrerix.data.password_recovery.impl

import com.solrerix.core.common.data.FResult
import com.solrerix.core.common.data.None
import com.solrerix.core.common.data.Optional
import com.solrerix.core.common.dispatchers.IDispatchersProvider
import com.solrerix.core.common.ext.asFResult
import com.solrerix.core.common.ext.toOptional
import com.solrerix.data.password_recovery.api.IPasswordRecoveryRepository
import com.solrerix.data.password_recovery.impl.mappers.PasswordRecoveryRepositoryMapper
import com.solrerix.data.password_recovery.impl.queries.response.PasswordRecoveryProcessResponse
import com.solrerix.domain.password_recovery.model.PasswordRecoveryErrorEvent
import com.solrerix.domain.password_recovery.model.PasswordRecoveryProcessState
import com.solrerix.domain.password_recovery.model.PasswordRecoveryType
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.commons.data.ErrorData
import com.meldalor.core.commons.helper.FallibleInstanceToFResultMapper
import javax.inject.Inject
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.rx2.await

internal class PasswordRecoveryRepository
    @Inject
    constructor(
        private val dispatchersProvider: IDispatchersProvider,
        internal val remoteDataSource: IPasswordRecoveryRemoteDataSourceRx,
        internal val localDataSource: IPasswordRecoveryLocalDataSource,
        internal val passwordRecoveryRepositoryMapper: PasswordRecoveryRepositoryMapper,
        internal val fallibleInstanceToFResultMapper: FallibleInstanceToFResultMapper
    ) : IPasswordRecoveryRepository {

        // Backed by a StateFlow, so it always holds a value and firstOrNull() returns the current
        // state at once instead of waiting. The mapper receives that current state alongside each
        // new response.
        override val currentProcessState: MutableSharedFlow<PasswordRecoveryProcessState> =
            MutableStateFlow(PasswordRecoveryProcessState.Initial)

        // Replays only the last error event to new collectors, and DROP_OLDEST means emit never
        // suspends. Empty is carried as None rather than null, so clearing can be replayed too.
        override val processErrorEvent: MutableSharedFlow<Optional<PasswordRecoveryErrorEvent>> = MutableSharedFlow(
            replay = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )

        // Refreshes the published state from the server for the stored process. A missing id
        // resets the state to Initial and counts as success, and a failed request or mapping also
        // resets it to Initial but returns the error.
        override suspend fun updateProcessState(lang: String): FResult<Unit> {
            return withContext(dispatchersProvider.io) {
                val processId = localDataSource.getPasswordRecoveryProcessID()
                if (processId == null) {
                    return@withContext createInitialState()
                }
                remoteDataSource
                    .getProcessState(lang, processId)
                    .await()
                    .let { processStateData -> fallibleInstanceToFResultMapper.map(processStateData) }
                    .map { response -> passwordRecoveryRepositoryMapper.mapResponseToDomain(response, currentProcessState.firstOrNull()) }
                    .let { processStateUpdateResult -> handleProcessStateUpdate(processStateUpdateResult) }
            }
        }

        // Asks the server whether the stored process is finished without touching either flow. A
        // missing id yields Success(false) and no request is made.
        override suspend fun checkProcessIsCompleted(lang: String): FResult<Boolean> {
            return withContext(dispatchersProvider.io) {
                val processId = localDataSource.getPasswordRecoveryProcessID()
                if (processId == null) {
                    return@withContext false.asFResult()
                }
                remoteDataSource
                    .getProcessState(lang, processId)
                    .await()
                    .let { processStateData -> fallibleInstanceToFResultMapper.map(processStateData) }
                    .map { response -> response.isCompleted }
            }
        }

        // Emits Initial for the case where no process id is stored.
        private suspend fun createInitialState(): FResult<Unit> {
            currentProcessState.emit(PasswordRecoveryProcessState.Initial)
            return FResult.Success(Unit)
        }

        // On success it publishes the mapped state. On error it publishes Initial, so observers do
        // not keep a stale state, and passes the error data on.
        private suspend fun handleProcessStateUpdate(
            processStateUpdateResult: FResult<PasswordRecoveryProcessState>
        ): FResult<Unit> {
            return when (processStateUpdateResult) {
                is FResult.Success -> {
                    val processState = processStateUpdateResult.data
                    currentProcessState.emit(processState)
                    FResult.Success(Unit)
                }
                is FResult.Error -> {
                    currentProcessState.emit(PasswordRecoveryProcessState.Initial)
                    FResult.Error(processStateUpdateResult.data)
                }
            }
        }

        // Starts a new process after a captcha check. The remote result is split into a mapped
        // domain state and an error event taken from the same raw result, and both halves are
        // handled independently below.
        override suspend fun createProcessWithCaptcha(
            lang: String,
            recoveryType: PasswordRecoveryType,
            input: String,
            captchaId: String,
            captchaInfo: String
        ): FResult<PasswordRecoveryProcessState> {
            return withContext(dispatchersProvider.io) {
                remoteDataSource
                    .createProcessWithCaptcha(lang, recoveryType, input, captchaId, captchaInfo)
                    .await()
                    .let { processStateData -> fallibleInstanceToFResultMapper.map(processStateData) }
                    .let { processState ->
                        processState.map { response -> passwordRecoveryRepositoryMapper.mapResponseToDomain(response, currentProcessState.firstOrNull()) } to
                            passwordRecoveryRepositoryMapper.retrieveProcessError(processState)
                    }
                    .let { (processState, processError) ->
                        savePasswordRecoveryProcessID(processState)
                        // The three saves each return early unless the state is Success, so a
                        // failed creation leaves previously stored process data untouched.
                        savePasswordRecoveryType(processState, recoveryType)
                        savePasswordRecoveryIdentifier(processState, input)
                        // The error event is emitted before the state. A collector of both flows
                        // therefore sees the error for a request before the state it produced.
                        handleProcessError(processError)
                        handleProcessState(processState)
                    }
            }
        }

        // Stores the process id that the later calls read back from local storage.
        internal suspend fun savePasswordRecoveryProcessID(processState: FResult<PasswordRecoveryProcessState>) {
            if (processState !is FResult.Success) return
            localDataSource.savePasswordRecoveryProcessID(processState.data.processId)
        }

        internal suspend fun savePasswordRecoveryType(
            processState: FResult<PasswordRecoveryProcessState>,
            recoveryType: PasswordRecoveryType
        ) {
            if (processState !is FResult.Success) return
            localDataSource.savePasswordRecoveryType(recoveryType)
        }

        // The null check only matters for callers that pass null; createProcessWithCaptcha passes
        // a non-null input.
        internal suspend fun savePasswordRecoveryIdentifier(processState: FResult<PasswordRecoveryProcessState>, identifier: String?) {
            if (processState !is FResult.Success) return
            if (identifier == null) return
            localDataSource.savePasswordRecoveryLogin(identifier)
        }

        // Publishes only successful states, and an error leaves the current state as it was. The
        // result is returned unchanged so it can be the value of the calling chain.
        internal suspend fun handleProcessState(
            result: FResult<PasswordRecoveryProcessState>
        ): FResult<PasswordRecoveryProcessState> {
            if (result is FResult.Success) {
                currentProcessState.emit(result.data)
            }
            return result
        }

        // Emits only when error extraction succeeded; a null event becomes an empty Optional,
        // which replaces any earlier replayed error.
        internal suspend fun handleProcessError(
            processErrorResult: FResult<PasswordRecoveryErrorEvent?>
        ): FResult<PasswordRecoveryErrorEvent?> {
            if (processErrorResult is FResult.Success) {
                processErrorEvent.emit(processErrorResult.data.toOptional())
            }
            return processErrorResult
        }

        override suspend fun getSavedIdentifier(): String? {
            return localDataSource.getPasswordRecoveryLogin()
        }

        // Defaults to PHONE when nothing is stored. The stored text must match an enum constant
        // name exactly, because valueOf throws IllegalArgumentException otherwise.
        override suspend fun getSavedRecoveryType(): PasswordRecoveryType {
            return localDataSource
                .getPasswordRecoveryType()
                ?.let { PasswordRecoveryType.valueOf(it) }
                ?: PasswordRecoveryType.PHONE
        }

        // Submits a verification code for the stored process. Only a successful state is
        // published, and an error event is published whenever one can be extracted.
        override suspend fun sendCode(lang: String, code: String): FResult<PasswordRecoveryProcessState> {
            return withContext(dispatchersProvider.io) {
                val processId = localDataSource.getPasswordRecoveryProcessID()
                // Without a stored process id no request is made and a not-found error is used instead
                processId
                    ?.let { remoteDataSource.sendCode(lang, it, code).await() }
                    .run { this ?: getPasswordRecoveryProcessNotFoundError() }
                    .let { processStateData -> fallibleInstanceToFResultMapper.map(processStateData) }
                    .let { processState ->
                        processState.map { response -> passwordRecoveryRepositoryMapper.mapResponseToDomain(response, currentProcessState.firstOrNull()) } to
                            passwordRecoveryRepositoryMapper.retrieveProcessError(processState)
                    }
                    .let { (processState, processError) ->
                        handleProcessError(processError)
                        handleProcessState(processState)
                    }
            }
        }

        // Wrapped as a FallibleInstance so it passes through the same FResult mapping as a real
        // remote failure.
        private fun getPasswordRecoveryProcessNotFoundError(): FallibleInstance.Error<PasswordRecoveryProcessResponse> {
            return FallibleInstance.Error(
                ErrorData.Exception(IllegalStateException("Password recovery process not found at storage")))
        }

        // Requests the code again for the stored process. A missing id, error handling and
        // publishing work as in sendCode.
        override suspend fun resend(lang: String): FResult<PasswordRecoveryProcessState> {
            return withContext(dispatchersProvider.io) {
                val processId = localDataSource.getPasswordRecoveryProcessID()
                processId
                    ?.let { remoteDataSource.resend(lang, it).await() }
                    .run { this ?: getPasswordRecoveryProcessNotFoundError() }
                    .let { processStateData -> fallibleInstanceToFResultMapper.map(processStateData) }
                    .let { processState ->
                        processState.map { response -> passwordRecoveryRepositoryMapper.mapResponseToDomain(response, currentProcessState.firstOrNull()) } to
                            passwordRecoveryRepositoryMapper.retrieveProcessError(processState)
                    }
                    .let { (processState, processError) ->
                        handleProcessError(processError)
                        handleProcessState(processState)
                    }
            }
        }

        // Sends the new password for the stored process. A missing id, error handling and
        // publishing work as in sendCode.
        override suspend fun setPassword(lang: String, newPassword: String): FResult<PasswordRecoveryProcessState> {
            return withContext(dispatchersProvider.io) {
                val processId = localDataSource.getPasswordRecoveryProcessID()
                processId
                    ?.let { remoteDataSource.setPassword(lang, it, newPassword).await() }
                    .run { this ?: getPasswordRecoveryProcessNotFoundError() }
                    .let { processStateData -> fallibleInstanceToFResultMapper.map(processStateData) }
                    .let { processState ->
                        processState.map { response -> passwordRecoveryRepositoryMapper.mapResponseToDomain(response, currentProcessState.firstOrNull()) } to
                            passwordRecoveryRepositoryMapper.retrieveProcessError(processState)
                    }
                    .let { (processState, processError) ->
                        handleProcessError(processError)
                        handleProcessState(processState)
                    }
            }
        }

        // Cancels the stored process both locally and on the server. The id is read before local
        // data is cleared because the remote call still needs it, and the clearing happens
        // whatever the server answers.
        override suspend fun cancelProcess(lang: String): FResult<PasswordRecoveryProcessState> {
            return withContext(dispatchersProvider.io) {
                val processId = localDataSource.getPasswordRecoveryProcessID()
                // After this line, later calls find no process id even if the remote cancel below
                // fails.
                localDataSource.clearPasswordRecoveryProcessData()
                processId
                    ?.let { remoteDataSource.cancelProcess(lang, it).await() }
                    .run { this ?: getPasswordRecoveryProcessNotFoundError() }
                    .let { processStateData -> fallibleInstanceToFResultMapper.map(processStateData) }
                    .let { processStateResult ->
                        (processStateResult.map { response -> passwordRecoveryRepositoryMapper.mapResponseToDomain(response, currentProcessState.firstOrNull()) } to
                            passwordRecoveryRepositoryMapper.retrieveProcessError(processStateResult))
                            .let { (processState, processError) -> createActualProcessStateOnCancel(processState) to processError }
                    }.let { (processStateResult, processError) ->
                        handleProcessError(processError)
                        // For example, a successful cancel publishes Initial and returns
                        // Success(Initial), while a failed one returns the error and leaves the
                        // published state as it was.
                        handleProcessState(processStateResult)
                    }
            }
        }

        // A successful cancel discards the state the server returned and replaces it with Initial.
        // An error passes through unchanged.
        private fun createActualProcessStateOnCancel(
            processStateResult: FResult<PasswordRecoveryProcessState>
        ): FResult<PasswordRecoveryProcessState> = when (processStateResult) {
            is FResult.Success -> {
                FResult.Success(PasswordRecoveryProcessState.Initial)
            }
            is FResult.Error -> processStateResult
        }

        // Resets all three pieces of state, unlike the server calls above, which touch only some
        // of them. It stays on the caller's dispatcher and makes no remote request.
        override suspend fun clearExistingPasswordRecoveryProcess() {
            localDataSource.clearPasswordRecoveryProcessData()
            currentProcessState.emit(PasswordRecoveryProcessState.Initial)
            // Replaces the replayed error with an empty value, so new collectors see no error.
            processErrorEvent.emit(None)
        }
    }
