/*
 * Provides the view model for IdentFragment and declares the child subcomponents whose builders
 * IdentBinder maps by fragment class. provideViewModel gathers the session, verification, feature
 * and scheduler dependencies, then asks the fragment's ViewModel store for an IdentViewModel. Only
 * when none is stored does the factory lambda assemble a new one with its router, toolbar delegate
 * and Rx environment.
 */
package com.meldalor.process.ident.di.module

import androidx.lifecycle.ViewModelProviders
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.data.util.RxEnvironment
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.process.core.ui.helper.ScreenByTypeHelper
import com.meldalor.process.ident.identbackoffice.domain.IIdentBackOfficeDataSource
import com.meldalor.process.ident.identlevel.di.component.IdentLevelComponent
import com.meldalor.process.ident.identmethodfull.di.component.IdentMethodFullComponent
import com.meldalor.process.ident.identmethodpartial.di.component.IdentMethodPartialComponent
import com.meldalor.process.ident.identprocess.bkcard.di.component.CardIdentComponent
import com.meldalor.process.ident.identprocess.common.di.component.child.PassportDataComponent
import com.meldalor.process.ident.identprocess.gosuslugi.di.component.GosuslugiIdentComponent
import com.meldalor.process.ident.identprocess.passportdatacompletion.di.component.PassportDataCompletionComponent
import com.meldalor.process.ident.identprocess.qiwi.di.component.QiwiIdentComponent
import com.meldalor.process.ident.identprocess.remote.di.component.RemoteIdentComponent
import com.meldalor.process.ident.identprocess.simple.di.component.SimpleIdentComponent
import com.meldalor.process.ident.ui.routing.IdentRouter
import com.meldalor.process.ident.ui.toolbar.IdentToolbarDelegate
import com.meldalor.process.ident.ui.view.IdentFragment
import com.meldalor.process.ident.ui.viewmodel.IIdentViewModel
import com.meldalor.process.ident.ui.viewmodel.IdentViewModel
import com.meldalor.restriction.domain.controller.IVerificationController
import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Named

/**
 * Listing a subcomponent here makes its Builder injectable in this graph. A component named in
 * IdentBinder but missing from this list would leave its builder unbound and fail at compile time.
 */
@Module(
    subcomponents = [
        IdentMethodPartialComponent::class,
        IdentMethodFullComponent::class,
        IdentLevelComponent::class,
        // GOSUSLUGI IDENT
        GosuslugiIdentComponent::class,
        // SIMPLE IDENT
        SimpleIdentComponent::class,
        // CARD IDENT
        CardIdentComponent::class,
        // QIWI IDENT
        QiwiIdentComponent::class,
        // REMOTE IDENT
        RemoteIdentComponent::class,
        // PASSPORT DATA COMPLETION
        PassportDataCompletionComponent::class,
        PassportDataComponent::class
    ]
)
internal class IdentModule {

    /**
     * Not scoped, so each injection calls it again, but for the same fragment the ViewModel store
     * returns the instance built on the first call. For example, after a configuration change the
     * recreated fragment gets the earlier IdentViewModel, and the dependencies passed in this time
     * are discarded.
     */
    @Provides
    fun provideViewModel(
        fragment: IdentFragment,
        appFeatures: AppFeatures,
        identBackOfficeDataSource: IIdentBackOfficeDataSource,
        verificationWatcher: IVerificationController.Watcher,
        verificationUpdater: IVerificationController.Updater,
        sessionWatcher: ISessionController.Watcher,
        sessionUpdater: ISessionController.Updater,
        @Named("activity_scopes_provider") activityScopesProvider: IScopesProvider,
        @Named("IS_TABLET") isTablet: Boolean,
        @Named("UI_THREAD") uiScheduler: Scheduler,
        @Named("IO_THREAD") ioScheduler: Scheduler,
        @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
        @Named("NEW_THREAD") newScheduler: Scheduler
    ): IIdentViewModel {
        // The provider is bound to the fragment, so the view model lives as long as that
        // fragment's ViewModel store and is cleared with it.
        return ViewModelProviders.of(
            fragment,
            SimpleViewModelFactory(SimpleViewModelFactory.Provider(IdentViewModel::class.java, {
                // Runs only when the store holds no IdentViewModel, and each run creates a fresh
                // CompositeDisposable. The schedulers go to RxEnvironment in io, ui, computation,
                // new order, which differs from the parameter order above, so this order must
                // track RxEnvironment's constructor. The router and the toolbar delegate both read
                // fragment.payload at this moment.
                IdentViewModel(
                    RxEnvironment(
                        CompositeDisposable(),
                        ioScheduler,
                        uiScheduler,
                        computationScheduler,
                        newScheduler
                    ),
                    IdentRouter(
                        fragment.payload,
                        ScreenByTypeHelper(appFeatures, isTablet),
                        identBackOfficeDataSource,
                        verificationWatcher,
                        sessionWatcher,
                        appFeatures
                    ),
                    IdentToolbarDelegate(fragment.payload),
                    sessionUpdater,
                    verificationUpdater
                )
            }))
        ).get(IdentViewModel::class.java)
    }
}
