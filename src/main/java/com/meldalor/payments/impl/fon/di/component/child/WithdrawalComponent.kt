/*
 * Declares the child-fragment-scoped dependency graph for the withdrawal screen, created for each
 * WithdrawalFragment through its Builder.
 */
package com.meldalor.payments.impl.fon.di.component.child

import com.meldalor.core.commons.di.module.ChildFragmentScopeModule
import com.meldalor.core.commons.di.scopes.PerChildFragment
import com.meldalor.footer.impl.fon.di.FooterVMDelegateChildFragmentModule
import com.meldalor.payments.impl.fon.di.module.child.DepositProblemStateFromContentUCModule
import com.meldalor.payments.impl.fon.di.module.child.WithdrawalFacilitiesUCModule
import com.meldalor.payments.impl.fon.di.module.child.WithdrawalFormUCModule
import com.meldalor.payments.impl.fon.di.module.child.WithdrawalModule
import com.meldalor.payments.impl.fon.di.module.child.WithdrawalRepositoryModule
import com.meldalor.payments.impl.fon.ui.view.child.WithdrawalFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

/**
 * Follows the deposit graph with withdrawal repository, facilities and form modules, but reuses
 * the deposit problem-state module and has no promo data source module.
 */
@PerChildFragment
@Subcomponent(
    modules = [ChildFragmentScopeModule::class,
        WithdrawalRepositoryModule::class,
        WithdrawalFacilitiesUCModule::class,
        DepositProblemStateFromContentUCModule::class,
        WithdrawalFormUCModule::class,
        WithdrawalModule::class,
        FooterVMDelegateChildFragmentModule::class]
)
internal interface WithdrawalComponent : AndroidInjector<WithdrawalFragment> {

  /**
   * As in the other components, the builder seeds the WithdrawalFragment instance so the modules
   * can depend on it.
   */
  @Subcomponent.Builder
  abstract class Builder : AndroidInjector.Builder<WithdrawalFragment>()
}
