/*
 * Converts an AuthProcessStateResponse into an AuthProcess by switching on its processState
 * string. Most recognized states build the matching AuthProcess case from the process ID plus the
 * fields that state needs. Missing optional fields fall back to defaults, such as 0 for counts and
 * rejection codes and 4 for code length. A completed state without a session, or any unrecognized
 * state string, yields AuthProcess.Unknown instead of throwing.
 */
package com.meldalor.core.session.impl.fon.network.mapper

import com.meldalor.core.session.api.domain.data.authprocess.AllowedAuthMethod
import com.meldalor.core.session.api.domain.data.authprocess.AuthMethod
import com.meldalor.core.session.api.domain.data.authprocess.AuthProcess
import com.meldalor.core.session.api.domain.data.authprocess.LoginMethod
import com.meldalor.core.session.impl.fon.network.query.v2.AuthProcessStateResponse
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Holds no state, so one injected instance can map any number of responses.
 */
class AuthProcessRequestMapper @Inject constructor() {

    /**
     * Matching is exact and case-sensitive on the state string, so a value like "Completed" falls
     * through to the else branch and maps to Unknown.
     */
    internal fun mapResponse(response: AuthProcessStateResponse): AuthProcess =
            when (response.processState) {
                "completed" -> {
                    // Copied into a local so the smart cast to non-null applies before reading
                    // client and fsid from the nullable property.
                    val session = response.session
                    if (session != null) {
                        AuthProcess.Completed(
                                clientID = session.client,
                                fsid = session.fsid,
                                processID = response.processId,
                                loginIdent = response.loginIdent,
                                loginMethod = LoginMethod.fromJsonValue(response.loginMethod)
                        )
                    } else {
                        // A completed state is reported as Completed only when a session is
                        // present; otherwise callers get Unknown and no client ID or fsid.
                        AuthProcess.Unknown
                    }
                }
                "processing" ->
                    AuthProcess.Processing(
                            processID = response.processId
                    )
                "waitingAcceptRules" ->
                    AuthProcess.WaitingAcceptRules(
                            processID = response.processId
                    )
                "waiting2FACode" -> {
                    // With no authCode data, both attempt counts and codeSentTime default to 0,
                    // codeLength defaults to 4, and resendIntervalInMillis stays null; a present
                    // interval of 30 seconds becomes 30000 milliseconds.
                    AuthProcess.Waiting2FACode(
                            processID = response.processId,
                            authMethod = AuthMethod.fromJsonValue(response.authMethod),
                            authContact = response.authContact,
                            checkCodeRemainingAttemptsCount = response.authCode?.checkCodeRemainingAttemptsCount
                                    ?: 0,
                            resendCodeRemainingAttemptsCount = response.authCode?.resendCodeRemainingAttemptsCount
                                    ?: 0,
                            codeSentTime = response.authCode?.codeSentTime ?: 0,
                            resendIntervalInMillis = response.authCode
                                    ?.resendInterval
                                    ?.let { TimeUnit.SECONDS.toMillis(it) },
                            codeLength = response.authCode?.codeLength ?: 4
                    )
                }
                "waiting2FAMethod" ->
                    AuthProcess.Waiting2FAMethod(
                            processID = response.processId,
                            allowedAuthMethods = response.allowedAuthMethods.mapNotNull { dto ->
                                val authMethod = AuthMethod.fromJsonValue(dto.authMethod)
                                // Entries whose method string AuthMethod.fromJsonValue cannot map
                                // are dropped by mapNotNull, so the resulting list may be shorter
                                // than the response's list or empty.
                                if (authMethod != null) {
                                    AllowedAuthMethod(
                                            method = authMethod,
                                            authContact = dto.authContact
                                    )
                                } else {
                                    null
                                }
                            }
                    )
                "cancelled" ->
                    AuthProcess.Cancelled(
                            processID = response.processId
                    )
                "rejected" ->
                    AuthProcess.Rejected(
                            processID = response.processId,
                            loginIdent = response.loginIdent,
                            rejectionCode = response.rejectionReason?.rejectionCode ?: 0,
                            rejectionDisplayMessage = response.rejectionReason?.rejectionDisplayMessage,
                            rejectionMessage = response.rejectionReason?.rejectionMessage,
                            rejectionComment = response.rejectionReason?.rejectionComment
                    )
                "waitingCaptcha" ->
                    AuthProcess.WaitingCaptcha(
                            processID = response.processId
                    )
                else -> AuthProcess.Unknown
            }
}
