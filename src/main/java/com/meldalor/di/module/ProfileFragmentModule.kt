/*
 * Supplies the profile screen's view model, taken from the fragment's ViewModel store and built
 * with only an RxEnvironment on the first request.
 */
package com.meldalor.di.module

import androidx.lifecycle.ViewModelProviders
import com.meldalor.data.util.RxEnvironment
import com.meldalor.ui.view.fragment.ProfileFragment
import com.meldalor.ui.viewmodel.contract.IProfileViewModel
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.ui.viewmodel.impl.ProfileViewModel
import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Named

@Module
class ProfileFragmentModule {

	@Provides
	fun provideViewModel(fragment: ProfileFragment,
						 @Named("UI_THREAD") uiScheduler: Scheduler,
						 @Named("IO_THREAD") ioScheduler: Scheduler,
						 @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
						 @Named("NEW_THREAD") newScheduler: Scheduler): IProfileViewModel {

		// Lookup is keyed by ProfileViewModel's class, so the factory lambda and its new
		// CompositeDisposable run once per store. Later injections reuse the existing object, and
		// the schedulers passed to them are not used.
		val viewModel = ViewModelProviders
				.of(fragment, SimpleViewModelFactory(SimpleViewModelFactory.Provider(ProfileViewModel::class.java, {
							ProfileViewModel(
									RxEnvironment(CompositeDisposable(), ioScheduler, uiScheduler, computationScheduler, newScheduler))})))
				.get(ProfileViewModel::class.java)

		return viewModel
	}
}
