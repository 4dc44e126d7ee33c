package ru.zalvovik.mobile.paymentsdk.internal

/**
 * Shows the provider's dialog over the current screen; its request code is the provider's
 * requestCode.
 */
internal class ScreenHolder(
    val screen: DialogFragmentProvider
) : ListItem

/**
 * Starts the provider's activity for a result.
 */
internal class ScreenHolder2(
    val screen: ActivityIntentProvider
) : ListItem
