/*
 * Dagger multibinding module that maps each email-change child fragment class to its subcomponent
 * builder, so dagger.android can find the right injector factory when that fragment is injected.
 */
package com.meldalor.process.emailchange.di.binder

import com.meldalor.process.emailchange.di.component.child.EmailChangeCreateProcessComponent
import com.meldalor.process.emailchange.di.component.child.EmailChangeSendCodeComponent
import com.meldalor.process.emailchange.ui.view.EmailChangeCreateProcessFragment
import com.meldalor.process.emailchange.ui.view.EmailChangeSendCodeFragment
import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

@Module
abstract class EmailChangeFragmentBinder {

    /**
     * A subcomponent builder can serve as the AndroidInjector.Factory because
     * AndroidInjector.Builder implements that interface. The ClassKey must be the fragment type
     * the component injects.
     */
    @Binds
    @IntoMap
    @ClassKey(EmailChangeCreateProcessFragment::class)
    internal abstract fun bindEmailChangeCreateProcessFragmentFactory(builder: EmailChangeCreateProcessComponent.Builder):
            AndroidInjector.Factory<*>

    /**
     * Keyed by EmailChangeSendCodeFragment; a second binding with the same class key would fail
     * the Dagger map at compile time.
     */
    @Binds
    @IntoMap
    @ClassKey(EmailChangeSendCodeFragment::class)
    internal abstract fun bindEmailChangeSendCpsSmsCodeFragmentFactory(builder: EmailChangeSendCodeComponent.Builder):
            AndroidInjector.Factory<*>
}
