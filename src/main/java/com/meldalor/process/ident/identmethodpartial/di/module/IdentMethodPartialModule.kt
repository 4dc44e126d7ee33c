/*
 * Supplies the partial-method screen's view model. It builds the view model through the fragment's
 * ViewModel store, so one instance survives recreation of the fragment, and wires it to the
 * fragment's payload, the shared identification view model and the app's schedulers.
 */
package com.meldalor.process.ident.identmethodpartial.di.module

import androidx.lifecycle.ViewModelProviders
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.ident.identmethodpartial.ui.view.IdentMethodPartialFragment
import com.meldalor.process.ident.identmethodpartial.ui.viewmodel.IIdentMethodPartialViewModel
import com.meldalor.process.ident.identmethodpartial.ui.viewmodel.IdentMethodPartialViewModel
import com.meldalor.process.ident.ui.routing.IIdentRouter
import com.meldalor.process.ident.ui.viewmodel.IIdentViewModel
import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Named

@Module
class IdentMethodPartialModule {

    /**
     * The injected IIdentViewModel must also implement IIdentRouter, or the cast in the factory
     * throws ClassCastException when the view model is first created.
     */
    @Provides
    fun provideProcessingViewModel(
        fragment: IdentMethodPartialFragment,
        identViewModel: IIdentViewModel,
        @Named("UI_THREAD") uiScheduler: Scheduler,
        @Named("IO_THREAD") ioScheduler: Scheduler,
        @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
        @Named("NEW_THREAD") newScheduler: Scheduler
    ): IIdentMethodPartialViewModel {
        // get returns the instance already stored for this fragment when there is one, so the
        // factory lambda runs only on first creation; the payload and schedulers captured then are
        // kept across later injections.
        return ViewModelProviders.of(fragment, SimpleViewModelFactory(SimpleViewModelFactory.Provider(IdentMethodPartialViewModel::class.java) {
            IdentMethodPartialViewModel(
                RxEnvironment(CompositeDisposable(), ioScheduler, uiScheduler, computationScheduler, newScheduler),
                fragment.payload,
                identViewModel as IIdentRouter
            )
        }))
            .get(IdentMethodPartialViewModel::class.java)
    }


}
