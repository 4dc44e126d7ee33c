/*
 * Serializable wrapper naming one verification type: QIWI, CARD or waits for approval.
 */
package com.meldalor.data.dto

import java.io.Serializable

data class VerificationDTO(val type: Type) : Serializable {
    enum class Type {
        QIWI, CARD, WAITS_FOR_APPROVAL
    }
}
