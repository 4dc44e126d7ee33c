/*
 * Supplies RxJava schedulers to the Dagger graph, each under its own @Named qualifier so an
 * injection site picks a thread by string, and also binds a scheduler provider object.
 */
package com.meldalor.di.module

import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.android.async.SchedulerProvider

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Named
import javax.inject.Singleton

@Module
class SchedulersModule {

    @Provides @Named("UI_THREAD") @Singleton
    fun provideSchedulerUI(): Scheduler {
        return AndroidSchedulers.mainThread()
    }

    @Provides @Named("IO_THREAD") @Singleton
    fun provideSchedulerIO(): Scheduler {
        return Schedulers.io()
    }

    @Provides @Named("COMPUTATION_THREAD") @Singleton
    fun provideSchedulerComputation(): Scheduler {
        return Schedulers.computation()
    }

    @Provides @Named("NEW_THREAD") @Singleton
    fun provideSchedulerNew(): Scheduler {
        return Schedulers.newThread()
    }

    /**
     * SchedulerProvider is built with no arguments, so it never receives the named schedulers
     * above.
     */
    @Provides @Singleton
    fun provideSchedulerProvider(): ISchedulerProvider {
        return SchedulerProvider()
    }
}
