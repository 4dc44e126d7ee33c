package com.meldalor.inappmessaging.domain.data

/**
 * What an in-app message shows: its texts, picture, button and icon kind, as the message's key-value
 * set gives them. The lock timer is given in milliseconds (lockTimerDurationMillis) and read as
 * lockTimerMillis.
 */
class InAppMessageContent(
    val iconKind: IconKind,
    lockTimerDurationMillis: Long?,
    val title: String?,
    val fullText: String?,
    val shortText: String?,
    val imageUrl: String?,
    val buttonCaption: String?,
    val buttonUrl: String?,
    val isNoPopup: Boolean
) {

    val lockTimerMillis: Long? = lockTimerDurationMillis

    enum class IconKind(private val jsonValue: String) {
        WARNING("warning"),
        INFO("info"),
        PROMO("promo"),
        SUCCESS("success");

        companion object {
            /**
             * Exact match on the json string; an unknown value gives null.
             */
            fun fromJsonValue(value: String): IconKind? = values().firstOrNull { it.jsonValue == value }
        }
    }
}
