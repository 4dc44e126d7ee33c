/*
 * Parcelable payload holding one verification process status of any type argument, with the
 * implementation generated by Parcelize.
 */
package com.meldalor.restriction.ui.data

import android.os.Parcelable

import com.meldalor.ident.api.domain.IVerificationProcessStatus
import kotlinx.parcelize.Parcelize

@Parcelize
data class VerificationPartialInfoPayload(
    val verificationProcessStatus: IVerificationProcessStatus<*>
) : Parcelable
