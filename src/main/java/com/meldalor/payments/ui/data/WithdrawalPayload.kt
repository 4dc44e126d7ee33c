/*
 * Parcelable wrapper around an optional form for the withdrawal flow.
 */
package com.meldalor.payments.ui.data

import android.os.Parcelable

import com.meldalor.sdk.form.model.Form
import kotlinx.android.parcel.Parcelize

@Parcelize
data class WithdrawalPayload(val form: Form?): Parcelable
