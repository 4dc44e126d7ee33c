package ru.zalvovik.mobile.paymentsdk.internal

/**
 * Wraps a screen so it can be used as a list item.
 */
internal class ScreenHolder(
    val screen: PaymentScreen2.PassedToFragment
) : RvListItem
