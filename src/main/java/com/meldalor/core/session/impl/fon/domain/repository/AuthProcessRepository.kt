/*
 * Keeps the state of the current login flow in one place. Each step reads the stored process id,
 * sends it to the remote source and publishes the returned AuthProcess through rxAuthProcess.
 * Remote failures become FallibleInstance error values instead of Rx errors, so callers always
 * receive a result. After a successful step, saveProcessId either stores the new id or clears it
 * when the flow has ended. createProcess and updateAuthProcess work without a stored id, while the
 * other step methods return an error result until one is saved.
 */
package com.meldalor.core.session.impl.fon.domain.repository

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.commons.data.ErrorData
import com.meldalor.core.commons.ext.asFallibleInstance
import com.meldalor.core.commons.ext.doOnSuccessInstance
import com.meldalor.core.commons.ext.mapInstance
import com.meldalor.core.security.api.domain.ISecurityController
import com.meldalor.core.session.api.domain.data.authprocess.AuthMethod
import com.meldalor.core.session.api.domain.data.authprocess.AuthProcess
import com.meldalor.core.session.api.domain.data.authprocess.LoginMethod
import com.meldalor.core.session.api.domain.repository.IAuthProcessRepository
import com.meldalor.core.session.impl.fon.domain.storage.IAuthProcessLocalDataSource
import com.meldalor.core.session.impl.fon.network.IAuthProcessRemoteDataSource
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Single
import javax.inject.Inject

