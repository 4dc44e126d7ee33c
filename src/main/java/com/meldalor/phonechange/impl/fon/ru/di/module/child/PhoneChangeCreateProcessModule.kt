/*
 * Supplies the create-process screen's view model to Dagger, building it through the Android
 * ViewModel machinery so that it lives in the fragment's ViewModelStore. The graph hands in the
 * fragment, orchestrator, child-fragment scopes provider, schedulers, app meta info and phone mask
 * repository, and the lambda captures them for the constructor.
 */
package com.meldalor.phonechange.impl.fon.ru.di.module.child

import androidx.lifecycle.ViewModelProviders

import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.di.scopes.PerChildFragment
import com.meldalor.core.commons.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.core.phonemask.api.domain.IPhoneMaskRepository
import com.meldalor.phonechange.impl.fon.ru.ui.view.PhoneChangeCreateProcessFragment
import com.meldalor.phonechange.impl.fon.ru.ui.viewmodel.IPhoneChangeCreateProcessViewModel
import com.meldalor.phonechange.impl.fon.ru.ui.viewmodel.PhoneChangeCreateProcessViewModel
import com.meldalor.phonechange.impl.fon.ru.ui.viewmodel.orchestrator.IPhoneChangeOrchestratorViewModel

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
class PhoneChangeCreateProcessModule {

    /**
     * Scoped per child fragment, so within one component this binding is created once and reused
     * by every injection point.
     */
    @PerChildFragment
    @Provides
    fun provideCreateProcessViewModel(
        fragment: PhoneChangeCreateProcessFragment,
        orchestrator: IPhoneChangeOrchestratorViewModel,
        @Named("child_fragment_scopes_provider") scopeProvider: IScopesProvider,
        schedulerProvider: ISchedulerProvider,
        appMetaInfo: IAppMetaInfo,
        phoneMaskRepository: IPhoneMaskRepository
    ): IPhoneChangeCreateProcessViewModel = ViewModelProviders
        .of(
            fragment,
            SimpleViewModelFactory(
                SimpleViewModelFactory.Provider(
                    PhoneChangeCreateProcessViewModel::class.java,
                    {
                        // Runs only when the fragment's ViewModelStore has no instance of this
                        // class yet; after a configuration change, get returns the retained
                        // instance and the freshly captured dependencies go unused.
                        PhoneChangeCreateProcessViewModel(
                            scopeProvider,
                            schedulerProvider,
                            orchestrator,
                            appMetaInfo,
                            phoneMaskRepository
                        )
                    }
                )
            )
        ).get(PhoneChangeCreateProcessViewModel::class.java)
}
