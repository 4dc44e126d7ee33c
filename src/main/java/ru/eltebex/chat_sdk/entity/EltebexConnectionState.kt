package ru.eltebex.chat_sdk.entity

enum class EltebexConnectionState {
    NOT_CONNECTED,
    CONNECTING,
    CONNECTED,
    RECONNECTING,
    DISCONNECTED,
}
