/*
 * Provides the bet result dialog's view model, which takes the most dependencies of these modules:
 * user, settings and analytics controllers, a subscriptions repository, a line mobile provider, a
 * Storage of SellCancelationDTO, and the four named schedulers. The view model is looked up in the
 * dialog fragment's store and built only when none is there. Dependencies passed on later calls
 * are therefore unused while that instance lives.
 */
package com.meldalor.di.module

import androidx.lifecycle.ViewModelProviders
import com.meldalor.data.controller.IAnalyticController
import com.meldalor.data.controller.contract.ISettingsController
import com.meldalor.data.controller.contract.IUserController
import com.meldalor.data.dto.SellCancelationDTO
import com.meldalor.data.provider.contract.ILineMobileProvider
import com.meldalor.data.repository.contract.ISubscriptionsRepository
import com.meldalor.data.storage.impl.Storage
import com.meldalor.data.util.RxEnvironment
import com.meldalor.ui.view.fragment.BetResultDialogFragment
import com.meldalor.ui.viewmodel.contract.IBetResultViewModel
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.ui.viewmodel.impl.BetResultViewModel
import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Named

@Module
class BetResultDialogFragmentModule {

    /**
     * Dagger resolves Storage<SellCancelationDTO> by its full generic type, so it needs a binding
     * for that exact type argument.
     */
    @Provides
    fun provideCardViewModel(
            fragment: BetResultDialogFragment,
            userController: IUserController,
            subscriptionsRepository: ISubscriptionsRepository,
            settingsController: ISettingsController,
            sellCancellationStorage: Storage<SellCancelationDTO>,
            analyticController: IAnalyticController,
            mobileNetworkProvider: ILineMobileProvider,
            @Named("UI_THREAD")
            uiScheduler: Scheduler,
            @Named("IO_THREAD")
            ioScheduler: Scheduler,
            @Named("COMPUTATION_THREAD")
            computationScheduler: Scheduler,
            @Named("NEW_THREAD")
            newScheduler: Scheduler): IBetResultViewModel {
        return ViewModelProviders.of(fragment, SimpleViewModelFactory<BetResultViewModel>(
                SimpleViewModelFactory.Provider(BetResultViewModel::class.java) {
                    // The arguments are positional, and their order differs from the parameter
                    // list: user controller, mobile provider, subscriptions, analytics, settings,
                    // then storage.
                    BetResultViewModel(
                            RxEnvironment(CompositeDisposable(), ioScheduler, uiScheduler, computationScheduler, newScheduler),
                            userController, mobileNetworkProvider, subscriptionsRepository, analyticController, settingsController, sellCancellationStorage)
                }
        )).get(BetResultViewModel::class.java)
    }

}
