/*
 * Builds the rules acceptance view model for the fragment's injector from the fragment payload,
 * the session updater, the named fragment scopes provider and the scheduler provider.
 */
package com.meldalor.rules.di.module

import androidx.lifecycle.ViewModelProviders
import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.rules.ui.view.RulesAcceptanceFragment
import com.meldalor.rules.ui.viewmodel.IRulesAcceptanceViewModel
import com.meldalor.rules.ui.viewmodel.RulesAcceptanceViewModel
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class RulesAcceptanceModule {
    @Provides
    fun provideViewModel(
            fragment: RulesAcceptanceFragment,
            sessionUpdater: ISessionController.Updater,
            @Named(value = "fragment_scopes_provider") scopesProvider: IScopesProvider,
            schedulersProvider: ISchedulerProvider
    ): IRulesAcceptanceViewModel {
        // ViewModelProviders stores the instance with the fragment, and the factory lambda runs
        // only when no stored instance exists. On later injections the payload and dependencies
        // are therefore not read again, and an existing instance is returned.
        return ViewModelProviders
                .of(fragment, SimpleViewModelFactory {
                    RulesAcceptanceViewModel(
                            fragment.payload.rulesConfirmationDTO,
                            sessionUpdater,
                            scopesProvider,
                            schedulersProvider
                    )
                })
                .get(RulesAcceptanceViewModel::class.java)
    }
}
