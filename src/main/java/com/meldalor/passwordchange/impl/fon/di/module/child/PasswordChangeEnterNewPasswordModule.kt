/*
 * Provides the enter-new-password view model to the child fragment's Dagger graph, once per
 * child-fragment scope. The instance is created through ViewModelProviders, keyed on the fragment,
 * so it survives configuration changes. The factory lambda runs only when that fragment's store
 * holds no instance of this class yet.
 */
package com.meldalor.passwordchange.impl.fon.di.module.child

import androidx.lifecycle.ViewModelProviders
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.di.scopes.PerChildFragment
import com.meldalor.core.commons.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.passwordchange.impl.fon.ui.view.PasswordChangeEnterNewPasswordFragment
import com.meldalor.passwordchange.impl.fon.ui.viewmodel.IPasswordChangeEnterNewPasswordViewModel
import com.meldalor.passwordchange.impl.fon.ui.viewmodel.PasswordChangeEnterNewPasswordViewModel
import com.meldalor.passwordchange.impl.fon.ui.viewmodel.orchestrator.IPasswordChangeOrchestratorViewModel
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class PasswordChangeEnterNewPasswordModule {

    @PerChildFragment
    @Provides
    fun provideSetPasswordViewModel(
        fragment: PasswordChangeEnterNewPasswordFragment,
        orchestrator: IPasswordChangeOrchestratorViewModel,
        @Named("child_fragment_scopes_provider") scopeProvider: IScopesProvider,
        schedulerProvider: ISchedulerProvider,
        @Named("child_fragment_footer_provider") footerVMDelegate: IFooterVMDelegate,
    ): IPasswordChangeEnterNewPasswordViewModel {
        // A stored view model is returned as is, so the dependencies and fragment.payload captured
        // below reach only the first instance and are ignored when a stored one is reused.
        return ViewModelProviders.of(
            fragment,
            SimpleViewModelFactory {
                PasswordChangeEnterNewPasswordViewModel(
                    scopeProvider = scopeProvider,
                    schedulerProvider = schedulerProvider,
                    orchestrator = orchestrator,
                    footerVMDelegate = footerVMDelegate,
                    payload = fragment.payload
                )
            }
        )[PasswordChangeEnterNewPasswordViewModel::class.java]
    }
}
