/*
 * Sealed, Serializable state for a ticket category view: either a list of view objects, or a form
 * tied to a subject id and a name.
 */
package com.meldalor.tickets.ui.vo

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.sdk.form.model.Form

import java.io.Serializable

sealed class TicketCategoryStateVO : Serializable {
    data class Items(val items: List<IViewObject>) : TicketCategoryStateVO()

    data class TicketForm(val subjectId: String, val form: Form, val name: String) : TicketCategoryStateVO()
}
