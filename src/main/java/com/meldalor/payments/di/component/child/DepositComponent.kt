/*
 * Builds the per-child-fragment graph that injects DepositFragment from deposit repository,
 * facilities, form, promo data source and presentation modules plus the restriction use cases.
 * Declared as a subcomponent by PaymentModule, it sees every PaymentComponent binding, so
 * PerFragment objects stay shared with the parent while PerChildFragment ones live once per built
 * deposit component.
 */
package com.meldalor.payments.di.component.child

import com.meldalor.core.di.PerChildFragment
import com.meldalor.payments.di.module.child.DepositFacilitiesUCModule
import com.meldalor.payments.di.module.child.DepositFormUCModule
import com.meldalor.payments.di.module.child.DepositModule
import com.meldalor.payments.di.module.child.DepositPromoBackOfficeDataSourceModule
import com.meldalor.payments.di.module.child.DepositRepositoryModule
import com.meldalor.payments.ui.view.child.DepositFragment
import com.meldalor.restriction.di.module.RestrictionUCModule

import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerChildFragment
@Subcomponent(
        modules = [
            DepositRepositoryModule::class,
            DepositFacilitiesUCModule::class,
            DepositFormUCModule::class,
            DepositPromoBackOfficeDataSourceModule::class,
            DepositModule::class,
            RestrictionUCModule::class
        ]
)
interface DepositComponent : AndroidInjector<DepositFragment> {
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<DepositFragment>()
}
