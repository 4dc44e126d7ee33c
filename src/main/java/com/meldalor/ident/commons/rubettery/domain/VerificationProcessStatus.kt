/*
 * Describes where a user stands in verification as a sealed hierarchy, with every case carrying
 * the user's VerificationStatus. Each concrete case is Parcelable by hand: writeToParcel writes
 * its fields in a fixed order, and the matching CREATOR reads them back in exactly that order.
 * Changing one side without the other shifts every later read. HasExternalProcess groups the cases
 * that expose a processId.
 */
package com.meldalor.ident.commons.rubettery.domain

import android.os.Parcel
import android.os.Parcelable
import com.meldalor.ident.api.domain.IVerificationProcessStatus
import com.meldalor.ident.commons.rubettery.domain.data.RemoteIdentProcessData

sealed class VerificationProcessStatus : IVerificationProcessStatus<VerificationStatus> {

    /**
     * This is a plain class rather than a data class, so two instances compare by identity, unlike
     * HasProcess and QiwiPending.
     */
    class HasNoProcess(override val userStatus: VerificationStatus) : VerificationProcessStatus(), Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(userStatus, flags)
        }

        override fun describeContents() = 0

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<HasNoProcess> {

                override fun createFromParcel(parcel: Parcel): HasNoProcess {
                    // The non-null assertion throws if the parcel holds a null where the status
                    // was written.
                    return HasNoProcess(
                            userStatus = parcel.readParcelable(HasNoProcess::class.java.classLoader)!!
                    )
                }

                override fun newArray(size: Int): Array<HasNoProcess?> = arrayOfNulls(size)
            }

        }
    }

    /**
     * This is the case where a verification process exists, tied to a method and an id and state.
     * It optionally carries the remote ident data.
     */
    data class HasProcess(
            override val userStatus: VerificationStatus,
            val method: VerificationMethod,
            val processId: String,
            val processState: String,
            val remoteIdentProcessData: RemoteIdentProcessData?
    ) : VerificationProcessStatus(), Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(userStatus, flags)
            // The enum is stored by its name and restored with valueOf, which throws if the name
            // matches no constant.
            parcel.writeString(method.name)
            parcel.writeString(processId)
            parcel.writeString(processState)
            // An int flag precedes the optional data. The nested object writes its fields inline
            // instead of through writeParcelable, so the reader must call its CREATOR directly.
            // Example: null gives status, three strings, 0; otherwise it gives status, three
            // strings, 1, then the nested fields.
            if (remoteIdentProcessData == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                remoteIdentProcessData.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents() = 0

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<HasProcess> {

                override fun createFromParcel(parcel: Parcel): HasProcess {
                    return HasProcess(
                            userStatus = parcel.readParcelable(HasProcess::class.java.classLoader)!!,
                            method = VerificationMethod.valueOf(parcel.readString()!!),
                            processId = parcel.readString()!!,
                            processState = parcel.readString()!!,
                            remoteIdentProcessData = if (parcel.readInt() == 0) {
                                null
                            } else {
                                RemoteIdentProcessData.CREATOR.createFromParcel(parcel)
                            }
                    )
                }

                override fun newArray(size: Int): Array<HasProcess?> = arrayOfNulls(size)
            }

        }
    }

    /**
     * This intermediate type is not Parcelable itself; each subclass supplies its own parceling.
     */
    sealed class HasExternalProcess : VerificationProcessStatus() {
        abstract val processId: String

        /**
         * A pending external process, parceled as the status followed by the processId.
         */
        data class QiwiPending(
                override val userStatus: VerificationStatus,
                override val processId: String
        ) : HasExternalProcess(), Parcelable {
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeParcelable(userStatus, flags)
                parcel.writeString(processId)
            }

            override fun describeContents() = 0

            companion object {

                @JvmField
                val CREATOR = object : Parcelable.Creator<QiwiPending> {

                    override fun createFromParcel(parcel: Parcel): QiwiPending {
                        return QiwiPending(
                                userStatus = parcel.readParcelable(QiwiPending::class.java.classLoader)!!,
                                processId = parcel.readString()!!
                        )
                    }

                    override fun newArray(size: Int): Array<QiwiPending?> = arrayOfNulls(size)
                }

            }

        }
    }

    /**
     * This case describes a failed video identification, with an optional url.
     */
    class VideoIdentFailed(
            override val userStatus: VerificationStatus,
            val url: String?
    ) : VerificationProcessStatus(), Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(userStatus, flags)
            // The url may be null. writeString accepts null and readString returns it, which is
            // why the reader below uses no non-null assertion for it.
            parcel.writeString(url)
        }

        override fun describeContents() = 0

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<VideoIdentFailed> {

                override fun createFromParcel(parcel: Parcel): VideoIdentFailed {
                    return VideoIdentFailed(
                            userStatus = parcel.readParcelable(VideoIdentFailed::class.java.classLoader)!!,
                            url = parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<VideoIdentFailed?> = arrayOfNulls(size)
            }

        }

    }
}
