/*
 * A Dagger module that fills the injector-factory map with one entry per simple-ident screen
 * fragment, keyed by the fragment class. Each abstract binding exposes a screen's subcomponent
 * Builder as an AndroidInjector.Factory. When one of the seven fragments asks for injection,
 * dagger-android finds its class here and builds the matching component through that Builder.
 * Adding a screen needs a new component and a new entry here keyed by its fragment class. A key
 * bound twice fails at compile time.
 */
package com.meldalor.process.ident.identprocess.simple.di.binder

import com.meldalor.process.ident.identprocess.simple.di.component.child.SimpleIdentCompleteComponent
import com.meldalor.process.ident.identprocess.simple.di.component.child.SimpleIdentConfirmInnComponent
import com.meldalor.process.ident.identprocess.simple.di.component.child.SimpleIdentCreateProcessComponent
import com.meldalor.process.ident.identprocess.simple.di.component.child.SimpleIdentPendingIdentComponent
import com.meldalor.process.ident.identprocess.simple.di.component.child.SimpleIdentProcessingComponent
import com.meldalor.process.ident.identprocess.simple.di.component.child.SimpleIdentSendInnComponent
import com.meldalor.process.ident.identprocess.simple.di.component.child.SimpleIdentSendSmsCodeComponent
import com.meldalor.process.ident.identprocess.simple.ui.view.SimpleIdentCompleteFragment
import com.meldalor.process.ident.identprocess.simple.ui.view.SimpleIdentConfirmInnFragment
import com.meldalor.process.ident.identprocess.simple.ui.view.SimpleIdentCreateProcessFragment
import com.meldalor.process.ident.identprocess.simple.ui.view.SimpleIdentPendingIdentFragment
import com.meldalor.process.ident.identprocess.simple.ui.view.SimpleIdentProcessingFragment
import com.meldalor.process.ident.identprocess.simple.ui.view.SimpleIdentSendInnFragment
import com.meldalor.process.ident.identprocess.simple.ui.view.SimpleIdentSendSmsCodeFragment
import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

@Module
abstract class SimpleIdentFragmentBinder {

    @Binds
    @IntoMap
    @ClassKey(SimpleIdentCreateProcessFragment::class)
    internal abstract fun bindSimpleIdentCreateProcessFragmentFactory(
            builder: SimpleIdentCreateProcessComponent.Builder
    ): AndroidInjector.Factory<*>

    /**
     * Maps the processing screen to its own component factory.
     */
    @Binds
    @IntoMap
    @ClassKey(SimpleIdentProcessingFragment::class)
    internal abstract fun bindSimpleIdentProcessingFragmentFactory(
            builder: SimpleIdentProcessingComponent.Builder
    ): AndroidInjector.Factory<*>

    /**
     * Maps the INN-sending screen to its own component factory.
     */
    @Binds
    @IntoMap
    @ClassKey(SimpleIdentSendInnFragment::class)
    internal abstract fun bindSimpleIdentSendInnFragmentFactory(
            builder: SimpleIdentSendInnComponent.Builder
    ): AndroidInjector.Factory<*>

    /**
     * Maps the pending-ident screen to its own component factory.
     */
    @Binds
    @IntoMap
    @ClassKey(SimpleIdentPendingIdentFragment::class)
    internal abstract fun bindSimpleIdentPendingIdentFragmentFactory(
            builder: SimpleIdentPendingIdentComponent.Builder
    ): AndroidInjector.Factory<*>

    /**
     * Maps the INN-confirmation screen to its own component factory.
     */
    @Binds
    @IntoMap
    @ClassKey(SimpleIdentConfirmInnFragment::class)
    internal abstract fun bindSimpleIdentConfirmInnFragmentFactory(
            builder: SimpleIdentConfirmInnComponent.Builder
    ): AndroidInjector.Factory<*>

    /**
     * Maps the completion screen to its own component factory.
     */
    @Binds
    @IntoMap
    @ClassKey(SimpleIdentCompleteFragment::class)
    internal abstract fun bindSimpleIdentCompleteFragmentFactory(
            builder: SimpleIdentCompleteComponent.Builder
    ): AndroidInjector.Factory<*>

    /**
     * Maps the SMS-code screen to its own component factory.
     */
    @Binds
    @IntoMap
    @ClassKey(SimpleIdentSendSmsCodeFragment::class)
    internal abstract fun bindSimpleIdentSendSmsCodeFragmentFactory(
            builder: SimpleIdentSendSmsCodeComponent.Builder
    ): AndroidInjector.Factory<*>
}
