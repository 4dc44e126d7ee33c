/*
 * Supplies the view model for the disciplines pager screen and declares
 * LineDisciplinesListFragmentComponent as a child of the graph that installs this module. The view
 * model comes from ViewModelProviders, keyed to the fragment. The factory lambda runs only when no
 * instance is already stored for that fragment. Otherwise the stored view model is returned, and
 * the freshly injected arguments go unused.
 */
package com.meldalor.di.module

import androidx.lifecycle.ViewModelProviders
import com.meldalor.data.controller.IAnalyticController
import com.meldalor.data.controller.contract.IBetController
import com.meldalor.data.controller.contract.ISettingsController
import com.meldalor.data.controller.contract.IUserController
import com.meldalor.data.repository.contract.ILineDisciplinesRepository
import com.meldalor.data.util.RxEnvironment
import com.meldalor.di.component.child_fragment.LineDisciplinesListFragmentComponent
import com.meldalor.ui.view.fragment.LineDisciplinesPagerFragment
import com.meldalor.ui.viewmodel.contract.ILineDisciplinesPagerViewModel
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.ui.viewmodel.impl.LineDisciplinesPagerViewModel
import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Named

/**
 * Listing the subcomponent here makes every binding of the enclosing graph, including the
 * ILineDisciplinesPagerViewModel below, injectable inside LineDisciplinesListFragmentComponent.
 */
@Module(subcomponents = [LineDisciplinesListFragmentComponent::class])
class LineDisciplinesPagerFragmentModule {
    /**
     * Each view model gets its own RxEnvironment with a new CompositeDisposable, separate from any
     * the fragment holds. fragment.lineType is read only when the factory lambda runs. The
     * concrete LineDisciplinesPagerViewModel is returned as its interface.
     */
    @Provides
    fun provideViewModel(fragment: LineDisciplinesPagerFragment,
                         repository: ILineDisciplinesRepository,
                         settingsController: ISettingsController,
                         betController: IBetController,
                         usersController: IUserController,
                         analyticsControllet: IAnalyticController,
                         @Named("UI_THREAD") uiScheduler: Scheduler,
                         @Named("IO_THREAD") ioScheduler: Scheduler,
                         @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
                         @Named("NEW_THREAD") newScheduler: Scheduler) : ILineDisciplinesPagerViewModel =
            ViewModelProviders.of(fragment, SimpleViewModelFactory<LineDisciplinesPagerViewModel>(SimpleViewModelFactory.Provider(
                    LineDisciplinesPagerViewModel::class.java,
                    {LineDisciplinesPagerViewModel(RxEnvironment(CompositeDisposable(), ioScheduler, uiScheduler, computationScheduler,newScheduler ),
                            repository,
                            fragment.lineType,
                            settingsController,
                            betController,
                            usersController,
                            analyticsControllet)
                    }))).get(LineDisciplinesPagerViewModel::class.java)

}
