/*
 * Lists the delivery states an attachment message can carry, including NONE.
 */
package com.meldalor.core.support.api.domain

enum class ChatAttachmentMessageItemDeliveryStatus {
    NONE,
    PENDING,
    DELIVERED,
    ERROR
}
