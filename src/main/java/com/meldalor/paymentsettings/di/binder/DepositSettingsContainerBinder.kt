/*
 * Puts the injector factories of two child fragments into a Dagger map keyed by fragment class.
 * When a child fragment is injected, its class selects the matching child component builder, which
 * is used as that fragment's AndroidInjector.Factory.
 */
package com.meldalor.paymentsettings.di.binder

import com.meldalor.paymentsettings.di.component.child.DepositSettingsComponent
import com.meldalor.paymentsettings.di.component.child.NewCardWalletComponent
import com.meldalor.paymentsettings.ui.view.depositsettings.DepositSettingsFragment
import com.meldalor.paymentsettings.ui.view.newcardwallet.NewCardWalletFragment
import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

/**
 * That's binder of child component
 */
@Module
abstract class DepositSettingsContainerBinder {

    /**
     * The DepositSettingsComponent builder extends AndroidInjector.Builder, so it can be bound as
     * a factory under the DepositSettingsFragment key.
     */
    @Binds
    @IntoMap
    @ClassKey(DepositSettingsFragment::class)
    internal abstract fun bindDepositSettingsFactory(builder: DepositSettingsComponent.Builder): AndroidInjector.Factory<*>

    /**
     * Same pattern for the new card wallet child, keyed by NewCardWalletFragment.
     */
    @Binds
    @IntoMap
    @ClassKey(NewCardWalletFragment::class)
    internal abstract fun bindNewCardWalletFactory(builder: NewCardWalletComponent.Builder): AndroidInjector.Factory<*>
}
