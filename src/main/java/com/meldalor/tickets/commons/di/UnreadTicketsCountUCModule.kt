/*
 * Declared as an interface module, which Dagger accepts for @Binds; it binds UnreadTicketsCountUC
 * to IUnreadTicketsCountUC as a singleton.
 */
package com.meldalor.tickets.commons.di

import com.meldalor.tickets.api.domain.usecase.IUnreadTicketsCountUC
import com.meldalor.tickets.commons.domain.usecase.UnreadTicketsCountUC
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
interface UnreadTicketsCountUCModule {

    @Binds
    @Singleton
    fun bind(unreadTicketsCountUC: UnreadTicketsCountUC): IUnreadTicketsCountUC
}
