/*
 * Parcelable carrier for a deposit flow's optional form and optional default deposit facility ID.
 */
package com.meldalor.payments.ui.data

import android.os.Parcelable

import com.meldalor.sdk.form.model.Form
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DepositPayload(
    val form: Form?,
    val defaultDepositFacilityID: String?
): Parcelable
