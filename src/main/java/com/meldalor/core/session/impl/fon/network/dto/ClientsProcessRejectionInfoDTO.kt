package com.meldalor.core.session.impl.fon.network.dto

/**
 * ClientsProcessRejectionInfo object contains information about client process rejection.
 * ### Class attributes
 * - **rejectionCode** — Numeric code for rejection reason.
 * - **rejectionMessage** — Rejection message.
 * - **rejectionComment** (optional) — Optional rejection comment.
 * - **rejectionDisplayMessage**  (optional) — Message corresponding to rejection code, which can be
 * displayed to user.
 */
data class ClientsProcessRejectionInfoDTO(
    val rejectionCode: Int,
    val rejectionMessage: String,
    val rejectionDisplayMessage: String?,
    val rejectionComment: String?
)
