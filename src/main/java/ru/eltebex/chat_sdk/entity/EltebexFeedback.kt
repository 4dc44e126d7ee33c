package ru.eltebex.chat_sdk.entity

enum class EltebexFeedback {
    LIKE,
    DISLIKE,
}
