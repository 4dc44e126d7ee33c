package ru.zalvovik.mobile.paymentsdk.internal.feature.bankaccount.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Serializable for the request body and Parcelable so it survives process death; dradadexTid
 * may be null.
 */
@Parcelize
@Serializable
internal data class SavedBankAccountWithdrawRequest(
    val channel: String,
    val pocketCode: String,
    val smsCode: String,
    val dradadexTid: String?,
) : Parcelable
