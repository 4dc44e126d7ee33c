/*
 * Supplies the send-SMS-code screen's view model to Dagger the same way: ViewModelProviders, keyed
 * on the concrete class, stores it in the fragment, and only the scopes provider, schedulers and
 * orchestrator reach its constructor.
 */
package com.meldalor.phonechange.impl.fon.ru.di.module.child

import androidx.lifecycle.ViewModelProviders

import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.di.scopes.PerChildFragment
import com.meldalor.core.commons.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.phonechange.impl.fon.ru.ui.view.PhoneChangeSendSmsCodeFragment
import com.meldalor.phonechange.impl.fon.ru.ui.viewmodel.IPhoneChangeSendSmsCodeViewModel
import com.meldalor.phonechange.impl.fon.ru.ui.viewmodel.PhoneChangeSendSmsCodeViewModel
import com.meldalor.phonechange.impl.fon.ru.ui.viewmodel.orchestrator.IPhoneChangeOrchestratorViewModel

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
class PhoneChangeSendSmsCodeModule {

    @PerChildFragment
    @Provides
    fun provideSendSmsCodeViewModel(
        fragment: PhoneChangeSendSmsCodeFragment,
        orchestrator: IPhoneChangeOrchestratorViewModel,
        @Named("child_fragment_scopes_provider") scopeProvider: IScopesProvider,
        schedulerProvider: ISchedulerProvider
    ): IPhoneChangeSendSmsCodeViewModel = ViewModelProviders
        .of(
            fragment,
            SimpleViewModelFactory(
                SimpleViewModelFactory.Provider(
                    PhoneChangeSendSmsCodeViewModel::class.java,
                    {
                        // Constructed only on the first request for this fragment; the result is
                        // handed out under its interface type.
                        PhoneChangeSendSmsCodeViewModel(
                            scopeProvider,
                            schedulerProvider,
                            orchestrator
                        )
                    }
                )
            )
        ).get(PhoneChangeSendSmsCodeViewModel::class.java)
}
