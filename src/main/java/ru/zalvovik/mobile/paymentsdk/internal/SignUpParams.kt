/*
 * Parcelable holder for a single payment id, made parcelable by kotlinx.parcelize.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class SignUpParams(
	val paymentId: String,
) : Parcelable
