package ru.zalvovik.mobile.paymentsdk.internal

/**
 * Whether the bottom sheet of the payment screens is shown or closed.
 */
internal enum class SheetState {
    OPEN,
    CLOSED,
}
