/*
 * Builds the processing screen's view model for Dagger in the same way as the sibling modules, but
 * it needs only the orchestrator and an RxEnvironment. The schedulers and a new
 * CompositeDisposable are bundled together, and the concrete class is returned under its interface
 * type, so injectors depend only on the interface.
 */
package com.meldalor.process.ident.identprocess.passportdatacompletion.di.module.child

import androidx.lifecycle.ViewModelProviders

import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.view.PassportDataCompletionProcessingFragment
import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.viewmodel.IPassportDataCompletionProcessingViewModel
import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.viewmodel.PassportDataCompletionProcessingViewModel
import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.viewmodel.orchestrator.IPassportDataCompletionOrchestratorViewModel

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

@Module
class PassportDataCompletionProcessingModule {

	/**
	 * newScheduler is passed by position after named arguments. Kotlin allows this only because it
	 * sits in RxEnvironment's fifth parameter slot, so reordering that constructor would break
	 * this call. A new disposable container is created each time the factory builds a view model.
	 */
	@Provides
	fun provideProcessingViewModel(
		fragment: PassportDataCompletionProcessingFragment,
		orchestrator: IPassportDataCompletionOrchestratorViewModel,
		@Named("UI_THREAD") uiScheduler: Scheduler,
		@Named("IO_THREAD") ioScheduler: Scheduler,
		@Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
		@Named("NEW_THREAD") newScheduler: Scheduler
	): IPassportDataCompletionProcessingViewModel = ViewModelProviders.of(
		fragment,
		SimpleViewModelFactory(
			SimpleViewModelFactory.Provider<PassportDataCompletionProcessingViewModel>(
				PassportDataCompletionProcessingViewModel::class.java,
				creator = {
					PassportDataCompletionProcessingViewModel(
						RxEnvironment(
							CompositeDisposable(),
							ioScheduler = ioScheduler,
							uiScheduler = uiScheduler,
							computationScheduler = computationScheduler,
							newScheduler
						),
						orchestrator = orchestrator
					)
				}
			)
		)
	).get(PassportDataCompletionProcessingViewModel::class.java)
}
