/*
 * Internal Dagger module that binds EventHeaderUC as IEventHeaderUC, unscoped, so the
 * implementation's own scope applies.
 */
package com.meldalor.event.impl.di

import com.meldalor.event.api.domain.usecase.IEventHeaderUC
import com.meldalor.event.impl.domain.usecase.EventHeaderUC

import dagger.Binds
import dagger.Module

@Module
internal abstract class EventHeaderUCModule {

    @Binds
    abstract fun provideEventHeaderUC(uc: EventHeaderUC): IEventHeaderUC
}
