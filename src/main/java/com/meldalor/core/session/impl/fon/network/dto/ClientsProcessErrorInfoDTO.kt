package com.meldalor.core.session.impl.fon.network.dto

/**
 * ClientsProcessErrorInfo object contains information about error occurred during client process.
 * ### Class attributes
 * - **errorCode**  — Numeric code for error occurred.
 * - **errorMessage**  — Error code corresponding message.
 * - **errorDisplayMessage**  (optional) — Error code corresponding message which can be displayed to user.
 */
data class ClientsProcessErrorInfoDTO(
    val errorCode: Int,
    val errorMessage: String,
    val errorDisplayMessage: String?
)
