/*
 * Supplies the Dagger binding for the passport-data step's view model. The provider hands the
 * fragment, the shared orchestrator, a date format factory and four named Rx schedulers to a
 * creation lambda. ViewModelProviders returns the instance already held in the fragment's
 * ViewModelStore, or builds one through that lambda when none exists.
 */
package com.meldalor.process.ident.identprocess.gosuslugi.di.module.child

import androidx.lifecycle.ViewModelProviders

import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.ident.identprocess.gosuslugi.ui.view.GosuslugiIdentSendPassportDataFragment
import com.meldalor.process.ident.identprocess.gosuslugi.ui.viewmodel.GosuslugiIdentSendPassportDataViewModel
import com.meldalor.process.ident.identprocess.gosuslugi.ui.viewmodel.IGosuslugiIdentSendPassportDataViewModel
import com.meldalor.process.ident.identprocess.gosuslugi.ui.viewmodel.orchestrator.IGosuslugiIdentOrchestratorViewModel

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

@Module
class GosuslugiIdentSendPassportDataModule {

    /**
     * Because get() reuses the stored instance, repeated injections into the same fragment yield
     * one view model, and only the first call's arguments reach it.
     */
    @Provides
    fun provideSendPassportDataViewModel(
        fragment: GosuslugiIdentSendPassportDataFragment,
        orchestrator: IGosuslugiIdentOrchestratorViewModel,
        dateFormatFactory: DateFormatFactory,
        @Named("UI_THREAD") uiScheduler: Scheduler,
        @Named("IO_THREAD") ioScheduler: Scheduler,
        @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
        @Named("NEW_THREAD") newScheduler: Scheduler
    ): IGosuslugiIdentSendPassportDataViewModel = ViewModelProviders
        .of(
            fragment,
            SimpleViewModelFactory(
                SimpleViewModelFactory.Provider(
                    GosuslugiIdentSendPassportDataViewModel::class.java,
                    {
                        // Each created view model owns a fresh CompositeDisposable. The schedulers
                        // are passed in RxEnvironment's constructor order, with IO before UI, not
                        // in the order of this method's parameters.
                        GosuslugiIdentSendPassportDataViewModel(
                            RxEnvironment(
                                CompositeDisposable(),
                                ioScheduler,
                                uiScheduler,
                                computationScheduler,
                                newScheduler
                            ),
                            orchestrator,
                            dateFormatFactory
                        )
                    }
                )
            )
        ).get(GosuslugiIdentSendPassportDataViewModel::class.java)
}
