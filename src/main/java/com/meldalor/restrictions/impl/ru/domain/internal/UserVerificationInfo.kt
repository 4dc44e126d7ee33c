/*
 * Turns a VerificationProcessStatus into a small Parcelable verdict on whether the user has a
 * verification process still waiting, and keeps the user's status in every case. The companion
 * factory is the entry point. It sorts its input into NotPending, into one of four Pending cases
 * for matching method and state pairs, or into the external Qiwi case. Every Pending variant
 * carries the processId, and RemotePlanned also keeps the optional remote ident data. Because
 * every concrete class uses Parcelize, instances can go into Bundles or saved state without
 * hand-written parcel code.
 */
package com.meldalor.restrictions.impl.ru.domain.internal

import android.os.Parcel
import android.os.Parcelable
import com.meldalor.ident.commons.rubettery.domain.VerificationMethod
import com.meldalor.ident.commons.rubettery.domain.VerificationProcessStatus
import com.meldalor.ident.commons.rubettery.domain.VerificationStatus
import com.meldalor.ident.commons.rubettery.domain.data.RemoteIdentProcessData
import kotlinx.parcelize.Parcelize

internal sealed class UserVerificationInfo : Parcelable {

    /**
     * Every variant has this value, so callers can read the user's status without checking which
     * case they hold.
     */
    abstract val status: VerificationStatus

    sealed class Pending : UserVerificationInfo() {
        /**
         * Only the Pending branch exposes a process id, because NotPending has none to give.
         */
        abstract val processId: String

        @Parcelize
        data class SuperPending(
            override val status: VerificationStatus,
            override val processId: String,
        ) : Pending()

        @Parcelize
        data class SimplePending(
            override val status: VerificationStatus,
            override val processId: String,
        ) : Pending()

        @Parcelize
        data class GosuslugiPending(
            override val status: VerificationStatus,
            override val processId: String,
        ) : Pending()

        @Parcelize
        data class RemotePlanned(
            override val status: VerificationStatus,
            override val processId: String,
            val remoteIdentProcessData: RemoteIdentProcessData?,
        ) : Pending()

        @Parcelize
        data class QiwiPending(
            override val status: VerificationStatus,
            override val processId: String,
        ) : Pending()
    }

    /**
     * Covers every input that is not taken as waiting, including failed video ident and method and
     * state pairs that match no Pending case.
     */
    @Parcelize
    data class NotPending(override val status: VerificationStatus) : UserVerificationInfo()

    companion object {

        fun fromVerificationProcessStatus(
            verificationProcessStatus: VerificationProcessStatus,
        ): UserVerificationInfo {
            // This when is used as a value, so it must cover every VerificationProcessStatus
            // subtype, and a new subtype will not compile until it gets a branch here.
            return when (verificationProcessStatus) {
                is VerificationProcessStatus.HasNoProcess -> NotPending(
                    status = verificationProcessStatus.userStatus
                )
                is VerificationProcessStatus.VideoIdentFailed -> {
                    NotPending(status = verificationProcessStatus.userStatus)
                }
                is VerificationProcessStatus.HasProcess -> with(verificationProcessStatus) {
                    // Each method counts as pending only for one exact, case-sensitive
                    // processState. For example, SUPER with "pendingIdent" falls through to
                    // NotPending.
                    when {
                        method == VerificationMethod.SUPER &&
                            processState == "checkingData"
                        -> Pending.SuperPending(
                            status = userStatus,
                            processId = processId,
                        )
                        method == VerificationMethod.SIMPLE &&
                            processState == "pendingIdent"
                        -> Pending.SimplePending(
                            status = userStatus,
                            processId = processId,
                        )
                        method == VerificationMethod.GOSUSLUGI &&
                            processState == "pendingIdent"
                        -> Pending.GosuslugiPending(
                            status = userStatus,
                            processId = processId,
                        )
                        // Only this branch copies remoteIdentProcessData, which may be null.
                        method == VerificationMethod.REMOTE &&
                            processState == "planned"
                        -> Pending.RemotePlanned(
                            status = userStatus,
                            processId = processId,
                            remoteIdentProcessData = remoteIdentProcessData,
                        )
                        else -> NotPending(status = userStatus)
                    }
                }
                is VerificationProcessStatus.HasExternalProcess.QiwiPending -> Pending.QiwiPending(
                    status = verificationProcessStatus.userStatus,
                    processId = verificationProcessStatus.processId,
                )
            }
        }
    }
}
