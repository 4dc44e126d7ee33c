/*
 * Models whether a user has a verification process and, if so, its details, as a sealed Parcelable
 * hierarchy in which each subclass writes and reads its own fields in a fixed order. Every variant
 * carries a VerificationStatus, which is always written first as a nested Parcelable.
 * createUserVerificationInfo turns any variant into a UserVerificationInfo. It picks a pending
 * variant only for specific method and state pairs, or for an external process, and falls back to
 * NotPending otherwise.
 */
package com.meldalor.restriction.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.meldalor.process.ident.data.IdentMethod
import com.meldalor.sdk.registration.AbstractProcessState
import com.meldalor.tsupis.RemoteIdentHandle

/**
 * Because the hierarchy is sealed, the top-level when in createUserVerificationInfo covers every
 * case without an else branch. Each concrete subclass supplies its own CREATOR rather than sharing
 * one.
 */
sealed class VerificationProcessStatus(): Parcelable  {

    abstract val userStatus: VerificationStatus

    class HasNoProcess(override val userStatus: VerificationStatus): VerificationProcessStatus() {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<HasNoProcess> = object : Parcelable.Creator<HasNoProcess> {
                override fun createFromParcel(parcel: Parcel): HasNoProcess {
                    // The !! throws if the parcel holds a null status. writeToParcel always writes
                    // the non-null userStatus, so a normal round trip succeeds.
                    return HasNoProcess(
                        userStatus = parcel.readParcelable<VerificationStatus>(HasNoProcess::class.java.classLoader)!!
                    )
                }
                override fun newArray(size: Int): Array<HasNoProcess?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(userStatus, flags)
        }
    }

    data class HasProcess(
        override val userStatus: VerificationStatus,
        val method: IdentMethod,
        val processId: String,
        val processState: String,
        val fullProcessState: AbstractProcessState?,
    ): VerificationProcessStatus() {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<HasProcess> = object : Parcelable.Creator<HasProcess> {
                override fun createFromParcel(parcel: Parcel): HasProcess {
                    // Reads must follow writeToParcel's order: status, method name, id, state,
                    // then the serializable full state. IdentMethod.valueOf throws
                    // IllegalArgumentException if the stored name is not a current constant.
                    // fullProcessState may legitimately read back as null.
                    return HasProcess(
                        userStatus = parcel.readParcelable<VerificationStatus>(HasProcess::class.java.classLoader)!!,
                        method = IdentMethod.valueOf(parcel.readString()!!),
                        processId = parcel.readString()!!,
                        processState = parcel.readString()!!,
                        fullProcessState = parcel.readSerializable() as AbstractProcessState?,
                    )
                }
                override fun newArray(size: Int): Array<HasProcess?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        /**
         * This order is the wire format CREATOR expects, so a new field must be added at the same
         * position in both.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(userStatus, flags)
            parcel.writeString(method.name)
            parcel.writeString(processId)
            parcel.writeString(processState)
            parcel.writeSerializable(fullProcessState)
        }
    }

    sealed class HasExternalProcess(): VerificationProcessStatus() {

        /**
         * External processes expose only an id, with no method or state string.
         */
        abstract val processId: String

        data class QiwiPending(
            override val userStatus: VerificationStatus,
            override val processId: String,
        ): HasExternalProcess() {

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<QiwiPending> = object : Parcelable.Creator<QiwiPending> {
                    override fun createFromParcel(parcel: Parcel): QiwiPending {
                        return QiwiPending(
                            userStatus =  parcel.readParcelable<VerificationStatus>(QiwiPending::class.java.classLoader)!!,
                            processId = parcel.readString()!!,
                        )
                    }
                    override fun newArray(size: Int): Array<QiwiPending?> = arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int = 0

            /**
             * Same two-field order as the CREATOR above: status first, then id.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeParcelable(userStatus, flags)
                parcel.writeString(processId)
            }
        }
    }

    /**
     * For example, HasProcess with method REMOTE and processState "planned" yields RemotePlanned.
     * The same method with "pendingIdent" falls through to NotPending. The state strings are
     * compared exactly and are case-sensitive.
     */
    fun createUserVerificationInfo(): UserVerificationInfo {
        return when(this) {
            is HasNoProcess -> UserVerificationInfo.NotPending(userStatus = userStatus)
            is HasProcess -> when {
                method == IdentMethod.SIMPLE && processState == "pendingIdent" -> UserVerificationInfo.Pending.SimplePending(
                    userStatus = userStatus, processId = processId
                )
                method == IdentMethod.GOSUSLUGI && processState == "pendingIdent" -> UserVerificationInfo.Pending.GosuslugiPending(
                    userStatus = userStatus, processId = processId
                )
                // The as? cast gives null when fullProcessState is null or of another type, so
                // RemotePlanned may receive no full state instead of causing a crash.
                method == IdentMethod.REMOTE && processState == "planned" -> UserVerificationInfo.Pending.RemotePlanned(
                    userStatus = userStatus, processId = processId, fullProcessState = fullProcessState as? RemoteIdentHandle.ProcessState
                )
                else -> UserVerificationInfo.NotPending(userStatus = userStatus)
            }
            is HasExternalProcess.QiwiPending -> UserVerificationInfo.Pending.QiwiPending(
                userStatus = userStatus, processId = processId
            )
        }
    }

}
