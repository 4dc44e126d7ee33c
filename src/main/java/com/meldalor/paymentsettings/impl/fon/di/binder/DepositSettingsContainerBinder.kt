/*
 * Registers the two child fragment subcomponent builders in the dagger.android injector map, keyed
 * by fragment class, so injecting either fragment finds its own subcomponent.
 */
package com.meldalor.paymentsettings.impl.fon.di.binder

import com.meldalor.paymentsettings.impl.fon.di.component.child.DepositSettingsComponent
import com.meldalor.paymentsettings.impl.fon.di.component.child.NewCardWalletComponent
import com.meldalor.paymentsettings.impl.fon.ui.view.depositsettings.DepositSettingsFragment
import com.meldalor.paymentsettings.impl.fon.ui.view.newcardwallet.NewCardWalletFragment

import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

@Module
abstract class DepositSettingsContainerBinder {

    /**
     * The subcomponent Builder can be bound here because AndroidInjector.Builder implements
     * AndroidInjector.Factory. The binding resolves only where DepositSettingsComponent is
     * declared as a subcomponent.
     */
    @Binds
    @IntoMap
    @ClassKey(DepositSettingsFragment::class)
    internal abstract fun bindDepositSettingsFactory(builder: DepositSettingsComponent.Builder): AndroidInjector.Factory<*>

    /**
     * Same pattern as above for NewCardWalletFragment; a fragment class without an entry here
     * cannot be injected through this map.
     */
    @Binds
    @IntoMap
    @ClassKey(NewCardWalletFragment::class)
    internal abstract fun bindNewCardWalletFactory(builder: NewCardWalletComponent.Builder): AndroidInjector.Factory<*>

}
