/*
 * Provides the article feedback view model. It is built through ViewModelProviders with a
 * single-class factory, so the instance lives in the fragment's ViewModelStore and survives
 * configuration changes instead of being recreated on each injection.
 */
package com.meldalor.helpcenter.di.module

import androidx.lifecycle.ViewModelProviders

import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.core.di.PerFragment
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.helpcenter.domain.repository.IHelpCenterRepository
import com.meldalor.helpcenter.ui.view.HelpCenterArticleFeedbackFragment
import com.meldalor.helpcenter.ui.viewmodel.HelpCenterArticleFeedbackViewModel
import com.meldalor.helpcenter.ui.viewmodel.IHelpCenterArticleFeedbackViewModel

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
class HelpCenterArticleFeedbackModule {

    @PerFragment
    @Provides
    fun provideViewModule(fragment: HelpCenterArticleFeedbackFragment,
                          @Named("fragment_scopes_provider")
                          scopesProvider: IScopesProvider,
                          schedulersProvider: ISchedulerProvider,
                          helpCenterRepository: IHelpCenterRepository): IHelpCenterArticleFeedbackViewModel {
        // get() invokes the factory lambda only when the store has no view model of this class
        // yet; otherwise it returns the stored one and ignores the new arguments.
        return ViewModelProviders.of(fragment, SimpleViewModelFactory(
            SimpleViewModelFactory.Provider(HelpCenterArticleFeedbackViewModel::class.java, {
                // fragment.payload is read only when a new view model is constructed, so a
                // retained view model keeps the payload it was first built with.
                HelpCenterArticleFeedbackViewModel(
                    scopesProvider,
                    schedulersProvider,
                    helpCenterRepository,
                    fragment.payload
                )
            })
        )).get(HelpCenterArticleFeedbackViewModel::class.java)
    }
}
