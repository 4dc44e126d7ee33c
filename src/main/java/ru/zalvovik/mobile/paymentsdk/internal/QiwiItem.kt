package ru.zalvovik.mobile.paymentsdk.internal

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.zalvovik.mobile.paymentsdk.internal.feature.pockets.data.Pocket

/**
 * A [pocket] together with its [checked] flag.
 */
@Parcelize
internal data class QiwiItem(
    val pocket: Pocket,
    val checked: Boolean,
) : Parcelable
