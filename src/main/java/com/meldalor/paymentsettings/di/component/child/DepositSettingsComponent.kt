/*
 * Defines the child-fragment subcomponent that injects DepositSettingsFragment. It combines the
 * modules for the view model, the card wallet use case, both repositories and the handle module,
 * and it sits beneath the container's fragment-scoped graph.
 */
package com.meldalor.paymentsettings.di.component.child

import com.meldalor.core.di.PerChildFragment
import com.meldalor.core.di.module.ChildFragmentScopeModule
import com.meldalor.paymentsettings.di.module.child.depositsettings.DepositSettingsCardWalletRepositoryModule
import com.meldalor.paymentsettings.di.module.child.depositsettings.DepositSettingsCardWalletUCModule
import com.meldalor.paymentsettings.di.module.child.depositsettings.DepositSettingsModule
import com.meldalor.paymentsettings.di.module.child.depositsettings.DepositSettingsReceiptRepositoryModule
import com.meldalor.paymentsettings.di.module.handle.DepositSettingsHandleModule
import com.meldalor.paymentsettings.ui.view.depositsettings.DepositSettingsFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

/**
 * <p/>
 * That's composition root of component, AndroidInjector layer
 */
@PerChildFragment
@Subcomponent(
        modules = [
            ChildFragmentScopeModule::class,
            DepositSettingsModule::class,
            DepositSettingsCardWalletUCModule::class,
            DepositSettingsCardWalletRepositoryModule::class,
            DepositSettingsReceiptRepositoryModule::class,
            DepositSettingsHandleModule::class
        ]
)
/**
 * The router it needs comes from the parent container module. That module declares this
 * subcomponent and provides IDepositSettingsRouter at PerFragment scope, so this child shares the
 * container's router instance.
 */
interface DepositSettingsComponent : AndroidInjector<DepositSettingsFragment> {

    /**
     * The builder seeds the DepositSettingsFragment instance, which the view model provider then
     * receives as its fragment argument.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<DepositSettingsFragment>()
}
