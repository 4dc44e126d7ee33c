/*
 * Maps each child fragment class to the builder of its own subcomponent, so a dispatching injector
 * can pick the graph that injects a withdrawal, deposit or payment web page fragment.
 * PaymentComponent installs this module, so the map exists only in that graph and its descendants.
 */
package com.meldalor.payments.di.binder

import com.meldalor.payments.di.component.child.DepositComponent
import com.meldalor.payments.di.component.child.PaymentWebPageComponent
import com.meldalor.payments.di.component.child.WithdrawalComponent
import com.meldalor.payments.ui.view.child.DepositFragment
import com.meldalor.payments.ui.view.child.PaymentWebPageFragment
import com.meldalor.payments.ui.view.child.WithdrawalFragment

import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

@Module
abstract class PaymentBinder {
    /**
     * Binds works here because AndroidInjector.Builder implements AndroidInjector.Factory;
     * repeating a ClassKey in this map would fail Dagger's compile-time check.
     */
    @Binds
    @IntoMap
    @ClassKey(WithdrawalFragment::class)
    internal abstract fun bindWithdrawalFactory(builder: WithdrawalComponent.Builder)
            : AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(DepositFragment::class)
    internal abstract fun bindDepositFactory(builder: DepositComponent.Builder)
            : AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(PaymentWebPageFragment::class)
    internal abstract fun bindPaymentWebPageFactory(builder: PaymentWebPageComponent.Builder)
            : AndroidInjector.Factory<*>
}
