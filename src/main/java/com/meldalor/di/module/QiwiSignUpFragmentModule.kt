/*
 * Supplies the QIWI sign-up view model, which wraps a QiwiRegistrationHandle bound to the sign-up
 * fragment. The handle and the RxEnvironment are both created inside the factory lambda. They are
 * therefore made only when the fragment's ViewModel store has no SignUpQiwiViewModel yet, and they
 * then stay with that instance.
 */
package com.meldalor.di.module

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProviders
import com.meldalor.data.util.RxEnvironment
import com.meldalor.sdk.FonProvider
import com.meldalor.tsupis.QiwiRegistrationHandle
import com.meldalor.ui.view.fragment.QiwiSignUpFragment
import com.meldalor.ui.viewmodel.contract.IBaseHandleProcessViewModel
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.ui.viewmodel.impl.SignUpQiwiViewModel
import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Named

@Module
class QiwiSignUpFragmentModule {

	@Provides
	fun provideQiwiViewModel(fragment: QiwiSignUpFragment,
							 fonProvider: FonProvider,
							 @Named("UI_THREAD") uiScheduler: Scheduler,
							 @Named("IO_THREAD") ioScheduler: Scheduler,
							 @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
							 @Named("NEW_THREAD") newScheduler: Scheduler): IBaseHandleProcessViewModel {

		val viewModel = ViewModelProviders
				.of(fragment, SimpleViewModelFactory(SimpleViewModelFactory.Provider(SignUpQiwiViewModel::class.java, {
					// The handle captures the fragment passed in on this first creation. Later
					// injections return the stored view model without building a new handle.
					val qiwiRegisterHandle = qiwiHandle(fragment, fonProvider)
					val rxEnvironment = let {
						val compositeDisposable = CompositeDisposable()
						RxEnvironment(compositeDisposable, ioScheduler, uiScheduler, computationScheduler, newScheduler)
					}
					SignUpQiwiViewModel(rxEnvironment, qiwiRegisterHandle)
				})))
				.get(SignUpQiwiViewModel::class.java)

		return viewModel
	}

	fun qiwiHandle(fragment: QiwiSignUpFragment, fonProvider: FonProvider): QiwiRegistrationHandle {
		// The fragment is cast to QiwiRegistrationHandle.FlowCallback, so a QiwiSignUpFragment
		// that does not implement it fails here with a ClassCastException.
		return QiwiRegistrationHandle(fonProvider, (fragment as QiwiRegistrationHandle.FlowCallback), (fragment as LifecycleOwner), true)
	}
}