class AuthProcessRepository @Inject constructor(
    private val authProcessStorage: IAuthProcessLocalDataSource,
    private val authProcessDataSource: IAuthProcessRemoteDataSource,
    private val securityController: ISecurityController
) : IAuthProcessRepository {

    /**
     * Starts as None, so a subscriber sees "no process" until some call publishes one. Being a
     * relay, it never emits an error or completes.
     */
    override val rxAuthProcess = BehaviorRelay.createDefault<Optional<AuthProcess>>(None)

    override fun updateAuthProcess(): Single<FallibleInstance<Optional<AuthProcess>>> {
        // With no stored id, no request is made. The relay is reset to None, and a successful None
        // is returned rather than an error.
        return authProcessStorage.authProcessID?.let { authProcessID ->
            authProcessDataSource.getAuthProcessState(
                processID = authProcessID
            )
            .onErrorReturn { throwable ->
                throwable.asFallibleInstance()
            }
            .doOnSuccess { fallibleAuthProcess ->
                if (fallibleAuthProcess is FallibleInstance.Success) {
                    // This branch publishes the fetched process without calling saveProcessId. A
                    // finished state reached here therefore leaves the stored id in place.
                    rxAuthProcess.accept(
                        fallibleAuthProcess.instance.toOptional()
                    )
                } else {
                    // Any failure, including a network error already turned into a value by
                    // onErrorReturn, drops the stored id. Later step calls then report that no
                    // process id was found.
                    authProcessStorage.authProcessID = null
                    rxAuthProcess.accept(None)
                }
            }
            .mapInstance { authProcess ->
                authProcess.toOptional().asFallibleInstance()
            }
        } ?: run  {
            rxAuthProcess.accept(None)
            Single.just(
                None.asFallibleInstance()
            )
        }
    }

    override fun createProcess(
        loginIdent: String,
        password: CharArray,
        loginMethod: LoginMethod
    ): Single<FallibleInstance<AuthProcess>> {
        // The emulator flag from the security info is sent along with the credentials. A failure
        // while reading that info is also caught by the onErrorReturn below.
        return securityController.rxSecurityInfo.flatMap { securityInfo ->
            authProcessDataSource.createAuthProcess(
                loginIdent = loginIdent,
                password = password,
                loginMethod = loginMethod,
                isEmulator = securityInfo.isEmulator
            )
        }
        .onErrorReturn { throwable ->
            throwable.asFallibleInstance()
        }
        .doOnSuccessInstance { authProcess ->
            saveProcessId(authProcess)
            // saveProcessId runs before publishing, so a subscriber reacting to the new state
            // already sees the updated stored id.
            rxAuthProcess.accept(authProcess.toOptional())
        }
    }

    override fun cancelProcess(): Single<FallibleInstance<AuthProcess>> {
        // A Cancelled result passed to saveProcessId clears the stored id, so a later step call
        // gets the "not found" error.
        return authProcessStorage.authProcessID?.let { authProcessID ->
            authProcessDataSource.cancel(authProcessID)
                .onErrorReturn { throwable ->
                    throwable.asFallibleInstance()
                }
                .doOnSuccessInstance { authProcess ->
                    saveProcessId(authProcess)
                    rxAuthProcess.accept(authProcess.toOptional())
                }
        } ?: throwProcessIdNotFound()
    }

    /**
     * The code goes to the process id read from storage at call time, so a concurrent
     * createProcess or cancel can change which process receives it.
     */
    override fun check2FACode(code: String): Single<FallibleInstance<AuthProcess>> {
        return authProcessStorage.authProcessID?.let { authProcessID ->
            authProcessDataSource.check2FACode(
                processID = authProcessID,
                code = code
            )
                .onErrorReturn { throwable ->
                    throwable.asFallibleInstance()
                }
                .doOnSuccessInstance { authProcess ->
                    saveProcessId(authProcess)
                    rxAuthProcess.accept(authProcess.toOptional())
                }
        } ?: throwProcessIdNotFound()
    }

    /**
     * Both captcha values are passed through unchanged. The returned state decides through
     * saveProcessId whether the process continues.
     */
    override fun checkCaptcha(
        captchaId: String,
        captchaInfo: String
    ): Single<FallibleInstance<AuthProcess>> {
        return authProcessStorage.authProcessID?.let { authProcessID ->
            authProcessDataSource.checkCaptcha(
                processID = authProcessID,
                captchaId = captchaId,
                captchaInfo = captchaInfo
            )
                .onErrorReturn { throwable ->
                    throwable.asFallibleInstance()
                }
                .doOnSuccessInstance { authProcess ->
                    saveProcessId(authProcess)
                    rxAuthProcess.accept(authProcess.toOptional())
                }
        } ?: throwProcessIdNotFound()
    }

    /**
     * The chosen method is sent for the stored process. The reply, typically a waiting state,
     * keeps its processID stored for the next step.
     */
    override fun set2FAMethod(authMethod: AuthMethod): Single<FallibleInstance<AuthProcess>> {
        return authProcessStorage.authProcessID?.let { authProcessID ->
            authProcessDataSource.set2FAMethod(
                processID = authProcessID,
                authMethod = authMethod
            )
                .onErrorReturn { throwable ->
                    throwable.asFallibleInstance()
                }
                .doOnSuccessInstance { authProcess ->
                    saveProcessId(authProcess)
                    rxAuthProcess.accept(authProcess.toOptional())
                }
        } ?: throwProcessIdNotFound()
    }

    /**
     * Follows the same pattern as the other steps: it needs a stored id and refreshes or clears
     * that id from the returned state.
     */
    override fun acceptRules(): Single<FallibleInstance<AuthProcess>> {
        return authProcessStorage.authProcessID?.let { authProcessID ->
            authProcessDataSource.acceptRules(authProcessID)
                .onErrorReturn { throwable ->
                    throwable.asFallibleInstance()
                }
                .doOnSuccessInstance { authProcess ->
                    saveProcessId(authProcess)
                    rxAuthProcess.accept(authProcess.toOptional())
                }
        } ?: throwProcessIdNotFound()
    }

    /**
     * Nothing is thrown here. The missing id comes back as a successful Single carrying an Error
     * result, so callers handle it like any other failure.
     */
    private fun throwProcessIdNotFound(): Single<FallibleInstance<AuthProcess>> {
        return Single.just(
            FallibleInstance.Error(
                ErrorData.fromException(IllegalStateException("Auth process id not found"))
            )
        )
    }

    /**
     * For example, Waiting2FACode stores its processID for check2FACode, while Completed,
     * Rejected, Cancelled and Unknown store null and end the flow. The when is used as an
     * expression, so a new AuthProcess subtype needs its own branch here.
     */
    private fun saveProcessId(authProcess: AuthProcess) {
        authProcessStorage.authProcessID = when (authProcess) {
            is AuthProcess.Cancelled,
            is AuthProcess.Completed,
            is AuthProcess.Rejected -> null
            is AuthProcess.Processing -> authProcess.processID
            is AuthProcess.Waiting2FACode -> authProcess.processID
            is AuthProcess.Waiting2FAMethod -> authProcess.processID
            is AuthProcess.WaitingAcceptRules -> authProcess.processID
            is AuthProcess.WaitingCaptcha -> authProcess.processID
            AuthProcess.Unknown -> null
        }
    }
}
