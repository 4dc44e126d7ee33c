/*
 * Message kinds, stored by ordinal: SYSTEM 0, OPERATOR 1, VISITOR 2.
 */
package com.meldalor.chat.domain.db

enum class MessageType {
    SYSTEM,
    OPERATOR,
    VISITOR,
}
