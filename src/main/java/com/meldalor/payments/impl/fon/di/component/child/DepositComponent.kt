/*
 * Declares the dependency graph for the deposit screen, built anew through its Builder each time
 * dagger.android injects a DepositFragment.
 */
package com.meldalor.payments.impl.fon.di.component.child

import com.meldalor.core.commons.di.module.ChildFragmentScopeModule
import com.meldalor.core.commons.di.scopes.PerChildFragment
import com.meldalor.footer.impl.fon.di.FooterVMDelegateChildFragmentModule
import com.meldalor.payments.impl.fon.di.module.child.DepositFacilitiesUCModule
import com.meldalor.payments.impl.fon.di.module.child.DepositFormUCModule
import com.meldalor.payments.impl.fon.di.module.child.DepositModule
import com.meldalor.payments.impl.fon.di.module.child.DepositProblemStateFromContentUCModule
import com.meldalor.payments.impl.fon.di.module.child.DepositPromoBackOfficeDataSourceModule
import com.meldalor.payments.impl.fon.di.module.child.DepositRepositoryModule
import com.meldalor.payments.impl.fon.ui.view.child.DepositFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

/**
 * Bindings scoped PerChildFragment live as long as one component instance, so each injected
 * fragment gets its own copies; the modules supply the repository, use cases, promo data source
 * and footer delegate.
 */
@PerChildFragment
@Subcomponent(
  modules = [
    ChildFragmentScopeModule::class,
    DepositRepositoryModule::class,
    DepositFacilitiesUCModule::class,
    DepositFormUCModule::class,
    DepositProblemStateFromContentUCModule::class,
    DepositPromoBackOfficeDataSourceModule::class,
    DepositModule::class,
    FooterVMDelegateChildFragmentModule::class
  ]
)
internal interface DepositComponent : AndroidInjector<DepositFragment> {

  /**
   * AndroidInjector.Builder takes the fragment as its seed, making DepositFragment itself
   * available to the listed modules.
   */
  @Subcomponent.Builder
  abstract class Builder : AndroidInjector.Builder<DepositFragment>()
}
