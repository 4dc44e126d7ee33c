/*
 * Creates one singleton handler and returns that same instance for both the consumer and the
 * producer interface.
 */
package com.meldalor.line.impl.fon.di.module

import com.meldalor.line.api.ui.ILineTypeExternalChangeConsumer
import com.meldalor.line.impl.fon.ui.ILineTypeExternalChangeProducer
import com.meldalor.line.impl.fon.ui.LineTypeExternalChangeHandler

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class LineTypeExternalChangeHandlerModule {

    @Provides
    @Singleton
    fun provideLineTypeExternalChangeHandler(): LineTypeExternalChangeHandler =
        LineTypeExternalChangeHandler()

    /**
     * The injected handler itself is returned rather than a new object, so line types passed to
     * the consumer reach subscribers of the producer; separate instances would break that link.
     */
    @Provides
    @Singleton
    fun provideLineTypeExternalChangeConsumer(
        lineTypeExternalChangeHandler: LineTypeExternalChangeHandler
    ): ILineTypeExternalChangeConsumer =
        lineTypeExternalChangeHandler

    @Provides
    @Singleton
    fun provideLineTypeExternalChangeProducer(
        lineTypeExternalChangeHandler: LineTypeExternalChangeHandler
    ): ILineTypeExternalChangeProducer =
        lineTypeExternalChangeHandler
}
