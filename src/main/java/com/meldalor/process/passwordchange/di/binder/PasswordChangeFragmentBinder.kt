/*
 * Registers each password-change child-screen fragment class in a Dagger multibound map, with the
 * matching subcomponent builder as that class's AndroidInjector factory. When one of these
 * fragments asks for injection, dagger-android looks up the fragment's class in this map and uses
 * the builder to create a fresh subcomponent for it. The builders can only be bound here because
 * PasswordChangeModule lists their subcomponents in the same graph. Giving two entries the same
 * ClassKey makes Dagger reject the graph at compile time.
 */
package com.meldalor.process.passwordchange.di.binder

import com.meldalor.process.passwordchange.di.component.child.PasswordChangeCompleteComponent
import com.meldalor.process.passwordchange.di.component.child.PasswordChangeCreateProcessComponent
import com.meldalor.process.passwordchange.di.component.child.PasswordChangeEnterCodeComponent
import com.meldalor.process.passwordchange.di.component.child.PasswordChangeProcessingComponent
import com.meldalor.process.passwordchange.di.component.child.PasswordChangeSetPasswordComponent
import com.meldalor.process.passwordchange.ui.view.PasswordChangeCompleteFragment
import com.meldalor.process.passwordchange.ui.view.PasswordChangeCreateProcessFragment
import com.meldalor.process.passwordchange.ui.view.PasswordChangeEnterCodeFragment
import com.meldalor.process.passwordchange.ui.view.PasswordChangeProcessingFragment
import com.meldalor.process.passwordchange.ui.view.PasswordChangeSetPasswordFragment

import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

/**
 * Binder (bound to the process subgraph) for all the process child-screen fragments.
 */
@Module
internal abstract class PasswordChangeFragmentBinder {

    /**
     * No body is needed: a subcomponent Builder extends AndroidInjector.Builder, which is itself
     * an AndroidInjector.Factory, so Dagger simply casts it into the map value.
     */
    @Binds
    @IntoMap
    @ClassKey(PasswordChangeCompleteFragment::class)
    internal abstract fun bindPasswordChangeCompleteFragmentFactory(
        builder: PasswordChangeCompleteComponent.Builder
    ): AndroidInjector.Factory<*>

    /**
     * Keyed by the fragment's class, so only that exact class is injected through this builder; a
     * subclass would need its own entry.
     */
    @Binds
    @IntoMap
    @ClassKey(PasswordChangeCreateProcessFragment::class)
    internal abstract fun bindPasswordChangeCreateProcessFragmentFactory(
        builder: PasswordChangeCreateProcessComponent.Builder
    ): AndroidInjector.Factory<*>

    /**
     * Same pattern as above; the key and the builder type must name the same fragment, or
     * injection would use the wrong graph.
     */
    @Binds
    @IntoMap
    @ClassKey(PasswordChangeEnterCodeFragment::class)
    internal abstract fun bindPasswordChangeEnterCodeFragmentFactory(
        builder: PasswordChangeEnterCodeComponent.Builder
    ): AndroidInjector.Factory<*>

    /**
     * Same pattern; adding a new child screen means adding an entry like this plus its
     * subcomponent in PasswordChangeModule.
     */
    @Binds
    @IntoMap
    @ClassKey(PasswordChangeProcessingFragment::class)
    internal abstract fun bindPasswordChangeProcessingFragmentFactory(
        builder: PasswordChangeProcessingComponent.Builder
    ): AndroidInjector.Factory<*>

    /**
     * Same pattern; removing an entry leaves that fragment with no injector factory.
     */
    @Binds
    @IntoMap
    @ClassKey(PasswordChangeSetPasswordFragment::class)
    internal abstract fun bindPasswordChangeSetPasswordFragmentFactory(
        builder: PasswordChangeSetPasswordComponent.Builder
    ): AndroidInjector.Factory<*>

}
