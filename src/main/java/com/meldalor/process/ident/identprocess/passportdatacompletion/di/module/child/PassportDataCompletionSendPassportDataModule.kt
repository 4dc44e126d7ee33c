/*
 * Provides the view model of the step that sends passport data, wired like the completion module.
 * The fragment, orchestrator, back-office data source and four schedulers come from the Dagger
 * graph, and the fragment's ViewModel store decides whether a new instance is built.
 */
package com.meldalor.process.ident.identprocess.passportdatacompletion.di.module.child

import androidx.lifecycle.ViewModelProviders

import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.ident.identbackoffice.domain.IIdentBackOfficeDataSource
import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.view.PassportDataCompletionSendPassportDataFragment
import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.viewmodel.IPassportDataCompletionSendPassportDataViewModel
import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.viewmodel.PassportDataCompletionSendPassportDataViewModel
import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.viewmodel.orchestrator.IPassportDataCompletionOrchestratorViewModel

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

@Module
class PassportDataCompletionSendPassportDataModule {

	/**
	 * ViewModelProviders.of scopes the instance to this fragment's store, so the view model keeps
	 * the orchestrator and data source it captured at first creation. When the store already holds
	 * the view model, get returns it without calling the factory. Assigning the result to the
	 * interface return type compiles only while the concrete class implements
	 * IPassportDataCompletionSendPassportDataViewModel.
	 */
	@Provides
	fun provideSendPassportDataViewModel(
		fragment: PassportDataCompletionSendPassportDataFragment,
		orchestrator: IPassportDataCompletionOrchestratorViewModel,
		identBackOfficeDataSource: IIdentBackOfficeDataSource,
		@Named("UI_THREAD") uiScheduler: Scheduler,
		@Named("IO_THREAD") ioScheduler: Scheduler,
		@Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
		@Named("NEW_THREAD") newScheduler: Scheduler
	): IPassportDataCompletionSendPassportDataViewModel = ViewModelProviders.of(
		fragment,
		SimpleViewModelFactory(
			SimpleViewModelFactory.Provider<PassportDataCompletionSendPassportDataViewModel>(
				PassportDataCompletionSendPassportDataViewModel::class.java,
				creator = {
					PassportDataCompletionSendPassportDataViewModel(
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
	).get(PassportDataCompletionSendPassportDataViewModel::class.java)
}
