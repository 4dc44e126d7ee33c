/*
 * Support screen mode: chat alone, or chat plus tickets, optionally opening tickets first.
 */
package com.meldalor.chat.ui.model

sealed class SupportUiState {
    object OnlyChat : SupportUiState()
    data class FullContent(val showTicketsByDefault: Boolean = false) : SupportUiState()
}
