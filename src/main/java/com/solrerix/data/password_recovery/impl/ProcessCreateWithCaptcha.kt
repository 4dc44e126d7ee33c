/*
 * Starts a captcha-backed password recovery process. It sends the identifier to the remote source
 * and maps the reply into domain state. It then stores the process ID, recovery type and
 * identifier, and passes the error and the state to the repository's handlers.
 */
package com.solrerix.data.password_recovery.impl

import com.solrerix.domain.password_recovery.model.PasswordRecoveryProcessState
import com.solrerix.domain.password_recovery.model.PasswordRecoveryType
import com.solrerix.core.common.data.FResult
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.rx2.await

internal suspend fun PasswordRecoveryRepository.processCreateWithCaptcha(
    recoveryType: PasswordRecoveryType,
    input: String,
    lang: String,
    captchaId: String,
    captchaInfo: String
): FResult<PasswordRecoveryProcessState> {
    // The input goes either as phone or as e-mail, depending on the recovery type
    val phone = if (recoveryType == PasswordRecoveryType.PHONE) input else null
    val email = if (recoveryType == PasswordRecoveryType.EMAIL) input else null
    // await suspends until the Rx source emits.
    val fallibleInstance = remoteDataSource.createProcessWithCaptcha(lang, phone, email, captchaId, captchaInfo).await()
    val result = fallibleInstanceToFResultMapper.map(fallibleInstance)
    val mappedResult = result.map { response ->
        passwordRecoveryRepositoryMapper.mapResponseToDomain(response, currentProcessState.firstOrNull())
    }
    // The error comes from the raw result, not the mapped one.
    val error = passwordRecoveryRepositoryMapper.retrieveProcessError(result)
    savePasswordRecoveryProcessID(mappedResult)
    savePasswordRecoveryType(mappedResult, recoveryType)
    // For any type other than PHONE or EMAIL, both are null, so a null identifier is stored.
    val clearIdentifier = phone ?: email
    savePasswordRecoveryIdentifier(mappedResult, clearIdentifier)
    handleProcessError(error)
    return handleProcessState(mappedResult)
}
