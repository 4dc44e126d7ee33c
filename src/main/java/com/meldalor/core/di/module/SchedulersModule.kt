/*
 * Supplies four RxJava schedulers to Dagger as singletons, each told apart by a @Named qualifier
 * that injection sites must match exactly.
 */
package com.meldalor.core.di.module

import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Named
import javax.inject.Singleton

@Module
internal class SchedulersModule {

    /**
     * UI_THREAD maps to the Android main thread.
     */
    @Provides
    @Named("UI_THREAD")
    @Singleton
    fun provideSchedulerUI(): Scheduler = AndroidSchedulers.mainThread()

    @Provides
    @Named("IO_THREAD")
    @Singleton
    fun provideSchedulerIO(): Scheduler = Schedulers.io()

    @Provides
    @Named("COMPUTATION_THREAD")
    @Singleton
    fun provideSchedulerComputation(): Scheduler = Schedulers.computation()

    /**
     * Although the provider is a singleton, this scheduler starts a new thread for each worker it
     * creates.
     */
    @Provides
    @Named("NEW_THREAD")
    @Singleton
    fun provideSchedulerNew(): Scheduler = Schedulers.newThread()

}
