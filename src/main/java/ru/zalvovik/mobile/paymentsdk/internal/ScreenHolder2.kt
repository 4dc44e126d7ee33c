package ru.zalvovik.mobile.paymentsdk.internal

/**
 * Wraps a screen so it can be used as a list item.
 */
class ScreenHolder(
    val screen: PaymentScreen2.PassedToFragment
) : RvListItem
