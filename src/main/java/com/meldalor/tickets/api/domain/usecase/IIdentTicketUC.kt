package com.meldalor.tickets.api.domain.usecase

import com.meldalor.navigation.api.screen.BaseScreenPayload
import io.reactivex.Single

interface IIdentTicketUC {
  /**
   * Produces the screen payload for the ticket built from the named template.
   */
  fun getIdentTicketPayload(
    ticketTemplateName: String,
    excludeHiddenTemplates: Boolean,
  ): Single<BaseScreenPayload>
}
