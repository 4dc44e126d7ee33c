/*
 * Registers injector factories for the three payment child fragments in the class-keyed map that
 * dagger.android reads to inject a fragment by its class.
 */
package com.meldalor.payments.impl.fon.di.binder

import com.meldalor.payments.impl.fon.di.component.child.DepositComponent
import com.meldalor.payments.impl.fon.di.component.child.PaymentWebPageComponent
import com.meldalor.payments.impl.fon.di.component.child.WithdrawalComponent
import com.meldalor.payments.impl.fon.ui.view.child.DepositFragment
import com.meldalor.payments.impl.fon.ui.view.child.PaymentWebPageFragment
import com.meldalor.payments.impl.fon.ui.view.child.WithdrawalFragment

import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

/**
 * Each binding works because a subcomponent builder that extends AndroidInjector.Builder is an
 * AndroidInjector.Factory; Dagger rejects two bindings with the same ClassKey when it builds the
 * graph.
 */
@Module
internal abstract class PaymentBinder {

    /**
     * Injecting a DepositFragment therefore creates a fresh DepositComponent through its Builder.
     */
    @Binds
    @ClassKey(DepositFragment::class)
    @IntoMap
    internal abstract fun bindDepositFactory(builder: DepositComponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @ClassKey(WithdrawalFragment::class)
    @IntoMap
    internal abstract fun bindWithdrawalFactory(builder: WithdrawalComponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @ClassKey(PaymentWebPageFragment::class)
    @IntoMap
    internal abstract fun bindPaymentWebPageFactory(builder: PaymentWebPageComponent.Builder): AndroidInjector.Factory<*>
}
