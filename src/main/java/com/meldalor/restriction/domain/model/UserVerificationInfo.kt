package com.meldalor.restriction.domain.model

import com.meldalor.tsupis.RemoteIdentHandle

/**
 * What the UI shows of a user's verification: pending with the running process, or not pending.
 * Made by VerificationProcessStatus.createUserVerificationInfo.
 */
sealed class UserVerificationInfo {

    abstract val userStatus: VerificationStatus

    sealed class Pending : UserVerificationInfo() {
        abstract val processId: String

        class SimplePending(
            override val userStatus: VerificationStatus,
            override val processId: String
        ) : Pending()

        class GosuslugiPending(
            override val userStatus: VerificationStatus,
            override val processId: String
        ) : Pending()

        /**
         * fullProcessState is null when the status did not carry the remote process state.
         */
        class RemotePlanned(
            override val userStatus: VerificationStatus,
            override val processId: String,
            val fullProcessState: RemoteIdentHandle.ProcessState?
        ) : Pending()

        class QiwiPending(
            override val userStatus: VerificationStatus,
            override val processId: String
        ) : Pending()
    }

    class NotPending(override val userStatus: VerificationStatus) : UserVerificationInfo()
}
