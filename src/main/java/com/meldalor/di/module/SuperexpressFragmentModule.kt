/*
 * Supplies the Superexpress screen's ViewModel and list adapter to Dagger for a
 * SuperexpressFragment. The ViewModel is assembled inside a lambda from the repository, user,
 * currency, bet and analytics dependencies, plus an RxEnvironment over the four named schedulers.
 * ViewModelProviders returns the instance already stored for that fragment or creates one through
 * that lambda. The adapter is built separately from the fragment's baseActivity.
 */
package com.meldalor.di.module

import androidx.lifecycle.ViewModelProviders
import androidx.fragment.app.Fragment

import com.meldalor.data.controller.IAnalyticController
import com.meldalor.data.controller.contract.IBetController
import com.meldalor.data.controller.contract.ICurrencyConverter
import com.meldalor.data.controller.contract.IUserController
import com.meldalor.data.model.SuperexpressServiceInfo
import com.meldalor.data.repository.contract.ISuperexpressRepository
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.data.util.RxEnvironment
import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.ui.view.adapter.SuperexpressAdapter
import com.meldalor.ui.view.fragment.SuperexpressFragment
import com.meldalor.ui.viewmodel.contract.ISuperexpressViewModel
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.ui.viewmodel.impl.SuperexpressViewModel

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

@Module
class SuperexpressFragmentModule {
    @Provides
    fun provideViewModel(
        fragment: SuperexpressFragment,
        superexpressRepository: ISuperexpressRepository,
        userController: IUserController,
        currencyConverter: ICurrencyConverter,
        appFeatures: AppFeatures,
        dateFormatFactory: DateFormatFactory,
        currencyFormatter: CurrencyFormatter,
        betController: IBetController,
        analyticController: IAnalyticController,
        @Named("UI_THREAD") uiScheduler: Scheduler,
        @Named("IO_THREAD") ioScheduler: Scheduler,
        @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
        @Named("NEW_THREAD") newScheduler: Scheduler
    ): ISuperexpressViewModel {
        val fragmentProvider: () -> Fragment = { fragment }
        val modelProvider = SimpleViewModelFactory.Provider(SuperexpressViewModel::class.java) {
            SuperexpressViewModel(
                rx = RxEnvironment(
                    CompositeDisposable(),
                    ioScheduler,
                    uiScheduler,
                    computationScheduler,
                    newScheduler
                ),
                superexpressRepository = superexpressRepository,
                userController = userController,
                currencyConverter = currencyConverter,
                superexpressServiceInfo = SuperexpressServiceInfo(appFeatures.superexpress.infoUrl),
                betController = betController,
                dateFormatFactory = dateFormatFactory,
                currencyFormatter = currencyFormatter,
                analyticController = analyticController
            )
        }
        // The value is returned as ISuperexpressViewModel, so SuperexpressViewModel must implement
        // that interface for this to compile.
        return ViewModelProviders
            .of(fragmentProvider.invoke(), SimpleViewModelFactory(modelProvider))
            .get(SuperexpressViewModel::class.java)
    }

    /**
     * This method is not scoped, so each injection point receives a new adapter bound to the
     * fragment's baseActivity.
     */
    @Provides
    fun provideAdapter(fragment: SuperexpressFragment): SuperexpressAdapter {
        return SuperexpressAdapter(fragment.baseActivity)
    }
}
