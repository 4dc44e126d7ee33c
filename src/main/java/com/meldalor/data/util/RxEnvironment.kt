/*
 * Bundles one disposable container and four RxJava schedulers into a single value, so code can
 * take one environment instead of two providers. The two factory functions copy the same five
 * references. One reads this module's providers, and the other reads the core module's. Both take
 * the disposables from the on-clear scope, so subscriptions added through any such environment go
 * into that container.
 */
package com.meldalor.data.util

import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.data.util.scopes.IScopesProvider

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

class RxEnvironment(
    val disposables: CompositeDisposable,
    val ioScheduler: Scheduler,
    val uiScheduler: Scheduler,
    val computationScheduler: Scheduler,
    val newScheduler: Scheduler
) {
    companion object {
        /**
         * Overloaded with the factory below, and the parameter types choose which provider pair is
         * read. Nothing is created here, since the fields point at the providers' own objects.
         */
        fun from(
            scopesProvider: IScopesProvider,
            schedulersProvider: ISchedulerProvider
        ): RxEnvironment {
            return RxEnvironment(
                disposables = scopesProvider.onClearDisposables,
                ioScheduler = schedulersProvider.ioScheduler,
                uiScheduler = schedulersProvider.uiScheduler,
                computationScheduler = schedulersProvider.computationScheduler,
                newScheduler = schedulersProvider.newScheduler,
            )
        }

        /**
         * The same environment from the core scopes and schedulers that the worker view models
         * are built with.
         */
        fun from(
            scopesProvider: com.meldalor.core.api.async.IScopesProvider,
            schedulersProvider: com.meldalor.core.commons.async.ISchedulerProvider
        ): RxEnvironment =
            RxEnvironment(
                disposables = scopesProvider.onClearDisposables,
                ioScheduler = schedulersProvider.ioScheduler,
                uiScheduler = schedulersProvider.uiScheduler,
                computationScheduler = schedulersProvider.computationScheduler,
                newScheduler = schedulersProvider.newScheduler,
            )
    }
}
