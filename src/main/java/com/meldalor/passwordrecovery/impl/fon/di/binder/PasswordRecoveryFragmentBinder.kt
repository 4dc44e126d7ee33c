/*
 * Registers the three child-fragment subcomponent builders with dagger-android. The resulting
 * injector map is keyed by each fragment's class, so the right factory is handed out when a
 * fragment is injected. Each @Binds tells Dagger that the builder already is an
 * AndroidInjector.Factory, so no method body is needed.
 */
package com.meldalor.passwordrecovery.impl.fon.di.binder

import com.meldalor.passwordrecovery.impl.fon.di.component.child.PasswordRecoveryCreateProcessComponent
import com.meldalor.passwordrecovery.impl.fon.di.component.child.PasswordRecoveryNewPassComponent
import com.meldalor.passwordrecovery.impl.fon.di.component.child.PasswordRecoverySendCodeComponent
import com.meldalor.passwordrecovery.impl.fon.ui.view.PasswordRecoveryCreateProcessFragment
import com.meldalor.passwordrecovery.impl.fon.ui.view.PasswordRecoveryNewPassFragment
import com.meldalor.passwordrecovery.impl.fon.ui.view.PasswordRecoverySendCodeFragment

import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

@Module
internal abstract class PasswordRecoveryFragmentBinder {

    //region Fragment factories

    @Binds @IntoMap
    @ClassKey(PasswordRecoveryCreateProcessFragment::class)
    internal abstract fun bindPasswordRecoveryCreateProcessFragmentFactory(
        builder: PasswordRecoveryCreateProcessComponent.Builder
    ): AndroidInjector.Factory<*>

    /**
     * Nothing at compile time ties the ClassKey to the builder's fragment type, so pairing the
     * wrong builder shows up only when injection runs.
     */
    @Binds @IntoMap
    @ClassKey(PasswordRecoverySendCodeFragment::class)
    internal abstract fun bindPasswordRecoverySendCodeFragmentFactory(
        builder: PasswordRecoverySendCodeComponent.Builder
    ): AndroidInjector.Factory<*>

    /**
     * This follows the same pattern for the new-password step; a new fragment needs another such
     * method plus its own subcomponent.
     */
    @Binds @IntoMap
    @ClassKey(PasswordRecoveryNewPassFragment::class)
    internal abstract fun bindPasswordRecoveryNewPassFragmentFactory(
        builder: PasswordRecoveryNewPassComponent.Builder
    ): AndroidInjector.Factory<*>

    //endregion

}
