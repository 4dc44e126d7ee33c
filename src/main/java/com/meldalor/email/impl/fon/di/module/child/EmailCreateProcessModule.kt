/*
 * Provides the create-process screen's view model: the fragment, the shared orchestrator, a
 * scheduler provider and the child-fragment scopes provider and footer delegate go into a factory
 * lambda, and the ViewModel held by the fragment's ViewModelStore is returned as
 * IEmailCreateProcessViewModel.
 */
package com.meldalor.email.impl.fon.di.module.child

import androidx.lifecycle.ViewModelProviders

import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.di.scopes.PerChildFragment
import com.meldalor.core.commons.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.email.impl.fon.ui.view.EmailCreateProcessFragment
import com.meldalor.email.impl.fon.ui.viewmodel.EmailCreateProcessViewModel
import com.meldalor.email.impl.fon.ui.viewmodel.IEmailCreateProcessViewModel
import com.meldalor.email.impl.fon.ui.viewmodel.orchestrator.IEmailOrchestratorViewModel
import com.meldalor.footer.api.ui.IFooterVMDelegate

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
class EmailCreateProcessModule {

    @PerChildFragment
    @Provides
    fun provideCreateProcessViewModel(
        fragment: EmailCreateProcessFragment,
        orchestrator: IEmailOrchestratorViewModel,
        @Named("child_fragment_scopes_provider") scopeProvider: IScopesProvider,
        schedulerProvider: ISchedulerProvider,
        @Named("child_fragment_footer_provider") footerVMDelegate: IFooterVMDelegate
    ) : IEmailCreateProcessViewModel = ViewModelProviders
        .of(
            fragment,
            SimpleViewModelFactory.create {
                // Built only when the fragment's ViewModelStore holds no
                // EmailCreateProcessViewModel yet; otherwise get returns the stored instance with
                // the dependencies captured at its creation.
                EmailCreateProcessViewModel(
                    scopeProvider,
                    schedulerProvider,
                    orchestrator,
                    footerVMDelegate
                )
            }
        )
        .get(EmailCreateProcessViewModel::class.java)
}
