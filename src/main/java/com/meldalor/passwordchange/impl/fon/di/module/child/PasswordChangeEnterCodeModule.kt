/*
 * Supplies the enter-code step's view model, stored in that child fragment's ViewModelStore and
 * cached once per child component. Unlike the create-process step, it takes no fragment payload.
 * It is built only from the orchestrator view model, the child scope provider, the scheduler
 * provider and the footer delegate.
 */
package com.meldalor.passwordchange.impl.fon.di.module.child

import androidx.lifecycle.ViewModelProviders

import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.di.scopes.PerChildFragment
import com.meldalor.core.commons.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.passwordchange.impl.fon.ui.view.PasswordChangeEnterCodeFragment
import com.meldalor.passwordchange.impl.fon.ui.viewmodel.IPasswordChangeEnterCodeViewModel
import com.meldalor.passwordchange.impl.fon.ui.viewmodel.PasswordChangeEnterCodeViewModel
import com.meldalor.passwordchange.impl.fon.ui.viewmodel.orchestrator.IPasswordChangeOrchestratorViewModel

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
class PasswordChangeEnterCodeModule {

    /**
     * The named qualifiers pick the child-fragment variants of the scope provider and footer
     * delegate, not the "fragment_scopes_provider" that the orchestrator uses.
     */
    @Provides
    @PerChildFragment
    fun provideEnterCodeViewModel(
        fragment: PasswordChangeEnterCodeFragment,
        orchestrator: IPasswordChangeOrchestratorViewModel,
        @Named("child_fragment_scopes_provider") scopeProvider: IScopesProvider,
        schedulerProvider: ISchedulerProvider,
        @Named("child_fragment_footer_provider") footerVMDelegate: IFooterVMDelegate
    ): IPasswordChangeEnterCodeViewModel {
        return ViewModelProviders.of(
            fragment,
            SimpleViewModelFactory(
                SimpleViewModelFactory.Provider(PasswordChangeEnterCodeViewModel::class.java) {
                    // Runs only when the fragment's store holds no
                    // PasswordChangeEnterCodeViewModel. Later requests get the stored instance,
                    // whose orchestrator reference is the one passed at creation.
                    PasswordChangeEnterCodeViewModel(
                        scopeProvider,
                        schedulerProvider,
                        orchestrator,
                        footerVMDelegate
                    )
                }
            )
        ).get(PasswordChangeEnterCodeViewModel::class.java)
    }

}
