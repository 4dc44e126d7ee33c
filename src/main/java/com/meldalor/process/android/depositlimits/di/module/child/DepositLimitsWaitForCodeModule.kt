/*
 * Provides the wait-for-code child fragment's view model, wired to the shared orchestrator, the
 * child-fragment scopes provider, schedulers and app features. Dagger scopes the binding per child
 * fragment, while the fragment's ViewModel store decides whether an instance is reused or built.
 */
package com.meldalor.process.android.depositlimits.di.module.child

import androidx.lifecycle.ViewModelProviders

import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.di.scopes.PerChildFragment
import com.meldalor.core.commons.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.process.android.depositlimits.ui.view.DepositLimitsWaitForCodeFragment
import com.meldalor.process.android.depositlimits.ui.viewmodel.DepositLimitsWaitForCodeViewModel
import com.meldalor.process.android.depositlimits.ui.viewmodel.IDepositLimitsWaitForCodeViewModel
import com.meldalor.process.android.depositlimits.ui.viewmodel.orchestrator.IDepositLimitsOrchestratorViewModel

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
class DepositLimitsWaitForCodeModule {

    /**
     * The concrete class given to get() keys the stored instance, so asking again for the same
     * fragment yields the existing view model.
     */
    @Provides
    @PerChildFragment
    fun provideWaitForCodeViewModel(fragment: DepositLimitsWaitForCodeFragment,
                                    orchestrator: IDepositLimitsOrchestratorViewModel,
                                    @Named("child_fragment_scopes_provider") scopeProvider: IScopesProvider,
                                    schedulerProvider: ISchedulerProvider,
                                    appFeatures: IAppFeatures): IDepositLimitsWaitForCodeViewModel =
            ViewModelProviders
                    .of(fragment, SimpleViewModelFactory(SimpleViewModelFactory.Provider(DepositLimitsWaitForCodeViewModel::class.java) {
                        // Invoked only when no instance is stored yet; unlike the create-process
                        // view model it takes no profile or formatting dependencies.
                        DepositLimitsWaitForCodeViewModel(scopeProvider, schedulerProvider, orchestrator, appFeatures)
                    })).get(DepositLimitsWaitForCodeViewModel::class.java)
}
