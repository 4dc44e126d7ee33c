/*
 * Dagger module that puts one AndroidInjector factory per password-change fragment into a map
 * keyed by fragment class. dagger-android looks up an injected fragment's class in that map to
 * find the subcomponent builder that injects it. Each binding only exposes a subcomponent Builder
 * as an AndroidInjector.Factory. A repeated ClassKey in this map fails the Dagger build.
 */
package com.meldalor.passwordchange.impl.fon.di.binder

import com.meldalor.passwordchange.impl.fon.di.component.child.PasswordChangeCreateProcessComponent
import com.meldalor.passwordchange.impl.fon.di.component.child.PasswordChangeEnterCodeComponent
import com.meldalor.passwordchange.impl.fon.di.component.child.PasswordChangeEnterNewPasswordComponent
import com.meldalor.passwordchange.impl.fon.ui.view.PasswordChangeCreateProcessFragment
import com.meldalor.passwordchange.impl.fon.ui.view.PasswordChangeEnterCodeFragment
import com.meldalor.passwordchange.impl.fon.ui.view.PasswordChangeEnterNewPasswordFragment
import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

@Module
abstract class PasswordChangeFragmentBinder {

    @Binds
    @IntoMap
    @ClassKey(PasswordChangeCreateProcessFragment::class)
    internal abstract fun bindPasswordChangeCreateProcessFragmentFactory(builder: PasswordChangeCreateProcessComponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(PasswordChangeEnterCodeFragment::class)
    internal abstract fun bindPasswordChangeEnterCodeFragmentFactory(builder: PasswordChangeEnterCodeComponent.Builder): AndroidInjector.Factory<*>

    /**
     * The ClassKey, not the method name, decides which fragment this factory serves, and here that
     * is the EnterNewPassword fragment.
     */
    @Binds
    @IntoMap
    @ClassKey(PasswordChangeEnterNewPasswordFragment::class)
    internal abstract fun bindPasswordChangeSetPasswordFragmentFactory(builder: PasswordChangeEnterNewPasswordComponent.Builder): AndroidInjector.Factory<*>
}
