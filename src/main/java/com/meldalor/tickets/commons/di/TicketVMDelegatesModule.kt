/*
 * Maps three ticket view-model delegate interfaces to their concrete classes, so Dagger injects
 * the implementation wherever an interface is requested. These are @Binds declarations with no
 * body, despite the provide prefix. None of them carries a scope here, so whether instances are
 * shared depends on the concrete classes.
 */
package com.meldalor.tickets.commons.di

import com.meldalor.tickets.commons.ui.delegate.ITicketTemplatesVMDelegate
import com.meldalor.tickets.commons.ui.delegate.ITicketVMDelegate
import com.meldalor.tickets.commons.ui.delegate.ITicketsVMDelegate
import com.meldalor.tickets.commons.ui.delegate.TicketTemplatesVMDelegate
import com.meldalor.tickets.commons.ui.delegate.TicketVMDelegate
import com.meldalor.tickets.commons.ui.delegate.TicketsVMDelegate
import dagger.Binds
import dagger.Module

@Module
abstract class TicketVMDelegatesModule {

    @Binds
    abstract fun provideTicketTemplatesVMDelegate(
        vmDelegate: TicketTemplatesVMDelegate
    ): ITicketTemplatesVMDelegate

    @Binds
    abstract fun provideTicketVMDelegate(
        vmDelegate: TicketVMDelegate
    ): ITicketVMDelegate

    @Binds
    abstract fun provideTicketsVMDelegate(
        vmDelegate: TicketsVMDelegate
    ): ITicketsVMDelegate
}
