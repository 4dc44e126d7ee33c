/*
 * Sender kind of a stored message; it is persisted by ordinal, so the order of the constants must
 * stay fixed.
 */
package com.meldalor.feature.chat.commons.domain.db

enum class MessageType {
    SYSTEM, OPERATOR, VISITOR
}
