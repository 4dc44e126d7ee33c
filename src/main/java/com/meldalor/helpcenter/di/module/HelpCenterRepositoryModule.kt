/*
 * Builds the help center repository for each fragment subcomponent. It wraps the injected
 * FonProvider in a HelpCenterHandle and passes on the scheduler provider.
 */
package com.meldalor.helpcenter.di.module

import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.core.di.PerFragment
import com.meldalor.helpcenter.domain.repository.HelpCenterRepository
import com.meldalor.helpcenter.domain.repository.IHelpCenterRepository
import com.meldalor.sdk.FonProvider
import com.meldalor.sdk.HelpCenterHandle

import dagger.Module
import dagger.Provides

@Module
class HelpCenterRepositoryModule {

    @PerFragment
    @Provides
    fun provideRepository(fonProvider: FonProvider,
                          schedulersProvider: ISchedulerProvider): IHelpCenterRepository {
        // A new HelpCenterHandle is created for every repository instance. The third constructor
        // argument is fixed at false here.
        return HelpCenterRepository(
            HelpCenterHandle(fonProvider),
            schedulersProvider,
            false
        )
    }
}
