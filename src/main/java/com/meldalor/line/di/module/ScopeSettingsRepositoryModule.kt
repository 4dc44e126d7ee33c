/*
 * Dagger module that builds the scope settings repository, cached for the life of the PerActivity
 * scope, from the self handle, a private preferences file and the scheduler provider.
 */
package com.meldalor.line.di.module

import android.content.Context
import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.core.di.PerActivity
import com.meldalor.core.domain.repository.IScopeSettingsRepository
import com.meldalor.core.domain.repository.ScopeSettingsRepository
import com.meldalor.sdk.SelfHandle
import dagger.Module
import dagger.Provides

@Module
class ScopeSettingsRepositoryModule {
    @Provides
    @PerActivity
    fun provideScopeSettingsRepository(context: Context, selfHandle: SelfHandle,
                                       schedulerProvider: ISchedulerProvider)
            : IScopeSettingsRepository
    {
        // The file name differs from the scope market file, so the two repositories keep their
        // stored values apart.
        val prefs = context.getSharedPreferences("scope_settings", Context.MODE_PRIVATE)
        return ScopeSettingsRepository(selfHandle, prefs, schedulerProvider)
    }
}
