/*
 * Binds IdentTicketUC as the implementation Dagger injects for IIdentTicketUC; this binding sets
 * no scope.
 */
package com.meldalor.tickets.commons.di

import com.meldalor.tickets.api.domain.usecase.IIdentTicketUC
import com.meldalor.tickets.commons.domain.usecase.IdentTicketUC
import dagger.Binds
import dagger.Module

@Module
abstract class IdentTicketUCModule {
    @Binds
    abstract fun bindIdentTicketUC(uc: IdentTicketUC): IIdentTicketUC
}
