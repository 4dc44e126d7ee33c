/*
 * Defines the fragment-scoped graph for PaymentFragment: its builder seeds the fragment instance
 * so modules can depend on it, and PerFragment bindings from PaymentModule live once per component
 * and are visible to the child subcomponents.
 */
package com.meldalor.payments.di.component

import com.meldalor.core.di.PerFragment
import com.meldalor.core.di.module.FragmentScopeModule
import com.meldalor.payments.di.binder.PaymentBinder
import com.meldalor.payments.di.module.PaymentModule
import com.meldalor.payments.ui.view.PaymentFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerFragment
@Subcomponent(modules = [
    FragmentScopeModule::class,
    PaymentModule::class,
    PaymentBinder::class
])
interface PaymentComponent : AndroidInjector<PaymentFragment> {
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<PaymentFragment>()
}
