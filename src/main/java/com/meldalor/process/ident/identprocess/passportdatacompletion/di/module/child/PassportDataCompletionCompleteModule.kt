/*
 * Supplies the completion screen's view model to Dagger. The provider takes the hosting fragment,
 * the shared orchestrator, the back-office data source and four named schedulers from the graph.
 * On the first request for that fragment, the factory's creator lambda wraps the schedulers and a
 * fresh CompositeDisposable in an RxEnvironment and builds the view model.
 */
package com.meldalor.process.ident.identprocess.passportdatacompletion.di.module.child

import androidx.lifecycle.ViewModelProviders

import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.ident.identbackoffice.domain.IIdentBackOfficeDataSource
import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.view.PassportDataCompletionCompleteFragment
import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.viewmodel.IPassportDataCompletionCompleteViewModel
import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.viewmodel.PassportDataCompletionCompleteViewModel
import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.viewmodel.orchestrator.IPassportDataCompletionOrchestratorViewModel

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

@Module
class PassportDataCompletionCompleteModule {

	@Provides
	fun provideCompleteViewModel(
		fragment: PassportDataCompletionCompleteFragment,
		orchestrator: IPassportDataCompletionOrchestratorViewModel,
		identBackOfficeDataSource: IIdentBackOfficeDataSource,
		@Named("UI_THREAD") uiScheduler: Scheduler,
		@Named("IO_THREAD") ioScheduler: Scheduler,
		@Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
		@Named("NEW_THREAD") newScheduler: Scheduler
	): IPassportDataCompletionCompleteViewModel = ViewModelProviders.of(
		fragment,
		SimpleViewModelFactory(
			SimpleViewModelFactory.Provider<PassportDataCompletionCompleteViewModel>(
				PassportDataCompletionCompleteViewModel::class.java,
				creator = {
					PassportDataCompletionCompleteViewModel(
						RxEnvironment(
							CompositeDisposable(),
							ioScheduler = ioScheduler,
							uiScheduler = uiScheduler,
							computationScheduler = computationScheduler,
							newScheduler
						),
						orchestrator = orchestrator,
						identBackOfficeDataSource = identBackOfficeDataSource
					)
				}
			)
		)
	).get(PassportDataCompletionCompleteViewModel::class.java)
}
