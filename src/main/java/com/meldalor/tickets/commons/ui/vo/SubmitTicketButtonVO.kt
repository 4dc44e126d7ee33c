/*
 * Gives the submit button an id and two flags; being a data class, it compares by value.
 */
package com.meldalor.tickets.commons.ui.vo

import com.meldalor.core.api.ui.vo.IViewObject

data class SubmitTicketButtonVO(
    val id: String,
    val isFromDraft: Boolean,
    val isTicketSubmittable: Boolean,
) : IViewObject
