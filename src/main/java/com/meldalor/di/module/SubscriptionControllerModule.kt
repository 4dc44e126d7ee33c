/*
 * Binds the subscription controller as a singleton in the Dagger graph. It wraps the shared
 * SubscriptionHandle and the four named schedulers in a new RxEnvironment, which gets its own
 * CompositeDisposable.
 */
package com.meldalor.di.module

import com.meldalor.data.controller.contract.ISubscriptionController
import com.meldalor.data.controller.impl.SubscriptionController
import com.meldalor.data.util.RxEnvironment
import com.meldalor.sdk.SubscriptionHandle
import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Named
import javax.inject.Singleton

@Module
class SubscriptionControllerModule {

    @Provides
    @Singleton
    fun provideSubscriptionController(
            handle: SubscriptionHandle,
            @Named("UI_THREAD") uiScheduler: Scheduler,
            @Named("IO_THREAD") ioScheduler: Scheduler,
            @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
            @Named("NEW_THREAD") newScheduler: Scheduler
    ): ISubscriptionController {
        // RxEnvironment takes its schedulers by position as io, ui, computation, new. That order
        // differs from the parameter list above, so a swap here would compile without any warning.
        return SubscriptionController(
                RxEnvironment(
                        CompositeDisposable(),
                        ioScheduler,
                        uiScheduler,
                        computationScheduler,
                        newScheduler
                ),
                handle
        )
    }
}
