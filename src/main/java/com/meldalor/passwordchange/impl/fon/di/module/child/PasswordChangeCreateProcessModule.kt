/*
 * Supplies the view model for the create-process step, keyed to that child fragment and cached
 * once per child component. It reads the fragment's payload and wires the step to the parent's
 * orchestrator view model plus the child-fragment scope provider and footer delegate.
 */
package com.meldalor.passwordchange.impl.fon.di.module.child

import androidx.lifecycle.ViewModelProviders

import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.di.scopes.PerChildFragment
import com.meldalor.core.commons.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.passwordchange.impl.fon.ui.view.PasswordChangeCreateProcessFragment
import com.meldalor.passwordchange.impl.fon.ui.viewmodel.IPasswordChangeCreateProcessViewModel
import com.meldalor.passwordchange.impl.fon.ui.viewmodel.PasswordChangeCreateProcessViewModel
import com.meldalor.passwordchange.impl.fon.ui.viewmodel.orchestrator.IPasswordChangeOrchestratorViewModel

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
class PasswordChangeCreateProcessModule {

    @Provides
    @PerChildFragment
    fun provideCreateProcessViewModel(
        fragment: PasswordChangeCreateProcessFragment,
        orchestrator: IPasswordChangeOrchestratorViewModel,
        @Named("child_fragment_scopes_provider") scopeProvider: IScopesProvider,
        schedulerProvider: ISchedulerProvider,
        @Named("child_fragment_footer_provider") footerVMDelegate: IFooterVMDelegate
    ): IPasswordChangeCreateProcessViewModel {
        return ViewModelProviders.of(
            fragment,
            SimpleViewModelFactory(
                SimpleViewModelFactory.Provider(PasswordChangeCreateProcessViewModel::class.java) {
                    // fragment.payload is read only when the view model is built, so a stored
                    // instance keeps the payload it was created with.
                    PasswordChangeCreateProcessViewModel(
                        scopeProvider,
                        schedulerProvider,
                        orchestrator,
                        fragment.payload,
                        footerVMDelegate
                    )
                }
            )
        ).get(PasswordChangeCreateProcessViewModel::class.java)
    }

}
