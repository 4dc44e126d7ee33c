/*
 * Dagger module that binds each of the four ticket UI mapper interfaces to its concrete class, so
 * any injection site asking for one of these interfaces receives that implementation.
 */
package com.meldalor.tickets.impl.fon.di

import com.meldalor.tickets.commons.ui.delegate.mapper.ITicketAttachmentsMapper
import com.meldalor.tickets.commons.ui.delegate.mapper.ITicketMessagesMapper
import com.meldalor.tickets.commons.ui.delegate.mapper.ITicketTemplateGroupMapper
import com.meldalor.tickets.commons.ui.delegate.mapper.ITicketTemplateMapper
import com.meldalor.tickets.impl.fon.ui.mapper.TicketAttachmentsMapper
import com.meldalor.tickets.impl.fon.ui.mapper.TicketMessagesMapper
import com.meldalor.tickets.impl.fon.ui.mapper.TicketTemplateGroupMapper
import com.meldalor.tickets.impl.fon.ui.mapper.TicketTemplateMapper

import dagger.Binds
import dagger.Module

@Module
abstract class MapperModule {

    @Binds
    abstract fun provideTicketTemplateGroupMapper(
        mapper: TicketTemplateGroupMapper
    ): ITicketTemplateGroupMapper

    @Binds
    abstract fun provideTicketTemplateMapper(
        mapper: TicketTemplateMapper
    ) : ITicketTemplateMapper

    @Binds
    abstract fun provideTicketAttachmentsMapper(
        mapper: TicketAttachmentsMapper
    ) : ITicketAttachmentsMapper

    @Binds
    abstract fun provideTicketMessagesMapper(
        mapper: TicketMessagesMapper
    ): ITicketMessagesMapper
}
