/*
 * Provides the view model for the recovery step that creates a recovery process, scoped to one
 * child fragment. The view model is kept in the child fragment's ViewModelStore and receives the
 * parent's orchestrator view model, which the step shares with the rest of the flow. Its captcha
 * fetcher is built from the same kinds of networking dependencies the parent module passes to its
 * handle.
 */
package com.meldalor.passwordrecovery.impl.fon.di.module.child

import androidx.lifecycle.ViewModelProviders

import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.di.scopes.PerChildFragment
import com.meldalor.core.commons.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.core.session.api.network.ISessionNetworkingProxy
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.loadbalancer.commons.LoadBalancerHolder
import com.meldalor.passwordrecovery.commons.ui.view.data.PasswordRecoveryConfig
import com.meldalor.passwordrecovery.impl.fon.ui.view.PasswordRecoveryCreateProcessFragment
import com.meldalor.passwordrecovery.impl.fon.ui.viewmodel.IPasswordRecoveryCreateProcessViewModel
import com.meldalor.passwordrecovery.impl.fon.ui.viewmodel.PasswordRecoveryCreateProcessViewModel
import com.meldalor.passwordrecovery.impl.fon.ui.viewmodel.orchestrator.IPasswordRecoveryOrchestratorViewModel
import com.meldalor.process.commons.domain.captcha.CaptchaFetcher
import com.google.gson.GsonBuilder

import dagger.Module
import dagger.Provides

import javax.inject.Named

import okhttp3.OkHttpClient

@Module
class PasswordRecoveryCreateProcessModule {

    @PerChildFragment
    @Provides
    fun provideCreateProcessViewModel(
        httpClientBuilder: OkHttpClient.Builder,
        gsonBuilder: GsonBuilder,
        loadBalancerHolder: LoadBalancerHolder,
        sessionProxy: ISessionNetworkingProxy,
        clock: IClock,
        fragment: PasswordRecoveryCreateProcessFragment,
        orchestrator: IPasswordRecoveryOrchestratorViewModel,
        @Named("child_fragment_scopes_provider") scopeProvider: IScopesProvider,
        schedulerProvider: ISchedulerProvider,
        recoveryConfig: PasswordRecoveryConfig,
        @Named("child_fragment_footer_provider") footerVMDelegate: IFooterVMDelegate
    ): IPasswordRecoveryCreateProcessViewModel {

        return ViewModelProviders
            .of(
                fragment,
                SimpleViewModelFactory(SimpleViewModelFactory.Provider(
                    PasswordRecoveryCreateProcessViewModel::class.java) {
                    // The value is read when the factory runs, which happens only for the first
                    // creation in this fragment's store.
                    val availableRecoveryTypes = recoveryConfig.availableRecoveryTypes
                    // The fetcher is built inside the lambda, so one exists only for a newly
                    // created view model and shares that view model's lifetime.
                    val captchaFetcher = CaptchaFetcher(
                        httpClientBuilder,
                        gsonBuilder,
                        loadBalancerHolder,
                        sessionProxy,
                        clock
                    )

                    // The named qualifiers above pick the child-fragment scope provider and footer
                    // delegate rather than the parent fragment's ones.
                    PasswordRecoveryCreateProcessViewModel(
                        scopeProvider,
                        schedulerProvider,
                        captchaFetcher,
                        orchestrator,
                        availableRecoveryTypes,
                        footerVMDelegate
                    )
                })
            ).get(PasswordRecoveryCreateProcessViewModel::class.java)
    }
}
