/*
 * Parcelable wrapper carrying a verification process status, so it can travel inside a Bundle or
 * Intent.
 */
package com.meldalor.restriction.ui.data

import android.os.Parcelable

import com.meldalor.ident.api.domain.IVerificationProcessStatus
import kotlinx.parcelize.Parcelize

@Parcelize
data class VerificationNoneInfoPayload(
    val verificationProcessStatus: IVerificationProcessStatus<*>
) : Parcelable
