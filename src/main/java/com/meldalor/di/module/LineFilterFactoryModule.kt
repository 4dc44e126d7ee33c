/*
 * Provides LineFilterFactory, built from IClock. LineEventsListFragmentModule uses it to turn a
 * fragment's filter into an events filter.
 */
package com.meldalor.di.module

import com.meldalor.data.controller.contract.IClock
import com.meldalor.data.controller.impl.LineFilterFactory
import dagger.Module
import dagger.Provides

@Module
class LineFilterFactoryModule {
    @Provides
    fun provideLineFilterFactory(clock: IClock) = LineFilterFactory(clock)
}
