/*
 * Supplies the pager fragment's tournaments ViewModel to Dagger and declares the list fragment
 * subcomponent as its child. The subcomponent inherits the bindings of whichever component
 * installs this module, so the list fragment can receive this ILineTournamentsPagerViewModel as
 * its parent. The ViewModel is fetched through the fragment's ViewModelProvider. Dagger's unscoped
 * provider call therefore repeats on every injection, but the instance stays tied to the fragment.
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
class LineTournamentsFragmentModelModule {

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
        // ViewModelProviders returns the instance already stored for this fragment when one
        // exists. The factory lambda runs only when none does, for example on first attach, and
        // not after a rotation that keeps the store.
        return ViewModelProviders.of(
                fragment,
                SimpleViewModelFactory(
                        SimpleViewModelFactory.Provider(
                                LineTournamentsPagerViewModel::class.java,
                                {
                                    // Each newly built ViewModel gets its own CompositeDisposable.
                                    // lineType and disciplineBasics are read from the fragment at
                                    // that moment and are not refreshed on later injections.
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
