/*
 * Supplies the profile bets screen with a view model scoped to the fragment and a newly built list
 * adapter. The view model is taken from the fragment's ViewModel store and is built through the
 * factory only on the first request, while a new adapter is constructed on every provide call.
 * Each one gets its own RxEnvironment over the four named schedulers, so their subscriptions are
 * held in separate CompositeDisposables.
 */
package com.meldalor.di.module

import androidx.lifecycle.ViewModelProviders
import com.meldalor.data.controller.contract.IUserController
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.data.util.RxEnvironment
import com.meldalor.sdk.HistoryHandle
import com.meldalor.history.commons.domain.manager.HistoryManager
import com.meldalor.ui.view.adapter.ProfileBetsAdapter
import com.meldalor.ui.view.fragment.ProfileInnerFragment
import com.meldalor.ui.viewmodel.contract.IProfileBetViewModel
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.ui.viewmodel.impl.ProfileBetViewModel
import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Named

@Module
class ProfileBetFragmentModule {

	@Provides
	fun provideViewModel(fragment: ProfileInnerFragment,
						 handle: HistoryHandle,
						 historyManager: HistoryManager,
						 userController: IUserController,
						 @Named("UI_THREAD") uiScheduler: Scheduler,
						 @Named("IO_THREAD") ioScheduler: Scheduler,
						 @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
						 @Named("NEW_THREAD") newScheduler: Scheduler): IProfileBetViewModel {

		// A ProfileBetViewModel already in the store is returned as it is, so the user controller,
		// history handle and schedulers reach only a newly created instance.
		val viewModel = ViewModelProviders
				.of(fragment, SimpleViewModelFactory(SimpleViewModelFactory.Provider(ProfileBetViewModel::class.java, {
					val environment = RxEnvironment(CompositeDisposable(), ioScheduler, uiScheduler, computationScheduler, newScheduler)
					ProfileBetViewModel(
							environment,
							userController,
							handle)
				}))).get(ProfileBetViewModel::class.java)

		return viewModel
	}

	@Provides
	fun provideAdapter(fragment: ProfileInnerFragment,
					   dateFormatFactory: DateFormatFactory,
					   currencyFormatter: CurrencyFormatter,
					   @Named("UI_THREAD") uiScheduler: Scheduler,
					   @Named("IO_THREAD") ioScheduler: Scheduler,
					   @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
					   @Named("NEW_THREAD") newScheduler: Scheduler): ProfileBetsAdapter {

		// Unlike the view model, the adapter is not kept in the store: every injection creates a
		// new one, bound to the fragment's current baseActivity.
		return ProfileBetsAdapter(fragment.baseActivity, RxEnvironment(CompositeDisposable(), ioScheduler, uiScheduler, computationScheduler, newScheduler), dateFormatFactory, currencyFormatter)
	}
}
