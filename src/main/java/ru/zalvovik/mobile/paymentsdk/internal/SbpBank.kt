/*
 * One bank entry: its id, display name, optional logo URL, and installed and default flags.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal data class SbpBank(
    val id: String,
    val displayName: String,
    val logoUrl: String?,
    val isInstalled: Boolean,
    val isDefaultBank: Boolean,
)
