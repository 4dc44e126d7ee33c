/*
 * Decides which screen to open for a ticket template chosen by name: an existing open ticket of
 * that template, or the template screen. It loads the templates, finds the Template with that
 * name, then searches the ticket list for a ticket that is not closed and has that template id.
 * The outcome is mapped to a navigation payload.
 */
package com.meldalor.tickets.commons.domain.usecase

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.commons.ext.getInstanceOrNull
import com.meldalor.core.commons.payload.TicketPayload
import com.meldalor.navigation.api.screen.BaseScreenPayload
import com.meldalor.tickets.api.domain.TemplateItem
import com.meldalor.tickets.api.domain.Ticket
import com.meldalor.tickets.api.domain.TicketState
import com.meldalor.tickets.api.domain.repository.ITicketsRepository
import com.meldalor.tickets.api.domain.usecase.IIdentTicketUC
import com.meldalor.tickets.api.ui.data.TicketTemplatesPayload
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import io.reactivex.Single
import javax.inject.Inject

class IdentTicketUC @Inject constructor(
    private val ticketsRepository: ITicketsRepository
) : IIdentTicketUC {

    /**
     * No failure carried as a FallibleInstance value reaches the caller, because each one ends in
     * the template payload. Only Rx-level errors from the repository calls propagate to the
     * subscriber.
     */
    override fun getIdentTicketPayload(
        ticketTemplateName: String,
        excludeHiddenTemplates: Boolean
    ): Single<BaseScreenPayload> {
        return ticketsRepository.getTemplates(excludeHiddenTemplates)
            .flatMap { templates ->
                val ticketTemplate = templates.getInstanceOrNull()
                    ?.filterIsInstance<TemplateItem.Template>()
                    ?.firstOrNull { it.name == ticketTemplateName }
                // A missing template or a failed template load short-circuits to Success(None)
                // without fetching tickets. A failed ticket fetch also ends in
                // forThemeByName(false, name). When several open tickets share the template, the
                // first one in getTickets order wins.
                if (ticketTemplate == null) Single.just<FallibleInstance<Optional<Ticket>>>(FallibleInstance.Success(None))
                else ticketsRepository.getTickets().map<FallibleInstance<Optional<Ticket>>> { tickets ->
                    when (tickets) {
                        is FallibleInstance.Success -> FallibleInstance.Success(
                            tickets.instance
                                .filter { it.state != TicketState.CLOSED }
                                .firstOrNull { it.templateId == ticketTemplate.id }
                                .toOptional()
                        )
                        is FallibleInstance.Error -> FallibleInstance.Error(tickets.errorData)
                    }
                }
            }
            .map { identTickets ->
                identTickets.getInstanceOrNull()?.toNullable()
                    ?.let { TicketPayload(it.id) }
                    ?: TicketTemplatesPayload.forThemeByName(false, ticketTemplateName)
            }
    }

}
