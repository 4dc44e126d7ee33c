/*
 * Defines the child-fragment subcomponent that injects NewCardWalletFragment. It uses its own
 * module, repository and use-case modules, plus the handle module that the deposit settings child
 * also uses.
 */
package com.meldalor.paymentsettings.di.component.child

import com.meldalor.core.di.PerChildFragment
import com.meldalor.core.di.module.ChildFragmentScopeModule
import com.meldalor.paymentsettings.di.module.child.newcardwallet.NewCardWalletModule
import com.meldalor.paymentsettings.di.module.child.newcardwallet.NewCardWalletRepositoryModule
import com.meldalor.paymentsettings.di.module.child.newcardwallet.NewCardWalletUCModule
import com.meldalor.paymentsettings.di.module.handle.DepositSettingsHandleModule
import com.meldalor.paymentsettings.ui.view.newcardwallet.NewCardWalletFragment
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
            NewCardWalletModule::class,
            NewCardWalletRepositoryModule::class,
            NewCardWalletUCModule::class,
            DepositSettingsHandleModule::class
        ]
)
/**
 * The container binder registers this component's builder in the injector map under
 * NewCardWalletFragment, and the container module lists it as a subcomponent.
 */
interface NewCardWalletComponent : AndroidInjector<NewCardWalletFragment> {
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<NewCardWalletFragment>()
}
