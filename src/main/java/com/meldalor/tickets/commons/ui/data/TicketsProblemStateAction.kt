/*
 * Lists the actions for a tickets problem state; only a new-request action exists.
 */
package com.meldalor.tickets.commons.ui.data

enum class TicketsProblemStateAction {

    ACTION_NEW_REQUEST
}
