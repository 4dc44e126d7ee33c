/*
 * Holds either the remaining resend wait as a number or Ready once resending is allowed.
 */
package com.solrerix.domain.password_recovery.model

sealed class ResendCountdown {
    data class Remainder(val value: Int) : ResendCountdown()
    object Ready : ResendCountdown()
}
