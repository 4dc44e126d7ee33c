/*
 * Provides the code-entry screen's view model: the fragment, orchestrator, scheduler provider and
 * the child-fragment scopes provider and footer delegate feed a factory lambda, and the fragment's
 * ViewModelStore decides whether a new EmailSendCodeViewModel is built.
 */
package com.meldalor.email.impl.fon.di.module.child

import androidx.lifecycle.ViewModelProviders

import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.di.scopes.PerChildFragment
import com.meldalor.core.commons.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.email.impl.fon.ui.view.EmailSendCodeFragment
import com.meldalor.email.impl.fon.ui.viewmodel.EmailSendCodeViewModel
import com.meldalor.email.impl.fon.ui.viewmodel.IEmailSendCodeViewModel
import com.meldalor.email.impl.fon.ui.viewmodel.orchestrator.IEmailOrchestratorViewModel
import com.meldalor.footer.api.ui.IFooterVMDelegate

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
class EmailSendCodeModule {

    @PerChildFragment
    @Provides
    fun provideSendSmsCodeViewModel(
        fragment: EmailSendCodeFragment,
        orchestrator: IEmailOrchestratorViewModel,
        @Named("child_fragment_scopes_provider") scopeProvider: IScopesProvider,
        schedulerProvider: ISchedulerProvider,
        @Named("child_fragment_footer_provider") footerVMDelegate: IFooterVMDelegate
    ) : IEmailSendCodeViewModel = ViewModelProviders
        .of(
            fragment,
            SimpleViewModelFactory.create {
                // Runs only on first request for this fragment; later get calls return the stored
                // EmailSendCodeViewModel.
                EmailSendCodeViewModel(
                    scopeProvider,
                    schedulerProvider,
                    orchestrator,
                    footerVMDelegate
                )
            }
        )
        .get(EmailSendCodeViewModel::class.java)
}
