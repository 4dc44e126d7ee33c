/*
 * Supplies the create-process child fragment with its view model, built from the deposit-limits
 * orchestrator plus profile, formatting, scheduling and feature dependencies. Dagger keeps one
 * binding per child-fragment scope, while the fragment's ViewModel store decides whether an
 * instance is reused across configuration changes or newly built.
 */
package com.meldalor.process.android.depositlimits.di.module.child

import androidx.lifecycle.ViewModelProviders

import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.api.data.dateformat.IDateFormatFactory
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.di.scopes.PerChildFragment
import com.meldalor.core.commons.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.money.api.domain.ICurrencyFormatter
import com.meldalor.core.profile.api.domain.IProfileController
import com.meldalor.process.android.depositlimits.ui.view.DepositLimitsCreateProcessFragment
import com.meldalor.process.android.depositlimits.ui.viewmodel.DepositLimitsCreateProcessViewModel
import com.meldalor.process.android.depositlimits.ui.viewmodel.IDepositLimitsCreateProcessViewModel
import com.meldalor.process.android.depositlimits.ui.viewmodel.orchestrator.IDepositLimitsOrchestratorViewModel

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
class DepositLimitsCreateProcessModule {

    /**
     * Callers get the interface type, but the concrete class passed to get() is the store key, so
     * a repeat request for the same fragment returns the stored instance.
     */
    @Provides
    @PerChildFragment
    fun provideCreateProcessViewModel(fragment: DepositLimitsCreateProcessFragment,
                                      orchestrator: IDepositLimitsOrchestratorViewModel,
                                      profileWatcher: IProfileController.Watcher,
                                      currencyFormatter: ICurrencyFormatter,
                                      dateFormatFactory: IDateFormatFactory,
                                      @Named("child_fragment_scopes_provider") scopeProvider: IScopesProvider,
                                      schedulerProvider: ISchedulerProvider,
                                      appFeatures: IAppFeatures): IDepositLimitsCreateProcessViewModel =
            ViewModelProviders
                    .of(fragment, SimpleViewModelFactory(SimpleViewModelFactory.Provider(DepositLimitsCreateProcessViewModel::class.java) {
                        // This lambda runs only when the store has no instance, so dependencies
                        // injected on a later call never reach an existing view model; the scopes
                        // provider is the child-fragment one chosen by the Named qualifier.
                        DepositLimitsCreateProcessViewModel(scopeProvider, schedulerProvider, orchestrator, profileWatcher, dateFormatFactory,
                                currencyFormatter, appFeatures)
                    })).get(DepositLimitsCreateProcessViewModel::class.java)
}
