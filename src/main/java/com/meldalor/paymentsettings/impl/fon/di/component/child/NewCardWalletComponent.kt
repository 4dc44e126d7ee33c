/*
 * Builds the dependency graph for one NewCardWalletFragment. It combines its own new-card modules
 * with DepositRepositoryModule from the payments package and the shared settings and footer
 * modules.
 */
package com.meldalor.paymentsettings.impl.fon.di.component.child

import com.meldalor.core.commons.di.module.ChildFragmentScopeModule
import com.meldalor.core.commons.di.scopes.PerChildFragment
import com.meldalor.footer.impl.fon.di.FooterVMDelegateChildFragmentModule
import com.meldalor.payments.impl.fon.di.module.child.DepositRepositoryModule
import com.meldalor.paymentsettings.commons.di.PaymentSettingsModule
import com.meldalor.paymentsettings.impl.fon.di.module.child.newcardwallet.NewCardWalletModule
import com.meldalor.paymentsettings.impl.fon.di.module.child.newcardwallet.NewCardWalletUCModule
import com.meldalor.paymentsettings.impl.fon.ui.view.newcardwallet.NewCardWalletFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

/**
 * The module set is resolved as a whole at compile time, so any binding one module needs must come
 * from this list or from the parent component.
 */
@Subcomponent(
        modules = [
            ChildFragmentScopeModule::class,
            NewCardWalletModule::class,
            DepositRepositoryModule::class,
            PaymentSettingsModule::class,
            NewCardWalletUCModule::class,
            FooterVMDelegateChildFragmentModule::class
        ]
)
/**
 * Scoped bindings are created once per built component, which means once per injected
 * NewCardWalletFragment.
 */
@PerChildFragment
interface NewCardWalletComponent : AndroidInjector<NewCardWalletFragment> {

    /**
     * Used by DepositSettingsContainerBinder as the injector factory; it seeds the
     * NewCardWalletFragment instance into the graph.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<NewCardWalletFragment>()

}
