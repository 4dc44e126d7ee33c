/*
 * Supplies the payment form screen's view model to Dagger by building it through the fragment's
 * ViewModelProvider, so the instance lives in that fragment's ViewModelStore. The provider hands
 * the API object and the four named schedulers to the view model's constructor, wrapping the
 * schedulers with a new CompositeDisposable in an RxEnvironment.
 */
package com.meldalor.di.module

import androidx.lifecycle.ViewModelProviders
import com.meldalor.data.util.RxEnvironment
import com.meldalor.sdk.FonProvider
import com.meldalor.ui.view.fragment.PaymentFormFragment
import com.meldalor.ui.viewmodel.contract.IPaymentFormViewModel
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.ui.viewmodel.impl.PaymentFormViewModel
import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Named

@Module
class PaymentFormFragmentModule {

    @Provides
    fun provideViewModel(
        fragment: PaymentFormFragment,
        api: FonProvider,
        @Named("UI_THREAD") uiScheduler: Scheduler,
        @Named("IO_THREAD") ioScheduler: Scheduler,
        @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
        @Named("NEW_THREAD") newScheduler: Scheduler): IPaymentFormViewModel {
        // get() returns the instance already stored for this fragment if there is one, so the
        // lambda runs only on the first request and later injections reuse that object with the
        // dependencies it was first built with.
        return ViewModelProviders
                .of(fragment, SimpleViewModelFactory(SimpleViewModelFactory.Provider(PaymentFormViewModel::class.java, {
                    PaymentFormViewModel(
                            api,
                            RxEnvironment(
                                    CompositeDisposable(),
                                    ioScheduler,
                                    uiScheduler,
                                    computationScheduler,
                                    newScheduler)
                    )
                })))
                .get(PaymentFormViewModel::class.java)
    }
}
