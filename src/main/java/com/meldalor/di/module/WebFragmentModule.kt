/*
 * Dagger module that supplies the web fragment's view model as IWebViewModel, fetched through
 * ViewModelProviders scoped to the injected WebFragment. SimpleViewModelFactory builds a
 * WebViewModel only when that fragment has none stored yet, giving it an RxEnvironment of a fresh
 * CompositeDisposable plus the four named schedulers.
 */
package com.meldalor.di.module

import androidx.lifecycle.ViewModelProviders

import com.meldalor.ui.view.fragment.WebFragment
import com.meldalor.data.util.RxEnvironment
import com.meldalor.ui.viewmodel.contract.IWebViewModel
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.ui.viewmodel.impl.WebViewModel

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

@Module
class WebFragmentModule {

	@Provides
	fun provideViewModel(
		fragment: WebFragment,
		@Named("UI_THREAD") uiScheduler: Scheduler,
		@Named("IO_THREAD") ioScheduler: Scheduler,
		@Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
		@Named("NEW_THREAD") newScheduler: Scheduler
	): IWebViewModel {

		// Unscoped, so each injection calls get again; the ViewModelStore then returns the
		// retained instance.
		return ViewModelProviders.of(
			fragment,
			SimpleViewModelFactory(
				SimpleViewModelFactory.Provider(
					WebViewModel::class.java,
					{
						// Runs only on first creation, so schedulers captured on later injections
						// go unused.
						WebViewModel(
							RxEnvironment(CompositeDisposable(), ioScheduler, uiScheduler, computationScheduler, newScheduler)
						)
					}
				)
			)
		).get(
			WebViewModel::class.java
		)
	}
}
