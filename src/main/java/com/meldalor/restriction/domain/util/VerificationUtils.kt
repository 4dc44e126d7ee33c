/*
 * Works out a user's verification level from session data, then pairs it with the first matching
 * verification process in a list of brief process states, returning a Maybe.
 * extractVerificationProcessStatus calls extractVerificationStatus first and completes empty when
 * no level results. A debug value, when present, replaces the level read from the session. Only
 * the remote-ident branch makes a call through ProcessStateFetcher; every other branch emits
 * straight away.
 */
package com.meldalor.restriction.domain.util

import com.meldalor.DebugConfig
import com.meldalor.process.ident.data.IdentMethod
import com.meldalor.restriction.domain.model.VerificationProcessStatus
import com.meldalor.restriction.domain.model.VerificationStatus
import com.meldalor.sdk.SessionInfo
import com.meldalor.sdk.auth.UserProfile
import com.meldalor.sdk.process_state.model.ProcessBriefState
import com.meldalor.utils.toMaybe
import com.gojuno.koptional.None
import com.gojuno.koptional.toOptional

import io.reactivex.Maybe

object VerificationUtils {
    fun extractVerificationStatus(
        sessionInfo: SessionInfo?,
        profile: UserProfile?,
        dbgVerificationProcessStatus: VerificationStatus? = DebugConfig.verificationStatus.value?.toNullable()
    ): VerificationStatus? {
        // A null session returns null before the debug value is checked, so that value has no
        // effect without a session.
        sessionInfo ?: return null
        dbgVerificationProcessStatus?.let { return it }
        val verificationStatus = sessionInfo.verificationStatus
        val identLevel = sessionInfo.identLevel

        // The branches are tried in order, and a non-empty status collection that matches none of
        // the listed strings yields null, which the caller turns into an empty Maybe.
        return when {
            verificationStatus.isEmpty() -> VerificationStatus.None
            // This is checked before the full-verification strings, so a collection holding both
            // "PartialVerified" and "Verified" gives PartialSimple; the flag is true when no
            // passport data completion is required.
            verificationStatus.containsAny("PartialVerified") -> VerificationStatus.PartialSimple(
                !sessionInfo.requiresPassportDataCompletion()
            )
            // Only an identLevel of exactly "Remote" gives MediumRemote, and any other value gives
            // BasicFull.
            verificationStatus.containsAny("Verified", "Verified3rdParty", "VerifiedEDD") -> {
                when (identLevel) {
                    "Remote" -> VerificationStatus.MediumRemote
                    else -> VerificationStatus.BasicFull
                }
            }
            else -> null
        }
    }

    fun extractVerificationProcessStatus(
            sessionInfo: SessionInfo?,
            profile: UserProfile?,
            processBriefStates: List<ProcessBriefState>,
            processStateFetcher: ProcessStateFetcher,
            dbgVerificationProcessStatus: VerificationStatus? = DebugConfig.verificationStatus.value?.toNullable()
    ): Maybe<out VerificationProcessStatus> {
        val status = extractVerificationStatus(sessionInfo, profile, dbgVerificationProcessStatus)
                ?: return Maybe.empty()

        if (sessionInfo == null) {
            return Maybe.empty()
        }

        // An empty list skips the search below and reports the level with no process.
        if (processBriefStates.isEmpty()) {
            return VerificationProcessStatus.HasNoProcess(status).toMaybe()
        }

        // firstOrNull keeps only the first entry of each kind, and a pending entry counts only
        // while its state is "idle".
        val qiwiPendingProcess = processBriefStates.firstOrNull { it.processKind == "CPSWaitingForIdent" && it.processState == "idle" }
        val cardProcess = processBriefStates.firstOrNull { it.processKind == "CPSVerificationBKF" }
        val qiwiProcess = processBriefStates.firstOrNull { it.processKind == "CPSVerificationQIWI" }
        val remoteIdentProcess = processBriefStates.firstOrNull { it.processKind == "CPSRemoteIdent" }
        val gosuslugiIdentProcess = processBriefStates.firstOrNull { it.processKind == "CPSGosIdent" }
        val simpleIdentProcess = processBriefStates.firstOrNull { it.processKind == "CPSSimpleIdent" }
        val passportDataCompletionProcess = processBriefStates.firstOrNull { it.processKind == "CPSCompletePassportData" }

        // Branch order sets priority: a list holding both CPSGosIdent and CPSVerificationBKF
        // entries gives CARD, because the card branch is tested first.
        return when {
            qiwiPendingProcess != null -> VerificationProcessStatus.HasExternalProcess.QiwiPending(status, qiwiPendingProcess.processId).toMaybe()
            cardProcess != null -> VerificationProcessStatus.HasProcess(status, IdentMethod.CARD, cardProcess.processId, cardProcess.processState, null).toMaybe()
            qiwiProcess != null -> VerificationProcessStatus.HasProcess(status, IdentMethod.QIWI, qiwiProcess.processId, qiwiProcess.processState, null).toMaybe()
            // Wrapping the result in an Optional lets a failure become None through
            // onErrorReturnItem, since Rx streams cannot carry null. A failed fetch therefore
            // still emits HasProcess, with a null detailed state, instead of an error.
            remoteIdentProcess != null -> processStateFetcher.mapRemoteIdentProcessState(remoteIdentProcess.processId)
                    .map { it.toOptional() }
                    .onErrorReturnItem(None)
                    .map { processOpt -> VerificationProcessStatus.HasProcess(status, IdentMethod.REMOTE, remoteIdentProcess.processId, remoteIdentProcess.processState, processOpt.toNullable()) }
                    .toMaybe()
            gosuslugiIdentProcess != null -> VerificationProcessStatus.HasProcess(status, IdentMethod.GOSUSLUGI, gosuslugiIdentProcess.processId, gosuslugiIdentProcess.processState, null).toMaybe()
            simpleIdentProcess != null -> VerificationProcessStatus.HasProcess(status, IdentMethod.SIMPLE, simpleIdentProcess.processId, simpleIdentProcess.processState, null).toMaybe()
            passportDataCompletionProcess != null -> VerificationProcessStatus.HasProcess(status, IdentMethod.PASSPORT_DATA_COMPLETION, passportDataCompletionProcess.processId, passportDataCompletionProcess.processState, null).toMaybe()
            else -> VerificationProcessStatus.HasNoProcess(status).toMaybe()
        }
    }

    /**
     * Returns true when any element of the receiver is among elems, and false for an empty
     * receiver.
     */
    private fun <T> Collection<T>.containsAny(vararg elems: T) = any { it in elems }
}
