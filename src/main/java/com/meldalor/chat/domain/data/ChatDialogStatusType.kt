/*
 * Enumerates the statuses a ChatDialogState can hold; Unknown is its default.
 */
package com.meldalor.chat.domain.data

enum class ChatDialogStatusType {
    Unknown,
    Closed,
    Started,
    Busy,
    Empty
}
