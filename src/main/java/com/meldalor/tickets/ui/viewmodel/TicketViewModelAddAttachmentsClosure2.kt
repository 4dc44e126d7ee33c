/*
 * Maps a name to its upper-case form with String.uppercase.
 */
package com.meldalor.tickets.ui.viewmodel

internal object TicketViewModelAddAttachmentsClosure2 : (String) -> String {
    override fun invoke(name: String): String = name.uppercase()
}
