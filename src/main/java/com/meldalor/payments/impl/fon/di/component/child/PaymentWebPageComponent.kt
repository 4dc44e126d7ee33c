/*
 * Declares the child-fragment-scoped graph for the payment web page fragment, using only the
 * shared scope module and its own module.
 */
package com.meldalor.payments.impl.fon.di.component.child

import com.meldalor.core.commons.di.module.ChildFragmentScopeModule
import com.meldalor.core.commons.di.scopes.PerChildFragment
import com.meldalor.payments.impl.fon.di.module.child.PaymentWebPageModule
import com.meldalor.payments.impl.fon.ui.view.child.PaymentWebPageFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerChildFragment
@Subcomponent(modules = [ChildFragmentScopeModule::class, PaymentWebPageModule::class])
interface PaymentWebPageComponent : AndroidInjector<PaymentWebPageFragment> {

  /**
   * Seeds the fragment instance into the graph before building.
   */
  @Subcomponent.Builder
  abstract class Builder : AndroidInjector.Builder<PaymentWebPageFragment>()
}
