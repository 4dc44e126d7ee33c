/*
 * Provides the history screen's ViewModel, which is kept in the injected fragment's ViewModelStore
 * rather than in the Dagger graph. A SimpleViewModelFactory wraps a lambda that builds
 * SuperexpressHistoryViewModel from the injected use cases. ViewModelProviders then either returns
 * the instance already stored for this fragment or runs the lambda once to create it.
 */
package com.meldalor.superexpress.di.module.fragment

import androidx.lifecycle.ViewModelProviders

import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.restriction.domain.usecase.IRestrictionUC
import com.meldalor.superexpress.domain.autobet.uc.ISuperexpressAutobetUC
import com.meldalor.superexpress.domain.history.uc.ISuperexpressHistoryUC
import com.meldalor.superexpress.domain.info.uc.ISuperexpressInfoUC
import com.meldalor.superexpress.ui.view.SuperexpressHistoryFragment
import com.meldalor.superexpress.ui.viewmodel.ISuperexpressHistoryViewModel
import com.meldalor.superexpress.ui.viewmodel.SuperexpressHistoryViewModel

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
class SuperexpressHistoryFragmentModule {

    /**
     * This provider is unscoped, but each call goes through the fragment's ViewModelStore.
     * Repeated injections therefore get the same ViewModel for as long as that store holds it.
     */
    @Provides
    fun provideViewModel(
        fragment: SuperexpressHistoryFragment,
        sessionWatcher: ISessionController.Watcher,
        restrictionUC: IRestrictionUC,
        superexpressAutobetUC: ISuperexpressAutobetUC,
        superexpressHistoryUC: ISuperexpressHistoryUC,
        superexpressInfoUC: ISuperexpressInfoUC,
        @Named("fragment_scopes_provider") scopesProvider: IScopesProvider,
        schedulersProvider: ISchedulerProvider,
        appFeatures: AppFeatures
    ): ISuperexpressHistoryViewModel {
        val viewModelFactory = SimpleViewModelFactory(
            SimpleViewModelFactory.Provider(SuperexpressHistoryViewModel::class.java) {
                // The lambda runs only when the store has no SuperexpressHistoryViewModel yet.
                // Dependencies captured by a later injection are never handed to an existing
                // ViewModel.
                SuperexpressHistoryViewModel(
                    scopesProvider,
                    schedulersProvider,
                    restrictionUC,
                    sessionWatcher,
                    superexpressAutobetUC,
                    superexpressHistoryUC,
                    superexpressInfoUC,
                    appFeatures
                )
            }
        )

        // The store is keyed by the class passed to get, so requesting the concrete class is what
        // finds the cached instance, which is then returned as ISuperexpressHistoryViewModel.
        return ViewModelProviders.of(fragment, viewModelFactory)
            .get(SuperexpressHistoryViewModel::class.java)
    }
}
