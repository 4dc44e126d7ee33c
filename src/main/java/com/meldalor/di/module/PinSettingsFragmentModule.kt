/*
 * Supplies the PIN settings screen's view model through Dagger. The view model is held in the
 * fragment's ViewModel store, so the same instance lives as long as that store does.
 */
package com.meldalor.di.module

import androidx.lifecycle.ViewModelProviders
import com.meldalor.data.provider.contract.IPinCodeProvider
import com.meldalor.data.util.RxEnvironment
import com.meldalor.ui.view.fragment.PinSettingsFragment
import com.meldalor.ui.viewmodel.contract.IPinSettingsViewModel
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.ui.viewmodel.impl.PinSettingsViewModel
import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Named

@Module
class PinSettingsFragmentModule {

	@Provides
	fun providesPinSettingsViewModel(fragment: PinSettingsFragment,
									 pinCodeProvider: IPinCodeProvider,
									 @Named("UI_THREAD") uiScheduler: Scheduler,
									 @Named("IO_THREAD") ioScheduler: Scheduler,
									 @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
									 @Named("NEW_THREAD") newScheduler: Scheduler): IPinSettingsViewModel {

		// The lambda runs only when the fragment's store does not yet hold a PinSettingsViewModel.
		// Later calls return the stored instance and ignore the schedulers and provider passed in,
		// so each view model keeps the RxEnvironment and CompositeDisposable it was first built
		// with.
		val settingsViewModel = ViewModelProviders.of(fragment,
				SimpleViewModelFactory(SimpleViewModelFactory.Provider(PinSettingsViewModel::class.java, {
					PinSettingsViewModel(
							RxEnvironment(CompositeDisposable(), ioScheduler, uiScheduler, computationScheduler, newScheduler),
							pinCodeProvider
					)
				})))[PinSettingsViewModel::class.java]

		return settingsViewModel
	}
}
