/*
 * Provides the search view model for HelpCenterSearchFragment. It follows the same
 * ViewModelProviders pattern as the main help center module. It shares the activity-scoped cache
 * with other help center fragments and gets a repository of its own.
 */
package com.meldalor.helpcenter.di.module

import androidx.lifecycle.ViewModelProviders

import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.core.di.PerFragment
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.helpcenter.domain.cache.IHelpCenterCache
import com.meldalor.helpcenter.domain.repository.IHelpCenterRepository
import com.meldalor.helpcenter.ui.view.HelpCenterSearchFragment
import com.meldalor.helpcenter.ui.viewmodel.HelpCenterSearchViewModel
import com.meldalor.helpcenter.ui.viewmodel.IHelpCenterSearchViewModel

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
class HelpCenterSearchModule {

    /**
     * Scoped per fragment, so repeated requests within this subcomponent reuse the first view
     * model.
     */
    @PerFragment
    @Provides
    fun provideViewModule(fragment: HelpCenterSearchFragment,
                          @Named("fragment_scopes_provider")
                          scopesProvider: IScopesProvider,
                          schedulersProvider: ISchedulerProvider,
                          repository: IHelpCenterRepository,
                          cache: IHelpCenterCache): IHelpCenterSearchViewModel {
        // When a search view model already exists in the fragment's store, get() returns it and
        // the factory lambda is never called.
        return ViewModelProviders.of(fragment, SimpleViewModelFactory(
            SimpleViewModelFactory.Provider(HelpCenterSearchViewModel::class.java, {
                // The payload is read from the seed fragment at construction time only.
                HelpCenterSearchViewModel(
                    fragment.payload,
                    repository,
                    cache,
                    scopesProvider,
                    schedulersProvider
                )
            })
        )).get(HelpCenterSearchViewModel::class.java)
    }
}
