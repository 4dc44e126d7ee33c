/*
 * Holds auth code state: check and resend attempts left, send time, resend interval and code
 * length.
 */
package com.meldalor.core.session.impl.fon.network.dto

internal data class ClientsProcessAuthCodeDTO(
    val checkCodeRemainingAttemptsCount: Int,
    val resendCodeRemainingAttemptsCount: Int,
    val codeSentTime: Long,
    val resendInterval: Long,
    val codeLength: Int
)
