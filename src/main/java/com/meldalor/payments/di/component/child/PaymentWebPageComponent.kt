/*
 * Builds the per-child-fragment graph that injects PaymentWebPageFragment from
 * PaymentWebPageModule alone, while still seeing every binding of the parent PaymentComponent.
 */
package com.meldalor.payments.di.component.child

import com.meldalor.core.di.PerChildFragment
import com.meldalor.payments.di.module.child.PaymentWebPageModule
import com.meldalor.payments.ui.view.child.PaymentWebPageFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerChildFragment
@Subcomponent(modules = [PaymentWebPageModule::class])
interface PaymentWebPageComponent : AndroidInjector<PaymentWebPageFragment> {
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<PaymentWebPageFragment>()
}
