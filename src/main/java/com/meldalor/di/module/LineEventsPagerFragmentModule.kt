/*
 * Provides the view model for the events pager screen and declares LineEventsListFragmentComponent
 * as its child component. That link lets LineEventsListFragmentModule receive
 * ILineEventsPagerViewModel as parentViewModel. As a result, every list page works against the one
 * view model stored for the pager fragment. Screen configuration (lineType, source, ids) comes
 * from the fragment. Controllers, repositories and schedulers come from the graph.
 */
package com.meldalor.di.module

import androidx.lifecycle.ViewModelProviders
import com.meldalor.data.controller.IAnalyticController
import com.meldalor.data.controller.contract.IBetController
import com.meldalor.data.controller.contract.ISettingsController
import com.meldalor.data.controller.contract.IUserController
import com.meldalor.data.repository.contract.ILineEventsRepository
import com.meldalor.data.repository.contract.ISubscriptionsRepository
import com.meldalor.data.util.RxEnvironment
import com.meldalor.di.component.child_fragment.LineEventsListFragmentComponent
import com.meldalor.ui.view.fragment.LineEventsPagerFragment
import com.meldalor.ui.viewmodel.contract.ILineEventsPagerViewModel
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.ui.viewmodel.impl.LineEventsPagerViewModel
import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Named

/**
 * Bindings made in the graph that installs this module, such as the pager view model, are visible
 * inside the listed subcomponent.
 */
@Module(subcomponents = [LineEventsListFragmentComponent::class])
class LineEventsPagerFragmentModule {
    /**
     * The fragment's lineType, source and ids are read only when the factory lambda runs, that is,
     * on the first get for this fragment. While a stored view model exists, later changes to those
     * properties are not passed in. Each new view model gets its own CompositeDisposable.
     */
    @Provides
    fun provideViewModel(fragment: LineEventsPagerFragment,
                         repository: ILineEventsRepository,
                         settingsController: ISettingsController,
                         betController: IBetController,
                         usersController: IUserController,
                         subscriptionsRepository: ISubscriptionsRepository,
                         analyticController: IAnalyticController,
                         @Named("UI_THREAD") uiScheduler: Scheduler,
                         @Named("IO_THREAD") ioScheduler: Scheduler,
                         @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
                         @Named("NEW_THREAD") newScheduler: Scheduler) : ILineEventsPagerViewModel =
            ViewModelProviders.of(fragment, SimpleViewModelFactory<LineEventsPagerViewModel>(SimpleViewModelFactory.Provider(
                    LineEventsPagerViewModel::class.java,
                    {LineEventsPagerViewModel(RxEnvironment(CompositeDisposable(), ioScheduler, uiScheduler, computationScheduler,  newScheduler),
                            repository,
                            fragment.lineType,
                            fragment.source,
                            fragment.ids,
                            settingsController,
                            betController,
                            usersController,
                            subscriptionsRepository,
                            analyticController)
                    }))).get(LineEventsPagerViewModel::class.java)
}
