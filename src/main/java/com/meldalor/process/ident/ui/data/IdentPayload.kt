/*
 * Carries the navigation arguments for the identification screen: an optional already-started
 * process (method and id), an optional deeplink bundle, a sign-up-completion flag and an optional
 * integer. The companion factories turn a VerificationProcessStatus into this payload, and they
 * keep process data only when the status is a HasProcess. The Parcelable code writes and reads the
 * four fields in one fixed order, with each nullable field preceded by a 1/0 presence int, so
 * writeToParcel and CREATOR must always be changed together.
 */
package com.meldalor.process.ident.ui.data

import android.os.Parcel
import android.os.Parcelable
import com.meldalor.navigation.android.screen.BaseScreenPayload
import com.meldalor.process.ident.identprocess.common.data.DeeplinkIdentBundle
import com.meldalor.process.ident.identprocess.common.data.StartedIdentProcessInfo
import com.meldalor.restriction.domain.model.VerificationProcessStatus

data class IdentPayload(
        val startedProcessInfo: StartedIdentProcessInfo?,
        val deeplinkIdentBundle: DeeplinkIdentBundle?,
        val isTriggeredBySignUpCompletion: Boolean,
        val defaultDevPrototypeValue: Int? = null
): BaseScreenPayload() {

    companion object {

        /**
         * Used when a deeplink arrives with a status; any status other than HasProcess leaves
         * startedProcessInfo null, and the sign-up flag is false.
         */
        fun create(
                verificationProcessStatus: VerificationProcessStatus,
                deeplinkIdentBundle: DeeplinkIdentBundle
        ): IdentPayload {
            return createPayload(
                    (verificationProcessStatus as? VerificationProcessStatus.HasProcess),
                    deeplinkIdentBundle,
                    false
            )
        }

        fun create(verificationProcessStatus: VerificationProcessStatus?): IdentPayload {
            return createPayload(
                    (verificationProcessStatus as? VerificationProcessStatus.HasProcess),
                    null,
                    false
            )
        }

        /**
         * Same as the single-argument create except that isTriggeredBySignUpCompletion is true; a
         * null status gives a payload whose nullable fields are all null.
         */
        fun createPostSignUp(verificationProcessStatus: VerificationProcessStatus?): IdentPayload {
            return createPayload(
                    (verificationProcessStatus as? VerificationProcessStatus.HasProcess),
                    null,
                    true
            )
        }

        /**
         * Every factory funnels through here and never passes defaultDevPrototypeValue, so on this
         * path it always keeps its null default.
         */
        private fun createPayload(
                verificationProcessStatus: VerificationProcessStatus.HasProcess?,
                deeplinkIdentBundle: DeeplinkIdentBundle?,
                isTriggeredBySignUpCompletion: Boolean
        ): IdentPayload {
            val startedProcessInfo = if (verificationProcessStatus is VerificationProcessStatus.HasProcess) {
                StartedIdentProcessInfo(
                        method = verificationProcessStatus.method,
                        processId = verificationProcessStatus.processId
                )
            } else {
                null
            }
            return IdentPayload(
                    startedProcessInfo = startedProcessInfo,
                    deeplinkIdentBundle = deeplinkIdentBundle,
                    isTriggeredBySignUpCompletion = isTriggeredBySignUpCompletion
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<IdentPayload> =
                object : Parcelable.Creator<IdentPayload> {
                    // Reads in exactly the order writeToParcel writes. A nested object is parsed
                    // only when the int before it is non-zero; reading it otherwise would shift
                    // every later field out of place.
                    override fun createFromParcel(source: Parcel) = IdentPayload(
                            startedProcessInfo = if (source.readInt() != 0) {
                                StartedIdentProcessInfo.CREATOR.createFromParcel(source)
                            } else {
                                null
                            },
                            deeplinkIdentBundle = if (source.readInt() != 0) {
                                DeeplinkIdentBundle.CREATOR.createFromParcel(source)
                            } else {
                                null
                            },
                            isTriggeredBySignUpCompletion = source.readInt() != 0,
                            defaultDevPrototypeValue = if (source.readInt() != 0) {
                                source.readInt()
                            } else {
                                null
                            }
                    )

                    override fun newArray(size: Int) = arrayOfNulls<IdentPayload>(size)
                }
    }

    /**
     * Example: no process, a bundle, triggered by sign-up and a dev value of 5 writes 0, 1, the
     * bundle's own fields, 1, 1, 5.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (startedProcessInfo != null) {
            dest.writeInt(1)
            startedProcessInfo.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }

        if (deeplinkIdentBundle != null) {
            dest.writeInt(1)
            deeplinkIdentBundle.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }

        dest.writeInt(if (isTriggeredBySignUpCompletion) 1 else 0)

        if (defaultDevPrototypeValue != null) {
            dest.writeInt(1)
            dest.writeInt(defaultDevPrototypeValue)
        } else {
            dest.writeInt(0)
        }
    }
}
