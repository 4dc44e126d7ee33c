/*
 * Keeps a 60-second timeout constant in a file-private object.
 */
package ru.zalvovik.mobile.paymentsdk.internal

private object TimeoutConfig {
    private const val TIMEOUT_SECONDS = 60L
}
