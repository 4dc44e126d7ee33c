/*
 * Registers, in Dagger's class-keyed injector map, the subcomponent builders for the two email
 * child fragments. Through that map, dagger.android finds an injector factory by the fragment's
 * class when a fragment asks to be injected. Each builder comes from a subcomponent that
 * EmailChangeModule declares.
 */
package com.meldalor.email.impl.fon.di.binder

import com.meldalor.email.impl.fon.di.component.child.EmailCreateProcessComponent
import com.meldalor.email.impl.fon.di.component.child.EmailSendCodeComponent
import com.meldalor.email.impl.fon.ui.view.EmailCreateProcessFragment
import com.meldalor.email.impl.fon.ui.view.EmailSendCodeFragment
import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

@Module
internal abstract class EmailFragmentBinder {
    /**
     * The map key is the fragment class. Two bindings with the same key in this map would fail the
     * Dagger build.
     */
    @Binds
    @ClassKey(EmailCreateProcessFragment::class)
    @IntoMap
    internal abstract fun bindEmailChangeCreateProcessFragmentFactory(
        builder: EmailCreateProcessComponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @ClassKey(EmailSendCodeFragment::class)
    @IntoMap
    internal abstract fun bindEmailChangeSendCpsSmsCodeFragmentFactory(
        builder: EmailSendCodeComponent.Builder): AndroidInjector.Factory<*>
}
