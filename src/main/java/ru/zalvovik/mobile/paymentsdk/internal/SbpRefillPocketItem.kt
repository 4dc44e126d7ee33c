/*
 * Pairs one pocket with whether it is checked in a list.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import ru.zalvovik.mobile.paymentsdk.internal.feature.pockets.data.Pocket

internal data class SbpRefillPocketItem(
    val pocket: Pocket,
    val isChecked: Boolean
)
