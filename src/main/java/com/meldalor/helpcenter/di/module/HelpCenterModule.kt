/*
 * Provides the main help center view model for HelpCenterFragment. It creates the view model
 * through the fragment's ViewModelProvider. That view model combines the fragment payload, the
 * fragment-scoped repository and the activity-scoped cache.
 */
package com.meldalor.helpcenter.di.module

import androidx.lifecycle.ViewModelProviders

import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.core.di.PerFragment
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.helpcenter.domain.cache.IHelpCenterCache
import com.meldalor.helpcenter.domain.repository.IHelpCenterRepository
import com.meldalor.helpcenter.ui.view.HelpCenterFragment
import com.meldalor.helpcenter.ui.viewmodel.HelpCenterViewModel
import com.meldalor.helpcenter.ui.viewmodel.IHelpCenterViewModel

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
class HelpCenterModule {

    /**
     * The cache comes from the activity-scoped module, so it outlives this fragment's repository
     * and view model.
     */
    @PerFragment
    @Provides
    fun provideViewModule(fragment: HelpCenterFragment,
                          @Named("fragment_scopes_provider")
                          scopesProvider: IScopesProvider,
                          schedulersProvider: ISchedulerProvider,
                          repository: IHelpCenterRepository,
                          cache: IHelpCenterCache): IHelpCenterViewModel {
        // The factory lambda runs only on a ViewModelStore miss. After a configuration change, the
        // existing HelpCenterViewModel is returned with its original dependencies.
        return ViewModelProviders.of(fragment, SimpleViewModelFactory(
            SimpleViewModelFactory.Provider(HelpCenterViewModel::class.java, {
                // The argument order differs from the feedback view model's constructor, where the
                // payload comes last.
                HelpCenterViewModel(
                    fragment.payload,
                    repository,
                    cache,
                    scopesProvider,
                    schedulersProvider
                )
            })
        )).get(HelpCenterViewModel::class.java)
    }
}
