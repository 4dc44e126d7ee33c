/*
 * Supplies the send-code screen's view model to a child fragment's graph. Dependencies are
 * resolved by Dagger, and the named qualifiers pick the child-fragment scopes provider and footer
 * delegate. The view model is then obtained through ViewModelProviders with a
 * SimpleViewModelFactory, so the fragment's ViewModelStore owns the instance and not the Dagger
 * component.
 */
package com.meldalor.passwordrecovery.impl.fon.di.module.child

import androidx.lifecycle.ViewModelProviders

import com.meldalor.analytics.api.domain.controller.IAnalyticsController
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.di.scopes.PerChildFragment
import com.meldalor.core.commons.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.passwordrecovery.impl.fon.ui.view.PasswordRecoverySendCodeFragment
import com.meldalor.passwordrecovery.impl.fon.ui.viewmodel.IPasswordRecoverySendCodeViewModel
import com.meldalor.passwordrecovery.impl.fon.ui.viewmodel.PasswordRecoverySendCodeViewModel
import com.meldalor.passwordrecovery.impl.fon.ui.viewmodel.orchestrator.IPasswordRecoveryOrchestratorViewModel

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
class PasswordRecoverySendCodeModule {

    @Provides
    @PerChildFragment
    fun provideSendSmsCodeViewModel(
            fragment: PasswordRecoverySendCodeFragment,
            orchestrator: IPasswordRecoveryOrchestratorViewModel,
            @Named("child_fragment_scopes_provider") scopeProvider: IScopesProvider,
            schedulerProvider: ISchedulerProvider,
            analyticsController: IAnalyticsController,
            @Named("child_fragment_footer_provider") footerVMDelegate: IFooterVMDelegate
    ): IPasswordRecoverySendCodeViewModel {
        // Keyed by the concrete class in this fragment's store, so a retained instance is reused
        // across configuration changes. Callers only see the interface.
        return ViewModelProviders.of(
                fragment,
                SimpleViewModelFactory(
                        SimpleViewModelFactory.Provider(PasswordRecoverySendCodeViewModel::class.java) {
                            // Built only when the store holds no instance, so a retained view
                            // model keeps the dependencies captured on its first creation.
                            PasswordRecoverySendCodeViewModel(
                                    scopeProvider,
                                    schedulerProvider,
                                    orchestrator,
                                    analyticsController,
                                    footerVMDelegate
                            )
                        }
                )
        ).get(PasswordRecoverySendCodeViewModel::class.java)
    }
}
