/*
 * Provides the view model for the new-password step of the recovery flow, scoped to its child
 * fragment. Unlike the process-creation step, it needs no networking dependencies. It takes only
 * the child-fragment scope provider, the scheduler provider, the footer delegate and the shared
 * orchestrator view model from the parent graph.
 */
package com.meldalor.passwordrecovery.impl.fon.di.module.child

import androidx.lifecycle.ViewModelProviders

import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.di.scopes.PerChildFragment
import com.meldalor.core.commons.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.passwordrecovery.impl.fon.ui.view.PasswordRecoveryNewPassFragment
import com.meldalor.passwordrecovery.impl.fon.ui.viewmodel.IPasswordRecoveryNewPassViewModel
import com.meldalor.passwordrecovery.impl.fon.ui.viewmodel.PasswordRecoveryNewPassViewModel
import com.meldalor.passwordrecovery.impl.fon.ui.viewmodel.orchestrator.IPasswordRecoveryOrchestratorViewModel

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
class PasswordRecoveryNewPassModule {

    /**
     * The instance is stored in the fragment's ViewModelStore, so the factory lambda below runs
     * only when that store has no PasswordRecoveryNewPassViewModel yet. Later calls return the
     * stored instance with its original orchestrator reference.
     */
    @PerChildFragment
    @Provides
    fun provideSendSmsCodeViewModel(
        fragment: PasswordRecoveryNewPassFragment,
        orchestrator: IPasswordRecoveryOrchestratorViewModel,
        @Named("child_fragment_scopes_provider") scopeProvider: IScopesProvider,
        schedulerProvider: ISchedulerProvider,
        @Named("child_fragment_footer_provider") footerVMDelegate: IFooterVMDelegate
    ): IPasswordRecoveryNewPassViewModel {
        return ViewModelProviders.of(
            fragment,
            SimpleViewModelFactory(SimpleViewModelFactory.Provider(
                PasswordRecoveryNewPassViewModel::class.java) {
                PasswordRecoveryNewPassViewModel(
                    scopeProvider,
                    schedulerProvider,
                    orchestrator,
                    footerVMDelegate
                )
            })
        ).get(PasswordRecoveryNewPassViewModel::class.java)
    }

}
