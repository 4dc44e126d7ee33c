/*
 * Status values a ChatDialogState can carry; Unknown is its default.
 */
package com.meldalor.feature.chat.api.domain.data

enum class ChatDialogStatusType {

    Unknown, Closed, Started, Busy, Empty
}
