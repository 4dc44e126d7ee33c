/*
 * Dagger module that builds the scope market repository, cached for the life of the PerActivity
 * scope. It hands the repository the self handle, the data proxy taken from the FON provider, the
 * session watcher, a private preferences file and the scheduler provider.
 */
package com.meldalor.line.di.module

import android.content.Context
import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.core.di.PerActivity
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.line.domain.repository.IScopeMarketRepository
import com.meldalor.line.domain.repository.ScopeMarketRepository
import com.meldalor.sdk.FonProvider
import com.meldalor.sdk.SelfHandle
import dagger.Module
import dagger.Provides

@Module
class ScopeMarketRepositoryModule {
    @Provides
    @PerActivity
    fun provideScopeMarketRepository(context: Context,
                                     fonProvider: FonProvider,
                                     selfHandle: SelfHandle,
                                     sessionWatcher: ISessionController.Watcher,
                                     schedulerProvider: ISchedulerProvider)
            : IScopeMarketRepository
    {
        // Android hands back the same preferences object for the same file name within a process,
        // and MODE_PRIVATE keeps the file readable by this app only.
        val prefs = context.getSharedPreferences("scope_market", Context.MODE_PRIVATE)
        return ScopeMarketRepository(selfHandle, fonProvider.dataProxy, sessionWatcher,
                prefs, schedulerProvider)
    }
}
