/*
 * Supplies the responsible gaming view model to its fragment. Dagger passes in the fragment, the
 * restriction, session, profile and identity sources and four named schedulers. The provider ties
 * the view model to the fragment through ViewModelProviders, so one instance outlives repeated
 * injections.
 */
package com.meldalor.responsiblegaming.di.module

import androidx.lifecycle.ViewModelProviders
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.controller.contract.IProfileController
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.ident.identbackoffice.domain.IIdentBackOfficeDataSource
import com.meldalor.responsiblegaming.ui.view.ResponsibleGamingFragment
import com.meldalor.responsiblegaming.ui.viewmodel.IResponsibleGamingViewModel
import com.meldalor.responsiblegaming.ui.viewmodel.ResponsibleGamingViewModel
import com.meldalor.restriction.domain.controller.IRestrictionsController
import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Named

@Module
class ResponsibleGamingModule {
    @Provides
    fun provideSelfRestrictionsViewModel(
            fragment: ResponsibleGamingFragment,
            restrictionsUpdater: IRestrictionsController.Updater,
        sessionController: ISessionController,
            profileWatcher: IProfileController.Watcher,
            backOfficeDataSource: IIdentBackOfficeDataSource,
            @Named("UI_THREAD") uiScheduler: Scheduler,
            @Named("IO_THREAD") ioScheduler: Scheduler,
            @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
            @Named("NEW_THREAD") newScheduler: Scheduler
    ): IResponsibleGamingViewModel {
        // ViewModelProviders hands back the view model already stored for this fragment if there
        // is one; the lambda below runs only when none exists, so dependencies passed on a later
        // injection go unused.
        val viewModelProvider = ViewModelProviders.of(
                fragment,
                SimpleViewModelFactory(SimpleViewModelFactory.Provider(ResponsibleGamingViewModel::class.java) {
                    ResponsibleGamingViewModel(
                            rx = RxEnvironment(
                                    disposables = CompositeDisposable(),
                                    ioScheduler = ioScheduler,
                                    uiScheduler = uiScheduler,
                                    computationScheduler = computationScheduler,
                                    newScheduler = newScheduler
                            ),
                            restrictionsUpdater = restrictionsUpdater,
                    sessionUpdater = sessionController.updater,
                            profileWatcher = profileWatcher,
                            backOfficeDataSource = backOfficeDataSource
                    )
                })
        )

        // The lookup key is the concrete class, matching the class given to the factory's
        // Provider; the result is exposed only as the interface.
        return viewModelProvider.get(ResponsibleGamingViewModel::class.java)
    }
}
