/*
 * Delivery states that a file attached to a chat item can be in.
 */
package com.meldalor.feature.chat.api.domain.data

enum class ChatItemFileDeliveryStatus {

    NONE, PENDING, DELIVERED, ERROR
}
