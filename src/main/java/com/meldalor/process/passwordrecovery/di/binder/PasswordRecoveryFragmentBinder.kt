/*
 * Dagger module that registers one injector factory in the factory map for each of the three
 * password recovery child fragments. A dispatching Android injector then chooses the right
 * subcomponent by the fragment's class.
 */
package com.meldalor.process.passwordrecovery.di.binder

import com.meldalor.process.passwordrecovery.di.component.child.PasswordRecoveryCreateProcessComponent
import com.meldalor.process.passwordrecovery.di.component.child.PasswordRecoveryNewPassComponent
import com.meldalor.process.passwordrecovery.di.component.child.PasswordRecoverySendCodeComponent
import com.meldalor.process.passwordrecovery.ui.view.PasswordRecoveryCreateProcessFragment
import com.meldalor.process.passwordrecovery.ui.view.PasswordRecoveryNewPassFragment
import com.meldalor.process.passwordrecovery.ui.view.PasswordRecoverySendCodeFragment

import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

@Module
internal abstract class PasswordRecoveryFragmentBinder {

    /**
     * Send-code fragments are injected by the builder of PasswordRecoverySendCodeComponent. The
     * ClassKey must equal the exact class of the injected fragment, or no factory is found for it.
     */
    @Binds
    @IntoMap
    @ClassKey(PasswordRecoverySendCodeFragment::class)
    internal abstract fun bindPasswordRecoverySendCodeFragmentFactory(
            builder: PasswordRecoverySendCodeComponent.Builder)
            : AndroidInjector.Factory<*>

    /**
     * Create-process fragments map to the builder of their own child subcomponent in the same way.
     */
    @Binds
    @IntoMap
    @ClassKey(PasswordRecoveryCreateProcessFragment::class)
    internal abstract fun bindPasswordRecoveryCreateProcessFragmentFactory(
            builder: PasswordRecoveryCreateProcessComponent.Builder)
            : AndroidInjector.Factory<*>

    /**
     * New-password fragments map in the same way. Each further child screen needs an entry like
     * these three.
     */
    @Binds
    @IntoMap
    @ClassKey(PasswordRecoveryNewPassFragment::class)
    internal abstract fun bindPasswordRecoveryNewPassFragmentFactory(
            builder: PasswordRecoveryNewPassComponent.Builder)
            : AndroidInjector.Factory<*>
}
