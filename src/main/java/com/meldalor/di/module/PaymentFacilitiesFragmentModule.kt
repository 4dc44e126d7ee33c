/*
 * Supplies the payment-facilities screen with two objects. One is a view model kept in the
 * fragment's store and given an RxEnvironment, the user controller and the repository. The other
 * is a list adapter built on the fragment's baseActivity.
 */
package com.meldalor.di.module

import androidx.lifecycle.ViewModelProviders

import com.meldalor.data.controller.contract.IUserController
import com.meldalor.data.repository.contract.IPaymentFacilitiesRepository
import com.meldalor.data.util.RxEnvironment
import com.meldalor.ui.view.adapter.PaymentFacilitiesAdapter
import com.meldalor.ui.view.fragment.PaymentFacilitiesFragment
import com.meldalor.ui.viewmodel.contract.IPaymentFacilitiesViewModel
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.ui.viewmodel.impl.PaymentFacilitiesViewModel

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

@Module
class PaymentFacilitiesFragmentModule {

  /**
   * ViewModelProviders asks the factory only when the fragment's store holds no
   * PaymentFacilitiesViewModel. The constructor takes usersController before
   * paymentFacilitiesRepository, which is the reverse of the parameter order.
   */
  @Provides
  fun provideViewModel(fragment: PaymentFacilitiesFragment, paymentFacilitiesRepository: IPaymentFacilitiesRepository,
                       usersController: IUserController, @Named("UI_THREAD") uiScheduler: Scheduler,
                       @Named("IO_THREAD") ioScheduler: Scheduler,
                       @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
                       @Named("NEW_THREAD") newScheduler: Scheduler) : IPaymentFacilitiesViewModel =
          ViewModelProviders.of(fragment, SimpleViewModelFactory.create { PaymentFacilitiesViewModel(RxEnvironment(CompositeDisposable(), ioScheduler, uiScheduler, computationScheduler, newScheduler), usersController, paymentFacilitiesRepository) }).get(PaymentFacilitiesViewModel::class.java)

  /**
   * The return type is inferred, so the binding key is the concrete PaymentFacilitiesAdapter. The
   * method is unscoped, so each injection creates a new adapter from fragment.baseActivity.
   */
  @Provides
  fun provideAdapter(fragment: PaymentFacilitiesFragment) = PaymentFacilitiesAdapter(fragment.baseActivity)
}
