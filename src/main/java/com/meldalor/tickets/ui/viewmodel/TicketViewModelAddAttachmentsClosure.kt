/*
 * Upper-cases a name and returns the new string.
 */
package com.meldalor.tickets.ui.viewmodel

internal object TicketViewModelAddAttachmentsClosure : (String) -> String {
    override fun invoke(name: String): String = name.uppercase()
}
