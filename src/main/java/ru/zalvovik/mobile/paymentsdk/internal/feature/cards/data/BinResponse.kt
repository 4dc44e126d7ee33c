/*
 * Carries a bin with its brand and bank details; each field defaults to null, so JSON lacking any
 * key still decodes.
 */
package ru.zalvovik.mobile.paymentsdk.internal.feature.cards.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
internal data class BinResponse(
    val bin: Int? = null,
    val brand: String? = null,
    val bankCode: String? = null,
    val bankName: String? = null,
) : Parcelable
