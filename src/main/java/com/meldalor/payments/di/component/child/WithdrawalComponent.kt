/*
 * Builds the per-child-fragment graph that injects WithdrawalFragment from withdrawal repository,
 * facilities, form and presentation modules plus the restriction use cases; unlike the deposit
 * graph it installs no promo data source. RestrictionUCModule is installed here and in the deposit
 * graph, so each child component resolves those bindings itself.
 */
package com.meldalor.payments.di.component.child

import com.meldalor.core.di.PerChildFragment
import com.meldalor.payments.di.module.child.WithdrawalFacilitiesUCModule
import com.meldalor.payments.di.module.child.WithdrawalFormUCModule
import com.meldalor.payments.di.module.child.WithdrawalModule
import com.meldalor.payments.di.module.child.WithdrawalRepositoryModule
import com.meldalor.payments.ui.view.child.WithdrawalFragment
import com.meldalor.restriction.di.module.RestrictionUCModule

import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerChildFragment
@Subcomponent(
        modules = [
            WithdrawalRepositoryModule::class,
            WithdrawalFacilitiesUCModule::class,
            WithdrawalFormUCModule::class,
            WithdrawalModule::class,
            RestrictionUCModule::class
        ]
)
interface WithdrawalComponent : AndroidInjector<WithdrawalFragment> {
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<WithdrawalFragment>()
}
