package com.meldalor.navigation.api.domain.data

/**
 * Предопределённые идентификаторы якорей экранов.
 */
enum class ScreenAnchor {
    PASSWORD_RECOVERY_ANCHOR,
}
