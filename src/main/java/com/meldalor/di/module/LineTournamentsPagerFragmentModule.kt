/*
 * Provides the ViewModel for LineTournamentsPagerFragment and registers
 * LineTournamentsListFragmentComponent as a subcomponent. Each list fragment inside the pager is
 * then injected from a child graph that can see this ILineTournamentsPagerViewModel binding. The
 * provider method is unscoped, yet repeated calls for one fragment yield the same instance because
 * ViewModelProviders keeps it in the fragment's store.
 */
package com.meldalor.di.module

import androidx.lifecycle.ViewModelProviders

import com.meldalor.data.controller.contract.ISettingsController
import com.meldalor.data.repository.contract.ILineTournamentsRepository
import com.meldalor.data.util.RxEnvironment
import com.meldalor.di.component.child_fragment.LineTournamentsListFragmentComponent
import com.meldalor.ui.view.fragment.LineTournamentsPagerFragment
import com.meldalor.ui.viewmodel.contract.ILineTournamentsPagerViewModel
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.ui.viewmodel.impl.LineTournamentsPagerViewModel

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

@Module(subcomponents = [(LineTournamentsListFragmentComponent::class)])
class LineTournamentsPagerFragmentModule {

    @Provides
    fun provideViewModel(
            fragment: LineTournamentsPagerFragment,
            repository: ILineTournamentsRepository,
            settingsController: ISettingsController,
            @Named("UI_THREAD")
            uiScheduler: Scheduler,
            @Named("IO_THREAD")
            ioScheduler: Scheduler,
            @Named("COMPUTATION_THREAD")
            computationScheduler: Scheduler,
            @Named("NEW_THREAD")
            newScheduler: Scheduler
    ): ILineTournamentsPagerViewModel {
        // get looks up LineTournamentsPagerViewModel by class in the fragment's store. When it is
        // absent, SimpleViewModelFactory invokes the provider lambda and the result is stored for
        // later calls.
        return ViewModelProviders.of(
                fragment,
                SimpleViewModelFactory(
                        SimpleViewModelFactory.Provider(
                                LineTournamentsPagerViewModel::class.java,
                                {
                                    // Constructor arguments are captured when the ViewModel is
                                    // first made: a fresh CompositeDisposable with the four named
                                    // schedulers, the repository, the settings controller, and the
                                    // fragment's current lineType and disciplineBasics.
                                    LineTournamentsPagerViewModel(
                                            RxEnvironment(
                                                    CompositeDisposable(),
                                                    ioScheduler,
                                                    uiScheduler,
                                                    computationScheduler,
                                                    newScheduler
                                            ),
                                            repository,
                                            fragment.lineType,
                                            fragment.disciplineBasics,
                                            settingsController
                                    )
                                }
                        )
                )
        ).get(LineTournamentsPagerViewModel::class.java)
    }

}
