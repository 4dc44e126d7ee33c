/*
 * Builds the dependency graph for one DepositSettingsFragment. It uses the listed modules and
 * inherits every binding of the parent component that declares it, including the router.
 */
package com.meldalor.paymentsettings.impl.fon.di.component.child

import com.meldalor.core.commons.di.module.ChildFragmentScopeModule
import com.meldalor.core.commons.di.scopes.PerChildFragment
import com.meldalor.footer.impl.fon.di.FooterVMDelegateChildFragmentModule
import com.meldalor.paymentsettings.commons.di.PaymentSettingsModule
import com.meldalor.paymentsettings.impl.fon.di.module.child.depositsettings.DepositSettingsCardWalletUCModule
import com.meldalor.paymentsettings.impl.fon.di.module.child.depositsettings.DepositSettingsModule
import com.meldalor.paymentsettings.impl.fon.ui.view.depositsettings.DepositSettingsFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

/**
 * DepositSettingsModule's view model needs IDepositSettingsUC, which
 * DepositSettingsCardWalletUCModule supplies. Removing either module breaks the graph.
 */
@Subcomponent(
        modules = [
            ChildFragmentScopeModule::class,
            PaymentSettingsModule::class,
            DepositSettingsModule::class,
            DepositSettingsCardWalletUCModule::class,
            FooterVMDelegateChildFragmentModule::class
        ]
)
@PerChildFragment
interface DepositSettingsComponent : AndroidInjector<DepositSettingsFragment> {

    /**
     * seedInstance on this Builder puts the fragment itself into the graph, and provideViewModel
     * takes that fragment as input.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<DepositSettingsFragment>()

}
