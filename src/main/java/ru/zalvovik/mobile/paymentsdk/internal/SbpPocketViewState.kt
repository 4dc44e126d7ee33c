package ru.zalvovik.mobile.paymentsdk.internal

import ru.zalvovik.mobile.paymentsdk.internal.feature.pockets.data.Pocket

/**
 * Pairs a Pocket with its display name and its checked flag.
 */
internal data class SbpPocketViewState(
    val pocketName: String,
    val isChecked: Boolean,
    val pocket: Pocket
)
