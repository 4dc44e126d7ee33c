/*
 * Provides the outcomes screen's ViewModel through the fragment's ViewModelStore. The factory
 * lambda reads fragment.payload and builds a BottomSheetSuperexpressBetVMDelegate from the bet use
 * case, session watcher, currency formatter, schedulers and scopes. It then passes that delegate,
 * together with the bet settings, info and restriction dependencies, into
 * SuperexpressOutcomesViewModel.
 */
package com.meldalor.superexpress.di.module.fragment

import androidx.lifecycle.ViewModelProviders

import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.betting.domain.usecase.betsettings.IBetSettingsUC
import com.meldalor.betting2.domain.usecase.ISuperexpressBetUC
import com.meldalor.betting2.ui.delegate.BottomSheetSuperexpressBetVMDelegate
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.restriction.domain.agent.IRestrictionAgent
import com.meldalor.restriction.domain.usecase.IRestrictionUC
import com.meldalor.superexpress.domain.info.uc.ISuperexpressInfoUC
import com.meldalor.superexpress.ui.view.SuperexpressOutcomesFragment
import com.meldalor.superexpress.ui.viewmodel.ISuperexpressOutcomesViewModel
import com.meldalor.superexpress.ui.viewmodel.SuperexpressOutcomesViewModel

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
class SuperexpressOutcomesFragmentModule {

    /**
     * The scopes provider and schedulers go both to the ViewModel and to its delegate, so both
     * work against the same "fragment_scopes_provider" binding.
     */
    @Provides
    fun provideViewModel(
        fragment: SuperexpressOutcomesFragment,
        @Named("fragment_scopes_provider") scopesProvider: IScopesProvider,
        schedulersProvider: ISchedulerProvider,
        superexpressBetUC: ISuperexpressBetUC,
        betSettingsUC: IBetSettingsUC,
        superexpressInfoUC: ISuperexpressInfoUC,
        restrictionUC: IRestrictionUC,
        restrictionAgent: IRestrictionAgent,
        sessionWatcher: ISessionController.Watcher,
        currencyFormatter: CurrencyFormatter,
        appFeatures: AppFeatures
    ): ISuperexpressOutcomesViewModel {
        // The factory is handed to ViewModelProviders.of(fragment), so the ViewModel it makes
        // lives in this fragment's store, not the activity's.
        val sharedViewModelFactory = SimpleViewModelFactory(
            SimpleViewModelFactory.Provider(SuperexpressOutcomesViewModel::class.java) {
                // fragment.payload is read only when the lambda runs, which happens on first
                // creation for this store. A ViewModel reused from the store keeps the payload it
                // was built with. The delegate is also created inside the lambda, giving exactly
                // one delegate per ViewModel.
                SuperexpressOutcomesViewModel(
                    scopesProvider,
                    schedulersProvider,
                    fragment.payload,
                    BottomSheetSuperexpressBetVMDelegate(
                        superexpressBetUC,
                        sessionWatcher,
                        currencyFormatter,
                        schedulersProvider,
                        scopesProvider
                    ),
                    betSettingsUC,
                    superexpressInfoUC,
                    restrictionUC,
                    restrictionAgent,
                    appFeatures
                )
            }
        )

        // As with history, an existing SuperexpressOutcomesViewModel in the store is returned;
        // otherwise the factory is called once and its result is stored.
        return ViewModelProviders.of(fragment, sharedViewModelFactory)
            .get(SuperexpressOutcomesViewModel::class.java)
    }
}
