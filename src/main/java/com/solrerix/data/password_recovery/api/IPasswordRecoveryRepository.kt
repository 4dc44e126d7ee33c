/*
 * Contract for a password recovery process carried out step by step. A process is first created
 * with captcha data, then moved on by sending a code, setting a new password, resending or
 * cancelling, and each of these returns the resulting state inside an FResult. The current state
 * and error events are exposed as flows, and the recovery type and identifier saved for the
 * process can be read back later.
 */
package com.solrerix.data.password_recovery.api

import com.solrerix.core.common.data.FResult
import com.solrerix.core.common.data.Optional
import com.solrerix.domain.password_recovery.model.PasswordRecoveryErrorEvent
import com.solrerix.domain.password_recovery.model.PasswordRecoveryProcessState
import com.solrerix.domain.password_recovery.model.PasswordRecoveryType
import kotlinx.coroutines.flow.Flow

interface IPasswordRecoveryRepository {

	val currentProcessState: Flow<PasswordRecoveryProcessState>

	val processErrorEvent: Flow<Optional<PasswordRecoveryErrorEvent>>

	suspend fun createProcessWithCaptcha(
		lang: String,
		recoveryType: PasswordRecoveryType,
		input: String,
		captchaId: String,
		captchaInfo: String
	): FResult<PasswordRecoveryProcessState>

	suspend fun updateProcessState(lang: String): FResult<Unit>

	suspend fun sendCode(lang: String, code: String): FResult<PasswordRecoveryProcessState>

	suspend fun setPassword(lang: String, newPassword: String): FResult<PasswordRecoveryProcessState>

	suspend fun cancelProcess(lang: String): FResult<PasswordRecoveryProcessState>

	suspend fun resend(lang: String): FResult<PasswordRecoveryProcessState>

	suspend fun clearExistingPasswordRecoveryProcess()

	suspend fun checkProcessIsCompleted(lang: String): FResult<Boolean>

	suspend fun getSavedRecoveryType(): PasswordRecoveryType

	suspend fun getSavedIdentifier(): String?
}
