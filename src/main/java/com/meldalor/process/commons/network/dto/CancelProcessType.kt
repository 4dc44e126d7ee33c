/*
 * Declares eight fixed constants; declaration order sets each one's ordinal.
 */
package com.meldalor.process.commons.network.dto

enum class CancelProcessType {
    QIWI,
    CARD,
    REMOTE_IDENTIFICATION,
    SIMPLE,
    VERIFICATION,
    GOSUSLUGI,
    SUPER,
    PASSPORT_DATA_COMPLETION
}
