/*
 * Pairs a pocket with a checked flag. Parcelize generates the parcel code, which requires Pocket
 * to be parcelable as well.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.zalvovik.mobile.paymentsdk.internal.feature.pockets.data.Pocket

@Parcelize
internal data class YmItem(val pocket: Pocket, val checked: Boolean) : Parcelable
